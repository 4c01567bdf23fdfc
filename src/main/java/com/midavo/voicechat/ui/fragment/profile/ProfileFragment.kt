/*
 * The profile tab, ProfileFragment: the signed-in user's own profile, with its log tag.
 */
package com.midavo.voicechat.ui.fragment.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentProfileBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.network.data.UserStatsResponse
import com.midavo.voicechat.ui.activity.create_family.CreateFamilyActivity
import com.midavo.voicechat.ui.activity.family_details.FamilyDetailsActivity
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView.WEB_VIEW_TYPE
import com.midavo.voicechat.ui.activity.web_view.WebviewFixedActivity
import org.koin.android.ext.android.inject

private const val TAG = "ProfileFragment"

class ProfileFragment : BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate),
    View.OnClickListener {

    private val viewModel: UserProfileViewModel by inject()

    /**
     * Falls back to an empty token when the fragment is detached, so the request is still sent
     * rather than skipped.
     */
    private fun getToken() = context?.let {
        SharedHelper.getString(it, SharedHelper.TOKEN)
    } ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The setup below runs on a later main-thread pass after onViewCreated returns, so no
            // listener or fetch exists until that message is handled.
            root.post {
                tvUsername.setOnClickListener {
                    findNavController().navigate(R.id.updateProfileFragment)
                }
                editProfile.setOnClickListener {
                    findNavController().navigate(R.id.updateProfileFragment)
                }
                ivUserImage.setOnClickListener {
                    ActivityUserProfile.newInstance(
                        it.context,
                        getUserID(),
                    )

                }
                // The observers are attached before the two requests are started.
                setupObserver()
                viewModel.getUserStates(
                    getToken(), getUserID()
                )
                linearHostPerformance.setOnClickListener {
                    ActivityWebView.newInstance(
                        it.context,
                        title = null,
                        url = "https://webapp.example/app/agencies/agent/",
                        WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                    )
                }
                linearFamily.setOnClickListener {
                    val intent = Intent(
                        activity,
                        WebviewFixedActivity::class.java
                    )
                    intent.putExtra(
                        "url",
                        "https://webapp.example/app/families/"
                    )
                    startActivity(intent)
                }
                tvGroupName.setOnClickListener {
                    val group = SharedHelper.getInt(it.context, SharedHelper.GROUP) ?: -1
                    startActivity(Intent(activity, if (group >= 1) FamilyDetailsActivity::class.java else CreateFamilyActivity::class.java).putExtra("id", group))
                }
                linearMyPerformance.setOnClickListener {
                    ActivityWebView.newInstance(
                        it.context,
                        title = null,
                        url = "https://webapp.example/app/agencies/host/",
                        WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                    )
                }
                linearChargeAgent.setOnClickListener {
                    ActivityWebView.newInstance(
                        it.context,
                        title = null,
                        url = "https://webapp.example/app/agencies/charge/",
                        WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                    )
                }
                viewModel.getMyAccount(getUserToken(), getUserID())
                // Any gender value other than "male" or "female", including an empty one, gets the
                // neutral placeholder.
                ivUserImage.loadProfile(
                    SharedHelper.getString(
                        root.context,
                        SharedHelper.PROFILE_URL
                    ),
                    when (SharedHelper.getString(root.context, SharedHelper.GENDER)) {
                        "male" -> R.drawable.man_placeholder
                        "female" -> R.drawable.women_placeholder
                        else -> R.drawable.person_placeholder
                    })
                tvFollowersTxt.setOnClickListener {
                    findNavController().navigate(R.id.userConnectionsFragment, bundleOf("users_status" to "followers"))

                }
                // The number and its label share one navigation path; the same applies to
                // following and friends.
                tvFollowers.setOnClickListener { tvFollowersTxt.performClick() }
                linearErrorReport.setOnClickListener {
                    findNavController().navigate(R.id.action_profileFragment_to_bugReportsFragment)
                }
                linearCheckName.setOnClickListener {
                    findNavController().navigate(R.id.action_profileFragment_to_fragmentCheckName)
                }
                lienarWallet.setOnClickListener {
                    findNavController().navigate(R.id.action_profileFragment_to_walletFragment)
                }
                tvFollowingTxt.setOnClickListener {
                        findNavController().navigate(R.id.userConnectionsFragment, bundleOf("users_status" to "following"))
                }
                tvFollowing.setOnClickListener{
                    tvFollowingTxt.performClick()
                }
                lienarLevel.setOnClickListener {
                    ActivityWebView.newInstance(
                        root.context,
                        title = null,
                        url = "https://webapp.example/app/levels/",
                        WEB_VIEW_TYPE.NO_HEADER_WITH_BACK,
                    )
                }
                tvFriendsTxt.setOnClickListener {
                    findNavController().navigate(R.id.userConnectionsFragment, bundleOf("users_status" to "friends"))
                }
                tvFriends.setOnClickListener { tvFriendsTxt.performClick() }
                linearSettings.setOnClickListener {
                    findNavController().navigate(R.id.action_profileFragment_to_settingFragment)
                }
                linearStore.setOnClickListener {
                    findNavController().navigate(R.id.action_profileFragment_to_storeFragment)
                }
                linearDecorations.setOnClickListener {
                    findNavController().navigate(R.id.action_profileFragment_to_myDecorationsFragment)
                }
                linearAristucracy.setOnClickListener(this@ProfileFragment)
                // This first fill uses only the values already cached in SharedHelper; it runs
                // again once the account response has been saved.
                setUiData()
            }
        }
    }

    /**
     * Every field is read from SharedHelper, never from a network response, so it shows whatever
     * was saved last.
     */
    private fun setUiData() {
        binding?.let {
            it.tvUsername.set(SharedHelper.getString(it.root.context, SharedHelper.NAME))
            it.tvUid.text = SharedHelper.getString(it.root.context, SharedHelper.UID)
            it.ivCurrentLevel.loadImage(
                SharedHelper.getString(it.root.context, SharedHelper.LEVEL_IMAGE),
                200
            )
            it.ivCurrentWallet.set(
                SharedHelper.getString(
                    it.root.context,
                    SharedHelper.WALLET_DIAMONDS_COUNT
                )
            )
            it.ivLevel.loadImage(SharedHelper.getString(it.root.context, SharedHelper.LEVEL_IMAGE), 200)

        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again with each new view.
     */
    private fun setupObserver() {
        viewModel.userStatesLiveData.observe(viewLifecycleOwner) { result ->
            if (this@ProfileFragment.isResponseValid(result)) {
                (result.data as UserStatsResponse?)?.data.let { data ->
                    binding?.let {
                        it.tvFriends.set(data?.friends)
                        it.tvFollowers.set(data?.followers)
                        it.tvFollowing.set(data?.following)
                    }
                }
            }
        }
        viewModel.myAccountLivedata.observe(viewLifecycleOwner) {
            if (it.status == ApiStatus.SUCCESS && it.data != null) {
                // Throws if a successful result carries anything other than UserLoginResponse.
                val response = it.data as UserLoginResponse
                val membership = response.data?.agencyMembership
                // The name check entry shows only for users with no membership value, an empty
                // one, or "none".
                binding?.linearCheckName?.visibility =
                    if (membership.isNullOrEmpty() || membership == "none") View.VISIBLE else View.GONE
                response.data?.group?.let {
                    // The group id is stored only when the group has a non-empty name; a missing
                    // id is saved as -1.
                    if (!it.name.isNullOrEmpty()) {
                        context?.let { context ->
                            SharedHelper.saveInt(context, SharedHelper.GROUP, it.id ?: -1)
                        }
                        binding?.run {
                            tvGroupName?.run {
                                visibility = View.VISIBLE
                                text = it.name
                            }
                        }
                    }
                }
                // The user must be saved before setUiData below, which reads these values back
                // from SharedHelper.
                context?.let { SharedHelper.saveUser(it, response.data) }
                // A null or unrecognised membership falls to else and hides both performance
                // entries, the same as "pending_join" and "none".
                when (membership) {
                    "pending_join", "none" -> {
                        binding?.linearHostPerformance?.visibility = View.GONE
                        binding?.linearMyPerformance?.visibility = View.GONE
                    }

                    "agent" -> {
                        binding?.linearHostPerformance?.visibility = View.VISIBLE
                        binding?.linearMyPerformance?.visibility = View.GONE
                    }

                    "joined" -> {
                        binding?.linearMyPerformance?.visibility = View.VISIBLE
                        binding?.linearHostPerformance?.visibility = View.GONE
                    }

                    else -> {
                        binding?.linearHostPerformance?.visibility = View.GONE
                        binding?.linearMyPerformance?.visibility = View.GONE
                    }
                }
                setUiData()

            }
        }
    }

    /**
     * Only the aristocracy entry is routed through this listener; clicks from any other view id do
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.linear_aristucracy -> {
                // Nothing opens if the fragment is no longer attached to a context.
                context?.let {
                    ActivityWebView.newInstance(
                        it,
                        title = getString(R.string.artiskracy),
                        url = "https://webapp.example/app/vip/",
                        WEB_VIEW_TYPE.NO_HEADER_WITH_BACK,
                    )
                }
            }
        }
    }

}
