/*
 * Inflates each listed layout through its generated ViewBinding inflate, under the app theme
 * wrapped around the Robolectric application. Each inflate looks up every view its binding holds
 * by id and throws when one is missing or has another type. Inflation itself throws when a theme
 * attribute or a view class cannot be resolved. Two layouts whose fragment tags need an activity
 * use a cloned inflater whose factory swaps those tags for FrameLayouts. Two layouts that the app
 * uses without a binding are inflated directly, and the two views looked up in one of them are
 * checked by type.
 */
package com.midavo.voicechat.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.midavo.voicechat.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every layout of the screens outside the room inflates through its binding class under the app
 * theme: a view that a binding looks up and the layout lacks, or has with another type, fails it.
 */
@RunWith(RobolectricTestRunner::class)
class OutsideRoomLayoutsTest {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Theme_MidavoRoom supplies the theme attributes that the layouts refer to, which the bare
        // application context might not resolve.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MidavoRoom
        )
        // One inflater serves every binding. The one-argument inflate makes each root without a
        // parent, so nothing is attached anywhere.
        val inflater = LayoutInflater.from(context)
        // The list is typed as functions from LayoutInflater to ViewBinding so that every
        // generated one-argument inflate fits. The first layout that throws ends the test, and the
        // exception comes from that binding.
        listOf<(LayoutInflater) -> ViewBinding>(
            AccountLinkFragmentBinding::inflate,
            ActivityAccountProfileBinding::inflate,
            ActivityChatBinding::inflate,
            ActivityCreateFamilyBinding::inflate,
            ActivityCreateRoomBinding::inflate,
            ActivityFamilyDetailsBinding::inflate,
            ActivityFullScreenImageBinding::inflate,
            ActivityGroupMembersBinding::inflate,
            ActivitySplashBinding::inflate,
            ActivityWebviewBinding::inflate,
            ActivityWebviewFixedBinding::inflate,
            ActivityWithdrawalOfEarningsBinding::inflate,
            BlackListFragmentBinding::inflate,
            DialogSvgaEffectPlayerBinding::inflate,
            DialogSvgaProfilePlayerBinding::inflate,
            DiscoverRoomsItemBinding::inflate,
            FollowRequestItemBinding::inflate,
            FollowersRequestsFragmentBinding::inflate,
            FragmentContributesTypeBinding::inflate,
            FragmentDiscoverBinding::inflate,
            FragmentGamesBinding::inflate,
            FragmentHomeAllBinding::inflate,
            FragmentHomeBinding::inflate,
            FragmentInboxBinding::inflate,
            FragmentMyDecorationsBinding::inflate,
            FragmentPostsBinding::inflate,
            FragmentProfileBinding::inflate,
            FragmentSearchBinding::inflate,
            FragmentStoreBinding::inflate,
            FragmentSvgaTestBinding::inflate,
            FragmentUpdateBioBinding::inflate,
            FragmentUpdateNameBinding::inflate,
            FragmentUserConnectionsBinding::inflate,
            FrammentLoginByIdBinding::inflate,
            FrammentLoginByPhoneBinding::inflate,
            FrammentOtpBinding::inflate,
            ItemAdminMembersBinding::inflate,
            ItemArrangBinding::inflate,
            ItemChatReceivedBinding::inflate,
            ItemChatSentBinding::inflate,
            ItemCommentsBinding::inflate,
            ItemCommonCountryBinding::inflate,
            ItemContributeBinding::inflate,
            ItemCountryBinding::inflate,
            ItemDecorationBinding::inflate,
            ItemFamilyMembersBinding::inflate,
            ItemGameBinding::inflate,
            ItemInboxBinding::inflate,
            ItemPostBinding::inflate,
            ItemProfileImgBinding::inflate,
            ItemRoomsBinding::inflate,
            ItemRoomsSmallBinding::inflate,
            ItemSearchMembersBinding::inflate,
            ItemStoreBinding::inflate,
            ItemSystemMessagesBinding::inflate,
            ItemTagBinding::inflate,
            ItemTopicBinding::inflate,
            ItemUserProfileImage2Binding::inflate,
            ItemUserProfileImageBinding::inflate,
            ItemViewPager2Binding::inflate,
            LayoutBannerGiftBinding::inflate,
            LayoutErrorMessageBinding::inflate,
            LayoutGameBannerBinding::inflate,
            LayoutGameLotBinding::inflate,
            PopupDeleteMessagesBinding::inflate,
            ReportLayoutBinding::inflate,
            RoomOfCountryFragmentBinding::inflate,
            SettingFragmentBinding::inflate,
            SystemMessagesFragmentBinding::inflate,
            UserFriendsAndFollowersFragmentBinding::inflate,
            UserProfileImagesAndDiaryFragmentBinding::inflate
        ).forEach { it(inflater) }

        // The nav hosts of activity_login and activity_home are <fragment> tags, which only an
        // activity's inflater makes; here they stand as empty frames.
        val hosts = inflater.cloneInContext(context).apply {
            // Factory2 is asked before the default creation. A FrameLayout built from the tag's
            // attributes keeps its id and size, and null lets every other tag inflate normally.
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, c: Context, a: AttributeSet) =
                    if (name == "fragment") FrameLayout(c, a) else null

                // The older Factory entry point follows the same rule, with no parent.
                override fun onCreateView(name: String, c: Context, a: AttributeSet) =
                    onCreateView(null, name, c, a)
            }
        }
        // Both layouts use the clone with the factory, so their fragment tags become FrameLayouts
        // rather than failing.
        ActivityLoginBinding.inflate(hosts)
        ActivityHomeBinding.inflate(hosts)

        // helper/Extentions.kt fills dialog_message by id and shows loading_layout as it is.
        val message = inflater.inflate(R.layout.dialog_message, null)
        // The is-checks also pass for subclasses. A missing id gives null, which fails them.
        assertTrue(message.findViewById<View>(R.id.tv_message) is TextView)
        assertTrue(message.findViewById<View>(R.id.imageView) is ImageView)
        // Only checked to inflate; the result is discarded.
        inflater.inflate(R.layout.loading_layout, null)
    }
}
