/*
 * Checks whether a nullable string is an http or https link ending in .svga, ignoring case.
 */
package com.example.utils.extentions

fun String?.isValidSVGAUrl(): Boolean {
    if (this == null || this.equals("null", ignoreCase = true)) {
        return false
    }


    val lowerCaseUrl = this.lowercase()
    return (lowerCaseUrl.startsWith("http://") || lowerCaseUrl.startsWith("https://")) &&
            lowerCaseUrl.endsWith(".svga")
}
