/*
 * Shows a room's ten seats and keeps them in step with RoomService.chairsLiveData, either in list
 * order or through a seat-to-chair mapping passed in the arguments. newInstance writes the
 * arguments bundle, and onViewCreated reads it to pick plain mode or PK mode. In each mode an
 * observer redraws every chair when the list changes, and a broadcast receiver pulses the chairs
 * whose users are speaking. PK mode also refreshes the chair overlays from
 * RoomService.pkMutableLiveData after each redraw. Both modes store their receiver in
 * broadcastReceiver, which this fragment assigns but does not declare.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs10Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs5"

class FragmentChairs10 :
    ChairBaseFragment<FragmentChairs10Binding>(FragmentChairs10Binding::inflate) {


    /**
     * Reads the PK value once and does not observe it, so it only runs when the PK chair observer
     * calls it. If no PK value exists yet, it returns and leaves the overlays as they were.
     */
    private fun checkForPKStarted() {
        val pkData = RoomService.pkMutableLiveData.value ?: return
        // started is compared with true, so both null and false hide the overlays.
        val showOverlay = pkData.started == true
        binding?.chair1?.karizma?.visibility = if (showOverlay)View.VISIBLE else View.GONE
        binding?.chair2?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        binding?.chair3?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        binding?.chair4?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        binding?.chair5?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        binding?.chair6?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        binding?.chair7?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        binding?.chair8?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        binding?.chair9?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        binding?.chair10?.karizma?.visibility = if (showOverlay) View.VISIBLE else View.GONE
        // The PK background is set on every call, even while the overlays are hidden.
        binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair8?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair9?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair10?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)

    }

    /**
     * PK mode is chosen only when the "teams" list exists and is non-empty. An absent or empty
     * list falls back to plain mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null && (arguments?.getIntegerArrayList("teams")?.isNotEmpty() == true)) {
            loadObserver(arguments?.getIntegerArrayList("teams"))
            setupPKAudioPulse()
        } else {
            loadObserver()
            setupAudioPulse()
        }

        // Runs in both modes. The theme is passed through as read and may be null if newInstance
        // got no theme.
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImageNoHolder(chairTheme)
    }

    /**
     * Each entry of teams is a 1-based position in the chair list, and chair k shows
     * it1[teams[k-1] - 1]. For example, with teams = [6, 1, …], chair1 shows it1[5] and chair2
     * shows it1[0]. If teams is null, every chair falls back to index 0. Missing "icon" or "icon2"
     * arguments are passed as -1.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.also {
            // Old observers for this lifecycle owner are removed first, so calling this again does
            // not stack a second callback that redraws the chairs twice.
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { it1 ->
                if (it1.isNullOrEmpty()) return@observe
                binding?.run {
                    try {
                        // Lists with fewer than four entries are ignored. Any out-of-range index
                        // in teams or it1 ends the pass in the catch below, so later chairs keep
                        // their previous state and checkForPKStarted is skipped.
                        if (it1.size < 4) return@run
                        chair1.setUpChair(
                            it1[(teams?.get(0)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair2.setUpChair(
                            it1[(teams?.get(1)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair3.setUpChair(
                            it1[(teams?.get(2)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair4.setUpChair(
                            it1[(teams?.get(3)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair5.setUpChair(
                            it1[(teams?.get(4)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair6.setUpChair(
                            it1[(teams?.get(5)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair7.setUpChair(
                            it1[(teams?.get(6)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair8.setUpChair(
                            it1[(teams?.get(7)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair9.setUpChair(
                            it1[(teams?.get(8)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        chair10.setUpChair(
                            it1[(teams?.get(9)?.minus(1)) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        // Called only after all ten chairs are set, so the overlay state matches
                        // the PK value present at the time of this update.
                        checkForPKStarted()
                    } catch (e: Throwable) {
                        logE(e, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }
    /**
     * Maps list position i to chair i+1 with no remapping. The list needs ten entries. A shorter
     * list updates chairs up to the last entry present, then the first missing index ends the pass
     * in the catch below.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.also {
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { it1 ->
                if (it1.isNullOrEmpty()) return@observe
                binding?.run {
                    try {
                        chair1.setUpChair(it1[0])
                        chair2.setUpChair(it1[1])
                        chair3.setUpChair(it1[2])
                        chair4.setUpChair(it1[3])
                        chair5.setUpChair(it1[4])
                        chair6.setUpChair(it1[5])
                        chair7.setUpChair(it1[6])
                        chair8.setUpChair(it1[7])
                        chair9.setUpChair(it1[8])
                        chair10.setUpChair(it1[9])
                    } catch (e: Throwable) {
                        logE(e, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * The "speakers" extra is read as a list of integer user ids. A chair pulses only when its
     * user_id is non-empty, is not the literal text "null", and its integer value is in that list.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val usersWithSounds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach {
                    if (!it.user_id.isNullOrEmpty() && it.user_id != "null"
                        && (usersWithSounds?.contains(it.user_id?.toInt()) == true)
                    ) {
                        // order picks the chair directly, so an order from 1 to 10 pulses chair1
                        // to chair10. Any other order matches no branch and nothing happens.
                        when (it.order) {
                            1 -> playPulse(binding?.chair1)
                            2 -> playPulse(binding?.chair2)
                            3 -> playPulse(binding?.chair3)
                            4 -> playPulse(binding?.chair4)
                            5 -> playPulse(binding?.chair5)
                            6 -> playPulse(binding?.chair6)
                            7 -> playPulse(binding?.chair7)
                            8 -> playPulse(binding?.chair8)
                            9 -> playPulse(binding?.chair9)
                            10 -> playPulse(binding?.chair10)
                        }
                    }
                }
            }
        }
        // The receiver listens for the "ACTION_USER_SPEAKING" action. If the fragment has no
        // context at this point, nothing is registered.
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING")
        )
    }

    /**
     * In PK mode the chairs are not in list order, so the match runs through each chair view's tag
     * instead of its position.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val usersWithSounds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach {
                    if (!it.user_id.isNullOrEmpty() && it.user_id != "null"
                        && (usersWithSounds?.contains(it.user_id?.toInt()) == true)
                    ) {
                        // The branches are checked top to bottom, and the first chair whose tag
                        // text equals the order pulses. For example, order 3 with chair5's root
                        // tag "3" pulses chair5. A null tag becomes "null", which never equals an
                        // order number.
                        when (it.order.toString()) {
                            binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)
                            binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)
                            binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)
                            binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)
                            binding?.chair5?.root?.tag.toString() -> playPulse(binding?.chair5)
                            binding?.chair6?.root?.tag.toString() -> playPulse(binding?.chair6)
                            binding?.chair7?.root?.tag.toString() -> playPulse(binding?.chair7)
                            binding?.chair8?.root?.tag.toString() -> playPulse(binding?.chair8)
                            binding?.chair9?.root?.tag.toString() -> playPulse(binding?.chair9)
                            binding?.chair10?.root?.tag.toString() -> playPulse(binding?.chair10)
                        }
                    }
                }
            }
        }
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING")
        )
    }

    companion object {
        /**
         * The seat mapping and both icon ids are stored only together with a non-empty chairs
         * list, so icons given without chairs are dropped. The theme is stored on its own. For
         * example, newInstance(chairTheme = t) opens in plain mode with theme t.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null, chairEmpty: Int? = null,
            chairClosed: Int? = null, chairTheme: String? = null
        ): FragmentChairs10 =
            FragmentChairs10().apply {
                arguments = Bundle().apply {
                    if (chairs != null && chairs.isNotEmpty()) {
                        putIntegerArrayList("teams", chairs)
                        chairEmpty?.let { putInt("icon", it) }
                        chairClosed?.let { putInt("icon2", it) }

                    }
                    chairTheme?.let { putString("chairTheme", it) }
                }
            }
    }


}
