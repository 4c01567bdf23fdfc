/*
 * Shows a nine-seat chair layout, filling each seat from RoomService's chair list and pulsing
 * seats whose users are speaking. onViewCreated wires the LiveData observer, then registers a
 * broadcast receiver, then loads the optional background image from the arguments. Both paths
 * share RoomService.chairsLiveData: one observes it, the other reads its current value.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.databinding.FragmentChairs9Binding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs9"

class FragmentChairsLast9 : ChairBaseFragment<FragmentChairs9Binding>(FragmentChairs9Binding::inflate) {

    companion object {
        fun newInstance( chairTheme: String? = null) = FragmentChairsLast9().apply {
            arguments = Bundle().apply {
                // The key is left out when no theme is given, so the later lookup yields null.
                chairTheme?.let { putString("chairTheme", it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadObserver()
        setupAudioPulse()
        // Setup chair theme
        binding?.chairBk?.loadImage(arguments?.getString("chairTheme"))

    }

    private fun loadObserver() {
        RoomService.chairsLiveData?.apply {
            // Removing earlier observers first keeps repeated calls from stacking duplicate
            // callbacks on this view lifecycle.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                binding?.apply {
                    // A list shorter than nine throws at the first missing index. Seats before it
                    // stay filled, later seats keep their old state, and the error is only logged.
                    // For five chairs, seats one to five update and chairs[5] fails.
                    runCatching {
                        setUpChair(chair1, chairs[0])
                        setUpChair(chair2, chairs[1])
                        setUpChair(chair3, chairs[2])
                        setUpChair(chair4, chairs[3])
                        setUpChair(chair5, chairs[4])
                        setUpChair(chair6, chairs[5])
                        setUpChair(chair7, chairs[6])
                        setUpChair(chair8, chairs[7])
                        setUpChair(chair9, chairs[8])
                    }.onFailure {
                        logE(it, TAG, "setup chairs")
                    }
                }
            }
        }
    }

    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                // A user counts as speaking when user_id is non-empty, is not the text "null", and
                // its integer value is in the speakers list. For example, "42" with speakers [42,
                // 7] pulses.
                RoomService.chairsLiveData?.value?.forEach { chair ->
                    val isSpeaking = chair.user_id?.takeIf { it.isNotEmpty() && it != "null" }
                        ?.let { speakers?.contains(it.toInt()) } ?: false

                    if (isSpeaking) {

                        // Seats are matched by order, not by list position, and orders outside 1
                        // to 9 are ignored.
                        when (chair.order) {
                            1 -> playPulse(binding?.chair1)
                            2 -> playPulse(binding?.chair2)
                            3 -> playPulse(binding?.chair3)
                            4 -> playPulse(binding?.chair4)
                            5 -> playPulse(binding?.chair5)
                            6 -> playPulse(binding?.chair6)
                            7 -> playPulse(binding?.chair7)
                            8 -> playPulse(binding?.chair8)
                            9 -> playPulse(binding?.chair9)

                        }
                    }
                }
            }
        }

        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }
}
