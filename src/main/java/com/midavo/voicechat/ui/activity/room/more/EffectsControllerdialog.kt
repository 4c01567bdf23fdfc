/*
 * Which effects the room shows: gift effects, entry effects and chair frames, one switch each (on =
 * shown). Each switch writes its preference (GIFTEFFECT, ENTERINGEFFECT, COVEREFFECT), which holds
 * true while the effect is turned off.
 */
package com.midavo.voicechat.ui.activity.room.more

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.EffectesControllerBinding
import com.midavo.voicechat.helper.SharedHelper

class EffectsControllerdialog : BaseBottomSheet<EffectesControllerBinding>(EffectesControllerBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            bind(giftsEffect, SharedHelper.GIFTEFFECT)
            bind(enteringEffect, SharedHelper.ENTERINGEFFECT)
            bind(coverEffect, SharedHelper.COVEREFFECT)
        }
    }

    private fun bind(switch: SwitchCompat, key: String) {
        switch.isChecked = SharedHelper.getBoolean(switch.context, key) != true
        switch.setOnCheckedChangeListener { view, checked -> SharedHelper.saveBoolean(view.context, key, !checked) }
    }

    companion object {
        fun newInstance() = EffectsControllerdialog()
    }
}
