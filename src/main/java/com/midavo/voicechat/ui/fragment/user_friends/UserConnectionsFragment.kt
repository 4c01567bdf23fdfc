/*
 * Shows a three-tab pager of connection lists, where each tab is a UserFriendsAndFollowersFragment
 * whose "users_status" argument selects friends, following or followers. The pager adapter builds
 * those fragments, and TabLayoutMediator labels the tabs from string resources by the same
 * position order. Once the view is set up, this fragment's own "users_status" argument, if it
 * holds one of the three values, picks which tab is shown first.
 */
package com.midavo.voicechat.ui.fragment.user_friends

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentUserConnectionsBinding

class UserConnectionsFragment : BaseFragment<FragmentUserConnectionsBinding>(FragmentUserConnectionsBinding::inflate) {
    lateinit var connectionsPagerAdapter: ConnectionsPagerAdapter

    /**
     * Builds each page on demand from its position, so a page's list type is fixed by the position
     * alone.
     */
    class ConnectionsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            val fragment = UserFriendsAndFollowersFragment()
            val bundle = Bundle()
            // Positions 0, 1 and 2 map to friends, following and followers; the tab labels and
            // checkForFragmentStatus use the same order, so all three must change together.
            when (position){
                0 -> bundle.putString("users_status", "friends")
                1 -> bundle.putString("users_status", "following")
                2 -> bundle.putString("users_status", "followers")
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            connectionsPagerAdapter = ConnectionsPagerAdapter(this@UserConnectionsFragment)
            back.setOnClickListener {
                findNavController().navigateUp()
            }
            viewPager.adapter = connectionsPagerAdapter
            // Attached after the adapter is set, since the mediator reads the page count from the
            // pager's adapter.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when(position){
                    0 -> getString(R.string.friends)
                    1 -> getString(R.string.following)
                    2 -> getString(R.string.followers)
                    else -> "OBJECT ${(position + 1)}"
                }
            }.attach()
        }
        // Posting defers the tab switch until after this setup has run, so the pager already has
        // its adapter when currentItem is set.
        binding?.root?.post {
            checkForFragmentStatus()
        }
    }

    /**
     * A missing or unknown status leaves currentItem unchanged.
     */
    private fun checkForFragmentStatus() {
        if (arguments?.getString("users_status") == "followers"){
            binding?.viewPager?.currentItem = 2
        }else if (arguments?.getString("users_status") == "following"){
            binding?.viewPager?.currentItem = 1
        }else if (arguments?.getString("users_status") == "friends"){
            binding?.viewPager?.currentItem = 0
        }
    }
}

private const val TAG = "UserConnectionsFragment"
