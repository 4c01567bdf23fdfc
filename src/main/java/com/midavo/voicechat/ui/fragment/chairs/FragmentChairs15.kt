package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs15Binding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs5"

/**
 * Shows fifteen chairs in one of two modes: plain, where chair N shows chairs[N-1], or team mode,
 * where a non-empty "teams" argument chooses which list entry each chair shows.
 */
class FragmentChairs15 : ChairBaseFragment<FragmentChairs15Binding>(
    FragmentChairs15Binding::inflate
) {

    /**
     * An empty or missing "teams" list falls back to plain mode, the same as having no arguments
     * at all.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            if (arguments?.getIntegerArrayList("teams").isNullOrEmpty()) {
                loadObserver()
                setupAudioPulse()
            } else {
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            }
        } else {
            loadObserver()
            setupAudioPulse()
        }
        // When no "chairTheme" was passed, loadImage receives null.
        binding?.chairBk?.loadImage(arguments?.getString("chairTheme"))
    }

    /**
     * Plain mode binds chair N to chairs[N-1]. removeObservers runs first so a repeat call does
     * not add a second observer on the same owner.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                binding?.apply {
                    try {
                        // A list shorter than 15 throws at the first missing index and is caught
                        // below. Chairs before that index keep their new state and the rest keep
                        // their old one.
                        setUpChair(chair1, chairs[0])
                        setUpChair(chair2, chairs[1])
                        setUpChair(chair3, chairs[2])
                        setUpChair(chair4, chairs[3])
                        setUpChair(chair5, chairs[4])
                        setUpChair(chair6, chairs[5])
                        setUpChair(chair7, chairs[6])
                        setUpChair(chair8, chairs[7])
                        setUpChair(chair9, chairs[8])
                        setUpChair(chair10, chairs[9])
                        setUpChair(chair11, chairs[10])
                        setUpChair(chair12, chairs[11])
                        setUpChair(chair13, chairs[12])
                        setUpChair(chair14, chairs[13])
                        setUpChair(chair15, chairs[14])
                    } catch (e: Throwable) {
                        logE(e, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * Each teams entry is a 1-based position in the chairs list. For example, teams = [3, 7, ...]
     * makes chair1 show chairs[2] and chair2 show chairs[6]. A null teams list makes every chair
     * show chairs[0].
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                binding?.apply {
                    try {
                        if (chairs.isNullOrEmpty()) return@observe
                        // Lists of fewer than 4 chairs are ignored. Lists of 4 to 14 still reach
                        // the indexing below and can throw there.
                        if (chairs.size < 4) return@observe

                        // Team entries are 1-based chair positions
                        setUpChair(
                            chair1,
                            chairs[teams?.get(0)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        // The "icon" and "icon2" values are read again for every chair and default
                        // to -1 when they were not stored.
                        setUpChair(
                            chair2,
                            chairs[teams?.get(1)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair3,
                            chairs[teams?.get(2)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair4,
                            chairs[teams?.get(3)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair5,
                            chairs[teams?.get(4)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair6,
                            chairs[teams?.get(5)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair7,
                            chairs[teams?.get(6)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair8,
                            chairs[teams?.get(7)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair9,
                            chairs[teams?.get(8)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair10,
                            chairs[teams?.get(9)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair11,
                            chairs[teams?.get(10)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair12,
                            chairs[teams?.get(11)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair13,
                            chairs[teams?.get(12)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair14,
                            chairs[teams?.get(13)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            chair15,
                            chairs[teams?.get(14)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        // This runs only when all fifteen chairs were set up without an exception.
                        // A short teams or chairs list skips it.
                        checkForPKStarted()
                    } catch (e: Throwable) {
                        logE(e, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * The receiver pulses the chair whose order (1 to 15) matches a speaking user. Orders outside
     * that range match no branch and are ignored.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUserIds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { chair ->
                    val userId = chair.user_id
                    // A blank id, or the literal text "null", means the chair has no user and is
                    // skipped.
                    if (userId.isNullOrEmpty() || userId == "null") return@forEach
                    // The id is parsed as an Int because the "speakers" extra carries integer ids.
                    val isSpeaking = speakingUserIds?.contains(userId.toInt()) == true
                    if (isSpeaking) {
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
                            10 -> playPulse(binding?.chair10)
                            11 -> playPulse(binding?.chair11)
                            12 -> playPulse(binding?.chair12)
                            13 -> playPulse(binding?.chair13)
                            14 -> playPulse(binding?.chair14)
                            15 -> playPulse(binding?.chair15)
                        }
                    }
                }
            }

        }

        // The receiver is stored in broadcastReceiver before registering. If context is null,
        // nothing is registered and no pulses play.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUserIds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { chair ->
                    val userId = chair.user_id
                    if (userId.isNullOrEmpty() || userId == "null") return@forEach
                    val isSpeaking = speakingUserIds?.contains(userId.toInt()) == true
                    if (isSpeaking) {
                        // In PK mode chairs are matched by the order stored in their root view tag
                        when (chair.order.toString()) {
                            // The first matching branch wins, so a speaker pulses at most one
                            // chair. A root with no tag compares as the text "null".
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
                            binding?.chair12?.root?.tag.toString() -> playPulse(binding?.chair12)
                            binding?.chair13?.root?.tag.toString() -> playPulse(binding?.chair13)
                            binding?.chair14?.root?.tag.toString() -> playPulse(binding?.chair14)
                            binding?.chair15?.root?.tag.toString() -> playPulse(binding?.chair15)
                        }
                    }
                }
            }

        }

        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    /**
     * This does nothing while pkMutableLiveData has no value. A null started hides every karizma
     * view. The PK background is applied whether or not started is true.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.apply {
            binding?.chair1?.karizma?.isVisible = this.started == true
            binding?.chair2?.karizma?.isVisible = this.started == true
            binding?.chair3?.karizma?.isVisible = this.started == true
            binding?.chair4?.karizma?.isVisible = this.started == true
            binding?.chair5?.karizma?.isVisible = this.started == true
            binding?.chair6?.karizma?.isVisible = this.started == true
            binding?.chair7?.karizma?.isVisible = this.started == true
            binding?.chair8?.karizma?.isVisible = this.started == true
            binding?.chair9?.karizma?.isVisible = this.started == true
            binding?.chair10?.karizma?.isVisible = this.started == true
            binding?.chair11?.karizma?.isVisible = this.started == true
            binding?.chair12?.karizma?.isVisible = this.started == true
            binding?.chair13?.karizma?.isVisible = this.started == true
            binding?.chair14?.karizma?.isVisible = this.started == true
            binding?.chair15?.karizma?.isVisible = this.started == true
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
            binding?.chair15?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }


    companion object {
        /**
         * Icons are stored only together with a non-empty chairs list, so icons passed without
         * teams are dropped. chairTheme is stored independently.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null,
        ): FragmentChairs15 {
            val fragment = FragmentChairs15()
            val bundle = Bundle()
            if (!chairs.isNullOrEmpty()) {
                bundle.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null)
                    bundle.putInt("icon", chairEmpty)

                if (chairClosed != null)
                    bundle.putInt("icon2", chairClosed)
            }
            if (chairTheme != null) {
                bundle.putString("chairTheme", chairTheme)
            }
            // The bundle is always attached, even when empty, so onViewCreated sees non-null
            // arguments and decides the mode from "teams".
            fragment.arguments = bundle
            return fragment
        }
    }

}
