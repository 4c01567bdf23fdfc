/*
 * Provides the screen for creating a new group or editing an existing one from a name, a symbol,
 * an advertisement text and an image. The mode comes from the "id" int extra: -1 (absent) means
 * create, and any other value relabels the screen for update, prefills it through
 * FamilyDetailsViewModel and sends the button to updateGroup. An image chosen in ImagePickerDialog
 * arrives through ImagePicker's bitmap LiveData, goes into imageBitmap and is sent by both submit
 * paths. Each path validates input first, observes the returned LiveData to show or hide loading,
 * and finishes the screen on a valid response.
 */
package com.midavo.voicechat.ui.activity.create_family

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityCreateFamilyBinding
import com.midavo.voicechat.helper.ImagePicker
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.CreateGroupResponse
import com.midavo.voicechat.network.data.GroupDetailsItem
import com.midavo.voicechat.ui.activity.family_details.FamilyDetailsActivity
import com.midavo.voicechat.ui.activity.family_details.FamilyDetailsViewModel
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import com.midavo.voicechat.ui.dialog.ImagePickerDialog
import org.koin.android.ext.android.inject

class CreateFamilyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCreateFamilyBinding
    private val viewModel: CreateFamilyViewModel by inject()
    private val groupInfoViewModel: FamilyDetailsViewModel by inject()
    /**
     * Latest bitmap from the picker, null until one is chosen; isInputValid rejects submission
     * while it is null, and prefilling only loads the preview, so editing also requires picking an
     * image.
     */
    private var imageBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateFamilyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener(this)
        binding.btnCreateGroup.setOnClickListener(this)

        val imagePicker = ImagePicker(this)
        binding.groupImageview.setOnClickListener {
            showDialog(ImagePickerDialog.getInstance(imagePicker))
        }

        // Registered once in onCreate, so every later pick from the dialog updates both the
        // preview and imageBitmap.
        setBitImapToImage(imagePicker)
        // An "id" extra means an existing group is being edited
        val id = intent.getIntExtra("id", -1)
        if (id != -1) {
            binding.btnCreateGroup.text = getString(R.string.update)
            binding.textView.text = getString(R.string.update)
            getGroupInfo()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_create_group -> {
                // The extra is read again on each click; -1 selects the create path, any other id
                // the update path.
                val id = intent.getIntExtra("id", -1)
                if (id != -1) updateGroup() else createGroup()
            }
            R.id.back -> finish()

        }
    }


    private fun createGroup() {
        if (isInputValid()) {
            viewModel.addGroup(
                getUserToken(),
                binding.edtGroupName.text.toString(),
                imageBitmap,
                binding.edtGroupSymbole.text.toString(),
                binding.edtGroupAdvertisement.text.toString()
            ).observe(this) {
                // Every emission, LOADING included, comes through here, and any other status hides
                // the indicator before the result is checked.
                if (it.status == ApiStatus.LOADING)
                    showLoading(this)
                else
                    cancelLoading(this)

                if (isResponseValid(it)) {
                    // Saves the new group's id under SharedHelper.GROUP; if the response carries
                    // no id, -1 is saved instead.
                    val id = (it.data as CreateGroupResponse?)?.data?.id ?: -1;
                    SharedHelper.saveInt(this, SharedHelper.GROUP, id)
                    displayServerMessageError(true, (it.data as CreateGroupResponse?)?.meta?.message)
                    finish()
                }
            }
        }
    }

    private fun updateGroup() {
        if (isInputValid()) {
            viewModel.updateGroup(
                getUserToken(),
                binding.edtGroupName.text.toString(),
                imageBitmap,
                binding.edtGroupSymbole.text.toString(),
                binding.edtGroupAdvertisement.text.toString(),
                intent.getIntExtra("id", -1)
            ).observe(this) {
                if (it.status == ApiStatus.LOADING)
                    showLoading(this)
                else
                    cancelLoading(this)

                if (isResponseValid(it)) {
                    displayServerMessageError(true, (it.data as CreateGroupResponse?)?.meta?.message)
                    // Read before finish so it can be forwarded to FamilyDetailsActivity; the
                    // local intent declared below shadows the activity's own intent.
                    val id = intent.getIntExtra("id", -1)
                    finish()
                    val intent = Intent(applicationContext, FamilyDetailsActivity::class.java)
                    intent.putExtra("id", id)
                    startActivity(intent)
                }
            }
        }
    }

    override fun setGiftBannerHelper() {
        giftBannerHelper = binding.bannerGift?.let { GiftBannerHelper(it, lifecycleScope) }!!
    }

    private fun getGroupInfo() {
        // getGroup starts the request and groupLiveData delivers the result; a valid result fills
        // the name, the advertisement and the image preview, while the symbol field stays empty.
        groupInfoViewModel.getGroup(getUserToken(), intent.getIntExtra("id", -1))
        groupInfoViewModel.groupLiveData.observe(this) {
            if (isResponseValid(it)) {
                val groupItem = (it.data as GroupDetailsItem?)?.groupItem
                binding.edtGroupName.set(groupItem?.name)
                binding.edtGroupAdvertisement.set(groupItem?.overview)
                binding.groupImageview.loadImage(groupItem?.imagePath)
            }
        }
    }

    private fun setBitImapToImage(imagePicker: ImagePicker) {
        imagePicker._bitmapLivedata.observe(this) {
            binding.groupImageview.setImageBitmap(it)
            imageBitmap = it
        }
    }

    private fun isInputValid(): Boolean {
        // Checks run in a fixed order (name, advertisement, symbol, image) and stop at the first
        // failure, so an empty name plus an empty symbol shows only the name error.
        when {
            binding.edtGroupName.editableText.isNullOrEmpty() -> {
                binding.edtGroupName.error = getString(R.string.group_name_is_required)
                return false
            }
            binding.edtGroupAdvertisement.editableText.isNullOrEmpty() -> {
                binding.edtGroupAdvertisement.error = getString(R.string.group_adv_is_required)
                return false
            }
            binding.edtGroupSymbole.editableText.isNullOrEmpty() -> {
                binding.edtGroupSymbole.error = getString(R.string.group_symoble_is_required)
                return false
            }
            // A missing image has no text field to carry an error, so it is shown as a message
            // instead.
            imageBitmap == null -> {
                displayServerMessageError(true, getString(R.string.add_group_image))
                return false
            }
        }
        return true
    }

}

/*
 * Declares a private log tag string visible only in this file.
 */
private const val TAG = "CreateFamilyActivity"
