/*
 * Shows five chair slots driven by RoomService.chairsLiveData, with an optional seat-to-chair
 * mapping for PK rooms. newInstance packs the mapping, two icon ids and a theme into the
 * arguments. onViewCreated reads those arguments once and chooses either the mapped observer with
 * a tag-matched pulse receiver, or the positional observer with an order-matched receiver. Both
 * receivers listen for ACTION_USER_SPEAKING and store themselves in the base class's
 * broadcastReceiver field. Each observer is reattached to viewLifecycleOwner, so it stops with the
 * view.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs5Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

class FragmentChairs5 :
        ChairBaseFragment<FragmentChairs5Binding>(FragmentChairs5Binding::inflate) {

    companion object {
        fun newInstance(
                chairs: ArrayList<Int>? = null,
                chairEmpty: Int? = null,
                chairClosed: Int? = null,
                chairTheme: String? = null
        ): FragmentChairs5 {
            return FragmentChairs5().apply {
                val bundle = Bundle().apply {
                    // The icon ids are written only inside this branch, so chairEmpty and
                    // chairClosed are dropped when no team list is given, and the fragment then
                    // takes the positional path.
                    if (!chairs.isNullOrEmpty()) {
                        putIntegerArrayList("teams", chairs)
                        if (chairEmpty != null) {
                            putInt("icon", chairEmpty)
                        }
                        if (chairClosed != null) {
                            putInt("icon2", chairClosed)
                        }
                    }
                    if (chairTheme != null) {
                        putString("chairTheme", chairTheme)
                    }
                }
                // A bundle is always assigned, even an empty one, so instances built here always
                // reach the arguments branch in onViewCreated.
                this.arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this.arguments != null) {
            val teams = arguments?.getIntegerArrayList("teams")
            // A non-empty "teams" list is what selects the PK path. An absent or empty list falls
            // back to plain positional seating.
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
        // let is applied without a null check, so a missing "chairTheme" passes null straight to
        // loadImageNoHolder.
        arguments?.getString("chairTheme").let { binding?.chairBk?.loadImageNoHolder(it) }
    }

    /**
     * Seat n shows the chair at index teams[n-1] minus 1. For example, teams [3,1,2,5,4] puts
     * it[2] in chair1 and it[0] in chair2. If teams is null, every seat shows it[0]. Absent icon
     * keys fall back to -1.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.let { livedata ->
            livedata.removeObservers(viewLifecycleOwner)
            livedata.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty()) return@observe
                binding?.apply {
                    runCatching {
                        // Updates with fewer than five chairs are skipped entirely. An
                        // out-of-range team entry, or fewer than five teams, throws inside
                        // runCatching. Seats already set keep their new state, and the failure is
                        // logged.
                        if (it.isNullOrEmpty() || it.size < 5) return@observe
                        // teams holds 1-based chair positions for each seat
                        setUpChair(
                                chair1,
                                it[teams?.get(0)?.minus(1) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                                chair2,
                                it[teams?.get(1)?.minus(1) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                                chair3,
                                it[teams?.get(2)?.minus(1) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                                chair4,
                                it[teams?.get(3)?.minus(1) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                                chair5,
                                it[teams?.get(4)?.minus(1) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1
                        )
                        // This runs after every mapped update, so the karizma views follow the PK
                        // state current at that moment.
                        checkForPKStarted()
                    }.onFailure { logE(it, "FragmentChairs5", "setup chairs") }
                }
            }
        }
    }

    /**
     * Reads only the current PK value. When it is null, nothing changes. Otherwise all five
     * karizma views are shown only when started is true, hidden when it is false or null, and
     * always given the PK background.
     */
    private fun checkForPKStarted() {
        val data = RoomService.pkMutableLiveData.value
        if (data != null) {
            binding?.chair1?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE

            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    /**
     * Maps chair list positions 0 to 4 directly to chair1 through chair5. With three entries,
     * chair1 to chair3 are set, then it[3] throws and the failure is logged.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.let { livedata ->
            livedata.removeObservers(viewLifecycleOwner)
            livedata.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty()) return@observe
                binding?.apply {
                    runCatching {
                        setUpChair(chair1, it[0])

                        setUpChair(chair2, it[1])

                        setUpChair(chair3, it[2])

                        setUpChair(chair4, it[3])

                        setUpChair(chair5, it[4])
                    }.onFailure { logE(it, "FragmentChairs5", "setup chairs") }
                }
            }
        }
    }

    /**
     * On each broadcast, walks the current chair list. User ids that are empty or the literal
     * "null" are skipped. The rest are parsed to Int and checked against the "speakers" extra. A
     * speaking user pulses the chair whose position equals user.order, and orders outside 1 to 5
     * are ignored.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                val speakingIds = intent?.getIntegerArrayListExtra("speakers")

                RoomService.chairsLiveData?.let { chairs ->
                    chairs.value?.forEach { user ->
                        if (!user.user_id.isNullOrEmpty() && !user.user_id.equals("null")) {
                            // A broadcast without the "speakers" extra counts nobody as speaking.
                            val isSpeaking = speakingIds?.contains(user.user_id?.toInt()) ?: false
                            if (isSpeaking) {
                                when(user.order) {
                                    1 -> playPulse(binding?.chair1)
                                    2 -> playPulse(binding?.chair2)
                                    3 -> playPulse(binding?.chair3)
                                    4 -> playPulse(binding?.chair4)
                                    5 -> playPulse(binding?.chair5)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Registration uses the fragment's current context and replaces whatever receiver the base
        // field held before.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    /**
     * Same speaker check as setupAudioPulse, but the chair is found by comparing user.order as
     * text with each chair root's tag as text. Chairs are checked from chair1 to chair5, and the
     * first match is pulsed. For example, order 4 with chair2 tagged "4" pulses chair2.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                val speakingIds = intent?.getIntegerArrayListExtra("speakers")

                RoomService.chairsLiveData?.let { chairs ->
                    chairs.value?.forEach { user ->
                        if (!user.user_id.isNullOrEmpty() && !user.user_id.equals("null")) {
                            val isSpeaking = speakingIds?.contains(user.user_id?.toInt()) ?: false
                            if (isSpeaking) {
                                // chairs are matched by the order stored in each chair's root tag
                                val order = user.order.toString()
                                // A missing tag becomes the text "null", which never equals a
                                // numeric order, so that chair is never pulsed.
                                if (order == binding?.chair1?.root?.tag.toString()) {
                                    playPulse(binding?.chair1)

                                } else if (order == binding?.chair2?.root?.tag.toString()) {
                                    playPulse(binding?.chair2)

                                } else if (order == binding?.chair3?.root?.tag.toString()) {
                                    playPulse(binding?.chair3)

                                } else if (order == binding?.chair4?.root?.tag.toString()) {
                                    playPulse(binding?.chair4)

                                } else if (order == binding?.chair5?.root?.tag.toString()) {
                                    playPulse(binding?.chair5)

                                }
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
 * Being private, this TAG cannot collide with the same name in sibling files.
 */
private const val TAG = "FragmentChairs5"
