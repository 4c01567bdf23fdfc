/*
 * Fills four seat views for a voice room from the shared RoomService chairs LiveData, and pulses a
 * seat when its occupant appears in an "ACTION_USER_SPEAKING" broadcast. newInstance stores an
 * optional team list of seat positions plus icons in the arguments. onViewCreated reads them back
 * and picks the PK path, which maps the views to the listed positions, or the plain path, which
 * maps them to the first four chairs in order. Both paths store their receiver in the inherited
 * broadcastReceiver field and rely on setUpChair and playPulse from the base class.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs4Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

class FragmentChairs4 :
    ChairBaseFragment<FragmentChairs4Binding>(FragmentChairs4Binding::inflate) {

    companion object {
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null,
        ) = FragmentChairs4().apply {
            arguments = Bundle().apply {
                // The icons are written only alongside a non-empty team list, because only the
                // team observer reads the "icon" and "icon2" keys; it falls back to -1 when they
                // are absent.
                if (!chairs.isNullOrEmpty()) {
                    putIntegerArrayList("teams", chairs)
                    chairEmpty?.let { putInt("icon", it) }
                    chairClosed?.let { putInt("icon2", it) }
                }
                chairTheme?.let { putString("chairTheme", it) }
            }
        }
    }

    /**
     * Does nothing when there is no PK value yet. A null started counts as not started, so the
     * badges are hidden, but every badge gets the PK background either way.
     */
    private fun checkForPKStarted(){
        (RoomService.pkMutableLiveData.value)?.let { pkModel->
            val pkStarted = pkModel.started == true
            binding?.chair1?.karizma?.visibility = if (pkStarted){
                View.VISIBLE
            }else{
                View.GONE
            }
            binding?.chair2?.karizma?.visibility = if (pkStarted){
                View.VISIBLE
            }else{
                View.GONE
            }
            binding?.chair3?.karizma?.visibility = if (pkStarted){
                View.VISIBLE
            }else{
                View.GONE
            }
            binding?.chair4?.karizma?.visibility = if (pkStarted){
                View.VISIBLE
            }else{
                View.GONE
            }
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val teams = arguments?.getIntegerArrayList("teams")
        // A missing or empty team list selects the plain seating path and its order-based pulse
        // matching.
        if(!teams.isNullOrEmpty()) {
            loadObserver(teams)
            setupPKAudioPulse()
        }
        else {
            loadObserver()
            setupAudioPulse()
        }
        binding?.chairBk?.loadImageNoHolder(arguments?.getString("chairTheme"))
    }

    /**
     * Team entries are 1-based seat positions turned into list indices. For example, teams [5, 6,
     * 7, 8] makes chair1 show chairsList[4] and chair4 show chairsList[7]; a null teams list makes
     * every view show chairsList[0].
     */
    private fun loadObserver(teams: ArrayList<Int>?){
        RoomService.chairsLiveData?.let { chairs ->
            chairs.removeObservers(viewLifecycleOwner)
            chairs.observe(viewLifecycleOwner){ chairsList ->
                if (chairsList.isNullOrEmpty()) return@observe
                // A list shorter than four skips the whole update and leaves the previous seat
                // contents on screen.
                if (chairsList.size < 4) return@observe
                binding?.let { bin ->
                    try {
                        // team entries are 1-based chair positions
                        setUpChair(
                            bin.chair1,
                            chairsList[teams?.get(0)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            bin.chair2,
                            chairsList[teams?.get(1)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            bin.chair3,
                            chairsList[teams?.get(2)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            bin.chair4,
                            chairsList[teams?.get(3)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        // Runs on each chairs update, so the badges follow whatever PK value is
                        // current at that moment; a PK change alone does not re-run it from here.
                        checkForPKStarted()
                    } catch (e: Throwable) {
                        logE(e, "FragmentChairs4", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * Seats map to list indices 0–3 with no icon arguments. With fewer than four chairs the first
     * missing index throws, and the catch below logs it.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.let { chairs ->
            chairs.removeObservers(viewLifecycleOwner)
            chairs.observe(viewLifecycleOwner) { chairsList ->
                if (chairsList.isNullOrEmpty()) return@observe
                binding?.let { bin ->
                    try {
                        setUpChair(bin.chair1, chairsList[0])
                        setUpChair(bin.chair2, chairsList[1])
                        setUpChair(bin.chair3, chairsList[2])
                        setUpChair(bin.chair4, chairsList[3])
                    } catch (e: Throwable) {
                        logE(e, "FragmentChairs4", "setup chairs")
                    }
                }
            }
        }
    }

    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The receiver reads the chairs value at delivery time rather than at
                // registration, so it always matches speakers against the latest seating.
                val speakingUsers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.let { chairs ->
                    for (chair in chairs) {
                        val userId = chair.user_id
                        // Empty seats and the literal string "null" are skipped before toInt,
                        // which would otherwise throw inside onReceive.
                        if (userId.isNullOrEmpty() || userId == "null") continue
                        if (speakingUsers?.contains(userId.toInt()) == true) {
                            // Seat orders 1–4 map straight to the four views; any other order
                            // pulses nothing.
                            when (chair.order) {
                                1 -> playPulse(binding?.chair1)
                                2 -> playPulse(binding?.chair2)
                                3 -> playPulse(binding?.chair3)
                                4 -> playPulse(binding?.chair4)
                            }
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    private fun setupPKAudioPulse() {
        // Registers the same action as the plain path and replaces the receiver stored in
        // broadcastReceiver.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUsers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.let { chairs ->
                    for (chair in chairs) {
                        val userId = chair.user_id
                        if (userId.isNullOrEmpty() || userId == "null") continue
                        if (speakingUsers?.contains(userId.toInt()) == true) {
                            // in PK mode each chair view carries its seat order as its tag
                            when (chair.order.toString()) {
                                // In PK mode the order is compared as a string with each view's
                                // tag, and the first matching view wins. A null tag becomes "null"
                                // and never equals a numeric order.
                                binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)
                                binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)
                                binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)
                                binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)
                            }
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }
}

/**
 * Private keeps TAG file-scoped, so sibling files can each declare one without clashing.
 */
private const val TAG = "FragmentChairs4"
