/*
 * Lets the user edit a name field prefilled with userName and submit it through
 * UpdateProfileViewModel with userToken. A save click shows loading and starts the update. Each
 * emission of updateProfileLiveData hides loading, and a valid one stores the returned user
 * through SharedHelper and pops back. The observer is tied to viewLifecycleOwner, so it stops when
 * the view is destroyed.
 */
package com.midavo.voicechat.ui.fragment.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentUpdateNameBinding
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.ui.activity.login.ui.register.UpdateProfileViewModel
import org.koin.android.ext.android.inject

class UpdateNameFragment :
    BaseFragment<FragmentUpdateNameBinding>(FragmentUpdateNameBinding::inflate) {
    private val viewModel: UpdateProfileViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All wiring sits inside apply, so a null binding leaves the screen without listeners or
        // observer.
        getBinding()?.apply {
            edtName.setText(userName)


            back.setOnClickListener { findNavController().navigateUp() }
            viewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
                // Loading is cleared before the validity check, so failed responses also hide it
                // while the screen stays open.
                cancelLoading()
                if (isResponseValid(it)) {
                    val user = (it.data as UserLoginResponse?)?.data
                    // Saving needs non-null user data and an attached context, but a valid
                    // response navigates up either way.
                    if (user != null) {
                        context?.let {
                            SharedHelper.saveUser(
                                it,
                                user,
                            )
                        }
                    }
                    findNavController().navigateUp()
                }
            }

            btnSave.setOnClickListener {

                // An empty field gets an error and no request; any non-zero length, even spaces,
                // passes.
                if (!TextUtils.isEmpty(edtName.editableText)) {
                    showLoading()
                    viewModel.updateProfile(
                        userToken,
                        edtName.editableText.toString()
                    )
                } else {
                    edtName.error = getString(R.string.name_is_required)
                }
            }
        }

    }
}
