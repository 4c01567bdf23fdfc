/*
 * Bottom sheet of room actions. Music and chat taps call the listener kept in the companion object
 * and then close the sheet. The other entries send socket events through SocketEventsHelper or
 * toggle a room flag through the view model. The mic toggle's label and action follow the chair
 * list observed from RoomService. newInstance sets the listener, and onDestroy clears it.
 */
package com.midavo.voicechat.ui.activity.room.more

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentMoreInRoomBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.room_settings.RoomSettingsViewModel
import org.koin.android.ext.android.inject

class FragmentRoomMore :
    BaseBottomSheet<FragmentMoreInRoomBinding>(
        FragmentMoreInRoomBinding::inflate
    ) {

    interface OnMoreItemClicked {
        fun onOpenMusic()
        fun onOpenChat()
    }

    private val viewModel: RoomSettingsViewModel by inject()

    companion object {
        // Shared by every instance, so each newInstance call replaces the listener set by the one
        // before.
        var onMoreItemClicked: OnMoreItemClicked?=null
        fun newInstance(onMoreItemClicked: OnMoreItemClicked): FragmentRoomMore {
            this.onMoreItemClicked = onMoreItemClicked
            return FragmentRoomMore()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // The click wiring and the observer are set up on a later main-thread pass, after
            // onViewCreated has returned.
            it.root.post {
                it.tvMusic.setOnClickListener {
                    onMoreItemClicked?.onOpenMusic()
                    dismiss()
                }
                it.tvMessages.setOnClickListener {
                    onMoreItemClicked?.onOpenChat()
                    dismiss()
                }
                it.tvKarizma.setOnClickListener {
                    changeKarizma()
                }
                RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
                    if (chairs.isNullOrEmpty())
                        return@observe
                    var closeMicsCount = 0
                    for (chair in chairs) {
                        if (chair.closed)
                            closeMicsCount++
                    }
                    // The label flips once more than half the chairs are closed. With 8 chairs, 5
                    // closed gives 5 > 4, so it shows open_mics and a tap calls openMics. With 4
                    // closed, 4 > 4 is false, so it shows close_mics.
                    it.tvCloseMics.text =
                        getString(if (closeMicsCount > chairs.size / 2) R.string.open_mics else R.string.close_mics)
                    // The handler is replaced on each emission, so it always uses the latest
                    // count.
                    it.tvCloseMics.setOnClickListener {
                        if (closeMicsCount > chairs.size / 2) openMics()
                        else closeOpenMics()
                    }
                }

                it.effectController.setOnClickListener {
                    showBottomSheet(EffectsControllerdialog.newInstance())
                }

                it.tvDiscoMode.setOnClickListener {
                    openDiscoMode()
                }

                it.tvPk.setOnClickListener {
                    context?.let { ctx -> SocketEventsHelper.sendPK(ctx) }
                    dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This keeps the static field from holding the host's listener after the sheet is gone.
        onMoreItemClicked = null
    }

    private fun openDiscoMode() {
        context?.let { SocketEventsHelper.startDiscoMode(it) }
        dismiss()
    }

    private fun closeOpenMics() {
        context?.let { SocketEventsHelper.closeAllChairs(it) }
    }

    private fun openMics() {
        context?.let { SocketEventsHelper.openAllChairs(it) }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun changeKarizma() {
        val token = userToken
        // A missing room or flag counts as closed, so the request sends 1.
        val isCurrentlyOpen = RoomService.currentRoomLiveData?.value?.isKarizmaOpen == true
        // 1 opens karizma, 0 closes it
        viewModel.updateKarizma(
            token,
            if (isCurrentlyOpen) 0 else 1
        ).observe(viewLifecycleOwner) {
            // On an invalid response nothing is broadcast and the sheet stays open.
            if (isResponseValid(it)) {
                context?.let { ctx -> SocketEventsHelper.sendRoomUpdate(ctx) }
                dismiss()
            }
        }
    }

}
