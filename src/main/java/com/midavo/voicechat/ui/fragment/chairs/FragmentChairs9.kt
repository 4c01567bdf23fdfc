/*
 * Renders a nine-seat room layout: each seat view is bound to an entry of
 * RoomService.chairsLiveData, and seats whose occupants are speaking get a pulse. onViewCreated
 * chooses one of two paths from the "teams" argument. With a non-empty list, seats are filled in
 * the order that list gives, and the PK receiver finds a speaker's view by its root tag. Otherwise
 * seat N shows list position N-1, and the receiver finds the view by chair order. Both receivers
 * are stored in the inherited broadcastReceiver field and listen for "ACTION_USER_SPEAKING";
 * newInstance builds the arguments that choose the path.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs9Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

class FragmentChairs9 : ChairBaseFragment<FragmentChairs9Binding>(
    FragmentChairs9Binding::inflate
) {
    /**
     * Does nothing while the PK value is null. Otherwise karizma is visible on all nine seats only
     * when started is exactly true, so null hides it just as false does. The PK background is set
     * even while the view is hidden.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.let {
            binding?.chair1?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair7?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair8?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair9?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE

            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair8?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair9?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }

    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle, a missing "teams" key and an empty list all lead to the plain
        // one-to-one layout and the order-based pulse receiver.
        if (arguments != null) {
            val t = arguments?.getIntegerArrayList("teams")
            if (!t.isNullOrEmpty()) {
                // Reads the list again from arguments instead of reusing t; both hold the same
                // value, so the team path gets the same positions checked above.
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            }else{
                loadObserver()
                setupAudioPulse()
            }
        }else{
            loadObserver()
            setupAudioPulse()
        }

        binding?.chairBk?.loadImageNoHolder(arguments?.getString("chairTheme"))
    }

    /**
     * teams holds 1-based positions into the chairs list, given in seat order. For example, teams
     * = [3, 1, ...] puts listOfChairs[2] on chair1 and listOfChairs[0] on chair2. A null list or a
     * null entry falls back to index 0.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        val liveData = RoomService.chairsLiveData

        liveData?.let {

            // Clears earlier observers for this owner so that calling this again does not bind
            // each update twice.
            it.removeObservers(viewLifecycleOwner)

            it.observe(viewLifecycleOwner) { listOfChairs ->
                if (listOfChairs.isNullOrEmpty()) return@observe
                val binding = binding ?: return@observe

                runCatching {
                    // Because runCatching is inline, this returns from the observer lambda, so
                    // lists with fewer than four chairs change no seat. A shorter teams list, or a
                    // position past the end of the chairs list, throws in the calls below. The
                    // exception is caught and logged, and seats already set keep their new state.
                    if (listOfChairs.size < 4) return@observe

                    // Falls back to -1 when the key is absent, which happens whenever newInstance
                    // got no team list, and also when arguments is null.
                    val chairEmptyIcon = arguments?.getInt("icon",-1)?:-1
                    val chairClosedIcon = arguments?.getInt("icon2",-1)?:-1
                    // استخدم الـ teams لتحديد ترتيب الكراسي، مع امكانية null
                    setUpChair(binding.chair1, listOfChairs[teams?.get(0)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)
                    setUpChair(binding.chair2, listOfChairs[teams?.get(1)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)
                    setUpChair(binding.chair3, listOfChairs[teams?.get(2)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)
                    setUpChair(binding.chair4, listOfChairs[teams?.get(3)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)
                    setUpChair(binding.chair5, listOfChairs[teams?.get(4)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)
                    setUpChair(binding.chair6, listOfChairs[teams?.get(5)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)
                    setUpChair(binding.chair7, listOfChairs[teams?.get(6)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)
                    setUpChair(binding.chair8, listOfChairs[teams?.get(7)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)
                    setUpChair(binding.chair9, listOfChairs[teams?.get(8)?.minus(1) ?: 0],chairEmptyIcon,chairClosedIcon)

                    // Runs only on this team path and only after all nine seats are set, so
                    // karizma visibility is reapplied from the PK state on every chairs update.
                    checkForPKStarted()
                }.onFailure { e ->
                    logE(e, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    /**
     * Seat N shows listOfChairs[N-1], and setUpChair gets no icon arguments. If the list is
     * shorter than nine, the first missing index throws, the error is caught and logged, and the
     * seats before it stay updated.
     */
    private fun loadObserver() {
        val liveData = RoomService.chairsLiveData

        liveData?.let {

            it.removeObservers(viewLifecycleOwner)

            it.observe(viewLifecycleOwner) { listOfChairs ->
                if (listOfChairs.isNullOrEmpty()) return@observe
                val binding = binding ?: return@observe

                runCatching {
                    setUpChair(binding.chair1, listOfChairs[0])
                    setUpChair(binding.chair2, listOfChairs[1])
                    setUpChair(binding.chair3, listOfChairs[2])
                    setUpChair(binding.chair4, listOfChairs[3])
                    setUpChair(binding.chair5, listOfChairs[4])
                    setUpChair(binding.chair6, listOfChairs[5])
                    setUpChair(binding.chair7, listOfChairs[6])
                    setUpChair(binding.chair8, listOfChairs[7])
                    setUpChair(binding.chair9, listOfChairs[8])

                }.onFailure { e ->
                    logE(e, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    /**
     * A chair is considered only if its user_id is set and is not the literal "null". That id is
     * parsed with toInt and must appear in the "speakers" extra. If the extra is absent,
     * speakerIds is null and no chair pulses. Orders outside 1..9 match no branch and are ignored.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakerIds = intent?.getIntegerArrayListExtra("speakers")
                val chairList = RoomService.chairsLiveData?.value ?: return

                for (chair in chairList) {
                    if (chair.user_id.isNullOrEmpty() || chair.user_id == "null") continue
                    if (speakerIds?.contains(chair.user_id?.toInt()) != true) continue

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
        // When the fragment has no context, nothing is registered, but the receiver object is
        // still stored in broadcastReceiver.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    /**
     * Speakers are filtered the same way as in setupAudioPulse. Seats are then matched by
     * comparing the chair's order, as a string, with each view's root tag; the first seat whose
     * tag matches gets the pulse. For example, order 5 and chair3 tagged "5" pulses chair3. A null
     * tag, or a null binding, turns into "null", which no order string equals.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakerIds = intent?.getIntegerArrayListExtra("speakers")
                val chairList = RoomService.chairsLiveData?.value ?: return

                for (chair in chairList) {
                    if (chair.user_id.isNullOrEmpty() || chair.user_id == "null") continue
                    if (speakerIds?.contains(chair.user_id?.toInt()) != true) continue
                    // in PK mode the chair views are matched by the order stored in their root tag
                    val order = chair.order.toString()
                    when (order) {
                        binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)
                        binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)
                        binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)
                        binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)
                        binding?.chair5?.root?.tag.toString() -> playPulse(binding?.chair5)
                        binding?.chair6?.root?.tag.toString() -> playPulse(binding?.chair6)
                        binding?.chair7?.root?.tag.toString() -> playPulse(binding?.chair7)
                        binding?.chair8?.root?.tag.toString() -> playPulse(binding?.chair8)
                        binding?.chair9?.root?.tag.toString() -> playPulse(binding?.chair9)
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    companion object {
        /**
         * The icons are stored only together with a non-empty chairs list, so on the plain path
         * the -1 defaults are never read. chairTheme is stored on its own and applies to both
         * paths.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs9 {
            val frag = FragmentChairs9()
            val args = Bundle()
            if (!chairs.isNullOrEmpty()) {
                args.putIntegerArrayList("teams", chairs)
                chairEmpty?.let { args.putInt("icon", it) }
                chairClosed?.let { args.putInt("icon2", it) }

            }

            chairTheme?.let { args.putString("chairTheme", it) }
            // Arguments built here are never null, so onViewCreated's null branch runs only for
            // instances created some other way.
            frag.arguments = args
            return frag
        }
    }
}

/**
 * Private keeps this TAG visible only within this file, avoiding package-level conflicts.
 */
private const val TAG = "FragmentChairs5"
