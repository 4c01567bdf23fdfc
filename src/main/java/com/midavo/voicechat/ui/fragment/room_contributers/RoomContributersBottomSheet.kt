/*
 * The room's contributors, top first; a tap opens that user's profile card in the room. With a
 * chair number in the arguments (ChairContributersBottomSheet) it lists that chair's contributors.
 */
package com.midavo.voicechat.ui.fragment.room_contributers

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.BottomSheetRoomContributersBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.adapter.RoomContributersAdapter
import org.koin.android.ext.android.inject

/**
 * This class is open so that ChairContributersBottomSheet can reuse it with a chair argument.
 */
open class RoomContributersBottomSheet :
    BaseBottomSheet<BottomSheetRoomContributersBinding>(BottomSheetRoomContributersBinding::inflate),
    RoomContributersAdapter.UserInteractions {

    private val viewModel: RoomContributersViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RoomContributersAdapter(this)
        binding?.recyclerViewContributes?.adapter = adapter
        viewModel.livedata.observe(viewLifecycleOwner) {
            // The progress bar is visible only while the status is LOADING.
            binding?.progress?.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (isResponseValid(it)) adapter.setAll(it.data?.data)
        }
        // This is null when there are no arguments, as with newInstance; a bundle without the key
        // gives 0.
        val chair = arguments?.getInt(CHAIR)
        // With no arguments the whole room is requested; otherwise that chair's contributors are
        // requested.
        if (chair == null) viewModel.getRoomContributers(userToken)
        else viewModel.getRoomContributers(userToken, chair)
    }

    /**
     * Opens the profile through the socket helper, then closes the sheet; without a context it
     * only closes.
     */
    override fun onOpenProfile(id: Int) {
        context?.let { SocketEventsHelper.openProfile(it, id) }
        dismiss()
    }

    companion object {
        /**
         * internal so that the subclass's newInstance can set the same key.
         */
        internal const val CHAIR = "chair"

        fun newInstance() = RoomContributersBottomSheet()
    }
}
