/*
 * Renders an eight-seat voice room panel. It observes the shared chair list in RoomService, binds
 * each seat view through setUpChair, and listens for speaking broadcasts so it can pulse the seats
 * whose users are talking. The arguments built by newInstance choose one of two modes. In plain
 * mode, list positions 0–7 map onto chair1–chair8 and speakers are matched by chair order. In PK
 * mode, a "teams" list picks which chair item each seat shows, and speakers are matched through
 * each seat's root tag. onViewCreated wires the observer and receiver for the chosen mode, then
 * loads the background theme image into the inherited binding.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs8Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.data.ChairItem
import com.midavo.voicechat.services.RoomService

class FragmentChairs8 :
    ChairBaseFragment<FragmentChairs8Binding>(FragmentChairs8Binding::inflate) {

    /**
     * Reads the current PK value once rather than observing it, and does nothing if no PK data has
     * been posted yet. When data is present, all eight karizma badges are shown only if started is
     * true; false or null hides them.
     */
    private fun checkForPKStarted() {
        val data = RoomService.pkMutableLiveData.value

        if (data != null) {
            binding?.chair1?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair7?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE
            binding?.chair8?.karizma?.visibility = if (data.started == true) View.VISIBLE else View.GONE

            // The PK background is applied whether the badges end up visible or hidden.
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair8?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-empty teams list selects PK mode, and a missing or empty one selects plain mode.
        // The observer and the speaking receiver are always chosen from the same branch, so seat
        // binding and pulse lookup follow the same mode.
        val teams = arguments?.getIntegerArrayList("teams")

        if (teams.isNullOrEmpty()) {
            loadObserver()
            setupAudioPulse()
        } else {
            loadObserver(teams)
            setupPKAudioPulse()
        }

        // chairTheme is null when newInstance was not given one, and it is handed to the loader as
        // is.
        val chairTheme = arguments?.getString("chairTheme")

        binding?.let {
            it.chairBk.loadImageNoHolder(chairTheme)
        }
    }

    // teams holds 1-based chair orders, one per displayed chair
    private fun loadObserver(teams: ArrayList<Int>?) {
        // Drops any observer this view lifecycle already registered, so a repeated call does not
        // stack a second binding pass. Tying the new observer to viewLifecycleOwner stops updates
        // once the view is destroyed.
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)

            observe(viewLifecycleOwner) { it: ArrayList<ChairItem>? ->
                if (it.isNullOrEmpty()) return@observe

                binding?.let { binding ->
                    runCatching {
                        // Lists shorter than four items are ignored entirely. The return leaves
                        // the observer lambda because runCatching is inline. For lists of four to
                        // seven items, the first index past the end throws inside runCatching.
                        // Earlier seats stay updated, the rest are skipped, and the exception is
                        // logged.
                        if (it.size < 4) return@observe
                        // Each seat index is its team entry minus one. For example, teams [5, 1,
                        // …] puts it[4] in chair1 and it[0] in chair2. A null teams list sends
                        // every seat to index 0. The icon and icon2 arguments default to -1 when
                        // newInstance did not store them.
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

                        // Runs last on every update, after all eight seats have been bound. An
                        // exception in any setUpChair call skips it for that update.
                        checkForPKStarted()
                    }.onFailure { ex ->
                        logE(ex, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * Plain mode uses the same replace-then-observe pattern as the PK overload. It has no length
     * guard, and it never calls checkForPKStarted.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)

            observe(viewLifecycleOwner) { it: ArrayList<ChairItem>? ->
                if (it.isNullOrEmpty()) return@observe

                binding?.let { binding ->
                    runCatching {
                        // List positions map straight onto seats, so index 0 is chair1. A list
                        // shorter than eight throws at the first missing index, which is caught
                        // and logged, leaving the earlier seats updated.
                        setUpChair(binding.chair1, it[0])
                        setUpChair(binding.chair2, it[1])
                        setUpChair(binding.chair3, it[2])
                        setUpChair(binding.chair4, it[3])
                        setUpChair(binding.chair5, it[4])
                        setUpChair(binding.chair6, it[5])
                        setUpChair(binding.chair7, it[6])
                        setUpChair(binding.chair8, it[7])
                    }.onFailure { ex ->
                        logE(ex, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    private fun setupAudioPulse() {
        // Replaces whatever receiver the inherited field held. On each broadcast, it walks the
        // chair list value current at that moment.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra(
                    "speakers"
                )
                RoomService.chairsLiveData?.value?.forEach {
                    val userId = it.user_id

                    // An empty, null or literal "null" user_id marks a seat to skip before toInt
                    // runs, so the id can be compared with the integer speaker ids. If the
                    // speakers extra is absent, the comparison yields null rather than true, and
                    // nothing pulses.
                    if (!userId.isNullOrEmpty() && userId != "null" && speakers?.contains(userId.toInt()) == true) {
                        // Orders 1–8 select chair1–chair8, and any other order is ignored.
                        when (it.order) {
                            1 -> playPulse(binding?.chair1)
                            2 -> playPulse(binding?.chair2)
                            3 -> playPulse(binding?.chair3)
                            4 -> playPulse(binding?.chair4)
                            5 -> playPulse(binding?.chair5)
                            6 -> playPulse(binding?.chair6)
                            7 -> playPulse(binding?.chair7)
                            8 -> playPulse(binding?.chair8)
                        }
                    }
                }
            }
        }

        // Nothing is registered when the fragment has no context. The filter admits only the
        // "ACTION_USER_SPEAKING" action.
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING")
        )
    }

    /**
     * Same flow as setupAudioPulse, except that a speaking chair is located by the tag on a seat's
     * root view instead of by position.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra(
                    "speakers"
                )
                RoomService.chairsLiveData?.value?.forEach {
                    val userId = it.user_id

                    if (!userId.isNullOrEmpty() && userId != "null" && speakers?.contains(userId.toInt()) == true) {
                        // In PK mode each chair view carries its chair order in the root tag
                        val order = it.order.toString()
                        // Both sides are compared as strings, so an Int tag 3 and order 3 both
                        // become "3". A null tag becomes "null" and never matches a numeric order.
                        // The first matching seat wins, so each chair item pulses at most one
                        // seat.
                        if (order == binding?.chair1?.root?.tag.toString())
                            playPulse(binding?.chair1)
                        else if (order == binding?.chair2?.root?.tag.toString())
                            playPulse(binding?.chair2)
                        else if (order == binding?.chair3?.root?.tag.toString())
                            playPulse(binding?.chair3)
                        else if (order == binding?.chair4?.root?.tag.toString())
                            playPulse(binding?.chair4)
                        else if (order == binding?.chair5?.root?.tag.toString())
                            playPulse(binding?.chair5)
                        else if (order == binding?.chair6?.root?.tag.toString())
                            playPulse(binding?.chair6)
                        else if (order == binding?.chair7?.root?.tag.toString())
                            playPulse(binding?.chair7)
                        else if (order == binding?.chair8?.root?.tag.toString())
                            playPulse(binding?.chair8)
                    }
                }
            }
        }

        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING")
        )
    }

    companion object {
        /**
         * Chairs, chairEmpty and chairClosed are stored only when chairs is non-empty. Otherwise
         * the two icon values are dropped and the fragment runs in plain mode, where the icons are
         * never read.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs8 {
            val fragment = FragmentChairs8()
            val args = Bundle()

            // An empty list is treated like null, so it never reaches the "teams" key that
            // onViewCreated checks.
            if (!chairs.isNullOrEmpty()) {
                args.putIntegerArrayList("teams", chairs)
                chairEmpty?.let {
                    args.putInt("icon", chairEmpty)
                }
                chairClosed?.let {
                    args.putInt("icon2", chairClosed)
                }
            }

            // The theme is stored in either mode.
            chairTheme?.let {
                args.putString("chairTheme", it)
            }

            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * File-private TAG; other files here may declare the same name independently.
 */
private const val TAG = "FragmentChairs5"
