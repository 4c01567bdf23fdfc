/*
 * The room's PK sheet: tells whether a PK round is running, from RoomService's PK state. (No line
 * of the app names the socket event that starts a round, so this sheet starts none.)
 */
package com.midavo.voicechat.ui.activity.room.pk_settings

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentPkBottomSheetBinding
import com.midavo.voicechat.services.RoomService

class PKGameBottomSheet : BaseBottomSheet<FragmentPkBottomSheetBinding>(FragmentPkBottomSheetBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RoomService.pkMutableLiveData.observe(viewLifecycleOwner) {
            binding?.tvMessage?.text = if (it?.started == true) "A PK round is running" else "No PK round is running"
        }
    }

    companion object {
        fun newInstance() = PKGameBottomSheet()
    }
}
