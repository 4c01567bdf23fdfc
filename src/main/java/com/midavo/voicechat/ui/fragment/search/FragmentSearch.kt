/*
 * Search screen that sends the query text and the selected tab's type to SearchViewModel. A search
 * starts when the keyboard's search action fires and whenever a tab is selected. Results return
 * through the view model's LiveData, which shows or hides the progress bar and fills SearchAdapter
 * with user entries. The adapter calls back through UserInteraction to open a profile or to follow
 * a user. A follow passes the row position along so the view model can address that item.
 */
package com.midavo.voicechat.ui.fragment.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentSearchBinding
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.SearchAllResponse
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.ui.adapter.SearchAdapter
import org.koin.android.ext.android.inject

class FragmentSearch : BaseFragment<FragmentSearchBinding>
    (FragmentSearchBinding::inflate), TabLayout.OnTabSelectedListener,
    SearchAdapter.UserInteraction {

    private val viewModel: SearchViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val adapter = SearchAdapter(this@FragmentSearch)
            recyclerViewSearchResult.adapter = adapter

            tvCancel.setOnClickListener {
                findNavController().navigateUp()
            }

            edtSearch.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        viewModel.search(
                            userToken,
                            edtSearch.text.toString(),
                            type
                        )
                    }
                }
                // Returns true for every action, not only search, so the editor's default handling
                // of all actions is consumed.
                true
            }

            tabs.addOnTabSelectedListener(this@FragmentSearch)

            viewModel.getLiveData().observe(viewLifecycleOwner) {
                progress.visibility =
                    if (it?.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

                // Only responses that pass isResponseValid reach the adapter.
                if (isResponseValid(it)) {
                    val response = it?.data as SearchAllResponse?
                    adapter.setAll(response?.data?.users)
                }
            }
        }

    }


    /**
     * Maps the tab position to the search type: 0 gives "user", 1 gives "rooms", and any other
     * position or a null binding gives an empty string.
     */
    private val type: String
        get() = when (binding?.tabs?.selectedTabPosition) {
            0 -> "user"
            1 -> "rooms"
            else -> ""
        }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        viewModel.search(
            userToken,
            binding?.edtSearch?.text.toString(),
            type
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun openProfile(id: Int) {
        context?.let { ActivityUserProfile.newInstance(it, id) }
        // Applies a fade transition to the profile activity started just above.
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun follow(id: Int, position: Int) {
        viewModel.followUser(userToken, id, position)
    }
}
