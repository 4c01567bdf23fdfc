package com.midavo.voicechat.network.data

/**
 * A song on the device for the room music player; audioUri is its file path and audioDuration its
 * length in milliseconds, as text.
 */
data class ModelAudio(
    var id: Int? = null,
    var audioTitle: String? = null,
    var audioArtist: String? = null,
    var audioUri: String? = null,
    var audioDuration: String? = null,
    var type: Int? = null,
    var selected: Boolean? = null
)
