/*
 * Shows a home screen whose three pages (all, discover, games) sit in a ViewPager2 and are
 * switched only by tapping text tabs, plus search and top-members buttons that navigate away.
 * onViewCreated posts the setup, which wires the buttons and calls setupTabs. setupTabs attaches
 * the adapter, styles the first tab and turns off swiping. Each tab tap restyles the labels
 * through a select method and sets pager.currentItem to the index HomePagerAdapter builds for that
 * tab. Every view access goes through the nullable binding with safe calls, so it is skipped when
 * binding is null.
 */
package com.midavo.voicechat.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup runs later from the view's message queue, after onViewCreated has returned.
        view.post {
            binding?.ivSearch?.setOnClickListener {
                findNavController().navigate(R.id.action_homeFragment_to_fragmentSearch)
            }
            binding?.ivTopMembers?.setOnClickListener {
                findNavController().navigate(R.id.action_homeFragment_to_contributeFragment)
            }
            setupTabs()
        }
    }

    private fun setupTabs() {
        binding?.apply {
            tvAll.setOnClickListener(this@HomeFragment)
            tvDiscover.setOnClickListener(this@HomeFragment)
            tvGames.setOnClickListener(this@HomeFragment)


            val homePagerAdapter = HomePagerAdapter(this@HomeFragment)
            pager.adapter = homePagerAdapter
            // Styles the All tab to match the first page, since no click has happened yet.
            selectAll()
            pager.currentItem = 0
            // With swiping off, the page changes only through onClick, so the highlighted label
            // always matches the page; a swipe would change pages without running a select method.
            pager.isUserInputEnabled = false
        }
    }

    /**
     * The page index set in each branch must match the position order in
     * HomePagerAdapter.createFragment: 0 all, 1 discover, 2 games.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_all -> {
                // Only the All tab sets the bakAll background; the other tabs leave it as it was.
                binding?.bakAll?.setBackgroundResource(R.drawable.hall_baloot)
                binding?.backRelativeAll?.setBackgroundColor(resources.getColor(R.color.window_bk))

                selectAll()
                binding?.pager?.currentItem = 0
            }

            R.id.tv_discover -> {
                binding?.backRelativeAll?.setBackgroundColor(resources.getColor(R.color.window_bk))

                selectDiscover()
                binding?.pager?.currentItem = 1
            }

            R.id.tv_games -> {
                binding?.backRelativeAll?.setBackgroundColor(resources.getColor(R.color.window_bk))

                selectGames()
                binding?.pager?.currentItem = 2
            }


        }
    }

    /**
     * Enlarges the games label to 20sp in eid2 and resets the other two to 15sp in gold2. The
     * games indicator scales to 1 while the other two shrink to 0 over 300 ms, so one indicator
     * shows at a time.
     */
    private fun selectGames() {
        binding?.apply {
            tvGames.textSize = 20F
            tvGames.setTextColor(ContextCompat.getColor(root.context, R.color.eid2))
            tvAll.textSize = 15F
            tvAll.setTextColor(ContextCompat.getColor(root.context, R.color.gold2))
            tvDiscover.textSize = 15F
            tvDiscover.setTextColor(ContextCompat.getColor(root.context, R.color.gold2))





            viewAll.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300)
            viewDiscover.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300)
            viewGames.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300)

        }
    }

    /**
     * Same pattern as selectGames, with discover as the highlighted tab.
     */
    private fun selectDiscover() {
        binding?.apply {
            tvDiscover.textSize = 20F
            tvDiscover.setTextColor(ContextCompat.getColor(root.context, R.color.eid2))
            tvAll.textSize = 15F
            tvAll.setTextColor(ContextCompat.getColor(root.context, R.color.gold2))
            tvGames.textSize = 15F
            tvGames.setTextColor(ContextCompat.getColor(root.context, R.color.gold2))





            viewAll.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300)
            viewGames.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300)
            viewDiscover.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300)

        }
    }

    /**
     * Same pattern as selectGames, with all as the highlighted tab; also used for the initial
     * state.
     */
    private fun selectAll() {
        binding?.apply {
            tvAll.textSize = 20F
            tvAll.setTextColor(ContextCompat.getColor(root.context, R.color.eid2))
            tvDiscover.textSize = 15F
            tvDiscover.setTextColor(ContextCompat.getColor(root.context, R.color.gold2))
            tvGames.textSize = 15F
            tvGames.setTextColor(ContextCompat.getColor(root.context, R.color.gold2))





            viewAll.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300)
            viewDiscover.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300)
            viewGames.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300)

        }
    }

    /**
     * Builds a fresh page fragment when ViewPager2 asks for a position; getItemCount fixes the
     * pages at three.
     */
    private inner class HomePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeAllFragment()
                1 -> DiscoverFragment()
                2 -> FragmentAllGames()
                else -> FragmentAllGames()
            }
        }
    }
}

private const val TAG = "HomeFragment"
