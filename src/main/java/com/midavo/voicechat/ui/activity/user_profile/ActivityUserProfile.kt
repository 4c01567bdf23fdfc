/*
 * Another user's profile screen, ActivityUserProfile, with its log tag.
 */
package com.midavo.voicechat.ui.activity.user_profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityAccountProfileBinding
import com.midavo.voicechat.databinding.ReportLayoutBinding
import com.midavo.voicechat.helper.AutoViewPagerScroller
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.copyToClipboard
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.playFromAsset
import com.midavo.voicechat.helper.playSVGA
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.activity.BugReportActivity
import com.midavo.voicechat.ui.activity.chat.ChatActivity
import com.midavo.voicechat.ui.activity.family_details.FamilyDetailsActivity
import com.midavo.voicechat.ui.activity.full_screen_image.FullScreenImageActivity
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import com.midavo.voicechat.ui.activity.room.bannergames.GameBannerHelper
import com.midavo.voicechat.ui.adapter.ImagesProfileAdapter
import com.midavo.voicechat.ui.adapter.PostsAdapter
import com.midavo.voicechat.ui.adapter.ProfileImagesAdapter
import com.midavo.voicechat.ui.adapter.UserDecorationAdapter
import com.midavo.voicechat.ui.fragment.post_comments.FramentPostComments
import com.midavo.voicechat.ui.fragment.profile.UserProfileImagesAndDiaryViewModel
import com.midavo.voicechat.ui.fragment.user_friends.UserFriendsViewModel
import org.koin.android.ext.android.inject

class ActivityUserProfile : BaseActivity(), TabLayout.OnTabSelectedListener,
    PostsAdapter.PostInteraction {
    /**
     * Koin's inject resolves the view model lazily on first use. It serves the profile,
     * statistics, CP data, conversation creation and image deletion for the viewed user.
     */
    private val viewModel by inject<UserProfileViewModel>()

    /**
     * Posts adapter. It is rebuilt on each selection of tab 1, and the posts observer fills it.
     */
    var adapter: PostsAdapter? = null

    /**
     * Nulled in onDestroy. Every later callback reaches views through binding?, so updates that
     * arrive after destruction do nothing.
     */
    var binding: ActivityAccountProfileBinding? = null

    /**
     * Gift wall adapter. It is recreated each time tab 2 is selected.
     */
    var userDecorationAdapter: UserDecorationAdapter? = null
    /**
     * Assigned in getUserImages, which onCreate calls before setUserImagesObserver. That order
     * keeps the observer from touching it uninitialised.
     */
    lateinit var userImagesAdapter: ImagesProfileAdapter

    /**
     * Current gift wall page. getUserImages and getUserGiftWall reset it to 1, and the decoration
     * observer overwrites it from the response meta.
     */
    var page = 1


    /**
     * Last gift wall page from the response meta. It defaults to 1 when meta is missing, which
     * makes a single page count as the last.
     */
    var lastPage = 1

    /**
     * Current posts page. getUserPosts resets it to 1, and the posts observer overwrites it from
     * meta.currentPage.
     */
    var pagePost = 1


    /**
     * Last posts page. While it equals pagePost, the posts scroll listener stops requesting more.
     */
    var lastPagePost = 1

    override fun setGiftBannerHelper() {
        // The !! throws if binding is null, so this may only run after onCreate has inflated the
        // layout and before onDestroy clears it.
        setGiftBannerHelper(GiftBannerHelper(binding?.bannerGift!!, lifecycleScope))
    }

    /**
     * Feeds the auto-scrolling header pager. It receives the same profileImages list as the grid
     * adapter.
     */
    private val adapterImg = ProfileImagesAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing edge to edge with a transparent status bar lets the header content show behind
        // the system bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityAccountProfileBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Order matters here: getUserImages assigns userImagesAdapter before setUserImagesObserver
        // can deliver data into it.
        getCpData()
        getUserImages()
        setUserImagesObserver()
        setUserObserver()
        setUserGiftWallObserver()
        // A null binding gives a null helper here rather than a crash.
        setGameBannerHelper(binding?.gameBanner?.let { GameBannerHelper(it) })
        binding?.apply {
            tabs.addOnTabSelectedListener(this@ActivityUserProfile)
            // If tab 0 is already the selected tab, TabLayout reports this as a reselection, and
            // onTabReselected is empty. The images grid therefore relies on the getUserImages call
            // made above.
            tabs.getTabAt(0)?.select()
            ViewPagerProfileImg.adapter = adapterImg
            // Starts automatic paging of the header pager. The dot indicator below is bound to the
            // same pager.
            AutoViewPagerScroller(ViewPagerProfileImg, 4000).start()
            dotIndicatorProfile.setViewPager2(ViewPagerProfileImg)
            hart.playFromAsset("cp_room_heart.svga")

            // The id extra defaults to -1 when absent. The report menu is hidden only when the
            // viewed id equals the signed-in user's id.
            ivReport.visibility =
                if (intent.getIntExtra("id", -1) != getUserID()) View.VISIBLE else View.GONE
            btnFollow.setOnClickListener { follow() }
            // Starts or reopens a conversation with the viewed user. Only the id is used to create
            // the conversation.
            btnChat.setOnClickListener {
                startConversation(
                    intent.getIntExtra("id", -1),
                    "tvUsername.gettext.toString()", ""
                )
            }
            // Inflates the report menu into a focusable popup, because the fourth PopupWindow
            // argument is true, and anchors it below the tapped icon.
            ivReport.setOnClickListener { view ->
                val binding = ReportLayoutBinding.inflate((getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popupWindow.showAsDropDown(view)
                val animation = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out)
                animation.start()
                // Opens the bug report screen and closes the popup so it does not stay over the
                // next screen.
                binding.reportRoom.setOnClickListener {
                    val intent = Intent(this@ActivityUserProfile, BugReportActivity::class.java)
                    startActivity(intent)
                    popupWindow.dismiss()
                }
                binding.block.setOnClickListener {
                    val intent = Intent(this@ActivityUserProfile, BugReportActivity::class.java)
                    startActivity(intent)
                    popupWindow.dismiss()
                }
                // replaces the block listener set just above
                binding.block.setOnClickListener {
                    Toast.makeText(this@ActivityUserProfile, R.string.add_black_list, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Profile and statistics are requested here. The profile is also requested inside
        // getUserImages, so onCreate asks for it twice.
        viewModel.getUserProfile(getUserToken(), intent.getIntExtra("id", -1))
        viewModel.getUserStates(getUserToken(), intent.getIntExtra("id", -1))
        // post defers registration until the root view has been laid out. The profile and
        // statistics observers are therefore attached after the observers registered above.
        binding?.root?.post {
            userInfoObserver()
            // Fills the friends, followers and following counters. Responses that fail
            // isResponseValid leave the previous values shown.
            viewModel.userStatesLiveData.observe(this@ActivityUserProfile) { result ->
                if (result.isResponseValid()) {
                    val user = result.data?.data
                    binding?.apply {
                        tvFriends.set(user?.friends)
                        tvFollowers.set(user?.followers)
                        tvFollowing.set(user?.following)
                    }
                }
            }
        }
    }
    /**
     * Requests the viewed user's CP data and updates the CP picture, heart animation and frame
     * from each valid response.
     */
    private fun getCpData() {
        viewModel.getCp(getUserToken(), intent.getIntExtra("id", -1))
        viewModel.myCpdata.observe(this) { result ->
            Log.d("ProfileDebug", "getCpDatadasdasdsa dsdfsdfdfsdfsdfsdddddddddddd : ${result.data?.data?.frame}")
            // Declared per callback and set only when a CP picture exists. A tap can therefore
            // only open a profile after a valid id has been read.
            var cpId: Int?
            if (result.isResponseValid()) {
                // No CP picture URL, whether null or empty, hides the picture, the heart and the
                // frame, and drops the picture's elevation to 0.
                if (result.data?.data?.currentProfileImageUrl.isNullOrEmpty()) {
                    binding?.ivUsercpImage?.apply {
                        elevation = 0F
                        visibility = View.GONE
                    }
                    binding?.hart?.visibility = View.GONE
                    binding?.ivUsercpImagesvga?.visibility = View.GONE
                } else {
                    binding?.ivUsercpImage?.apply {
                        // An elevation of 50 raises the CP picture above neighbouring views while
                        // it is shown.
                        elevation = 50F
                        visibility = View.VISIBLE
                    }
                    binding?.hart?.visibility = View.VISIBLE
                    binding?.ivUsercpImagesvga?.visibility = View.VISIBLE
                    binding?.ivUsercpImage?.let {
                        it.loadImage(result.data?.data?.currentProfileImageUrl)
                    }
                    result.data?.data?.frame?.gifPath?.let {
                        binding?.ivUsercpImagesvga?.playSVGA(it)
                    }
                    cpId = result.data?.data?.id
                    // Tapping the CP picture opens that id's profile through the companion
                    // newInstance. A null id does nothing.
                    binding?.ivUsercpImage?.setOnClickListener { it ->
                        cpId?.let { it1 -> newInstance(it.context, it1) }
                    }
                }
            }

        }
    }

    /**
     * Each call creates a new observer on the returned result. On a valid response it opens
     * ChatActivity with the conversation's uid and the user's id.
     */
    private fun startConversation(userID: Int?, userName: String, userImage: String) {
        if (userID != null) {
            viewModel.createConversation(getUserToken(), userID).observe(this) { result ->
                if (result.isResponseValid()) {
                    val conversation = result.data?.data
                    conversation?.let {
                        ChatActivity.newInstance(
                            this, it.uid.toString(), userID
                        )
                    }

                }
            }
        }
    }

    /**
     * Unlike the other observers, this one checks only for ApiStatus.SUCCESS rather than
     * isResponseValid. A SUCCESS without data changes nothing.
     */
    private fun userInfoObserver() {
        viewModel.userLiveData.observe(this) { result ->
            if (result.status == ApiStatus.SUCCESS) {
                val user = result.data?.data
                if (user != null) {
                    binding?.apply {
                        tvUsername.set(user.name)
                        tvUsername.isSelected = true
                        tvUid.text = user.uid.toString()
                        // Tapping the uid copies the displayed text to the clipboard.
                        tvUid.setOnClickListener { view ->
                            val textToCopy = tvUid.text.toString()
                            copyToClipboard(textToCopy, view.context)
                        }
                        // Country name and flag are shown together, or hidden together when the
                        // name is null or empty.
                        if (!user.country?.name.isNullOrEmpty()) {
                            tvCountry.visibility = View.VISIBLE
                            tvCountry.text = user.country?.name
                            flag.visibility = View.VISIBLE
                            flag.loadImage(user.country?.flag)
                        } else {
                            tvCountry.visibility = View.GONE
                            flag.visibility = View.GONE
                        }
                        if (!user.group?.name.isNullOrEmpty()) {
                            // When the profile is the signed-in user's own, its group id is stored
                            // locally. The stored value is -1 if the group has no id.
                            if (user.id == getUserID()) {
                                SharedHelper.saveInt(
                                    applicationContext,
                                    SharedHelper.GROUP,
                                    user.group?.id ?: -1
                                )
                            }
                            tvGroupName.let {
                                it.visibility = View.VISIBLE
                                it.text = user.group?.name
                                // Opens the group's details screen. The id extra is -1 when the
                                // group id is missing.
                                it.setOnClickListener { v -> startActivity(Intent(v.context, FamilyDetailsActivity::class.java).putExtra("id", user.group?.id ?: -1)) }
                            }
                        }
                        tvChargeAgent.visibility =
                            if (user.isChargingAgent == true) View.VISIBLE else View.GONE
                        tvHost.visibility =
                            if (user.isAgencyAgent == true) View.VISIBLE else View.GONE
                        ivUserImage.loadProfile(user)
                        user.level?.decoration?.gifPath?.let {
                            ivUserImageSvga.playSVGA(it)
                        }
                        ivLevel.loadImage(user.level?.icon, 200)
                        // Only a null bio hides the description; an empty string still shows it.
                        if (user.bio != null) {
                            tvDesc.visibility = View.VISIBLE
                            tvDesc.text = user.bio
                        } else tvDesc.visibility = View.GONE
                        // For another user, an explicit isFollowing of false shows the follow
                        // container. Any other value, true or null, hides the follow button and
                        // shows chat. On one's own profile the whole container is hidden.
                        if (user.id != getUserID()) {
                            if (user.isFollowing == false) {
                                contrainFollow.visibility = View.VISIBLE
                            } else {
                                btnFollow.visibility = View.GONE
                                btnChat.visibility = View.VISIBLE
                            }
                        } else contrainFollow.visibility = View.GONE

                        // Users with privilege slug vip5 or vip4 get no current-room link. For
                        // everyone else, a non-empty currentRoomUid shows the link, and tapping it
                        // joins that room through the socket helper.
                        if (user.privilegePackage?.slug == "vip5" || user.privilegePackage?.slug == "vip4")
                        else {
                            if (!user.currentRoomUid.isNullOrEmpty()) {
                                tvCurrentRoom.visibility = View.VISIBLE
                                tvCurrentRoom.setOnClickListener {
                                    SocketEventsHelper.joinRoom(this@ActivityUserProfile, user.currentRoomUid.toString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolved lazily through Koin and used only for the follow request.
     */
    private val followViewmodel by inject<UserFriendsViewModel>()
    private fun follow() {
        // Each tap creates a new observer on a fresh request. The progress bar shows while the
        // result is LOADING.
        followViewmodel.deleteOrAddFollow(getUserToken(), intent.getIntExtra("id", -1))
            .observe(this) { result ->
                binding?.progressBar?.visibility =
                    if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                if (result.isResponseValid()) {
                    val msg = result.data
                    msg?.let { msg ->
                        displayServerMessageError(true, msg.meta?.message)
                        // Reloading the profile after a valid response lets userInfoObserver
                        // redraw the follow and chat buttons in their new state.
                        viewModel.getUserProfile(getUserToken(), intent.getIntExtra("id", -1))
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Resets page, requests the profile and attaches a three-column grid of profile images. Only
     * the owner's own grid gets a delete callback, which asks for confirmation before calling
     * deleteImage.
     */
    private fun getUserImages() {
        page = 1
        viewModel.getUserProfile(getUserToken(), intent.getIntExtra("id", -1))
        if (getUserID() == intent.getIntExtra("id", -1)) {
            userImagesAdapter = ImagesProfileAdapter(
                intent.getIntExtra("id", -1),
                "images"
            ) { id ->
                MaterialAlertDialogBuilder(this)
                    .setMessage(getString(R.string.confirm_deleting_image))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.delete)) { d, _ ->
                        viewModel.deleteImage(
                            getUserToken(),
                            id
                        )
                        d.dismiss()
                    }.show()
            }
        } else {
            userImagesAdapter =
                ImagesProfileAdapter(intent.getIntExtra("id", -1), "images", null)
        }
        // The grid adapter is attached immediately. Images arrive later through
        // setUserImagesObserver when the profile response lands.
        val gridLayoutManager = GridLayoutManager(this@ActivityUserProfile, 3)
        binding?.recyclerViewUser?.let {
            it.layoutManager = gridLayoutManager
            it.adapter = userImagesAdapter
        }
    }
    private fun setUserImagesObserver() {
        // Shares userLiveData with userInfoObserver. Each valid profile response refreshes both
        // the grid and the header pager.
        viewModel.userLiveData.observe(this@ActivityUserProfile) { result ->
            if (result.isResponseValid()) {
                val user = result.data?.data
                // An empty or missing image list only shows the empty label. Both adapters keep
                // whatever they last held.
                if (!user?.profileImages.isNullOrEmpty()) {
                    binding?.txtEmpty?.visibility = View.GONE
                    userImagesAdapter.setData(user?.profileImages)
                    adapterImg.setData(user?.profileImages)
                } else binding?.txtEmpty?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Supplies decorations and posts for the viewed user, each as a paged request whose results
     * arrive through its LiveData.
     */
    val userProfileImagesAndDiaryViewModele by inject<UserProfileImagesAndDiaryViewModel>()


    /**
     * Requests page 1 of received gifts and attaches a four-column grid whose scroll listener
     * loads following pages.
     */
    private fun getUserGiftWall() {
        page = 1

        userProfileImagesAndDiaryViewModele.getUserDecorations(
            getUserToken(),
            intent.getIntExtra("id", -1), "gift", "received", page
        )
        userDecorationAdapter = UserDecorationAdapter(this@ActivityUserProfile)
        val linearLayoutManager =
            GridLayoutManager(this@ActivityUserProfile, 4)
        binding?.recyclerViewUser?.let {
            it.adapter = userDecorationAdapter
            it.layoutManager = linearLayoutManager
            // Removing the item animator avoids change animations when pages are replaced or
            // appended.
            it.itemAnimator = null
            it.addOnScrollListener(object :
                PaginationScrollListener(linearLayoutManager) {
                // For example, with meta currentPage 2 and lastPage 3 this is false, so scrolling
                // requests page 3. Once page 3 arrives, page equals lastPage and loading stops.
                override val isLastPage: Boolean
                    get() = page == lastPage
                // The shared progress bar doubles as the in-flight flag. The observers set it
                // visible while a result is LOADING.
                override val isLoading: Boolean
                    get() = binding?.progressBar?.visibility == View.VISIBLE

                override fun loadMoreItems() {
                    page++
                    userProfileImagesAndDiaryViewModele.getUserDecorations(
                        getUserToken(),
                        intent.getIntExtra("id", -1), "gift", "received", page
                    )
                }
            })
        }

    }

    /**
     * Copies paging numbers from each valid response. Page 1 replaces the adapter contents, and
     * later pages are appended.
     */
    private fun setUserGiftWallObserver() {
        userProfileImagesAndDiaryViewModele.decorationLiveData.observe(this@ActivityUserProfile) { result ->
            binding?.progressBar?.visibility =
                if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

            if (result.isResponseValid()) {
                val data = result.data
                data?.let {
                    // Taking the page from the response rather than the local counter keeps the
                    // counter aligned with what the server returned.
                    page = data.meta?.currentPage ?: 1
                    lastPage = data.meta?.lastPage ?: 1
                    if (!data.data.isNullOrEmpty()) {
                        binding?.txtEmpty?.visibility = View.GONE
                        if (page == 1)
                            userDecorationAdapter?.setAll(data.data)
                        else
                            userDecorationAdapter?.addAll(data.data)
                    } else binding?.txtEmpty?.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Same flow as the gift wall, using the pagePost counters and a vertical list of posts.
     */
    private fun getUserPosts() {
        pagePost = 1

        userProfileImagesAndDiaryViewModele.getPostsBy(
            getUserToken(),
            intent.getIntExtra("id", -1), pagePost
        )
        adapter = PostsAdapter(this@ActivityUserProfile)
        val linearLayoutManager = LinearLayoutManager(this@ActivityUserProfile)
        binding?.recyclerViewUser?.let {
            it.layoutManager = linearLayoutManager
            it.adapter = adapter
            it.itemAnimator = null
            it.layoutManager?.let { it1 ->
                it.addOnScrollListener(object :
                    PaginationScrollListener(it1) {


                    // Compares against lastPagePost, which the posts observer refreshes from each
                    // response's meta.
                    override val isLastPage: Boolean
                        get() = pagePost == lastPagePost
                    override val isLoading: Boolean
                        get() = binding?.progressBar?.visibility == View.VISIBLE

                    override fun loadMoreItems() {
                        pagePost++
                        userProfileImagesAndDiaryViewModele.getPostsBy(
                            getUserToken(),
                            intent.getIntExtra("id", -1), pagePost
                        )
                    }
                })
            }
        }
    }

    private fun setUserObserver() {
        // Page 1 replaces the list through setAll, and later pages are appended through addAll. A
        // missing lastPage falls back to 1, which ends paging.
        userProfileImagesAndDiaryViewModele.userPostsLiveData.observe(this@ActivityUserProfile) { result ->
            binding?.progressBar?.visibility =
                if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (result.isResponseValid()) {
                val data = result.data
                data?.let {
                    // This reads meta.currentPage without a null check, unlike the lastPage line
                    // after it.
                    pagePost = data.meta.currentPage
                    lastPagePost = data.meta?.lastPage ?: 1
                    if (!data.data.isNullOrEmpty()) {
                        binding?.txtEmpty?.visibility = View.GONE
                        if (pagePost == 1)
                            adapter?.setAll(data.data, true)
                        else adapter?.addAll(data.data)
                    } else binding?.txtEmpty?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each selection rebuilds the adapter for its tab and starts again from page 1. Positions
     * other than 0, 1 and 2 do nothing.
     */
    override fun onTabSelected(p0: TabLayout.Tab?) {
        when (p0?.position) {
            0 -> {
                getUserImages()
            }

            1 -> {
                getUserPosts()
            }

            2 -> {
                getUserGiftWall()
            }
        }
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
    }

    override fun addLike(id: Int, position: Int) {
    }

    /**
     * Opens the tapped post image full screen, passing its link under the image extra, with slide
     * animations.
     */
    override fun openImage(link: String) {
        val intent = Intent(this@ActivityUserProfile, FullScreenImageActivity::class.java)
        intent.putExtra("image", link)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
    }

    override fun followUser(id: Int, position: Int) {
    }

    override fun openComments(id: Int, position: Int) {
        // The cast throws ClassCastException if the returned fragment is not a
        // BottomSheetDialogFragment.
        showBottomSheet(FramentPostComments.newInstance(id, position) as BottomSheetDialogFragment)
    }

    companion object {
        /**
         * Puts the user id under the id extra, which every request in this screen reads with -1 as
         * its default.
         */
        fun newInstance(context: Context, userId: Int) {
            val intent = Intent(context, ActivityUserProfile::class.java)
            intent.putExtra("id", userId)
            context.startActivity(intent)
        }
    }
}

private const val TAG = "ActivityUserProfile"
