/*
 * Shows a one-to-one chat screen for the conversation uid and user id passed in as intent extras.
 * onCreate connects picked images to an upload followed by a socket message, and sent text to both
 * a view-model call and a socket message. It also observes the stored conversation so it can fill
 * the adapter, mark the last message read, update the inbox row and scroll back to position 0.
 * onStart requests the partner's profile, whose result fills the header and the adapter and is
 * cached in the local database. The companion's currentUserChat holds the partner id only between
 * onStart and onStop.
 */
package com.midavo.voicechat.ui.activity.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityChatBinding
import com.midavo.voicechat.databinding.PopupDeleteMessagesBinding
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.helper.ImagePicker
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.network.data.SendImageResponse
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.network.data.UserByIDResponse
import com.midavo.voicechat.network.data.UserTable
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.adapter.ChatAdapter
import com.midavo.voicechat.ui.dialog.ImagePickerDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ChatActivity : BaseActivity() {

    companion object {

        /**
         * Set in onStart and cleared in onStop, so it is non-null only while this screen is
         * started, and other code can read it statically.
         */
        var currentUserChat: Int? = null

        /**
         * The extra keys "CONVERSATION" and "USER_ID" must match the keys read back in onCreate,
         * onStart and the click handlers.
         */
        fun newInstance(context: Context, uid: String, userId: Int) {
            Intent(context, ChatActivity::class.java).apply {

                putExtra("CONVERSATION", uid)
                putExtra("USER_ID", userId)

                context.startActivity(this)
            }
        }
    }

    //------------------------------------------------------------------------------------------------------------

    private val viewModel: ChatViewModel by inject()
    private val userProfileViewModel: UserProfileViewModel by inject()

    /**
     * Created on first use, which is the observer registration in onCreate, and handed to the
     * image dialog later.
     */
    private val imagePicker: ImagePicker by lazy {
        ImagePicker(this);
    }

    //------------------------------------------------------------------------------------------------------------

    private var uid = ""

    /**
     * One adapter per activity; root.post attaches it to the RecyclerView, and updateInbox reads
     * its lastMessage.
     */
    private val adapter: ChatAdapter by lazy {
        ChatAdapter(this)
    }

    //------------------------------------------------------------------------------------------------------------

    private var binding: ActivityChatBinding? = null

    //------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChatBinding.inflate(layoutInflater)

        setContentView(binding?.root)

        // Falls back to an empty string if the extra is missing; uid feeds the image socket
        // message and updateInbox.
        uid = intent.getStringExtra("CONVERSATION") ?: ""

        // Each non-null bitmap is uploaded first, and only a valid response leads to an "image"
        // socket message. That message carries the value returned by the server, not the bitmap
        // itself.
        imagePicker._bitmapLivedata.observe(this) {

            if (it != null) {

                viewModel.sendImage(userToken, intent.getStringExtra("CONVERSATION").toString(), it)
                    .observe(this) { response ->

                        if (isResponseValid(response)) {
                            (response.data as SendImageResponse?)?.data?.let { chatData ->
                                chatData.value.let { i ->
                                    SocketEventsHelper.sendOneToOneMessage(this, uid, "image", i.toString())
                                }
                            }
                        }
                    }
            }
        }

        binding?.run {

            ivBack.setOnClickListener {
                finish()
            }

            ivMore.setOnClickListener { v ->
                showDeletePopup(v)
            }

            ivSendImage.setOnClickListener {

                // The dialog receives the same picker instance whose LiveData is observed above,
                // so a pick made in the dialog flows into the upload.
                showDialog(ImagePickerDialog.getInstance(imagePicker))

            }

            // Receives the results of getUserProfile from onStart. Any gender other than "male",
            // including null, gets the women placeholder, and a null name becomes an empty string
            // for the adapter.
            userProfileViewModel.userLiveData.observe(this@ChatActivity) { response ->

                if (isResponseValid(response)) {

                    (response.data as UserByIDResponse?)?.data?.let {

                        tvName.text = it.name

                        adapter.setUser(
                            it.currentProfileImageUrl,
                            if (it.gender == "male") R.drawable.man_placeholder
                            else R.drawable.women_placeholder,
                            it.name ?: ""
                        )

                        insertUser(it)
                    }
                }
            }

            // If getConversation returns null, nothing is observed and the list and the empty view
            // are never updated.
            viewModel.getConversation(
                this@ChatActivity,
                intent.getStringExtra("CONVERSATION").toString()
            )?.observe(this@ChatActivity) { messages ->

                adapter.setAll(messages as ArrayList<ChatDataItem?>)

                // Relies on itemCount matching the messages just passed to setAll; with 3
                // messages, index 2 is reported read, and null uids are sent as empty strings.
                if (adapter.itemCount > 0) {
                    messages[adapter.itemCount - 1]?.let { lastMessage ->

                        SocketEventsHelper.readMessage(
                            this@ChatActivity,
                            lastMessage.messageUid ?: "",
                            lastMessage.conversation ?: ""
                        )

                    }
                }


                // A first visible position below 5, e.g. 0 to 4, counts as near the start, so only
                // then is the inbox updated and the list scrolled to 0. A user scrolled farther
                // away keeps their place.
                val isFirstItemVisible =
                    (recyclerViewMessages.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition() < 5

                if (isFirstItemVisible) {

                    lifecycleScope.launch {
                        // The 100 ms pause runs before updateInbox reads adapter.lastMessage and
                        // before the scroll. The scroll is skipped during a layout pass, and
                        // runCatching discards any exception it throws.
                        delay(100)

                        updateInbox()

                        runCatching {
                            if (!recyclerViewMessages.isComputingLayout)
                                recyclerViewMessages.smoothScrollToPosition(0)
                        }

                    }

                }


                // The empty-state view is visible only when the adapter holds no items.
                empty.visibility = if (adapter.itemCount != 0) View.GONE else View.VISIBLE
            }

            // Attaching the adapter is deferred to the root's post queue, so the first
            // conversation emission may arrive before the adapter is attached.
            root.post {

                recyclerViewMessages.adapter = adapter

            }

            // The text goes out twice, through sendText and through the socket, and both calls
            // read the field. The clear must therefore stay after both reads.
            ivSend.setOnClickListener {

                if (!edtMessage.text.isNullOrEmpty()) {

                    viewModel.sendText(
                        userToken,
                        intent.getStringExtra("CONVERSATION").toString(),
                        edtMessage.text.toString()
                    )

                    SocketEventsHelper.sendOneToOneMessage(
                        this@ChatActivity,
                        intent.getStringExtra("CONVERSATION").toString(),
                        "text",
                        edtMessage.text.toString()
                    )

                    edtMessage.text.clear()

                }

            }
        }
    }

    /**
     * The popup is anchored below the tapped view and is focusable, so outside touches close it.
     * Touching its own root closes it as well.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showDeletePopup(view: View) {

        val layoutInflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        PopupDeleteMessagesBinding.inflate(layoutInflater).run {

            val popupWindow = PopupWindow(
                root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            popupWindow.showAsDropDown(view)

            AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out).also {
                it.start()
            }

            root.setOnTouchListener { _, _ ->
                popupWindow.dismiss()
                true
            }

            // The popup is dismissed right after the confirmation dialog is shown; the deletion
            // itself waits for that dialog.
            tvDeleteChat.setOnClickListener {

                confirmDeletingChat()

                popupWindow.dismiss()
            }

        }
    }

    /**
     * Missing fields are stored as -1 or as empty strings, so the cached row never holds nulls.
     */
    private fun insertUser(chat: User) {

        AppDatabase.getDB(applicationContext)?.insertUser(

            UserTable(
                chat.id ?: -1,
                chat.gender ?: "",
                chat.currentProfileImageUrl ?: "",
                chat.name ?: ""
            )

        )

    }

    /**
     * If no inbox row exists for uid, one is created with zero unread. Otherwise the adapter's
     * last message is passed to addUnreadMessages. With no last message, empty strings and -1 ids
     * are written.
     */
    fun updateInbox() {

        AppDatabase.getDB(applicationContext)?.apply {

            if (getConversationByUID(uid) == null)
                addNewConversations(

                    ConversationsTable(
                        conversationUid = uid,
                        numberUnRead = 0,
                        lastMessage = adapter.lastMessage?.value ?: "",
                        lastMessageCreatedAt = adapter.lastMessage?.createdAt ?: "",
                        lastMessageType = adapter.lastMessage?.type ?: "",
                        senderID = adapter.lastMessage?.senderId ?: -1,
                        receiverId = adapter.lastMessage?.receiverId ?: -1,
                    )

                )
            else {

                addUnreadMessages(
                    uid,
                    adapter.lastMessage?.value ?: "",
                    adapter.lastMessage?.createdAt ?: "",
                    adapter.lastMessage?.type ?: "",
                    adapter.lastMessage?.senderId ?: -1,
                    adapter.lastMessage?.receiverId ?: -1,
                )

            }
        }
    }

    /**
     * Delete sits on the negative button and cancel on the positive one; only the negative
     * callback calls deleteConversation.
     */
    private fun confirmDeletingChat() {
        MaterialAlertDialogBuilder(this)
            .setMessage(getString(R.string.confirm_deleting_chat))
            .setNegativeButton(R.string.delete) { di, _ ->
                viewModel.deleteConversation(this, intent.getStringExtra("CONVERSATION").toString())
                di.dismiss()
            }
            .setPositiveButton(R.string.cancel) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * The profile is fetched again every time the screen starts. A missing USER_ID yields -1, and
     * any exception is logged instead of thrown.
     */
    override fun onStart() {
        super.onStart()

        runCatching {

            val userId = intent.getIntExtra("USER_ID", -1)
            currentUserChat = userId
            userProfileViewModel.getUserProfile(
                userToken,
                userId
            )

        }.onFailure {
            logE(it, "ChatActivity", "getting user profile")
        }

    }

    /**
     * Clearing the id here means currentUserChat stays null while the screen is in the background.
     */
    override fun onStop() {
        super.onStop()
        currentUserChat = null
    }

    /**
     * The binding is released before super.onDestroy so the view tree is not held after
     * destruction.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Left empty, so this screen sets up no gift banner helper.
     */
    override fun setGiftBannerHelper() {
    }
}
