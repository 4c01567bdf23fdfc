/*
 * Shows emotions as tabbed pages in a bottom sheet and sends the chosen one over the socket;
 * choosing a tab swaps the grid's adapter to that tab's slice of emojiesGif.
 */
package com.midavo.voicechat.ui.activity.room.emotions

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.BottomSheetEmotionsBinding
import com.midavo.voicechat.emojiesGif
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.ui.adapter.EmotionsAdapter

class EmotionsBottomFragment : BaseBottomSheet<BottomSheetEmotionsBinding>(BottomSheetEmotionsBinding::inflate),
    EmotionsAdapter.OnEmotionSelected, TabLayout.OnTabSelectedListener {

    companion object {
        fun newInstance() = EmotionsBottomFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    /**
     * Sending is skipped when no context is attached, but the sheet is still dismissed.
     */
    override fun onSelectEmotion(i: Int) {
        context?.let { SocketEventsHelper.sendEmotion(it,i) }
        dismiss()
    }

    /**
     * Tabs are added before the listener, so the first tab's initial selection never reaches
     * onTabSelected; setAdapter fills page 0 directly.
     */
    private fun setupTabs(){
        binding!!.apply {
            TABS_ITEMS.forEach {
                tabs.addTab(tabs.newTab().setText(it))
            }
            tabs.addOnTabSelectedListener(this@EmotionsBottomFragment)
        }
        setAdapter()
    }
    private fun setAdapter() {
        // emotions are split into pages of 21, one page per tab
        val parts = emojiesGif.chunked(21)

        // The selected tab picks the slice: tab 2 shows items 42 to 62, and a missing binding or
        // selection falls back to page 0.
        binding?.recyclerViewEmotions?.adapter =
            EmotionsAdapter(parts[binding?.tabs?.selectedTabPosition?:0],this@EmotionsBottomFragment)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {


        setAdapter()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}

val TABS_ITEMS = listOf("tab1", "tab2", "tab3")
