/*
 * A minimal gift record whose property names, such as image_path, have no serialized-name mapping.
 */
package com.midavo.voicechat.network.data

data class Gift(
    val id : Int,
    val image_path: String,
    val name: String
)
