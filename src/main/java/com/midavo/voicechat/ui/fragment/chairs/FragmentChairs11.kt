/*
 * Shows an eleven-seat room that mirrors RoomService.chairsLiveData and pulses seats whose
 * occupants are speaking. newInstance packs an optional PK team list, two seat icons and a theme
 * into the arguments. onViewCreated reads them back and picks one of two modes. In plain mode seat
 * N shows list entry N-1 and pulses match by seat order. In PK mode a team list remaps entries
 * onto seats, and pulses match by each chair view's tag. Each mode attaches one chair-list
 * observer and assigns a speaking receiver to broadcastReceiver before registering it for
 * ACTION_USER_SPEAKING.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs11Binding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs5"

/**
 * chair1 through chair11 from the binding are addressed one by one in every method, so changing
 * the seat count means editing each of them.
 */
class FragmentChairs11  : ChairBaseFragment<FragmentChairs11Binding>(FragmentChairs11Binding::inflate) {


    companion object {

        /**
         * The Bundle is always attached, even when empty, so arguments is non-null for fragments
         * built here and onViewCreated takes its first branch.
         */
        fun newInstance(chairs:  ArrayList<Int>? = null,chairEmpty:Int? = null,
            chairClosed:Int? = null,chairTheme: String? = null): FragmentChairs11 {

            val fragment = FragmentChairs11()
            val args = Bundle()

            // The icons are stored only together with a non-empty chair list, so icons passed
            // without chairs are dropped. The theme is stored on its own.
            if(chairs!=null && chairs.isNotEmpty()) {

                args.putIntegerArrayList("teams", chairs)

                if (chairEmpty != null) {
                    args.putInt("icon", chairEmpty)
                }
                if (chairClosed != null) {
                    args.putInt("icon2", chairClosed)
                }

            }

            if(chairTheme!=null) {
                args.putString("chairTheme", chairTheme)
            }

            fragment.arguments = args


            return fragment
        }
    }



    /**
     * Reads the latest PK value without observing it, so badges refresh only when the chair
     * observer calls this. A null value leaves every karizma view untouched. Otherwise each badge
     * is visible only while started is true, and the PK background is applied even to hidden
     * badges.
     */
    private fun checkForPKStarted() {

        val pkStatus = RoomService.pkMutableLiveData.value

        if (pkStatus != null) {
            binding?.chair1?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair7?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair8?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair9?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair10?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE
            binding?.chair11?.karizma?.visibility = if (pkStatus?.started == true) View.VISIBLE else View.GONE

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
            binding?.chair11?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The else branch covers a fragment created without arguments. A non-empty team list
        // selects PK mode: the observer indexes through the team list and pulses match by tag.
        if(arguments!=null) {

            val teams = arguments?.getIntegerArrayList("teams")


            if (teams != null && teams.isNotEmpty()) {
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()

            } else {
                loadObserver()
                setupAudioPulse()
            }

        }else{
            loadObserver()
            setupAudioPulse()
        }

        // The theme is read whatever the mode, and a missing key passes null to loadImage.
        val chairTheme = arguments?.getString("chairTheme")

        binding?.chairBk?.loadImage(chairTheme)

    }


    /**
     * Each value in teams is a 1-based position in the chair list for the seat at that index. With
     * teams = [3, 1, ...], chair1 shows items[2] and chair2 shows items[0]. A null teams maps
     * every seat to items[0]. Seats without an icon argument receive -1.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {

        (RoomService.chairsLiveData)?.let {
            // Clearing earlier observers for this owner leaves a single callback even if the
            // method runs again on the same view.
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { items ->

                if (items.isNullOrEmpty()) return@observe
                binding?.apply {

                    kotlin.runCatching {

                        // Lists with fewer than four entries are skipped whole. Any team value
                        // pointing past the list, or a team list shorter than eleven, throws
                        // inside runCatching. The throw is logged, seats already set keep their
                        // new data, later seats keep the old, and checkForPKStarted is not reached
                        // for that update.
                        if (items.size < 4) return@observe

                        setUpChair(
                            chair = chair1,
                            item = items[teams?.get(0)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair2,
                            item = items[teams?.get(1)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair3,
                            item = items[teams?.get(2)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair4,
                            item = items[teams?.get(3)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair5,
                            item = items[teams?.get(4)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair6,
                            item = items[teams?.get(5)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair7,
                            item = items[teams?.get(6)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair8,
                            item = items[teams?.get(7)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair9,
                            item = items[teams?.get(8)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair10,
                            item = items[teams?.get(9)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            chair = chair11,
                            item = items[teams?.get(10)?.minus(1) ?: 0],
                            icon = arguments?.getInt("icon", -1) ?: -1,
                            icon2 = arguments?.getInt("icon2", -1) ?: -1
                        )

                        // Runs after the seats are filled, so the PK badge state is reapplied on
                        // every chair-list change.
                        checkForPKStarted()

                    }.onFailure { it.logE("FragmentChairs5","setup chairs") }
                }

            }

        }
    }

    /**
     * Seat N shows items[N-1]. A list shorter than eleven throws at the first missing index, which
     * is caught and logged, leaving the earlier seats updated.
     */
    private fun loadObserver() {

        (RoomService.chairsLiveData)?.let {
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { items ->

                if (items.isNullOrEmpty()) return@observe
                binding?.apply {

                    kotlin.runCatching {

                        setUpChair(chair1, items[0])
                        setUpChair(chair2, items[1])
                        setUpChair(chair3, items[2])
                        setUpChair(chair4, items[3])
                        setUpChair(chair5, items[4])
                        setUpChair(chair6, items[5])
                        setUpChair(chair7, items[6])
                        setUpChair(chair8, items[7])
                        setUpChair(chair9, items[8])
                        setUpChair(chair10, items[9])
                        setUpChair(chair11, items[10])

                    }.onFailure { it.logE("FragmentChairs5","setup chairs") }
                }

            }
        }
    }


    /**
     * The receiver reads the chair list current at broadcast time, not a copy taken when it was
     * set up.
     */
    private fun setupAudioPulse(){

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUserIds = intent?.getIntegerArrayListExtra("speakers")

                // Update the UI based on the speaking user IDs
                (RoomService.chairsLiveData)?.value?.forEach {

                    // Skips empty seats, including a user_id holding the literal text "null". The
                    // rest are parsed as Int to compare against the broadcast's integer speakers
                    // list.
                    if(!it.user_id.isNullOrEmpty() && it.user_id!="null"){

                        // A missing speakers extra yields null, and the == true comparison then
                        // treats it as nobody speaking.
                        val isSpeaking = speakingUserIds?.contains(it.user_id?.toInt()) == true

                        if (isSpeaking) {
                            // Orders outside 1..11 match no branch and produce no pulse.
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
                                11 -> playPulse(binding?.chair11)
                            }
                        }

                    }

                }
            }
        }

        // Registration is skipped when the fragment has no context, and the receiver then never
        // fires.
        context?.registerReceiver( broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))

    }


    /**
     * Unlike setupAudioPulse, seats are found through the tag on each chair's root view, so a
     * speaker pulses wherever the PK layout placed them.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUserIds = intent?.getIntegerArrayListExtra("speakers")

                // Update the UI based on the speaking user IDs
                (RoomService.chairsLiveData)?.value?.forEach {

                    if (!it.user_id.isNullOrEmpty() && it.user_id != "null") {

                        val isSpeaking = speakingUserIds?.contains(it.user_id?.toInt()) == true

                        if (isSpeaking) {

                            // Pulse the first chair whose view tag matches this seat's order
                            when (it.order.toString()) {

                                // A chair with no tag, or a null binding, compares as the text
                                // "null", which never equals a numeric order. For example, order 7
                                // with chair3 tagged "7" pulses chair3.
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
                                binding?.chair11?.root?.tag.toString() -> playPulse(binding?.chair11)
                            }
                        }
                    }
                }
            }
        }

        // Registered under the same action as in plain mode. Only the matching rule in onReceive
        // differs.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

}
