/*
 * Returns the platform's default HTTPS hostname verifier each time it is invoked.
 */
package com.midavo.voicechat.services

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

object AllowAllHostnameVerifier {
    operator fun invoke(): HostnameVerifier {
        return HttpsURLConnection.getDefaultHostnameVerifier()
    }
}
