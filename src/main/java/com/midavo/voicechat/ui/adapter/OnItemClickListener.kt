/*
 * Callbacks for a tapped ModelAudio item and for startDeleting.
 */
package com.midavo.voicechat.ui.adapter

import com.midavo.voicechat.network.data.ModelAudio

interface OnItemClickListener {
    fun onItemClick(modelAudio: ModelAudio)
    fun startDeleting()

}
