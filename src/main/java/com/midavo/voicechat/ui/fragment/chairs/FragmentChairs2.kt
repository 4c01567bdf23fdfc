/*
 * Shows a two-seat chair panel driven by RoomService.chairsLiveData, either as the room's first
 * two chairs or as two PK-battle team chairs picked by 1-based ids stored in the arguments.
 * newInstance packs the team ids, icons and theme into a Bundle, and onViewCreated reads them back
 * to choose which observer and which speaking receiver to install. Each observer binds chairs
 * through setUpChair. Each receiver reacts to ACTION_USER_SPEAKING broadcasts by pulsing the chair
 * view whose user id is in the "speakers" list. Both setup methods assign the inherited
 * broadcastReceiver field, so whichever ran last is the one it holds.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs2Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

/**
 * Log tag for the errors caught while binding chairs.
 */
private const val TAG = "FragmentChairs2"

class FragmentChairs2 :
    ChairBaseFragment<FragmentChairs2Binding>(FragmentChairs2Binding::inflate) {

    companion object {
        /**
         * @param chairs is representing the ids of chair for the first and the second team in pk battle room
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs2 {
            val fragment = FragmentChairs2()
            val args = Bundle()

            // Icons are stored only when a non-empty team list is given, so a panel without teams
            // never has "icon" or "icon2" set.
            if (chairs?.isNotEmpty() == true) {
                args.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null)
                    args.putInt("icon", chairEmpty)
                if (chairClosed != null)
                    args.putInt("icon2", chairClosed)
            }
            if (chairTheme != null) {
                args.putString("chairTheme", chairTheme)
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both charisma badges are visible only when started is exactly true, and a null started hides
     * them. Nothing changes when there is no PK value or no binding.
     */
    private fun checkForPKStarted() {
        (RoomService.pkMutableLiveData.value)?.let {
            binding?.let { binding ->
                // for team_1
                binding.chair1.karizma.visibility =
                    if (it.started == true) View.VISIBLE else View.GONE

                // for team_2
                binding.chair2.karizma.visibility =
                    if (it.started != true) View.GONE else View.VISIBLE

                binding.chair1.karizma.setBackgroundResource(R.drawable.karizma_bk_pk)
                binding.chair2.karizma.setBackgroundResource(R.drawable.karizma_bk_pk)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receives the window x and y of linear1, which are only written to the debug log.
        val location = IntArray(2)
        binding?.linear1?.getLocationInWindow(location)
        Log.d("islam", "onViewCreated position of layout: ${location[0]}")
        Log.d("islam", "onViewCreated position of layout: ${location[1]}")
        // A missing or empty team list falls back to the plain panel, the same as having no
        // arguments at all.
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
        // With no theme, a null path clears the image without a load.
        changeSmallBG(arguments?.getString("chairTheme"))
    }

    /**
     * Team ids are 1-based. For example, teams [3, 7] binds chairs[2] to chair1 and chairs[6] to
     * chair2, and a null list binds chairs[0] to both. Old observers are removed first so that
     * repeated calls don't stack callbacks on the same owner.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData.run {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty() || binding == null) return@observe

                try {
                    // This guard only ensures two chairs. An id above the list size still throws
                    // IndexOutOfBounds, which the catch below logs, leaving the views as they
                    // were.
                    if (chairs.size < 2) return@observe

                    // setting chairs respectively
                    binding?.run {
                        // Missing icon arguments reach setUpChair as -1.
                        setUpChair(
                            chair1,
                            chairs[(teams?.get(0) ?: 1) - 1],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair2,
                            chairs[(teams?.get(1) ?: 1) - 1],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        // Runs after both team chairs are bound, so badge visibility follows every
                        // chair update.
                        checkForPKStarted()
                    }
                } catch (t: Throwable) {
                    logE(tag = TAG, message = "setup chairs", t = t)
                }
            }
        }
    }

    /**
     * Binds chairs[0] and chairs[1] in order. With a one-chair list, chair1 is already set when
     * chairs[1] throws, and the catch logs the error.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData.run {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty() || binding == null) return@observe

                try {
                    binding?.run {
                        setUpChair(chair1, chairs[0])
                        getXPosition()
                        setUpChair(chair2, chairs[1])
                        getXPosition()
                    }
                } catch (t: Throwable) {
                    logE(tag = TAG, message = "setup chairs", t = t)
                }
            }
        }
    }

    private fun setupAudioPulse() {
        // Chairs whose user_id is empty or the literal "null" are skipped. The others are
        // converted to Int and looked up in the speakers list.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                // object's statement : because it can be filled or null
                val speakingUserIds: ArrayList<Int>? = intent?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData.value

                chairs?.forEach { chair ->
                    val userIdString = chair.user_id
                    if (!userIdString.isNullOrEmpty() && userIdString != "null") {
                        val isSpeaking =
                            speakingUserIds?.contains(userIdString.toInt()) == true
                        if (isSpeaking) {
                            // Only orders 1 and 2 map to a view, and any other order pulses
                            // nothing.
                            when (chair.order) {
                                1 -> playPulse(binding?.chair1)
                                2 -> playPulse(binding?.chair2)
                                else -> {}
                            }
                        }
                    }
                }
            }
        }.also {
            // When the fragment has no context, nothing is registered and no pulses will play.
            context?.registerReceiver(
                it,
                IntentFilter("ACTION_USER_SPEAKING")
            )
        }
    }

    /**
     * Matches speakers to views by tag instead of by fixed order. A chair with order 5 pulses
     * chair1 only if chair1's root tag prints as "5". A null tag becomes "null" and matches no
     * numeric order.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // object's statement : because it can be filled or null
                val speakingUserIds: ArrayList<Int>? = intent?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData.value

                chairs?.forEach { chair ->
                    val userIdString = chair.user_id
                    if (!userIdString.isNullOrEmpty() && userIdString != "null") {
                        val isSpeaking = speakingUserIds?.contains(userIdString.toInt()) == true
                        if (isSpeaking) {
                            val order = chair.order.toString()
                            // chair 1 is team 1
                            if (order == binding?.chair1?.root?.tag.toString()) {
                                playPulse(binding?.chair1)
                            } else if (order == binding?.chair2?.root?.tag.toString()) {
                                playPulse(binding?.chair2)
                            }
                        }
                    }
                }

            }
        }.also {
            context?.registerReceiver(
                it,
                IntentFilter("ACTION_USER_SPEAKING")
            )
        }
    }

    /**
     * Public, so a theme can be swapped in after creation. It does nothing while the binding is
     * null.
     */
    fun changeSmallBG(path: String?) {
        binding?.chairThemes2?.loadImageNoHolder(path)
    }
}
