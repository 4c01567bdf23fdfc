/*
 * Shows a thirteen-seat voice room and keeps it in step with the shared room state in RoomService.
 * When the fragment is created, the "teams" argument decides the mode. If it is present and
 * non-empty, each seat shows the chair at the position the list gives, and speaking pulses are
 * routed by each seat's root tag. Otherwise seat N shows chair N and pulses are routed by chair
 * order. Chair data comes from observing RoomService.chairsLiveData. Speaking events arrive as
 * "ACTION_USER_SPEAKING" broadcasts that carry a list of speaker ids.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs13Binding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs5"

class FragmentChairs13 : ChairBaseFragment<FragmentChairs13Binding>(
    FragmentChairs13Binding::inflate
) {

    /**
     * Reads the current PK value once instead of observing it, so seat badges change only when a
     * new chair list arrives in PK mode. If the value is null, nothing is touched. Visibility is
     * VISIBLE only when started is exactly true; false and null both give GONE.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.let { pkResponse ->
            binding?.chair1?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair2?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair3?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair4?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair5?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair6?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair7?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair8?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair9?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair10?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair11?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair12?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE
            binding?.chair13?.karizma?.visibility =
                if (pkResponse.started == true) VISIBLE else GONE

            // The PK background is set on all thirteen badges whenever a PK value exists, even
            // when the badges were just hidden.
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
        }
    }

    /**
     * The branch chosen here fixes both the chair observer and the pulse receiver for the
     * fragment's view lifetime. The two must stay paired, because the PK receiver depends on the
     * tag-based seat mapping.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Instances built by newInstance always carry a bundle, so for them the choice rests only
        // on whether "teams" was stored.
        if (arguments != null) {
            val teams = arguments?.getIntegerArrayList("teams")
            if (teams.isNullOrEmpty().not()) {
                // The list is read again from arguments rather than reusing teams; both reads come
                // from the same bundle.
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
        // The theme is loaded in both modes; a missing "chairTheme" passes null to loadImage.
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImage(chairTheme)
    }

    /**
     * PK-mode seat mapping: teams holds 1-based chair positions, one per seat in seat order. For
     * example, teams = [3, 1, ...] puts chairList[2] on chair1 and chairList[0] on chair2. If
     * teams is null, every seat falls back to index 0.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        val chairs = RoomService.chairsLiveData
        // Clears earlier observers from this lifecycle owner so a repeated call does not stack
        // callbacks that would set up the seats twice per update.
        chairs?.removeObservers(viewLifecycleOwner)
        chairs?.observe(viewLifecycleOwner) { chairList ->
            if (chairList.isNullOrEmpty()) return@observe
            binding?.let { chairsBinding ->
                kotlin.runCatching {
                    // A list shorter than four is ignored. Any other index outside chairList
                    // throws inside runCatching. The failure is logged, and the seats set up
                    // before it keep their new state.
                    if (chairList.isNullOrEmpty() || chairList.size < 4) return@observe
                    // Both icons are read from arguments on every update. getInt returns -1 when
                    // newInstance stored no value, which happens when no team list or no icon was
                    // given.
                    setUpChair(
                        chairsBinding.chair1,
                        chairList[teams?.get(0)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair2,
                        chairList[teams?.get(1)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair3,
                        chairList[teams?.get(2)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair4,
                        chairList[teams?.get(3)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair5,
                        chairList[teams?.get(4)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair6,
                        chairList[teams?.get(5)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair7,
                        chairList[teams?.get(6)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair8,
                        chairList[teams?.get(7)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair9,
                        chairList[teams?.get(8)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair10,
                        chairList[teams?.get(9)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair11,
                        chairList[teams?.get(10)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair12,
                        chairList[teams?.get(11)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    setUpChair(
                        chairsBinding.chair13,
                        chairList[teams?.get(12)?.minus(1) ?: 0],
                        icon = arguments?.getInt("icon", -1) ?: -1,
                        icon2 = arguments?.getInt("icon2", -1) ?: -1
                    )
                    // Runs only after all thirteen seats are set up without a throw, so badge
                    // visibility follows the latest chair list.
                    checkForPKStarted()
                }.onFailure { e ->
                    logE(e, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    /**
     * Plain mode: seat N always shows chairList[N - 1], and setUpChair gets no icons. A list with
     * fewer than thirteen entries throws at the first missing index. runCatching logs that, and
     * the later seats keep their previous content.
     */
    private fun loadObserver() {
        val chairs = RoomService.chairsLiveData
        // Removes earlier observers for the same reason as the PK overload. Only one of the two
        // overloads is active, depending on the mode.
        chairs?.removeObservers(viewLifecycleOwner)
        chairs?.observe(viewLifecycleOwner) { chairList ->
            if (chairList.isNullOrEmpty()) return@observe
            binding?.let { chairsBinding ->
                kotlin.runCatching {
                    setUpChair(
                        chairsBinding.chair1,
                        chairList[0],
                    )
                    setUpChair(
                        chairsBinding.chair2,
                        chairList[1],
                    )
                    setUpChair(
                        chairsBinding.chair3,
                        chairList[2],
                    )
                    setUpChair(
                        chairsBinding.chair4,
                        chairList[3],
                    )
                    setUpChair(
                        chairsBinding.chair5,
                        chairList[4],
                    )
                    setUpChair(
                        chairsBinding.chair6,
                        chairList[5],
                    )
                    setUpChair(
                        chairsBinding.chair7,
                        chairList[6],
                    )
                    setUpChair(
                        chairsBinding.chair8,
                        chairList[7],
                    )
                    setUpChair(
                        chairsBinding.chair9,
                        chairList[8],
                    )
                    setUpChair(
                        chairsBinding.chair10,
                        chairList[9],
                    )
                    setUpChair(
                        chairsBinding.chair11,
                        chairList[10],
                    )
                    setUpChair(
                        chairsBinding.chair12,
                        chairList[11],
                    )
                    setUpChair(
                        chairsBinding.chair13,
                        chairList[12],
                    )
                }.onFailure { e ->
                    logE(e, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    private fun setupAudioPulse() {
        // Replaces whatever receiver the field held. The field is the one this code registers with
        // the context.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Speaker ids are compared against each chair's user_id after parsing it as an
                // Int. For example, user_id "42" pulses only if 42 is in the "speakers" extra.
                val participants = intent?.getIntegerArrayListExtra("speakers")
                val chairsLiveData = RoomService.chairsLiveData

                // Reads chairsLiveData directly instead of the observed list, so pulses follow the
                // chair state at the moment of the broadcast.
                chairsLiveData?.value?.forEach { chair ->
                    val uid = chair.user_id
                    // Skips empty seats, which may hold an empty id or the literal text "null",
                    // before the toInt call.
                    if (uid.isNullOrEmpty() || uid == "null") return@forEach

                    // A missing "speakers" extra leaves participants null, and the == true
                    // comparison treats that as not speaking.
                    val isSpeaking = participants?.contains(uid.toInt()) == true
                    if (isSpeaking) {
                        // Chair order 1..13 picks the matching seat binding directly. Any other
                        // order matches no branch and plays nothing.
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
                        }
                    }
                }
            }
        }

        // Registered against the fragment's context with a fixed action string, so it only reacts
        // to broadcasts that use exactly "ACTION_USER_SPEAKING".
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    private fun setupPKAudioPulse() {
        // Same event handling as setupAudioPulse. Only the step that maps a chair to a seat
        // differs, because in PK mode seat position no longer equals chair order.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val participants = intent?.getIntegerArrayListExtra("speakers")
                val chairsLiveData = RoomService.chairsLiveData

                chairsLiveData?.value?.forEach { chair ->
                    val uid = chair.user_id
                    // Empty seats are skipped before the numeric parse, as in the non-PK receiver.
                    if (uid.isNullOrEmpty() || uid == "null") return@forEach

                    val isSpeaking = participants?.contains(uid.toInt()) == true
                    if (isSpeaking) {
                        // In PK mode chairs are matched by the order stored in each chair's root tag
                        when (chair.order.toString()) {
                            // The when branches are checked top to bottom. If two seats' tags
                            // compare equal as strings, only the first of them pulses. A chair
                            // whose order matches no tag pulses nothing.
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
                        }
                    }
                }
            }
        }

        // Uses the same action as the non-PK receiver, so only the receiver of the chosen mode
        // gets registered.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    /**
     * Builds the argument bundle that onViewCreated reads back, so its keys must match "teams",
     * "icon", "icon2" and "chairTheme" there.
     */
    companion object {
        /**
         * The parameter named chairs is stored under "teams". Each value in it is a 1-based index
         * into the room's chair list, and the list is expected to give one value per seat, in seat
         * order.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null,
        ): FragmentChairs13 {
            val fragment = FragmentChairs13()
            val bundle = Bundle()
            // Both icons are stored only together with a non-empty chairs list. Without one,
            // chairEmpty and chairClosed are dropped and the plain observer never reads them.
            if (chairs.isNullOrEmpty().not()) {
                bundle.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null)
                    bundle.putInt("icon", chairEmpty)
                if (chairClosed != null)
                    bundle.putInt("icon2", chairClosed)

            }
            // The theme is independent of mode and is stored whenever it is non-null.
            if (chairTheme != null)
                bundle.putString("chairTheme", chairTheme)
            // A bundle is always attached, even when it is empty.
            fragment.arguments = bundle
            return fragment
        }
    }

}
