/*
 * Picks the room's topic: the topics come from the room settings' view model, one chip each; a
 * tap sets that topic, tells the room and closes the dialog.
 */
package com.midavo.voicechat.ui.dialog

import android.os.Bundle
import android.view.View
import com.google.android.material.chip.Chip
import com.midavo.voicechat.base.BaseDialog
import com.midavo.voicechat.databinding.DialogRoomTopicsBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.activity.room_settings.RoomSettingsViewModel
import org.koin.android.ext.android.inject

class RoomTopicsDialog : BaseDialog<DialogRoomTopicsBinding>(DialogRoomTopicsBinding::inflate) {

    private val viewModel: RoomSettingsViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar shows only while the status is LOADING; any other invalid result stops
        // after hiding it.
        viewModel.roomTopicsLiveData.observe(viewLifecycleOwner) { result ->
            val binding = binding ?: return@observe
            binding.progress.visibility = if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (!isResponseValid(result)) return@observe
            // The chips are rebuilt from scratch on each valid result, so a repeated delivery does
            // not add duplicate chips.
            binding.chipGroup.removeAllViews()
            result.data?.data?.forEach { topic ->
                val id = topic?.id ?: return@forEach
                binding.chipGroup.addView(Chip(binding.root.context).apply {
                    text = topic.name
                    // Each chip holds its own topic id in its click listener.
                    setOnClickListener { setTopic(id) }
                })
            }
        }
        // The fetch starts after the observer is registered, so its Loading and its result both
        // reach the observer.
        viewModel.getTopics(getUserToken())
    }

    private fun setTopic(id: Int) {
        // Each tap observes a new LiveData from updateRoomSubject; only a valid response tells the
        // room and closes the dialog, and otherwise the dialog stays open.
        viewModel.updateRoomSubject(getUserToken(), id).observe(viewLifecycleOwner) {
            if (isResponseValid(it)) {
                // Without a context, no update is sent to the room, but the dialog still closes.
                context?.let { context -> SocketEventsHelper.sendRoomUpdate(context) }
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = RoomTopicsDialog()
    }
}
