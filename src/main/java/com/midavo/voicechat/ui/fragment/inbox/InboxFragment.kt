/*
 * Builds the inbox screen: two rows navigate to follower requests and system messages, a header
 * shows up to two follower avatars and a "more" icon, and a list shows conversations. After the
 * root view posts, it attaches the adapter, requests page 1 from UserFriendsViewModel and observes
 * its livedata, then observes the inbox from ChatViewModel. Both observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.midavo.voicechat.ui.fragment.inbox

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentInboxBinding
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.network.data.FollowersResponse
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.ui.activity.chat.ChatViewModel
import com.midavo.voicechat.ui.adapter.InboxAdapter
import com.midavo.voicechat.ui.fragment.user_friends.UserFriendsViewModel
import org.koin.android.ext.android.inject

class InboxFragment : BaseFragment<FragmentInboxBinding>(FragmentInboxBinding::inflate)  {

    /**
     * Created once per fragment instance, so it keeps its items across view recreation and is
     * reattached to each new RecyclerView.
     */
    private val adapter = InboxAdapter()
    private val viewModel:UserFriendsViewModel by inject()
    private val chatViewModel by inject<ChatViewModel>()
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.viewRequest.setOnClickListener {
                findNavController().navigate(R.id.action_inboxFragment_to_followersRequestFragment)
            }
            binding.viewSystemMessages.setOnClickListener {
                findNavController().navigate(R.id.action_inboxFragment_to_systemMessagesFragment)
            }

            // Defers adapter attachment, the request and both observers to a later pass of the
            // view's message queue instead of running them inside onViewCreated.
            binding.root.post {
                binding.recyclerView.adapter = adapter

                // The result comes back through livedata; observing right after the call still
                // receives it, because LiveData hands the latest value to a newly active observer.
                viewModel.getUsersFollowersNotFollowing(userToken, userID, 1)
                viewModel.livedata.observe(viewLifecycleOwner) {
                    if (it.isResponseValid()) {

                        // A null cast result skips the header update entirely.
                        val response = it.data as FollowersResponse?
                        response?.let { response ->

                            if (response.data?.size == 0){
                                // Branches on the follower count, e.g. size 1 shows only the first
                                // avatar, and size 3 or more shows both avatars plus the "more"
                                // icon.
                                binding.ivUser1.visibility = View.INVISIBLE
                                binding.ivUser2.visibility = View.INVISIBLE
                                binding.ivMore.visibility = View.INVISIBLE
                            } else if (response.data?.size == 1){
                                binding.ivUser1.visibility = View.VISIBLE
                                binding.ivUser2.visibility = View.INVISIBLE
                                binding.ivMore.visibility = View.INVISIBLE
                                response.data[0]?.let { user ->
                                    binding.ivUser1.loadProfile(user)
                                }
                            } else if (response.data?.size == 2){
                                binding.ivUser2.visibility = View.VISIBLE
                                binding.ivUser1.visibility = View.VISIBLE
                                binding.ivMore.visibility = View.INVISIBLE

                                response.data[0]?.let { user ->
                                    binding.ivUser1.loadProfile(user)
                                }
                                response.data[1]?.let { user ->
                                    binding.ivUser2.loadProfile(user)
                                }
                            } else {
                                // Also reached when data is null, since null never equals 0, 1 or
                                // 2: all three views become visible, but the null-safe get calls
                                // load no images.
                                binding.ivUser2.visibility = View.VISIBLE
                                binding.ivUser1.visibility = View.VISIBLE
                                binding.ivMore.visibility = View.VISIBLE
                                response.data?.get(0)?.let { user ->
                                    binding.ivUser1.loadProfile(user)
                                }
                                response.data?.get(1)?.let { user ->
                                    binding.ivUser2.loadProfile(user)
                                }
                            }
                        }


                    }
                }
                // If getInbox returns null, no observer is registered and the list stays as it
                // was.
                chatViewModel.getInbox(binding.root.context, userID)?.observe(viewLifecycleOwner) {
                    adapter.setAll(it as ArrayList<ConversationsTable>)
                    // Checked after setAll, so the empty view reflects the list just set.
                    binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }

    }

}
