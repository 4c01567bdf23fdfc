/*
 * Reads the name, picked date and bio from the form, checks only that the name is not blank, and
 * passes them with the stored token to UpdateProfileViewModel.updateProfile. It observes that
 * ViewModel's updateProfileLiveData, showing a loading indicator while the value is Loading. When
 * isResponseValid accepts the reply, it saves the returned user and replaces the whole task with
 * Home.
 */
package com.midavo.voicechat.ui.activity.login.ui.register

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FramgentCompleteProfileBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.activity.home.HomeActivity
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * Completes a new account: name, date of birth (which every sign-in checks) and an optional bio
 * go to the profile; the returned user is stored, and Home opens.
 */
class RegisterFragment :
    BaseFragment<FramgentCompleteProfileBinding>(FramgentCompleteProfileBinding::inflate) {

    private val viewModel: UpdateProfileViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            edtName.setText(userName)
            // No future birth date can be picked.
            datePicker.maxDate = System.currentTimeMillis()
            btnRegister.setOnClickListener {
                if (edtName.text.isNullOrBlank()) {
                    edtName.error = getString(R.string.name_is_required)
                    return@setOnClickListener
                }
                // DatePicker months start at 0, hence + 1, so month index 0 becomes 01; Locale.US
                // keeps the digits ASCII for the yyyy-MM-dd text.
                val dateOfBirth = String.format(
                    Locale.US, "%04d-%02d-%02d", datePicker.year, datePicker.month + 1, datePicker.dayOfMonth
                )
                // A blank bio becomes null, so only the name, a bio if written and the date of
                // birth are given; phone stays null.
                viewModel.updateProfile(
                    userToken, edtName.text.toString(), edtInfoAboutMe.text.toString().ifBlank { null },
                    dateOfBirth = dateOfBirth
                )
            }
        }
        viewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
            if (it.status == ApiStatus.LOADING) showLoading() else cancelLoading()
            if (isResponseValid(it)) {
                // Saved before leaving so Home finds the updated user; nothing is saved if the
                // fragment has no context.
                context?.let { ctx -> SharedHelper.saveUser(ctx, it.data?.data) }
                startActivity(HomeActivity::class.java)
                // finishAffinity closes the sign-in activities, so Back from Home does not return
                // here.
                activity?.finishAffinity()
            }
        }
    }
}
