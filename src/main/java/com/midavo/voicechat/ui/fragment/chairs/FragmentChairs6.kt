/*
 * Keeps a six-chair seat panel in step with RoomService.chairsLiveData and pulses the chair of
 * whoever is speaking. newInstance packs four optional values into the arguments: a list of
 * 1-based chair positions, two icon ids and a theme. onViewCreated reads these once and picks one
 * of two paths. On the plain path, chair views map to list entries 0 to 5. On the team path, each
 * view takes the entry its position names, and PK state is applied afterwards. Each path pairs an
 * observer with a matching receiver for the "ACTION_USER_SPEAKING" broadcast, and both read the
 * same shared live data.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs6Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

/**
 * Binds with FragmentChairs6Binding, whose chair1 to chair6 sub-bindings are the six seat views
 * passed to setUpChair and playPulse.
 */
class FragmentChairs6 : ChairBaseFragment<FragmentChairs6Binding>(
    FragmentChairs6Binding::inflate
) {

    companion object {
        /**
         * Chair teams [arguments] ArrayList<Int> teams : 1-based positions of the chairs to show
         * chair icons arguments?.getInt("icon",-1)
         * chair icons2 arguments?.getInt("icon2",-1)
         * Icons are only stored when teams are given.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null,
        ): FragmentChairs6 {
            // An empty bundle is always attached, so a fragment made here never has null arguments
            // and onViewCreated never reaches its outer else.
            val fragment = FragmentChairs6()
            val bundle = Bundle()
            // A null or empty list stores nothing, so both icon ids are then skipped as well and
            // the observer later reads -1 for each.
            if (!chairs.isNullOrEmpty()) {
                bundle.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null) {
                    bundle.putInt("icon", chairEmpty)
                }
                if (chairClosed != null) {
                    bundle.putInt("icon2", chairClosed)
                }
            }
            // The theme is stored whether or not teams were given, so the plain layout can still
            // carry a background.
            if (chairTheme != null) {
                bundle.putString("chairTheme", chairTheme)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads only the current value of the PK live data, without observing it, so nothing changes
     * while that value is null. A started flag of false or null hides every karizma view, and the
     * PK background is applied to all six either way.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.let {
            binding?.chair1?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty "teams" list selects the positional observer and the tag-matched pulse. A
        // missing or empty list selects the index observer and the order-matched pulse.
        if (arguments != null) {
            if (!arguments?.getIntegerArrayList("teams").isNullOrEmpty()) {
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
        // Runs on every path; with no stored theme the loader is handed null.
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImageNoHolder(chairTheme)
    }

    /**
     * Shows on each seat view the list entry that its team position points to. The position is
     * 1-based, so teams [4, 5, 6, 1, 2, 3] puts list[3] on chair1 and list[2] on chair6. With
     * teams null, every seat falls back to list[0].
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        // Clearing this owner's earlier observers first keeps a repeated call from stacking a
        // second callback on the same live data.
        RoomService.chairsLiveData?.let { chairsLiveData ->
            chairsLiveData.removeObservers(viewLifecycleOwner)
            chairsLiveData.observe(viewLifecycleOwner) { list ->
                if (list.isNullOrEmpty()) {
                    return@observe
                }
                binding?.let {
                    // A teams list shorter than six, or a position past the end of the list,
                    // throws on lookup. The catch logs it; seats set before the failing one keep
                    // their new state, and checkForPKStarted is skipped.
                    try {
                        if (list.isNotEmpty()) {
                            // A list with fewer than four entries is ignored and the seats keep
                            // their previous state.
                            if (list.size < 4) {
                                return@let
                            }
                        }
                        // teams holds 1-based chair positions
                        setUpChair(
                            it.chair1,
                            list[teams?.get(0)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        // Both icon ids fall back to -1 when the argument was never stored.
                        setUpChair(
                            it.chair2,
                            list[teams?.get(1)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            it.chair3,
                            list[teams?.get(2)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            it.chair4,
                            list[teams?.get(3)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            it.chair5,
                            list[teams?.get(4)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            it.chair6,
                            list[teams?.get(5)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        // Runs only after all six seats are set, so the PK badges apply to the
                        // refreshed seats.
                        checkForPKStarted()
                    } catch (t: Throwable) {
                        logE(t, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * Maps list entries 0 to 5 directly onto chair1 to chair6, in list order.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.let { chairsLiveData ->
            chairsLiveData.removeObservers(viewLifecycleOwner)
            chairsLiveData.observe(viewLifecycleOwner) { list ->
                if (list.isNullOrEmpty()) {
                    return@observe
                }
                binding?.let {
                    try {
                        // A list shorter than six throws at the first missing index. For a
                        // four-entry list, chair1 to chair4 update, then list[4] fails and is
                        // logged, leaving chair5 and chair6 unchanged.
                        setUpChair(it.chair1, list[0])
                        setUpChair(it.chair2, list[1])
                        setUpChair(it.chair3, list[2])
                        setUpChair(it.chair4, list[3])
                        setUpChair(it.chair5, list[4])
                        setUpChair(it.chair6, list[5])
                    } catch (t: Throwable) {
                        logE(t, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * Replaces the base class's broadcastReceiver with one that reads the integer list "speakers"
     * on each broadcast and scans the latest chairs value, not a copy from the broadcast. A chair
     * pulses only when its user_id is non-empty, is not the literal text "null", and parses to an
     * Int found in that list.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUserIds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.let { list ->
                    list.forEach { chairUiModel ->
                        when (chairUiModel.order) {
                            1 -> {
                                if (!chairUiModel.user_id.isNullOrEmpty() && chairUiModel.user_id != "null"
                                    && speakingUserIds?.contains(chairUiModel.user_id?.toInt()) == true
                                ) {
                                    playPulse(binding?.chair1)
                                }
                            }

                            2 -> {
                                if (!chairUiModel.user_id.isNullOrEmpty() && chairUiModel.user_id != "null"
                                    && speakingUserIds?.contains(chairUiModel.user_id?.toInt()) == true
                                ) {
                                    playPulse(binding?.chair2)
                                }
                            }

                            3 -> {
                                if (!chairUiModel.user_id.isNullOrEmpty() && chairUiModel.user_id != "null"
                                    && speakingUserIds?.contains(chairUiModel.user_id?.toInt()) == true
                                ) {
                                    playPulse(binding?.chair3)
                                }
                            }

                            4 -> {
                                if (!chairUiModel.user_id.isNullOrEmpty() && chairUiModel.user_id != "null"
                                    && speakingUserIds?.contains(chairUiModel.user_id?.toInt()) == true
                                ) {
                                    playPulse(binding?.chair4)
                                }
                            }

                            5 -> {
                                if (!chairUiModel.user_id.isNullOrEmpty() && chairUiModel.user_id != "null"
                                    && speakingUserIds?.contains(chairUiModel.user_id?.toInt()) == true
                                ) {
                                    playPulse(binding?.chair5)
                                }
                            }

                            6 -> {
                                if (!chairUiModel.user_id.isNullOrEmpty() && chairUiModel.user_id != "null"
                                    && speakingUserIds?.contains(chairUiModel.user_id?.toInt()) == true
                                ) {
                                    playPulse(binding?.chair6)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        // With no attached context, the receiver is built but never registered.
        context?.registerReceiver(
            broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING")
        )
    }

    /**
     * Uses the same speaker test as setupAudioPulse. Because team seats show entries out of order,
     * the seat is found by comparing the chair's order, as text, with each seat root's tag.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUserIds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.let { list ->
                    list.forEach { chairUiModel ->
                        if (!chairUiModel.user_id.isNullOrEmpty() && chairUiModel.user_id != "null"
                            && speakingUserIds?.contains(chairUiModel.user_id?.toInt()) == true
                        ) {
                            // chair views are matched to the chair order through their root tag
                            val order = chairUiModel.order.toString()
                            // The first seat whose tag text matches wins, and nothing pulses if
                            // none matches. For order 4, a tag holding the Int 4 and a tag holding
                            // the String "4" both match, since both become "4".
                            when {
                                order == binding?.chair1?.root?.tag.toString() -> {
                                    playPulse(binding?.chair1)
                                }

                                order == binding?.chair2?.root?.tag.toString() -> {
                                    playPulse(binding?.chair2)
                                }

                                order == binding?.chair3?.root?.tag.toString() -> {
                                    playPulse(binding?.chair3)
                                }

                                order == binding?.chair4?.root?.tag.toString() -> {
                                    playPulse(binding?.chair4)
                                }

                                order == binding?.chair5?.root?.tag.toString() -> {
                                    playPulse(binding?.chair5)
                                }

                                order == binding?.chair6?.root?.tag.toString() -> {
                                    playPulse(binding?.chair6)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Registers under the same action as the plain pulse; onViewCreated calls only one of the
        // two setups, so a single receiver listens.
        context?.registerReceiver(
            broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING")
        )
    }
}

/**
 * File-private, so this declaration coexists with identically named TAG constants in this package.
 */
private const val TAG = "FragmentChairs5"
