/*
 * Shows a ten-seat game layout whose seats follow the room's shared chair list in
 * RoomService.chairsLiveData, and redraws them each time that list changes. newInstance packs an
 * optional team order, two icon ids and a theme into the fragment arguments. onViewCreated reads
 * those arguments to pick one of two observers and to load the background. With a team order, seat
 * N shows the chair at that order's Nth position and gets both icons. Without one, seats map
 * one-to-one onto the list, and a broadcast receiver pulses the seats of users who are speaking.
 */
/*
 * Declares only a private log tag constant, visible within this file.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.databinding.FragmentChairsGamesBinding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

class FragmentChairsGames : ChairBaseFragment<FragmentChairsGamesBinding>(FragmentChairsGamesBinding::inflate) {

    /**
     * A non-empty "teams" list selects the remapping observer. Anything else, including having no
     * arguments at all, selects the direct observer plus the speaking-pulse receiver. The
     * background theme is loaded on every path.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null)
            if (arguments?.getIntegerArrayList("teams").isNullOrEmpty().not()) {
                // The speaking pulse is set up only on the two other paths, so a team layout never
                // registers the receiver.
                loadObserver(arguments?.getIntegerArrayList("teams"))
            } else {
                loadObserver()
                setupAudioPulse()
            }
        else {
            loadObserver()
            setupAudioPulse()
        }
        // A missing key yields null here, and the background view is only touched while the
        // binding exists.
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.let { view->
            view.loadImageNoHolder(chairTheme)
        }
    }

    // Chairs are placed by the 1-based chair positions given in teams
    private fun loadObserver(teams: ArrayList<Int>?) {
        // The LiveData is nullable; when it is null, no observer is attached and this fragment
        // draws no seats.
        RoomService.chairsLiveData?.apply {
            // Earlier observers for this lifecycle owner are removed first, so a repeated call
            // cannot attach a second callback that would redraw every seat twice.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                // An emission can arrive after the view binding is gone; in that case the update
                // is skipped.
                val binding = binding ?: return@observe
                runCatching {
                    // Lists shorter than four are ignored outright. Longer lists are still indexed
                    // by the team positions, so a position past the end, or a team list shorter
                    // than ten, throws inside runCatching. The pass then stops, and seats drawn
                    // before the failure keep their new state.
                    if (chairs.size < 4) return@observe
                    // With teams [3, 1, 2, ...], chair1 shows chairs[2], chair2 shows chairs[0]
                    // and chair3 shows chairs[1]. A null team list sends every seat to chairs[0],
                    // and a missing icon key is passed as -1.
                    setUpGameChair(
                        binding.chair1,
                        chairs[teams?.get(0)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpGameChair(
                        binding.chair2,
                        chairs[teams?.get(1)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpGameChair(
                        binding.chair3,
                        chairs[teams?.get(2)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpGameChair(
                        binding.chair4,
                        chairs[teams?.get(3)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpGameChair(
                        binding.chair5,
                        chairs[teams?.get(4)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpGameChair(
                        binding.chair6,
                        chairs[teams?.get(5)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpGameChair(
                        binding.chair7,
                        chairs[teams?.get(6)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpGameChair(
                        binding.chair8,
                        chairs[teams?.get(7)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpGameChair(
                        binding.chair9,
                        chairs[teams?.get(8)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )

                    setUpGameChair(
                        binding.chair10,
                        chairs[teams?.get(9)?.minus(1) ?: 0],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )

                }.onFailure {
                    // Any failure, including an out-of-range index, ends only this emission's
                    // pass; the next emission retries the whole layout from chair1.
                    logE(it, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    private fun loadObserver() {
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                val binding = binding ?: return@observe
                runCatching {
                    // Seat N shows chairs[N-1]. A list with fewer than ten entries throws at the
                    // first missing index, which the onFailure below logs after the earlier seats
                    // have been drawn.
                    setUpGameChair(
                        binding.chair1,
                        chairs[0]
                    )
                    setUpGameChair(
                        binding.chair2,
                        chairs[1]
                    )
                    setUpGameChair(
                        binding.chair3,
                        chairs[2]
                    )
                    setUpGameChair(
                        binding.chair4,
                        chairs[3]
                    )
                    setUpGameChair(
                        binding.chair5,
                        chairs[4]
                    )
                    setUpGameChair(
                        binding.chair6,
                        chairs[5]
                    )
                    setUpGameChair(
                        binding.chair7,
                        chairs[6]
                    )
                    setUpGameChair(
                        binding.chair8,
                        chairs[7]
                    )
                    setUpGameChair(
                        binding.chair9,
                        chairs[8]
                    )
                    setUpGameChair(
                        binding.chair10,
                        chairs[9]
                    )

                }.onFailure {
                    logE(it, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The broadcast carries the numeric ids of the current speakers; when that list is
                // missing, no seat pulses.
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                // The current chair list is read directly rather than observed, so each broadcast
                // uses whatever snapshot the LiveData holds when it arrives.
                RoomService.chairsLiveData?.value?.forEach {
                    // Seats with no user, including a user_id holding the literal text "null", are
                    // skipped before the id is parsed.
                    if (
                        it.user_id.isNullOrEmpty().not()
                        && it.user_id != "null"
                    ) {
                        val isSpeaking =
                            speakers?.contains(it.user_id?.toInt()) == true
                        if (isSpeaking) {
                            // The seat is chosen by the chair's order field, 1 to 10, not by its
                            // position in the list; any other order value is ignored.
                            when (it.order) {
                                1 -> playPulse(chairGame = binding?.chair1)

                                2 -> playPulse(chairGame = binding?.chair2)

                                3 -> playPulse(chairGame = binding?.chair3)

                                4 -> playPulse(chairGame = binding?.chair4)

                                5 -> playPulse(chairGame = binding?.chair5)

                                6 -> playPulse(chairGame = binding?.chair6)

                                7 -> playPulse(chairGame = binding?.chair7)

                                8 -> playPulse(chairGame = binding?.chair8)

                                9 -> playPulse(chairGame = binding?.chair9)

                                10 -> playPulse(chairGame = binding?.chair10)
                            }
                        }
                    }
                }

            }
        }
        // The receiver listens for the ACTION_USER_SPEAKING action; when the fragment has no
        // context, nothing is registered.
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING")
        )
    }

    companion object {
        /**
         * Every parameter is optional, and any that is left null is simply not written to the
         * arguments.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ) = FragmentChairsGames().apply {
            arguments = Bundle().apply {
                // The icon ids are written only alongside a non-empty team list, because only the
                // team observer reads them. The theme is stored independently of the team list.
                if (chairs.isNullOrEmpty().not()) {
                    putIntegerArrayList("teams", chairs)
                    if (chairEmpty != null) {
                        putInt("icon", chairEmpty)
                    }
                    if (chairClosed != null) {
                        putInt("icon2", chairClosed)
                    }
                }

                chairTheme?.let { putString("chairTheme", it) }

            }
        }

    }
}

private const val TAG = "FragmentChairs5"
