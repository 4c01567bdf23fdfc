/*
 * Tells the user that the chosen chair layout takes no background, so another room type or a game
 * is to be picked; it closes on Done.
 */
package com.midavo.voicechat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.midavo.voicechat.R

class DialogChairType : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.RoomType)
            .setMessage(R.string.select_room_type)
            .setPositiveButton(R.string.done, null)
            .create()

    companion object {
        fun newInstance(): DialogChairType = DialogChairType()
    }
}

private const val TAG = "RoomTopicsDialog"
