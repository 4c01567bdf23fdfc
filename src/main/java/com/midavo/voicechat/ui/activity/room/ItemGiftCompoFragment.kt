/*
 * Shows the gift entries from GiftsBannerViewModel in a RecyclerView. The view model comes from
 * Koin, and the fragment observes its map for as long as the fragment's view exists.
 */
package com.midavo.voicechat.ui.activity.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.midavo.voicechat.databinding.FragmentCompoBinding
import com.midavo.voicechat.ui.adapter.CompoAdapterIs

import org.koin.android.ext.android.inject

class ItemGiftCompoFragment : Fragment() {
    /**
     * Set in onCreateView, so it is only valid between view creation and view destruction.
     */
    private lateinit var binding: FragmentCompoBinding
    private val giftViewmodel: GiftsBannerViewModel by inject()
    private val compoAdapter: CompoAdapterIs by lazy { CompoAdapterIs() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompoBinding.inflate(LayoutInflater.from(inflater.context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission copies the map's values, in insertion order, into a list for the adapter.
        // Because the observer is tied to viewLifecycleOwner, it stops when the view is destroyed.
        giftViewmodel.totalCountGifts.observe(viewLifecycleOwner) {
            val arrList = ArrayList(it.values)
            // The adapter is a single lazy instance, so assigning it again on each emission reuses
            // the same adapter.
            binding.compoRecycler.adapter = compoAdapter
            compoAdapter.addAll(arrList)
        }
    }


    companion object {
        fun newInstance(): Fragment {
            return ItemGiftCompoFragment()
        }
    }
}

const val TAGG = "ItemGiftCompoFragment"
