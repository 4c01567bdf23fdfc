/*
 * Lets the user edit their bio. The field is prefilled from the saved ABOUT value. Save sends the
 * text to UpdateProfileViewModel, and the observer on its result hides the loading indicator,
 * stores the returned user and navigates back.
 */
package com.midavo.voicechat.ui.fragment.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentUpdateBioBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.ui.activity.login.ui.register.UpdateProfileViewModel
import org.koin.android.ext.android.inject

class UpdateBioFragment :
    BaseFragment<FragmentUpdateBioBinding>(FragmentUpdateBioBinding::inflate) {
    /**
     * Resolved lazily from Koin on first access.
     */
    private val viewModel by inject<UpdateProfileViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            back.setOnClickListener {
                findNavController().navigateUp()
            }
            // With no context, setText receives null and the field stays empty.
            edtBio.setText(context?.let { SharedHelper.getString(it, SharedHelper.ABOUT) })

            viewModel.updateProfileLiveData.observe(
                viewLifecycleOwner
            ) {
                // Runs for every emission, valid or not, so the indicator shown before
                // updateProfile is always hidden.
                cancelLoading()
                if (isResponseValid(it)) {
                    (it.data as UserLoginResponse?)?.let {
                        it.data?.let { data -> context?.let { it1 ->
                            SharedHelper.saveUser(it1, data) } }
                    }

                    findNavController().navigateUp()
                }
            }


            btnSave.setOnClickListener {
                // isEmpty is true only for null or zero length, so whitespace-only text is sent.
                if (!TextUtils.isEmpty(edtBio.editableText)) {

                    showLoading()
                    viewModel.updateProfile(token = userToken,
                        about = "${edtBio.editableText}")


                } else {
                    edtBio.error = getString(R.string.enter_your_bio)
                }

            }
        }
    }

}
