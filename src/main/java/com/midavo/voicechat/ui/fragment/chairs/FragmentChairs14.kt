/*
 * Shows a room's fourteen seats, keeps them in step with the chair list in RoomService and
 * animates the seats of users who are speaking. onViewCreated picks one of two modes from the
 * fragment arguments. In plain mode, chair list entry N fills seat N+1, and speaking broadcasts
 * are matched by each item's order. In PK mode, a "teams" list of one-based positions picks which
 * chair list entry each seat shows, and speaking broadcasts are matched against each seat root's
 * tag. Both modes observe the same LiveData, and the receiver is stored in the shared
 * broadcastReceiver property.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs14Binding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs5"

/**
 * Binding inflation is handed to ChairBaseFragment, so binding is nullable here and every view
 * access goes through safe calls.
 */
class FragmentChairs14() : ChairBaseFragment<FragmentChairs14Binding>(FragmentChairs14Binding::inflate) {

    companion object {
        /**
         * Builds the argument bundle that onViewCreated and loadObserver read: "teams", "icon",
         * "icon2" and "chairTheme". A bundle is always attached, even an empty one, so a fragment
         * made here never has null arguments.
         */
        fun newInstance(chairs: ArrayList<Int>? = null, chairEmpty: Int? = null, chairClosed: Int? = null, chairTheme: String? = null): FragmentChairs14 {
            val fragment = FragmentChairs14()
            val args = Bundle()
            // The icons are stored only together with a non-empty chairs list. With null or empty
            // chairs, newInstance(null, 5, 6) keeps neither icon, and loadObserver(teams) later
            // reads -1 for both.
            if (chairs.isNullOrEmpty().not()) {
                args.putIntegerArrayList("teams", chairs)
                chairEmpty?.let {
                    args.putInt("icon", chairEmpty)
                }
                chairClosed?.let {
                    args.putInt("icon2", chairClosed)
                }
            }
            // The theme does not depend on chairs, so plain mode can still have a background
            // image.
            if (chairTheme != null) {
                args.putString("chairTheme", chairTheme)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun checkForPKStarted() {
        // Nothing changes while the PK LiveData has no value. Otherwise every seat's karizma view
        // gets the same visibility: VISIBLE only when started is exactly true, and GONE for false
        // or null.
        RoomService.pkMutableLiveData.value?.let { it ->
            val visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair1?.karizma?.visibility = visibility
            binding?.chair2?.karizma?.visibility = visibility
            binding?.chair3?.karizma?.visibility = visibility
            binding?.chair4?.karizma?.visibility = visibility
            binding?.chair5?.karizma?.visibility = visibility
            binding?.chair6?.karizma?.visibility = visibility
            binding?.chair7?.karizma?.visibility = visibility
            binding?.chair8?.karizma?.visibility = visibility
            binding?.chair9?.karizma?.visibility = visibility
            binding?.chair10?.karizma?.visibility = visibility
            binding?.chair11?.karizma?.visibility = visibility
            binding?.chair12?.karizma?.visibility = visibility
            binding?.chair13?.karizma?.visibility = visibility
            binding?.chair14?.karizma?.visibility = visibility
            // The PK background is applied to all fourteen seats even when the views have just
            // been hidden.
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
            binding?.chair12?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair13?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair14?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }


    /**
     * Observers and the receiver are set up here rather than in onCreate, because loadObserver
     * binds to viewLifecycleOwner, which exists only once the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PK mode is chosen only when a non-empty "teams" list is present. Missing arguments and
        // an empty list both fall back to plain mode and setupAudioPulse.
        if (arguments != null) {
            val teams = arguments?.getIntegerArrayList("teams")
            if (teams?.isNullOrEmpty() == false) {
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

        // A missing "chairTheme" passes null to loadImage, and what happens then depends on that
        // helper.
        binding?.chairBk?.loadImage(arguments?.getString("chairTheme"))

    }


    /**
     * PK-mode observer. Seat i+1 shows chair list entry teams[i]-1, so teams = [3, 1, …] puts
     * it[2] on seat 1 and it[0] on seat 2. A null teams maps every seat to it[0]. Each seat also
     * gets the "icon" and "icon2" arguments, with -1 when absent.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        val chairsLiveData = RoomService.chairsLiveData
        // Clearing earlier observers first means a second call replaces the callback instead of
        // running both on each update.
        chairsLiveData?.removeObservers(viewLifecycleOwner)
        chairsLiveData?.observe(viewLifecycleOwner) { it ->
            if (it.isNullOrEmpty()) return@observe
            binding?.also { binding ->
                runCatching {
                    // Lists with fewer than four entries are skipped. runCatching is inline, so
                    // this return leaves the whole observer callback.
                    if (it.size < 4) return@observe
                    // Any failure while filling a seat ends the update at that seat. A teams list
                    // shorter than fourteen, or a position outside the chair list, throws here.
                    // Seats filled before the failure keep their new data, and the error is
                    // logged.
                    try {
                        setUpChair(
                            binding.chair1,
                            it[teams?.get(0)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair2,
                            it[teams?.get(1)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair3,
                            it[teams?.get(2)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair4,
                            it[teams?.get(3)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair5,
                            it[teams?.get(4)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair6,
                            it[teams?.get(5)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair7,
                            it[teams?.get(6)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair8,
                            it[teams?.get(7)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair9,
                            it[teams?.get(8)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair10,
                            it[teams?.get(9)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair11,
                            it[teams?.get(10)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair12,
                            it[teams?.get(11)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair13,
                            it[teams?.get(12)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            binding.chair14,
                            it[teams?.get(13)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        // The PK karizma state is refreshed only after all fourteen seats were set
                        // without an exception.
                        checkForPKStarted()
                    } catch (e: Throwable) {
                        logE(e, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * Plain-mode observer with a fixed mapping: it[0] fills seat 1 through it[13] fills seat 14.
     * As in the PK version, earlier observers on this lifecycle are removed first.
     */
    private fun loadObserver() {
        val chairsLiveData = RoomService.chairsLiveData
        chairsLiveData?.removeObservers(viewLifecycleOwner)
        chairsLiveData?.observe(viewLifecycleOwner) { it ->
            if (it.isNullOrEmpty()) return@observe
            binding?.also { binding ->
                runCatching {
                    // A list shorter than fourteen throws IndexOutOfBoundsException at the first
                    // missing index. With ten items, seats 1–10 update, seats 11–14 keep their old
                    // state and the error is logged.
                    try {
                        setUpChair(binding.chair1, it[0])
                        setUpChair(binding.chair2, it[1])
                        setUpChair(binding.chair3, it[2])
                        setUpChair(binding.chair4, it[3])
                        setUpChair(binding.chair5, it[4])
                        setUpChair(binding.chair6, it[5])
                        setUpChair(binding.chair7, it[6])
                        setUpChair(binding.chair8, it[7])
                        setUpChair(binding.chair9, it[8])
                        setUpChair(binding.chair10, it[9])
                        setUpChair(binding.chair11, it[10])
                        setUpChair(binding.chair12, it[11])
                        setUpChair(binding.chair13, it[12])
                        setUpChair(binding.chair14, it[13])
                    } catch (e: Throwable) {
                        logE(e, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }


    /**
     * Listens for "ACTION_USER_SPEAKING" broadcasts and pulses the seat of each current chair item
     * whose user is in the "speakers" list. Registration goes through the fragment's context, so
     * nothing is registered while context is null.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Retrieve the IDs of the users currently speaking
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                // The receiver reads the LiveData's current value on each broadcast, so a pulse
                // always uses the latest seat assignment and not one captured at setup.
                RoomService.chairsLiveData?.value?.forEach { item ->
                    if (!item.user_id.isNullOrEmpty() && !item.user_id.equals("null")) {
                        // user_id is text while speakers holds Ints, so it is parsed before the
                        // lookup. Example: user_id "42" matches a speakers list containing 42.
                        val isTalking = (speakers?.contains(item.user_id?.toInt() ?: -1) ?: false)
                        if (isTalking) {
                            // Seats are chosen by the item's order, 1 to 14. Any other order
                            // matches no branch and produces no pulse.
                            when (item.order) {
                                1 -> {
                                    playPulse(binding?.chair1)
                                }

                                2 -> {
                                    playPulse(binding?.chair2)
                                }

                                3 -> {
                                    playPulse(binding?.chair3)
                                }

                                4 -> {
                                    playPulse(binding?.chair4)
                                }

                                5 -> {
                                    playPulse(binding?.chair5)
                                }

                                6 -> {
                                    playPulse(binding?.chair6)
                                }

                                7 -> {
                                    playPulse(binding?.chair7)
                                }

                                8 -> {
                                    playPulse(binding?.chair8)
                                }

                                9 -> {
                                    playPulse(binding?.chair9)
                                }

                                10 -> {
                                    playPulse(binding?.chair10)
                                }

                                11 -> {
                                    playPulse(binding?.chair11)
                                }

                                12 -> {
                                    playPulse(binding?.chair12)
                                }

                                13 -> {
                                    playPulse(binding?.chair13)
                                }

                                14 -> {
                                    playPulse(binding?.chair14)
                                }
                            }

                        }
                    }
                }
            }
        }
        // Register the receiver
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING")
        )
    }



    /**
     * PK-mode counterpart of setupAudioPulse, listening for the same action and filter. The
     * difference is how a speaking item finds its seat: by tag comparison instead of a fixed
     * order-to-seat mapping.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Retrieve the IDs of the users currently speaking
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { item ->
                    if (!item.user_id.isNullOrEmpty() && !item.user_id.equals("null")) {
                        // Uses the same parsing and empty-seat filtering as the plain receiver, so
                        // only items with a numeric user_id in speakers go on to seat matching.
                        val isTalking = (speakers?.contains(item.user_id?.toInt() ?: -1) ?: false)
                        if (isTalking) {
                            // In PK mode chairs are matched by the order stored in their root view's tag
                            val order = item.order.toString()
                            // Both sides are compared as text, so order 7 matches a root tag whose
                            // toString() is "7". A null tag becomes "null" and matches no order.
                            // The first matching seat wins, so duplicate tags pulse only the
                            // lowest-numbered seat.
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

                                order == binding?.chair7?.root?.tag.toString() -> {
                                    playPulse(binding?.chair7)
                                }

                                order == binding?.chair8?.root?.tag.toString() -> {
                                    playPulse(binding?.chair8)
                                }

                                order == binding?.chair9?.root?.tag.toString() -> {
                                    playPulse(binding?.chair9)
                                }

                                order == binding?.chair10?.root?.tag.toString() -> {
                                    playPulse(binding?.chair10)
                                }

                                order == binding?.chair11?.root?.tag.toString() -> {
                                    playPulse(binding?.chair11)
                                }

                                order == binding?.chair12?.root?.tag.toString() -> {
                                    playPulse(binding?.chair12)
                                }

                                order == binding?.chair13?.root?.tag.toString() -> {
                                    playPulse(binding?.chair13)
                                }

                                order == binding?.chair14?.root?.tag.toString() -> {
                                    playPulse(binding?.chair14)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Register the receiver
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING")
        )
    }

}
