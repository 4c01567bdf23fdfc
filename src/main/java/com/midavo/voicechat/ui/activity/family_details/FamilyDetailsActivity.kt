/*
 * Shows one group's details for the "id" extra and lets the user join, leave or delete it, change
 * its cover and page through its members or rooms. Setup runs in a posted runnable on the root
 * view: getGroupInfo requests the group, fills the header once a valid response arrives, stores
 * isAdmin and isMember, then loads the members list. The members and rooms tabs share one
 * RecyclerView. Each tab switch swaps the adapter and layout manager, cancels the previous
 * pagingJob and moves the single loadStateListener onto the new adapter.
 */
package com.midavo.voicechat.ui.activity.family_details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityFamilyDetailsBinding
import com.midavo.voicechat.helper.ImagePicker
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.GroupDetailsItem
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.ui.activity.create_family.CreateFamilyActivity
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView
import com.midavo.voicechat.ui.adapter.FamilyMembersAdapter
import com.midavo.voicechat.ui.adapter.FamilyRoomsAdapter
import com.midavo.voicechat.ui.dialog.ImagePickerDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The activity is both the tab listener and the callback target for the members adapter's profile
 * and delete actions.
 */
class FamilyDetailsActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    FamilyMembersAdapter.AdminInteractions {
    private val viewModel by inject<FamilyDetailsViewModel>()
    private lateinit var binding: ActivityFamilyDetailsBinding
    /**
     * isAdmin is read only when the adapter is first accessed, so later changes to isAdmin are not
     * passed to an adapter that already exists.
     */
    private val membersAdapter: FamilyMembersAdapter by lazy { FamilyMembersAdapter(isAdmin, this@FamilyDetailsActivity) }
    private val roomsAdapter: FamilyRoomsAdapter by lazy { FamilyRoomsAdapter() }
    /**
     * Holds the coroutine that collects the visible tab's paging flow. It is cancelled before a
     * new one starts, so only one flow feeds the list at a time.
     */
    private var pagingJob: Job? = null
    /**
     * One shared instance, so the same reference can be removed from whichever adapter held it.
     * The progress bar shows only while the refresh load is Loading; append and prepend loads do
     * not show it.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
        binding.progressBar.visibility =
            if (LoadState.Loading == combinedLoadStates.refresh) View.VISIBLE else View.GONE
    }
    var coinsNum = ""
    /**
     * Null from the response is treated like false, because every check compares with == true.
     */
    var isAdmin: Boolean? = false
    var isMember: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFamilyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val imagePicker = ImagePicker(this)
        // Every listener below is attached inside this posted runnable, so clicks before it runs
        // have no effect.
        binding.root.post {
            getGroupInfo()
            setBitImapToImage(imagePicker)
            binding.ivBack.setOnClickListener { finish() }
            binding.tabs.addOnTabSelectedListener(this)

            binding.btnJoinFamily.setOnClickListener { joinFamily() }
            binding.ivMore.setOnClickListener {
                // An admin who is also a member toggles both panels in one click. A panel that is
                // INVISIBLE matches neither branch and stays as it is.
                if (isAdmin == true) {
                    if (binding.linearMore.visibility == View.VISIBLE) {
                        binding.linearMore.visibility = View.GONE
                    } else if (binding.linearMore.visibility == View.GONE) {
                        binding.linearMore.visibility = View.VISIBLE
                    }
                }
                if (isMember == true) {
                    if (binding.linearMoreMember.visibility == View.VISIBLE) {
                        binding.linearMoreMember.visibility = View.GONE
                    } else if (binding.linearMoreMember.visibility == View.GONE) {
                        binding.linearMoreMember.visibility = View.VISIBLE
                    }
                }
            }
            // Falls back to -1 when the extra is missing, and that value is passed on to the edit
            // and members screens unchanged.
            val groupId = intent.getIntExtra("id", -1)

            binding.tvEditGroup.setOnClickListener {
                val intent = Intent(applicationContext, CreateFamilyActivity::class.java)
                intent.putExtra("id", groupId)
                startActivity(intent)
            }
            binding.tvLeaveGroup.setOnClickListener { leaveGroup() }
            binding.tvMovingAdmin.setOnClickListener {
                val intent = Intent(applicationContext, GroupMembersActivity::class.java)
                intent.putExtra("id", groupId)
                startActivity(intent)
            }
            binding.ivFamilyGroup.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    null,
                    "https://web.example/app/families/",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )

            }

            binding.tvExitGroup.setOnClickListener { deleteGroup() }
            binding.tvWithdrawalOfEarnings.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    null,
                    "https://web.example/app/family-earnings/",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }
            // Both menus are hidden first so they are not left open behind the dialog.
            binding.tvEditCover.setOnClickListener {
                binding.linearMoreMember.visibility = View.GONE
                binding.linearMore.visibility = View.GONE
                showDialog(ImagePickerDialog.getInstance(imagePicker))
            }
            // Returning true consumes the touch on the root after hiding both menus.
            binding.root.setOnTouchListener { v, event ->
                binding.linearMoreMember.visibility = View.GONE
                binding.linearMore.visibility = View.GONE
                return@setOnTouchListener true
            }
            // Any change in scroll state, including the return to idle, hides both menus.
            val onScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    binding.linearMoreMember.visibility = View.GONE
                    binding.linearMore.visibility = View.GONE
                }
            }
            binding.recFamily.addOnScrollListener(onScrollListener)

        }


    }

    /**
     * Each bitmap from the picker starts its own updateCover call with a fresh observer. On a
     * non-null valid response the picked bitmap is shown directly instead of reloading the cover
     * from the server.
     */
    private fun setBitImapToImage(imagePicker: ImagePicker) {
        imagePicker._bitmapLivedata.observe(this) { bitmap ->
            viewModel.updateCover(userToken, intent.getIntExtra("id", -1), bitmap).observe(this) {
                binding.progressBar.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                if (isResponseValid(it)) {
                    val response = it.data as MessageResponse?
                    if (response != null) {
                        displayServerMessageError(true, response.meta?.message)
                        binding.ivCover.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    /**
     * After a successful join, the group id is saved under SharedHelper.GROUP before getGroupInfo
     * runs again. That makes the refreshed header hide the join button, because the saved id is at
     * least 1.
     */
    private fun joinFamily() {
        viewModel.joinGroup(userToken, intent.getIntExtra("id", -1)).observe(this) {
            binding.progressBar.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (isResponseValid(it)) {
                val response = it.data as MessageResponse?
                if (response != null) {
                    SharedHelper.saveInt(this, SharedHelper.GROUP, intent.getIntExtra("id", -1))
                    displayServerMessageError(true, response.meta?.message)
                    getGroupInfo()
                }
            }
        }
    }

    /**
     * Resets the saved group to -1 and closes the screen, but only once a non-null valid response
     * arrives.
     */
    private fun leaveGroup() {
        viewModel.leaveGroup(userToken, intent.getIntExtra("id", -1)).observe(this) {
            binding.progressBar.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (isResponseValid(it)) {
                val response = it.data as MessageResponse?
                if (response != null) {
                    SharedHelper.saveInt(this, SharedHelper.GROUP, -1)
                    displayServerMessageError(true, response.meta?.message)
                    finish()
                }
            }
        }
    }

    /**
     * Resets the saved group to -1 just like leaveGroup, but the screen stays open afterwards.
     */
    private fun deleteGroup() {
        viewModel.deleteGroup(userToken, intent.getIntExtra("id", -1)).observe(this) {
            binding.progressBar.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (isResponseValid(it)) {
                val response = it.data as MessageResponse?
                if (response != null) {
                    SharedHelper.saveInt(this, SharedHelper.GROUP, -1)
                    displayServerMessageError(true, response.meta?.message)
                }
            }
        }
    }

    /**
     * The request is sent on every call, but the observer is attached only once because of the
     * hasObservers guard. Later calls, such as the one after joining, reuse that first observer.
     */
    private fun getGroupInfo() {
        viewModel.getGroup(userToken, intent.getIntExtra("id", -1))
        if (viewModel.groupLiveData.hasObservers()) return
        viewModel.groupLiveData.observe(this) {
            if (isResponseValid(it)) {
                val info = it.data as GroupDetailsItem?
                binding.tvFamilyName.set(info?.groupItem?.name)
                binding.tvFamilyId.set("ID: ${info?.groupItem?.id}")
                // The text is fixed "200/" followed by the member count, so a count of 15 shows
                // "200/15".
                binding.tvFamilyMembersCount.set("200/${info?.groupItem?.membersCount}")
                binding.tvAdvertisement.set(info?.groupItem?.overview)
                binding.ivFamilyImg.loadImage(info?.groupItem?.imagePath)
                binding.ivCover.loadImage(info?.groupItem?.coverPath, 300)
                isAdmin = info?.groupItem?.isAdmin
                isMember = info?.groupItem?.isMember
                // The join button is only shown while no group is saved for the user
                binding.btnJoinFamily.visibility = if ((SharedHelper.getInt(applicationContext, SharedHelper.GROUP)
                        ?: -1) >= 1
                ) View.GONE else View.VISIBLE

                // Every valid group response reloads the members list, whichever tab is selected
                // at that moment.
                getFamilyMembers()
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 0 loads members. Any other position, or a null tab, loads rooms.
        if (tab?.position == 0) {
            getFamilyMembers()
        } else {
            getFamilyRooms()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Shows rooms in a two-column grid. Empty PagingData is submitted first so rooms from an
     * earlier load do not flash before the new flow emits.
     */
    private fun getFamilyRooms() {
        binding.recFamily.adapter = roomsAdapter
        // The members adapter is asked to refresh here even though it is being detached from the
        // list.
        membersAdapter.refresh()
        val layoutManager = GridLayoutManager(this, 2)


        binding.recFamily.layoutManager = layoutManager
        roomsAdapter.submitData(lifecycle, PagingData.empty())
        pagingJob?.cancel()
        pagingJob = lifecycleScope.launch {
            viewModel.getFamilyRooms(userToken, intent.getIntExtra("id", -1))
                .collect {
                    roomsAdapter.submitData(lifecycle, it)
                }
        }

        // Removing before adding keeps the listener from being registered twice when the same tab
        // is chosen again, and stops the detached adapter from driving the progress bar.
        membersAdapter.removeLoadStateListener(loadStateListener)
        roomsAdapter.removeLoadStateListener(loadStateListener)
        roomsAdapter.addLoadStateListener(loadStateListener)

    }

    /**
     * Mirrors getFamilyRooms but uses a vertical linear list and the members adapter.
     */
    private fun getFamilyMembers() {

        binding.recFamily.adapter = membersAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recFamily.layoutManager = linearLayoutManager
        // Clears any stale members before the new flow emits its first page.
        membersAdapter.submitData(lifecycle, PagingData.empty())
        pagingJob?.cancel()
        pagingJob = lifecycleScope.launch {
            viewModel.getFamilyMembers(userToken, intent.getIntExtra("id", -1))
                .collect {
                    membersAdapter.submitData(lifecycle, it)
                }
        }
        roomsAdapter.removeLoadStateListener(loadStateListener)
        membersAdapter.removeLoadStateListener(loadStateListener)
        membersAdapter.addLoadStateListener(loadStateListener)

    }


    /**
     * The member's id is sent under the same "id" key that this screen reads for the group.
     */
    override fun onOpenProfile(id: Int) {
        val intent = Intent(this, ActivityUserProfile::class.java)
        intent.putExtra("id", id)
        startActivity(intent)
    }

    /**
     * Sends the group id from the intent together with the member id. On success the members
     * adapter refreshes to drop the removed row.
     */
    override fun onMemberDelete(id: Int) {
        viewModel.deleteMemberFromGroup(userToken, intent.getIntExtra("id", -1), id)
            .observe(this) {
                binding.progressBar?.visibility =
                    if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                if (isResponseValid(it)) {
                    val response = it.data as MessageResponse?
                    if (response != null) {
                        membersAdapter.refresh()
                        displayServerMessageError(true, response.meta?.message)
                    }
                }
            }
    }

    /**
     * Left empty, so no gift banner setup runs for this screen.
     */
    override fun setGiftBannerHelper() {
    }
}

/*
 * Declares a tag string that is private to this file.
 */
private const val TAG = "FamilyDetailsActivity"
