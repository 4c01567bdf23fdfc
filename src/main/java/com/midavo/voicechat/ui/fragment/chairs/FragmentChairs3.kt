/*
 * Shows a three-seat chair panel fed by RoomService's chair LiveData, in one of two modes. In
 * plain mode chairs 0..2 fill the three seats; in team mode the "teams" argument holds 1-based
 * chair numbers that pick which chairs fill them. onViewCreated picks the mode from the arguments,
 * starts the matching observer and registers a receiver for "ACTION_USER_SPEAKING" that pulses the
 * seat of each speaking user. Both receiver setups write the same broadcastReceiver property.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs3Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs3"

class FragmentChairs3 : ChairBaseFragment<FragmentChairs3Binding>(FragmentChairs3Binding::inflate) {


    companion object {
        /**
         * Icons are stored only when a non-empty chairs list is given, so a plain-mode instance
         * never carries "icon" or "icon2"; chairTheme is stored in either case.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs3 {
            return FragmentChairs3().apply {
                arguments = Bundle().apply {
                    if (!chairs.isNullOrEmpty()) {
                        putIntegerArrayList("teams", chairs)
                        chairEmpty?.let { putInt("icon", it) }
                        chairClosed?.let { putInt("icon2", it) }
                    }
                    chairTheme?.let { putString("chairTheme", it) }
                }
            }
        }
    }

    /**
     * Team mode runs only when "teams" exists and is non-empty; a missing or empty list makes the
     * elvis yield false, so the plain observer and plain pulse run instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getIntegerArrayList("teams")?.let { teams ->
            if (teams.isNotEmpty()) {
                loadObserver(teams)
                setupPKAudioPulse()
                true
            } else false
        } ?: false).let { created ->
            if (created) return@let
            loadObserver()
            setupAudioPulse()
        }
        val chairTheme = arguments?.getString("chairTheme")
        // The theme image loads in both modes, and a missing "chairTheme" passes null to
        // loadImageNoHolder.
        binding?.chairBk?.loadImageNoHolder(chairTheme)
    }

    /**
     * The karizma badges show only while pkModel.started is true, and they stay hidden when it is
     * null or false; nothing happens if no PK model has been posted.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.let { pkModel ->
            val v = pkModel.started == true
            binding?.chair1?.karizma?.isVisible = v
            binding?.chair2?.karizma?.isVisible = v
            binding?.chair3?.karizma?.isVisible = v
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    /**
     * Each teams entry is a 1-based chair number, so teams [4, 5, 6] places chairs[3], chairs[4]
     * and chairs[5] on seats 1, 2 and 3.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.let { chairsLiveData ->
            chairsLiveData.removeObservers(viewLifecycleOwner)
            chairsLiveData.observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                val binding = this.binding ?: return@observe
                // A teams list shorter than three, or a number beyond the chair list, throws here;
                // onFailure logs it and leaves any seats already set as they were.
                runCatching {
                    if (chairs.size < 3) return@observe
                    setUpChair(
                        chair = binding.chair1,
                        item = chairs[teams?.get(0)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1,
                    )
                    setUpChair(
                        chair = binding.chair2,
                        item = chairs[teams?.get(1)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1,
                    )
                    setUpChair(
                        chair = binding.chair3,
                        item = chairs[teams?.get(2)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1,
                    )
                    // This runs after the seats are set, so badge visibility is applied again on
                    // every chair update.
                    checkForPKStarted()
                }.onFailure {
                    logE(it, TAG, "setup chairs")
                }

            }
        }
    }

    private fun loadObserver() {
        RoomService.chairsLiveData?.let { chairsLiveData ->
            chairsLiveData.removeObservers(viewLifecycleOwner)
            chairsLiveData.observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                val binding = this.binding ?: return@observe
                runCatching {
                    // A list with fewer than three chairs throws on the missing index; the failure
                    // is logged, and seats set before it keep their new data.
                    setUpChair(binding.chair1, chairs[0])
                    setUpChair(binding.chair2, chairs[1])
                    setUpChair(binding.chair3, chairs[2])
                }.onFailure {
                    logE(it, TAG, "setup chairs")
                }

            }
        }
    }

    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                // "speakers" is a list of integer user ids, while chair user_id is a string, so it
                // is converted before comparison; empty ids and the literal "null" are skipped.
                val speakingUserIds = p1?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData?.value ?: return

                chairs.forEach { chair ->
                    val uid = chair.user_id
                    if (uid.isNullOrEmpty() || uid == "null") return@forEach

                    val isSpeaking = speakingUserIds?.contains(uid.toInt()) ?: false
                    if (isSpeaking) {
                        // Plain mode maps chair.order 1, 2 and 3 straight onto the seat views, and
                        // any other order pulses nothing.
                        when (chair.order) {
                            1 -> playPulse(binding?.chair1)
                            2 -> playPulse(binding?.chair2)
                            3 -> playPulse(binding?.chair3)
                        }
                    }
                }
            }
        }
        // Registration goes through context?, so nothing is registered if the fragment has no
        // context at this point.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                val speakingUserIds = p1?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData?.value ?: return

                chairs.forEach { chair ->
                    val uid = chair.user_id
                    if (uid.isNullOrEmpty() || uid == "null") return@forEach

                    val isSpeaking = speakingUserIds?.contains(uid.toInt()) ?: false
                    if (isSpeaking) {
                        // Team mode matches the chair's order against each seat root's tag text,
                        // so the layout tags decide which seat pulses; a null tag becomes "null"
                        // and never matches.
                        val tag = chair.order.toString()
                        when (tag) {
                            binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)
                            binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)
                            binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

}
