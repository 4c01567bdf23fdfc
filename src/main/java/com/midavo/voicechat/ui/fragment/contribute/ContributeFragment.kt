/*
 * Shows a back arrow above a tabbed pager. FragmentStateAdapter creates a ContributeTypesFragment
 * for each page, and TabLayoutMediator labels the tabs. Both look up types by position, so the
 * list order is the tab order.
 */
package com.midavo.voicechat.ui.fragment.contribute

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.ContributeFragmentBinding

/**
 * The rankings: one page of ContributeTypesFragment each for the top senders, the top receivers
 * and the top rooms.
 */
class ContributeFragment : BaseFragment<ContributeFragmentBinding>(ContributeFragmentBinding::inflate) {
    /**
     * In each pair, first is the "type" argument handed to the page and second is the tab label;
     * adding a pair adds a tab.
     */
    private val types = listOf("senders" to "Senders", "receivers" to "Receivers", "rooms" to "Rooms")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ivBack.setOnClickListener { findNavController().navigateUp() }
            // The adapter is tied to this fragment, so the pages follow this fragment's lifecycle.
            pager.adapter = object : FragmentStateAdapter(this@ContributeFragment) {
                override fun getItemCount() = types.size
                override fun createFragment(position: Int): Fragment =
                    ContributeTypesFragment().apply { arguments = bundleOf("type" to types[position].first) }
            }
            // attach comes after the adapter is set, because TabLayoutMediator throws when the
            // pager has no adapter yet.
            TabLayoutMediator(tabs, pager) { tab, position -> tab.text = types[position].second }.attach()
        }
    }
}
