/*
 * Shows a room member's profile in a bottom sheet and offers actions on that member, such as
 * leaving or muting their chair, inviting, blocking, following, mentioning, gifting and chatting.
 * The views are first filled from the cached user in RoomService.usersHashmap. The profile is then
 * requested, redrawn from the response and written back to that cache. Chair updates from
 * RoomService.chairsLiveData decide which chair buttons show and which chair order the mute button
 * uses. Host callbacks reach the sheet through the companion's userInRoomActions, which
 * newInstance sets before the fragment exists.
 */
package com.midavo.voicechat.ui.fragment.user_in_room

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentUserProfileInRoomBinding
import com.midavo.voicechat.helper.PrivillageHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.copyToClipboard
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.playFromAsset
import com.midavo.voicechat.helper.prettyCount
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setOrHide
import com.midavo.voicechat.network.data.NewConversationResponse
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.network.data.UserByIDResponse
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.chat.ChatActivity
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.activity.room_settings.RoomSettingsViewModel
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import org.koin.android.ext.android.inject

/**
 * The binding is nullable, so every view access goes through binding?.let and does nothing once
 * the view is gone.
 */
class UserInRoomFragment : BaseBottomSheet<FragmentUserProfileInRoomBinding>(
    FragmentUserProfileInRoomBinding::inflate
) {

    /**
     * viewModel serves the profile, follow and conversation calls, and roomSettingsViewModel
     * serves the supervisor and blacklist calls.
     */
    private val viewModel by inject<UserProfileViewModel>()
    private val roomSettingsViewModel by inject<RoomSettingsViewModel>()

    companion object {
        // Held in the companion rather than in the arguments, so it is one value shared by all
        // instances and each newInstance call replaces it; mentionUser and the gift button read it
        // at click time.
        var userInRoomActions: UserInRoomActions? = null
        fun newInstance(
            userID: Int,
            userInRoomActions: UserInRoomActions
        ): UserInRoomFragment {
            this.userInRoomActions = userInRoomActions
            val bundle = Bundle()
            // Read back in onViewCreated with getInt under the same "id" key.
            bundle.putInt("id", userID)
            val fragment = UserInRoomFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val userID = arguments?.getInt("id")
            // The cache is keyed by the id's string form, so 42 is stored under "42", the same
            // form used to match chair.user_id below.
            var userHashmap = RoomService.usersHashmap?.get(userID.toString())
            userHashmap?.let { user ->
                displayUser(user)
            }
            // Stays -1 until a chair holding this user is found; the mute handler acts only on
            // values above 0.
            var chairOrder = -1
            userID?.let {
                // Cached data was drawn first so the sheet is filled before this request returns;
                // the response then redraws it.
                viewModel.getUserProfile(getUserToken(), userID)
            }
            viewModel.userLiveData.observe(viewLifecycleOwner) { result ->
                if (!result.isResponseValid()) return@observe
                val user = result.data as? UserByIDResponse?

                user?.data?.let { user ->
                    displayUser(user)
                    // Writes the fresh profile back so the next sheet for this user starts from
                    // it.
                    RoomService.usersHashmap?.set(userID.toString(), user)
                }
            }

            // Runs from the root view's message queue, after onViewCreated has returned.
            binding.root.post {
                RoomService.chairsLiveData?.observe(viewLifecycleOwner) { liveData ->
                    liveData?.let {
                        // Each chairs update starts from the not-seated state: leave and mute
                        // hidden, and invite shown unless the viewed user is the viewer. The scan
                        // below flips these when a chair holds the user.
                        binding.tvLeave.visibility = View.GONE
                        binding.tvMute.visibility = View.GONE
                        if (userID != getUserID()) {
                            binding.tvInvite.visibility = View.VISIBLE
                        }
                        chairOrder = -1
                        liveData.forEach { chair ->
                            if (chair.user_id == userID.toString()) {
                                binding.tvLeave.visibility = View.VISIBLE
                                // Mute is offered only while that chair is unmuted.
                                binding.tvMute.visibility =
                                    if (chair.muted) View.GONE else View.VISIBLE
                                // If several chairs match, the last one scanned sets the order.
                                chairOrder = chair.order
                                binding.tvInvite.visibility = View.GONE
                            }
                        }
                        // The handlers are rebuilt here because the lambdas capture chairOrder's
                        // value at the time of this call.
                        setupOnClickListeners(userID, chairOrder)
                    }

                }

                // chairOrder is passed by value; the chairs observer above sets the listeners again
                // after each scan, so the mute listener uses the latest order.
                setupOnClickListeners(userID, chairOrder)
            }
        }
    }

    /**
     * Replaces every button's click handler on each call, so repeated calls leave only the latest
     * handlers, with the newest chairOrder.
     */
    private fun setupOnClickListeners(userID: Int?, chairOrder: Int) {
        binding?.let { binding ->
            binding.tvLeave.setOnClickListener {
                // Leaves by user id, not by chair order, and then closes the sheet.
                userID?.let { it1 -> SocketEventsHelper.leaveChair(it.context,it1) }
                dismiss()
            }

            binding.tvBlock.setOnClickListener { blockUser(userID) }

            // Mentions whatever name displayUser last put in tvUsername.
            binding.tvMention.setOnClickListener { mentionUser(binding.tvUsername.text.toString()) }

            binding.tvChat.setOnClickListener { startConversation(userID) }

            binding.tvGift.setOnClickListener {
                userID?.let { userInRoomActions?.sendGift(it) }
                dismiss()
            }

            binding.tvFollow.setOnClickListener { followUser(userID) }

            binding.tvSetAdmin.setOnClickListener {  setAdmin(userID) }

            // The name and the picture both open the full profile screen, and the sheet stays
            // open.
            binding.tvUsername.setOnClickListener {
                userID?.let { it1 -> ActivityUserProfile.newInstance(it.context , it1) }
            }
            binding.ivUserImage.setOnClickListener {
                userID?.let { it1 -> ActivityUserProfile.newInstance(it.context , it1) }
            }

            binding.tvMute.setOnClickListener {
                // Order 0 and the -1 default are both skipped, so the socket call is made only for
                // a found chair; the sheet closes either way.
                if (chairOrder > 0) {
                    SocketEventsHelper.muteChair(it.context, chairOrder)
                }
                dismiss()
            }

            binding.tvCopy.setOnClickListener {
                // Copies the uid text shown on screen, not a value from the User object.
                binding.tvUserUid.text.toString().copyToClipboard(it.context)
            }


            binding.tvInvite.setOnClickListener {
                userID?.let { it1 -> SocketEventsHelper.inviteChair(it.context, -1, it1) }
                dismiss()
            }
        }
    }

    /**
     * Each click starts a new request with its own observer tied to the view lifecycle; on a valid
     * response a room update is sent over the socket and the sheet closes.
     */
    private fun setAdmin(userID: Int?) {
        userID?.let {
            roomSettingsViewModel.addRoomSuperVisor(getUserToken(), userID).observe(viewLifecycleOwner) { result ->
               if (!result.isResponseValid()) return@observe
                context?.let { it1 -> SocketEventsHelper.sendRoomUpdate(it1) }
                dismiss()
            }

        }
    }

    /**
     * On success it reloads the profile instead of changing the label locally; the userLiveData
     * observer then redraws tvFollow from isFollowing. The sheet stays open.
     */
    private fun followUser(userID: Int?) {
        userID?.let {
            viewModel.followUser(getUserToken(), userID).observe(viewLifecycleOwner) { result ->
                if (!result.isResponseValid()) return@observe
                viewModel.getUserProfile(getUserToken(), userID)
            }
        }
    }

    /**
     * Opens ChatActivity with the returned conversation uid and closes the sheet; if the context
     * is gone, nothing opens and the sheet stays.
     */
    private fun startConversation(userID: Int?) {
        userID?.let {
            viewModel.createConversation(getUserToken(), userID)
                .observe(viewLifecycleOwner) { result ->
                    if (!result.isResponseValid()) return@observe

                    val newConversation = result.data as? NewConversationResponse

                    newConversation?.data?.let { newConversationData ->
                        context?.let {
                            ChatActivity.newInstance(
                                it, newConversationData.uid.toString(), userID
                            )
                            dismiss()
                        }
                    }
                }
        }

    }

    private fun mentionUser(name: String) {
        userInRoomActions?.mention(name)
        dismiss()
    }

    /**
     * After a valid blacklist response, sends a leave-room event for this user only when a current
     * room uid is known. The sheet closes in both cases.
     */
    private fun blockUser(userID: Int?) {
        userID?.let {
            roomSettingsViewModel.addUserToBlackList(getUserToken(), userID)
                .observe(viewLifecycleOwner) { result ->
                    if (!result.isResponseValid()) return@observe

                    RoomService.currentRoomLiveData?.value?.uid?.let { roomID ->
                        context?.let {
                            SocketEventsHelper.leaveRoom(
                                it, roomID, userID
                            )
                        }
                    }

                    dismiss()
                }
        }
    }

    /**
     * Callbacks for actions the host finishes: the gift button passes the user id and mention
     * passes the displayed name.
     */
    interface UserInRoomActions {
        fun mention(name: String)
        fun sendGift(id: Int)
    }


    /**
     * Called first with the cached user and again with each fetched profile, so later calls
     * overwrite the values of earlier ones.
     */
    private fun displayUser(user: User) {
        binding?.let { binding ->
            binding.ivUserImage.loadProfile(user)

            binding.tvFansNum.setOrHide(user.followers_count?.prettyCount())
            binding.tvKarismaNum.setOrHide(user.karizma?.prettyCount())
            binding.tvContributesNum.setOrHide(user.contribution?.prettyCount())

            binding.ivAristucracy.loadImage(user.privilegePackage?.iconPath)
            binding.ivKarizmaLevel.loadImage(user.karizmaLevel?.icon, 200)
            binding.tvUsername.set(user.name)
            binding.tvGroupName.visibility =
                if (user.group?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvGroupName.set(user.group?.name)
            binding.ivLevel.loadImage(user.level?.icon, 100)
            binding.tvUserUid.set(user.uid)

            binding.tvFollow.text =
                if (user.isFollowing == true) getString(R.string.following) else getString(R.string.follow)

            // The chat button shows only for friends. In the branches below, the self branch hides
            // it again.
            binding.tvChat.visibility = if (user.isFriend == true) View.VISIBLE else View.GONE
            binding.tvChargeAgent.visibility =
                if (user.isChargingAgent == true) View.VISIBLE else View.GONE
            binding.tvHost.visibility = if (user.isAgencyAgent == true) View.VISIBLE else View.GONE

            val slug = user.privilegePackage?.slug

            binding.background.setImageResource(PrivillageHelper.getBackground(slug))
            // The animation name is built from the slug, so slug "gold" plays "gold.svga"; a null
            // slug gives "null.svga".
            binding.svgaPlayerFixed.playFromAsset(slug + ".svga")

            // Which room actions are shown depends on the viewer's and the viewed user's admin roles
            binding.apply {
                // On one's own profile, every action aimed at another user is hidden and only the
                // mic row is shown.
                if (user.id == getUserID()) {
                    linearMic.visibility = View.VISIBLE
                    tvInvite.visibility = View.GONE
                    tvBlock.visibility = View.GONE
                    tvSetAdmin.visibility = View.GONE
                    tvMention.visibility = View.GONE
                    tvGift.visibility = View.GONE
                    tvFollow.visibility = View.GONE
                    tvChat.visibility = View.GONE

                } else {
                    // The branches are tried in order. A viewed super admin gets no mic row. A
                    // super-admin viewer gets the mic row, plus set-admin for anyone who is not a
                    // super admin. Viewers with no admin role match nothing and keep the earlier
                    // visibility.
                    if (user.id?.let { isSuperAdmin(it) } == true) {
                        linearMic.visibility = View.GONE
                    } else if (isSuperAdmin(getUserID())) {
                        linearMic.visibility = View.VISIBLE
                        binding.tvSetAdmin.visibility =
                            if (user.id != null && !isSuperAdmin(user.id)) View.VISIBLE else View.GONE
                    } else if (isSubAdmin(getUserID()) == true && user.id?.let { isSubAdmin(it) } == false) {
                        tvSetAdmin.visibility = View.GONE
                        linearMic.visibility = View.VISIBLE
                    } else if(isSubAdmin(getUserID()) == true && user.id?.let { isSubAdmin(it) } == true){
                        linearMic.visibility = View.GONE
                    }
                }
            }
        }
    }




   /**
    * With no current room the left side is null, so the result is false.
    */
   private fun isSuperAdmin(id: Int): Boolean {
        return RoomService.currentRoomLiveData?.value?.superAdmin == id
    }
    /**
     * Returns null rather than false when there is no current room or no sub-admin list.
     */
    private fun isSubAdmin(id: Int): Boolean? {
        return RoomService.currentRoomLiveData?.value?.subAdmins?.contains(id)

    }

}
