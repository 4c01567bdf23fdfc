/*
 * Lets the user edit the current room: its name, promotional image, admins, blacklist, topic,
 * background, closed chat and password lock. The room's state is read from
 * RoomService.currentRoomLiveData, and each change goes through a RoomSettingsViewModel call that
 * returns LiveData. The activity observes that LiveData and shows a loading indicator while the
 * status is LOADING. On a valid response it sends a room update through SocketEventsHelper and
 * finishes; on an invalid one it resets the switches from the room's current state. Locking the
 * room takes two steps: DialogRoomPassword collects the password and then calls back
 * onRoomPasswordConfirm.
 */
package com.midavo.voicechat.ui.activity.room_settings

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityRoomSettingsBinding
import com.midavo.voicechat.databinding.DialogRoomNamePickerBinding
import com.midavo.voicechat.helper.ImagePicker
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import com.midavo.voicechat.ui.dialog.DialogRoomPassword
import com.midavo.voicechat.ui.dialog.ImageCroppperDialog
import com.midavo.voicechat.ui.dialog.ImagePickerDialog
import com.midavo.voicechat.ui.dialog.RoomTopicsDialog
import com.midavo.voicechat.ui.fragment.room_bk.FragmentRoomBackgrounds
import org.koin.android.ext.android.inject

class RoomSettingsActivity : BaseActivity(),
    DialogRoomPassword.OnRoomPasswordConfirm {
    private val viewModel: RoomSettingsViewModel by inject()
    private var binding: ActivityRoomSettingsBinding? = null
    /**
     * Assigned only inside the cropper callback, so reading it before an image is cropped throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bitmap : Bitmap
    override fun setGiftBannerHelper() {
        // Needs binding to be inflated first; if binding or bannerGift is null, the !! throws.
        giftBannerHelper = binding?.bannerGift?.let {
            GiftBannerHelper(it, lifecycleScope)
        }!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityRoomSettingsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val picker = ImagePicker(this)

        binding?.apply {
            // Posting to the root view defers all wiring to the main thread's queue, so it runs
            // after onCreate has returned.
            root.post {
                // Every bitmap the picker emits opens a cropper. The cropped result is shown at
                // once and uploaded, and each crop adds a new upload observer.
                picker._bitmapLivedata.observe(this@RoomSettingsActivity) { bitmap ->
                    showDialog(ImageCroppperDialog.getInstance(bitmap, object : ImageCroppperDialog.OnImagePicked {
                            override fun onImagePicked(bitmapm: Bitmap) {
                                this@RoomSettingsActivity.bitmap = bitmapm
                                ivRoomImage.setImageBitmap(bitmapm)

                                val imageData = viewModel.updateImage(
                                    userToken,
                                    bitmapm)
                                imageData.observe(this@RoomSettingsActivity) {
                                    // Any status other than LOADING hides the indicator, whether
                                    // the call succeeded or failed.
                                    if (it.status == ApiStatus.LOADING)
                                        showLoading(this@RoomSettingsActivity)
                                    else
                                        cancelLoading(this@RoomSettingsActivity)
                                    if (isResponseValid(it))
                                    {
                                        SocketEventsHelper.sendRoomUpdate(this@RoomSettingsActivity)
                                        finish()
                                    }
                                }

                            }
                        }))
                }

                // If there is no current room LiveData, nothing is observed and the name, image
                // and uid stay as the layout set them.
                RoomService.currentRoomLiveData?.observe(this@RoomSettingsActivity) { room ->
                    tvRoomName.set(room?.name)
                    ivRoomImage.loadImage(room?.promotionalImagePath, 500)
                    tvRoomUid.set(room?.uid)
                }

                tvAdmins.setOnClickListener {
                    startActivity(RoomAdminsActivity::class.java)
                }
                tvRoomName.setOnClickListener {
                    openRoomNameDialogPicker(it.context, tvRoomName.text.toString())
                }
                ivRoomImage.setOnClickListener {
                    showDialog(ImagePickerDialog.getInstance(picker))
                }
                tvBlackList.setOnClickListener {
                    startActivity(RoomBlacklistActivity::class.java)
                }
                tvTopic.setOnClickListener {
                   openTopicDialog()
                }
                tvRoomBk.setOnClickListener {
                    showBottomSheet(FragmentRoomBackgrounds.newInstance())
                }
                    // The switch is checked only when messagingActive is exactly false; a null
                    // room or null value leaves it unchecked.
                    swCloseChat.isChecked = RoomService.currentRoomLiveData?.value?.messagingActive == false
               // A null room makes open false, so the label then reads as if the room were locked.
               val open = RoomService.currentRoomLiveData?.value?.isLocked == false
                if (open)
                    swCloseRoom.set(resources.getString(R.string.close_room))
                else
                    swCloseRoom.set(resources.getString(R.string.open_room))
                swCloseRoom.setOnClickListener {
                    // When the room is unlocked, the tap is undone and the password dialog opens.
                    // The lock is applied only after onRoomPasswordConfirm sends status 1. When
                    // the room is locked, status 0 with an empty password unlocks it.
                    val shouldOpen = RoomService.currentRoomLiveData?.value?.isLocked == false
                    if (shouldOpen) {
                        swCloseRoom.isChecked = false
                        showPasswordDialog()
                    }
                    else {
                        swCloseRoom.isChecked = true
                        observe(viewModel.updateRoomPassword(userToken, 0, ""))
                    }
                }
                swCloseChat.setOnClickListener {
                    // isChecked has already flipped when the click arrives. A tap that checks the
                    // switch sends 0 (chat closed), and one that unchecks it sends 1.
                    val status = if (swCloseChat.isChecked) 0 else 1
                    viewModel.updateRoomMessagingStatus(userToken, status).observe(this@RoomSettingsActivity) {
                        if (it.status == ApiStatus.LOADING)
                            showLoading(this@RoomSettingsActivity)
                        else
                            cancelLoading(this@RoomSettingsActivity)
                        if (isResponseValid(it)) {
                            SocketEventsHelper.sendRoomUpdate(applicationContext)
                            finish()
                        }
                        else
                        {
                            // On failure the switch is set back to the server-side messaging
                            // state.
                            swCloseChat.isChecked = RoomService.currentRoomLiveData?.value?.messagingActive == false
                        }
                    }
                }
            }
        }

    }


    private fun openTopicDialog() {
        showDialog(RoomTopicsDialog.newInstance())
    }

    private fun showPasswordDialog() {
        // This activity is passed as the OnRoomPasswordConfirm listener that receives the entered
        // password.
        showDialog(DialogRoomPassword.newInstance(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, calls made through binding?. do nothing.
        binding = null
    }

    override fun onRoomPasswordConfirm(password : String)
    {
        // Status 1 with the password locks the room; compare the unlock call, which sends 0 and
        // "".
        observe(viewModel.updateRoomPassword(userToken, 1, password))
    }
    /**
     * Both lock and unlock results share this observer. On failure swCloseRoom is re-synced so it
     * is checked only when isLocked is true.
     */
    private fun observe(updateRoomPassword: MutableLiveData<ApiResult<MessageResponse?>>) {
        updateRoomPassword.observe(this) {
            if (it.status == ApiStatus.LOADING)
                showLoading(this)
            else
                cancelLoading(this)
            if (isResponseValid(it)) {
                SocketEventsHelper.sendRoomUpdate(applicationContext)
                finish()
            }
            else
            {
                binding?.swCloseRoom?.isChecked = RoomService.currentRoomLiveData?.value?.isLocked == true
            }
        }
    }

    private fun openRoomNameDialogPicker(context: Context, name: String) {
        val dialog = Dialog(context)
        // This local binding belongs to the dialog and shadows the activity's binding inside this
        // method.
        val binding = DialogRoomNamePickerBinding.inflate(layoutInflater)
        dialog.window?.apply {
            setDimAmount(0.1f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setContentView(binding.root)
        binding.edtRoomName.setText(name)
        binding.btnUpdate.setOnClickListener {
            // Only an empty field is rejected here; a name made only of spaces still reaches the
            // server.
            if (binding.edtRoomName.text.isNullOrEmpty()) {
                binding.edtRoomName.error = getString(R.string.name_is_required)
                return@setOnClickListener
            }

            // The indicator is shown here before the request, and any emission the observer
            // receives hides it.
            showLoading(this)
            viewModel.updateRoomName(userToken, binding.edtRoomName.text.toString()).observe(this) { result ->
                cancelLoading(this)
                // The dialog stays open after a failed update, so the user can edit the name and
                // tap again.
                if (isResponseValid(result)) {
                    SocketEventsHelper.sendRoomUpdate(context)
                    dialog.dismiss()
                    finish()
                }
            }

        }
        // runCatching swallows any exception thrown by show(), so a failed show leaves no dialog
        // instead of crashing.
        runCatching {
            dialog.show()
        }
    }

}
