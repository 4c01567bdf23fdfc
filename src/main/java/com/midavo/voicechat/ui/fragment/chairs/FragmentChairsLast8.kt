/*
 * Shows an eight-seat chair layout that binds the room service's chair list to chair1 through
 * chair8, loads a background from an optional theme argument, and pulses the chairs of users
 * reported as speaking. onViewCreated starts the observer, then the speaking receiver, then the
 * background. The receiver is kept in the inherited broadcastReceiver field.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.databinding.FragmentChairs8Binding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs8"

class FragmentChairsLast8 : ChairBaseFragment<FragmentChairs8Binding>(FragmentChairs8Binding::inflate) {
    companion object {
        /**
         * The chairTheme key is added only when a theme is given; otherwise onViewCreated reads
         * null and passes that to loadImage.
         */
        fun newInstance(chairTheme: String? = null) = FragmentChairsLast8().apply {
            arguments = Bundle().apply {
                if (chairTheme != null) {
                    putString("chairTheme", chairTheme)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadObserver()
        setupAudioPulse()
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImage(chairTheme)
    }

    private fun loadObserver() {
        val chairsLiveData = RoomService.chairsLiveData ?: return
        // Removing earlier observers for this view lifecycle stops a repeated call from binding
        // every update twice.
        chairsLiveData.removeObservers(viewLifecycleOwner)
        chairsLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it.isEmpty()) return@observe
            binding?.let { layout ->
                try {
                    // Binding goes by position: index 0 fills chair1 and index 7 fills chair8. A
                    // list shorter than eight throws at the first missing index, and the catch
                    // logs it after the earlier chairs are already set.
                    setUpChair(layout.chair1, it[0])
                    setUpChair(layout.chair2, it[1])
                    setUpChair(layout.chair3, it[2])
                    setUpChair(layout.chair4, it[3])
                    setUpChair(layout.chair5, it[4])
                    setUpChair(layout.chair6, it[5])
                    setUpChair(layout.chair7, it[6])
                    setUpChair(layout.chair8, it[7])
                } catch (e: Throwable) {
                    logE(e, TAG, "setup chairs")
                }
            }
        }
    }

    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // If the extra is missing, speakers is null and no chair pulses.
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData?.value ?: return
                if (chairs.isEmpty()) return
                RoomService.chairsLiveData?.value?.forEach { item ->
                    if (item.user_id.isNullOrEmpty()) return@forEach
                    if (item.user_id == "null") return@forEach
                    // Pulse the chair whose occupant is currently speaking
                    if (speakers?.contains(item.user_id?.toInt()) == true) {
                        // Chairs are picked by item.order here, not by list position: order 3
                        // pulses chair3, and orders outside 1 to 8 pulse nothing.
                        when(item.order){
                            1 -> playPulse(binding?.chair1)
                            2 -> playPulse(binding?.chair2)
                            3 -> playPulse(binding?.chair3)
                            4 -> playPulse(binding?.chair4)
                            5 -> playPulse(binding?.chair5)
                            6 -> playPulse(binding?.chair6)
                            7 -> playPulse(binding?.chair7)
                            8 -> playPulse(binding?.chair8)
                        }
                    }
                }
            }
        }
        // When the fragment has no context, nothing is registered.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }


}
