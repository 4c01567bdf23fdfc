/*
 * The contributors of one chair (its karizma), in the room contributors' sheet.
 */
package com.midavo.voicechat.ui.fragment.room_contributers

import androidx.core.os.bundleOf

class ChairContributersBottomSheet : RoomContributersBottomSheet() {
    companion object {
        fun newInstance(chair: Int) =
            ChairContributersBottomSheet().apply { arguments = bundleOf(CHAIR to chair) }
    }
}
