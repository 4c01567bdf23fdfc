/*
 * Resolves an AgoraPlayerServices instance on demand from the Koin scope of the given
 * ComponentCallbacks, passing the stored qualifier and the lazily built parameters on each call.
 */
package com.midavo.voicechat.services

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AgoraPlayerServicesResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> AgoraPlayerServices {

    override fun invoke(): AgoraPlayerServices =
        callbacks.getKoinScope().get(AgoraPlayerServices::class, qualifier, parameters)
}
