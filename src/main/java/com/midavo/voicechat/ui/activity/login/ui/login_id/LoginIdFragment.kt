/*
 * Signs a user in with a numeric ID and password, then fetches chat credentials before leaving the
 * login flow. Tapping next validates the input, clears any saved user, gets the Firebase messaging
 * token and calls the view model's login. The login observer toggles the loading indicator and,
 * for a valid response, stores the bearer token and user, then requests chat credentials. The
 * credential observer saves the app ID and secret, then opens registration when no date of birth
 * is stored and home otherwise, finishing every activity in the task.
 */
package com.midavo.voicechat.ui.activity.login.ui.login_id

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FrammentLoginByIdBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.getDeviceID
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.KeysCredentialResponse
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.ui.activity.home.HomeActivity
import com.midavo.voicechat.ui.activity.login.LoginActivity
import com.midavo.voicechat.ui.activity.splash.LoginViewModel
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LoginIdFragment : BaseFragment<FrammentLoginByIdBinding>(FrammentLoginByIdBinding::inflate) {


    /**
     * Koin resolves the view model lazily; both the login and the credential LiveData come from
     * it.
     */
    private val loginViewModel: LoginViewModel by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            tvPrivacy.setOnClickListener {
                // The clicked TextView's own text becomes the web page title.
                ActivityWebView.newInstance(it.context as Context, (it as TextView).text.toString(),
                    "https://voicechat.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK)
            }

            // Opens the same page as the privacy link, titled with this view's text.
            tvConditions.setOnClickListener {
                ActivityWebView.newInstance(it.context as Context, (it as TextView).text.toString(),
                    "https://voicechat.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK)
            }

            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }

            btnNext.setOnClickListener {

                // Checks stop at the first failure: terms checkbox, then a non-empty, digits-only
                // ID ("12a" fails), then the password length. The isEmpty test is needed because
                // TextUtils.isDigitsOnly returns true for an empty string.
                if (!binding?.checkBox!!.isChecked) {
                    Toast.makeText(requireContext(), getString(R.string.accepting_terms), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else if (edtId.editableText.toString().isEmpty() || !TextUtils.isDigitsOnly(edtId.editableText.toString())) {
                    edtId.error = getString(R.string.invalid_uid)
                    return@setOnClickListener
                }

                // A five-character password such as "abcde" is rejected; "abcdef" passes.
                if (edtPassword.editableText.toString().length < 6) {
                    edtPassword.error = getString(R.string.invalid_password)
                    return@setOnClickListener
                }

                loginUid(edtId.text.toString(),edtPassword.text.toString())
            }

            // The observer is bound to viewLifecycleOwner, so it is dropped when the view is
            // destroyed.
            setupObserver()
        }
    }


    private fun setupObserver() {
        // Every status other than LOADING hides the indicator, including errors, before
        // isResponseValid decides whether the data is handled.
        loginViewModel.loginMutableLiveData.observe(viewLifecycleOwner) { data ->
            if (data.status == ApiStatus.LOADING) {
                showLoading()
            } else {
                cancelLoading()
            }
            if (isResponseValid(data)) {
                checkResponse(data.data)
            }
        }

    }


    /**
     * A null response does nothing, so no token, user or navigation change happens.
     */
    private fun checkResponse(data: UserLoginResponse?) {
        data?.also {   userLoginResponse->
            lifecycleScope.launch {
                showLoading()
                context?.also { context-> SharedHelper.saveString(context,SharedHelper.TOKEN, "Bearer ${userLoginResponse.meta?.token}") }
                context?.also{ SharedHelper.saveUser(it, userLoginResponse.data) }

                loginViewModel.getChatCredential(getUserToken())

                // Clearing earlier observers first keeps a later login emission from stacking
                // handlers and navigating more than once.
                loginViewModel.chatCredientialLiveData.removeObservers(viewLifecycleOwner)
                loginViewModel.chatCredientialLiveData.observe(viewLifecycleOwner) {
                    if (it.status != ApiStatus.LOADING) {
                        cancelLoading()
                    }
                    if (it.status == ApiStatus.SUCCESS) {
                        saveCredintial(it.data)

                        // Users without a saved date of birth still have to finish registration
                        if (context?.let { ctx -> SharedHelper.getString(ctx, SharedHelper.DOB).isNullOrEmpty() } == true) {
                            context?.also {  context->
                                LoginActivity.newInstance(context, LoginActivity.LOGIN_TYPE.REGISTER)
                            }
                        } else {
                            startActivity(HomeActivity::class.java)
                        }
                        // Clearing the whole task means back does not return to the login screens.
                        activity?.finishAffinity()
                    }
                }
            }



        }
    }

    /**
     * Null credentials leave the previously stored app ID and secret untouched.
     */
    private fun saveCredintial(data: KeysCredentialResponse?) {
        data?.also {   chatCredentialResponse->
            context?.also {   context-> SharedHelper.saveString(context,SharedHelper.APP_ID, chatCredentialResponse.APPID) }
            context?.also { SharedHelper.saveString(it,SharedHelper.SECKRET, chatCredentialResponse.SECRETKEY) }
        }
    }


    private fun loginUid(id: String, pass: String) {
        // The saved user is cleared at once, before the token arrives; if the token request fails,
        // no login is sent and no loading indicator appears.
        context?.also { SharedHelper.clearUser(it) }
       FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
           val deviceId=getDeviceID(context)
           val ip=RetrofitClient.getIp()
           loginViewModel.login(id,pass,token,deviceId,ip)
       }

    }
}
