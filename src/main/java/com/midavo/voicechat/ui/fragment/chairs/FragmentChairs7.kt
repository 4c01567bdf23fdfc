/*
 * Shows seven seat views for a voice room, filled from RoomService.chairsLiveData, and pulses the
 * seats whose occupants are speaking. onViewCreated chooses a mode from the "teams" argument. Team
 * mode maps each seat view to a 1-based chair position from that list and also applies PK badge
 * state. Plain mode maps the seat views to chairs 0 through 6 in list order. Each mode pairs its
 * observer with a matching receiver for "ACTION_USER_SPEAKING", and newInstance writes the
 * argument keys that onViewCreated reads back.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs7Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

/**
 * Seat views chair1 to chair7 are fixed in the layout binding, so every mapping below handles
 * exactly seven positions.
 */
class FragmentChairs7 : ChairBaseFragment<FragmentChairs7Binding>(FragmentChairs7Binding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Team mode is chosen only when a non-empty "teams" list is present; a missing bundle or
        // an empty list both fall back to plain mode with its plain pulse receiver.
        if (arguments != null) {
            val teams = arguments?.getIntegerArrayList("teams")
            if (!teams.isNullOrEmpty()) {
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            } else {
                loadObserver()
                setupAudioPulse()
            }
        } else {
            loadObserver()
            setupAudioPulse()
        }
        // The theme image is loaded in either mode, and chairTheme is null when newInstance was
        // given none.
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImageNoHolder(chairTheme)
    }

    /**
     * Each team entry is a 1-based chair position: with teams [3, 1, ...], chair1 shows chairs[2]
     * and chair2 shows chairs[0].
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.let { chairs ->
            chairs.removeObservers(viewLifecycleOwner)
            chairs.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty() || binding == null) return@observe
                runCatching {
                    // An update with fewer than four chairs is skipped; an index outside the list,
                    // from a short list or a large team entry, throws inside runCatching and is
                    // logged, leaving seats set before it with their new data.
                    if (it.size < 4) return@observe
                    // Missing icon arguments read as -1; newInstance stores them only together
                    // with a team list.
                    val icon = arguments?.getInt("icon", -1) ?: -1
                    val icon2 = arguments?.getInt("icon2", -1) ?: -1
                    // team entries are 1-based positions in the chairs list
                    setUpChair(binding!!.chair1, it[teams?.get(0)?.minus(1) ?: 0], icon, icon2)
                    setUpChair(binding!!.chair2, it[teams?.get(1)?.minus(1) ?: 0], icon, icon2)
                    setUpChair(binding!!.chair3, it[teams?.get(2)?.minus(1) ?: 0], icon, icon2)
                    setUpChair(binding!!.chair4, it[teams?.get(3)?.minus(1) ?: 0], icon, icon2)
                    setUpChair(binding!!.chair5, it[teams?.get(4)?.minus(1) ?: 0], icon, icon2)
                    setUpChair(binding!!.chair6, it[teams?.get(5)?.minus(1) ?: 0], icon, icon2)
                    setUpChair(binding!!.chair7, it[teams?.get(6)?.minus(1) ?: 0], icon, icon2)
                    // PK badges are refreshed on each chairs update in team mode only, reading the
                    // current pkMutableLiveData value rather than observing it.
                    checkForPKStarted()
                }.onFailure {
                    logE(it,"FragmentChairs5","setup chairs")
                }
            }
        }
    }

    /**
     * Plain mode: seat view n shows chairs[n-1], so a list of seven covers every seat and any
     * index failure on a shorter list is caught and logged.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.let { chairs ->
            chairs.removeObservers(viewLifecycleOwner)
            chairs.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty() || binding == null) return@observe
                runCatching {
                    setUpChair(binding!!.chair1, it[0])
                    setUpChair(binding!!.chair2, it[1])
                    setUpChair(binding!!.chair3, it[2])
                    setUpChair(binding!!.chair4, it[3])
                    setUpChair(binding!!.chair5, it[4])
                    setUpChair(binding!!.chair6, it[5])
                    setUpChair(binding!!.chair7, it[6])
                }.onFailure {
                    logE(it,"FragmentChairs5","setup chairs")
                }
            }
        }
    }


    private fun setupAudioPulse() {
        // The receiver is stored in the inherited broadcastReceiver field; "speakers" carries the
        // integer user ids currently speaking.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingIds = intent?.getIntegerArrayListExtra("speakers")
                val chairsData = RoomService.chairsLiveData?.value
                chairsData?.forEach {
                    val userId = it.user_id
                    // Empty seats carry a null, empty or literal "null" user_id, and skipping them
                    // keeps toInt from being called on those values.
                    if (userId.isNullOrEmpty() || userId == "null") return@forEach
                    val isSpeaker = speakingIds?.contains(userId.toInt()) == true
                    if (isSpeaker) {
                        // The chair's order picks the view directly: order 3 pulses chair3, and
                        // orders outside 1 to 7 pulse nothing.
                        when (it.order) {
                            1 -> playPulse(binding?.chair1)
                            2 -> playPulse(binding?.chair2)
                            3 -> playPulse(binding?.chair3)
                            4 -> playPulse(binding?.chair4)
                            5 -> playPulse(binding?.chair5)
                            6 -> playPulse(binding?.chair6)
                            7 -> playPulse(binding?.chair7)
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

    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingIds = intent?.getIntegerArrayListExtra("speakers")
                val chairsData = RoomService.chairsLiveData?.value
                chairsData?.forEach {
                    val userId = it.user_id
                    if (userId.isNullOrEmpty() || userId == "null") return@forEach
                    val isSpeaker = speakingIds?.contains(userId.toInt()) == true
                    if (isSpeaker) {
                        // Each seat view's root tag is compared as text with the chair's order, so
                        // a chair with order 5 pulses whichever view is tagged "5"; a null tag
                        // becomes "null" and matches no order, and only the first matching view
                        // pulses.
                        when (it.order.toString()) {
                            binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)
                            binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)
                            binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)
                            binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)
                            binding?.chair5?.root?.tag.toString() -> playPulse(binding?.chair5)
                            binding?.chair6?.root?.tag.toString() -> playPulse(binding?.chair6)
                            binding?.chair7?.root?.tag.toString() -> playPulse(binding?.chair7)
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

    /**
     * Nothing changes while no PK value exists; otherwise the karizma views are visible only when
     * started is true, and all of them get the PK background either way.
     */
    private fun checkForPKStarted(){
        val pk = RoomService.pkMutableLiveData.value
        pk?.let {
            binding?.chair1?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair7?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    companion object {

        /**
         * chairEmpty and chairClosed are stored as "icon" and "icon2" only alongside a non-empty
         * chairs list, which is the only case in which team mode reads them.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null,
        ): FragmentChairs7 {
            return FragmentChairs7().apply {

                arguments = Bundle().apply {
                    if (!chairs.isNullOrEmpty()) {
                        putIntegerArrayList("teams", chairs)
                        if (chairEmpty != null)
                            putInt("icon",chairEmpty)
                        if (chairClosed != null)
                            putInt("icon2",chairClosed)
                    }
                    if (chairTheme != null)
                        putString("chairTheme",chairTheme)
                }
            }
        }
    }

}

/**
 * Private scope lets this TAG share its name with other files' constants.
 */
private const val TAG = "FragmentChairs5"
