/*
 * The twelve chairs of a room, FragmentChairs12, with its log tag.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs12Binding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs5"

class FragmentChairs12 : ChairBaseFragment<FragmentChairs12Binding>(FragmentChairs12Binding::inflate) {

    companion object {
        /**
         * Arguments are always attached, even when empty, so onViewCreated usually takes the else
         * branch. It then decides the mode from "teams".
         */
        fun newInstance(chairs: ArrayList<Int>? = null,chairEmpty:Int? = null,chairClosed:Int? = null, chairTheme: String? = null): FragmentChairs12 {
            val fragment = FragmentChairs12()
            val bundle = Bundle()
            // Both icons are stored only together with a non-empty teams list. In the plain
            // twelve-chair mode they are never passed, so setUpChair uses its own defaults.
            if (!chairs.isNullOrEmpty()) {
                bundle.putIntegerArrayList("teams", chairs)
                chairEmpty?.let { bundle.putInt("icon",it) }
                chairClosed?.let { bundle.putInt("icon2",it) }

            }
            chairTheme?.let {
                bundle.putString("chairTheme",it)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty teams list selects PK mode. Slots are then mapped through teams, and pulses
        // are matched by view tag. Otherwise chairs map by list position and pulses by order.
        if (arguments == null) {
            loadObserver()
            setupAudioPulse()
        }else {
            val it = arguments?.getIntegerArrayList("teams")
            if (it.isNullOrEmpty()){
                loadObserver()
                setupAudioPulse()
            }else{
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            }

        }
        // With no theme argument, loadImage receives null.
        binding?.chairBk?.loadImage(arguments?.getString("chairTheme"))
    }

    private fun checkForPKStarted() {
        // With no PK data yet, the karizma views are not touched. A started value of null or false
        // hides them.
        RoomService.pkMutableLiveData.value?.let { pkData ->
            binding?.chair1?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair7?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair8?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair9?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair10?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair11?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE
            binding?.chair12?.karizma?.visibility = if (pkData.started == true) View.VISIBLE else View.GONE

            // The PK background is applied whether or not the PK has started.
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
        }
    }


    // teams holds 1-based chair positions mapping each view slot to an entry in the chairs list
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.let { liveData ->
            liveData.removeObservers(viewLifecycleOwner)
            liveData.observe(viewLifecycleOwner) { data ->
                if (data != null && data.isNotEmpty()) {
                    binding?.apply {
                        try {
                            // A list with fewer than 4 chairs leaves every chair view unchanged
                            // for this update.
                            if (data.size < 4) return@apply
                            // Each teams entry is a 1-based position in the chairs list. For
                            // example, teams [3, 1, …] puts data[2] in chair1 and data[0] in
                            // chair2. With null teams every slot falls back to data[0]. If teams
                            // has fewer than 12 entries, or points past the end of data, an
                            // exception is thrown and caught below. Chairs set before that point
                            // keep their new state.
                            setUpChair(chair1,data[teams?.get(0)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair2,data[teams?.get(1)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair3,data[teams?.get(2)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair4,data[teams?.get(3)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair5,data[teams?.get(4)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair6,data[teams?.get(5)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair7,data[teams?.get(6)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair8,data[teams?.get(7)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair9,data[teams?.get(8)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair10,data[teams?.get(9)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair11,data[teams?.get(10)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            setUpChair(chair12,data[teams?.get(11)?.minus(1) ?: 0],arguments?.getInt("icon",-1) ?: -1,arguments?.getInt("icon2",-1) ?: -1)
                            // This runs only if all twelve chairs were set up without throwing.
                            checkForPKStarted()
                        }catch (e:Throwable){
                            logE(e,"FragmentChairs5","setup chairs")
                        }
                    }
                }
            }
        }
    }

    private fun loadObserver() {
        RoomService.chairsLiveData?.let { liveData ->
            liveData.removeObservers(viewLifecycleOwner)
            liveData.observe(viewLifecycleOwner) { data ->
                if (data != null && data.isNotEmpty()) {
                    binding?.apply {
                        try {
                            // A list with fewer than 12 entries throws at the first missing index.
                            // Earlier chairs stay updated and the error is only logged.
                            setUpChair(chair1,data[0])
                            setUpChair(chair2,data[1])
                            setUpChair(chair3,data[2])
                            setUpChair(chair4,data[3])
                            setUpChair(chair5,data[4])
                            setUpChair(chair6,data[5])
                            setUpChair(chair7,data[6])
                            setUpChair(chair8,data[7])
                            setUpChair(chair9,data[8])
                            setUpChair(chair10,data[9])
                            setUpChair(chair11,data[10])
                            setUpChair(chair12,data[11])
                        }catch (e:Throwable){
                            logE(e,"FragmentChairs5","setup chairs")
                        }
                    }
                }
            }
        }
    }


    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val activeTalkers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.let { data ->
                    data.forEach { chair ->
                        if (chair.user_id.isNullOrEmpty() || chair.user_id == "null") return@forEach
                        // Speaker ids arrive as integers, so the chair's string id is converted
                        // before comparing.
                        val isTalking = activeTalkers?.contains(chair.user_id?.toInt()) == true
                        if (isTalking) {
                            // Chair order is 1-based and maps directly to chair1..chair12. Any
                            // order outside 1..12 gets no pulse.
                            when(chair.order) {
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
                            }
                        }
                    }
                }
            }
        }
        // The receiver is only registered while the fragment has a context.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val activeTalkers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.let { data ->
                    data.forEach { chair ->
                        if (chair.user_id.isNullOrEmpty() || chair.user_id == "null") return@forEach
                        val isTalking = activeTalkers?.contains(chair.user_id?.toInt()) == true
                        if (isTalking) {
                            // in PK mode each chair view carries its chair order as its root tag
                            when(chair.order.toString()) {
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
                            }
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }
}
