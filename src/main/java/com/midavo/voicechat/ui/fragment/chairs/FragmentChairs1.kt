/*
 * Renders one chair of a voice room and pulses it while its occupant talks. newInstance packs an
 * optional team list, two icon ids and a theme into the arguments. onViewCreated reads them back
 * and picks PK mode when the team list is non-empty, and normal mode otherwise. Each mode observes
 * RoomService.chairsLiveData to fill chair1. Each mode also registers a receiver for
 * ACTION_USER_SPEAKING broadcasts that pulses chair1 when its user id is among the speakers.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.FragmentChairs1Binding
import com.midavo.voicechat.helper.loadImageNoHolder
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.services.RoomService

private const val TAG = "FragmentChairs1"

class FragmentChairs1 : ChairBaseFragment<FragmentChairs1Binding>(FragmentChairs1Binding::inflate) {

    companion object {

        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs1 {
            val fragment = FragmentChairs1()
            val bundle = Bundle()
            // Icons are stored only with a non-empty team list, and icon2 only when icon is also
            // given, so normal mode never receives icons.
            if(!chairs.isNullOrEmpty()) {
                bundle.putIntegerArrayList("teams", chairs)
                chairEmpty?.let {
                    bundle.putInt("icon", it)
                    chairClosed?.let {
                        bundle.putInt("icon2", chairClosed)
                    }
                }
            }
            chairTheme?.let {
                bundle.putString("chairTheme", it)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments != null) {
            val noTeams = arguments?.getIntegerArrayList("teams").isNullOrEmpty()
            if (!noTeams) {
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            }else {
                loadObserver()
                setupAudioPulse()
            }
        }else{
            loadObserver()
            setupAudioPulse()
        }
        val chairTheme = arguments?.getString("chairTheme")
        // A missing theme clears the image without a load.
        binding?.chairBk?.loadImageNoHolder(chairTheme)
    }

    /**
     * Shows the badge only when a PK exists and has started; with no PK value the badge is left as
     * it was.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.let { pk->
            binding?.chair1?.karizma?.visibility = if(pk.started == true) View.VISIBLE else View.GONE
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    private fun loadObserver(teams: ArrayList<Int>?) {
        val chairLiveData = RoomService.chairsLiveData
        // Removing earlier observers for this owner stops repeated calls from stacking duplicate
        // observers.
        chairLiveData.removeObservers(viewLifecycleOwner)

        chairLiveData.observe(viewLifecycleOwner) { chairs ->
            if(chairs.isNullOrEmpty()) return@observe
            binding?.apply {
                runCatching {
                    if(chairs.isNullOrEmpty()) return@apply
                    // The first team entry is a 1-based chair order
                    val index = teams?.get(0)?.let { it - 1 } ?: 0
                    // Icons that were never set default to -1.
                    setUpChair(chair1, chairs[index], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    checkForPKStarted()
                }.onFailure {
                    logE(it, TAG, "setup chairs")
                }
            }
        }
    }

    private fun loadObserver() {
        val chairLiveData = RoomService.chairsLiveData
        chairLiveData.removeObservers(viewLifecycleOwner)

        chairLiveData.observe(viewLifecycleOwner) { chairs ->
            if(chairs.isNullOrEmpty()) return@observe
            binding?.apply {
                runCatching {
                    // Normal mode always shows the first chair in the list.
                    setUpChair(chair1, chairs[0])
                }.onFailure {
                    logE(it, TAG, "setup chairs")
                }
            }
        }
    }

    private fun setupAudioPulse() {
        // The receiver is stored in the inherited broadcastReceiver field. On each broadcast it
        // reads the chairs from the LiveData's current value, not from the observer.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData.value
                if (chairs.isNullOrEmpty()) return
                chairs.forEach { chair ->
                    var isSpeaking = false
                    // An empty id or the literal text "null" means the chair has no user; other
                    // ids are parsed to Int to match the speakers list.
                    if(!chair.user_id.isNullOrEmpty() && chair.user_id != "null"){
                        if(speakers != null){
                            if (speakers.contains(chair.user_id?.toInt())) {
                                isSpeaking = true
                            }
                        }
                        // Only the chair with order 1 drives chair1's pulse.
                        if(isSpeaking && chair.order == 1) playPulse(binding?.chair1)
                    }
                }
            }
        }
        // With no attached context the receiver is not registered.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData.value
                if (chairs.isNullOrEmpty()) return
                chairs.forEach { chair ->
                    var isSpeaking = false
                    if(!chair.user_id.isNullOrEmpty() && chair.user_id != "null"){
                        if(speakers != null){
                            if (speakers.contains(chair.user_id?.toInt())) {
                                isSpeaking = true
                            }
                        }
                        // PK mode matches by text: a chair with order 3 pulses chair1 only when
                        // the tag on chair1's root view reads "3".
                        if(isSpeaking && chair.order.toString() == binding?.chair1?.root?.tag.toString()) playPulse(binding?.chair1)
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

}
