/*
 * Drives phone-number verification by one-time code. When the view is created it sends a code
 * through FirebasePhoneAuthHelper, starts a 60-second resend countdown, and enables the confirm
 * button once six digits are entered. When the helper's LiveData reports success, it fetches the
 * FCM token. It then either updates the profile phone or logs in, depending on the
 * "PhoneUpdateStatus" argument, and setupObserver watches the matching ViewModel. A login result
 * stores the token and user, then requests chat credentials before opening registration or home.
 */
package com.midavo.voicechat.ui.activity.login.ui.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FrammentOtpBinding
import com.midavo.voicechat.helper.FirebasePhoneAuthHelper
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
import com.midavo.voicechat.ui.activity.login.ui.register.UpdateProfileViewModel
import com.midavo.voicechat.ui.activity.splash.LoginViewModel
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class OtpFragment : BaseFragment<FrammentOtpBinding>(FrammentOtpBinding::inflate), OTPListener {

    /**
     * Kept so that restarting the countdown can cancel the running one; null until
     * setupCountDownTimer first runs.
     */
    private var countDownTimer: CountDownTimer? = null

    // initialize FirebasePhoneAuthHelper object to handle firebase phone verification
    private val phoneAuthHelper by lazy {
        // Null when no activity is attached at first access; every send, resend and confirm call
        // is then skipped.
        activity?.let { FirebasePhoneAuthHelper (it) }
    }
    private val loginViewModel: LoginViewModel by inject()
    private val updateViewModel : UpdateProfileViewModel by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // Runs on every view creation, so recreating the view requests another code.
            sendOtpMessage()

            // Started together with the send so that resend stays unavailable for the first
            // minute.
            setupCountDownTimer()

            tvPrivacy.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://talkio.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }

            tvConditions.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://talkio.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }

            // log in once the helper reports a successful verification
            phoneAuthHelper?.responseLivedata?.observe(viewLifecycleOwner) {
                // Only a true emission triggers login; false leaves the user on this screen.
                if (it) {
                    // Passes the raw phone argument, not the number combined with the country code
                    // that is used for sending.
                    loginPhone(arguments?.getString("phone").toString())
                }
            }

            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }

            // Lets onInteractionListener and onOTPComplete toggle btnNext as the user types.
            edtOtp.otpListener = this@OtpFragment

            // click to confirm the code entered in the OTP field
            btnNext.setOnClickListener {
                phoneAuthHelper?.confirmCode(edtOtp.otp.toString())
            }


            // Uses the same PhoneUpdateStatus argument as loginPhone, so both pick the same
            // ViewModel.
            setupObserver()
        }

    }

    private fun setupCountDownTimer() {
        // Cancelling first stops two timers from writing to btnCounter when resend restarts the
        // countdown.
        countDownTimer?.cancel()
        // The counter stays unclickable until onFinish installs the resend action.
        binding?.btnCounter?.setOnClickListener(null)
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(p0: Long) {
                // Integer division floors the seconds, for example 59400 ms remaining shows "59".
                binding?.btnCounter?.text = ((p0/1000).toInt().toString())
            }
            override fun onFinish() {
                binding?.btnCounter?.apply {
                    text = getString(R.string.resend_code)
                    setOnClickListener{
                        phoneAuthHelper?.let {
                            val phone = it.parseContact(
                                arguments?.getString("phone").toString(),
                                arguments?.getString("code").toString()
                            )
                            // If parsing yields null, the button keeps its resend action so the
                            // user can tap again.
                            if (phone != null) {
                                phoneAuthHelper?.resendVerificationCode(phone)
                                // Restarting blocks resend for another 60 seconds.
                                setupCountDownTimer()
                            }
                        }
                    }
                }
            }
        }
        countDownTimer?.start()
    }

    private fun sendOtpMessage() {
        // send the verification code to the given phone number
            phoneAuthHelper?.let {
                val phone = it.parseContact(
                    arguments?.getString("phone").toString(),
                    arguments?.getString("code").toString()
                )
                // The parsed number is sent with a plus prefix; nothing is sent when parsing
                // returns null.
                if (phone != null) phoneAuthHelper?.sendToPhone("+$phone")
            }

    }

    private fun loginPhone(phone: String) {

        // Both branches run only after the FCM token task succeeds; only the login branch uses the
        // token.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (arguments?.getString("PhoneUpdateStatus") != "null") {
                // Reached whenever PhoneUpdateStatus is not the literal text "null", including
                // when the argument is absent, because a null String? differs from "null".
                updateViewModel.updateProfile(
                    token = userToken
                    ,
                    phone = phone
                )
            } else {

                // Clears the stored user first so data from a previous account is not kept.
                context?.let { SharedHelper.clearUser(it) }
                val deviceId = getDeviceID(context)
                val ip = RetrofitClient.getIp()
                // The phone is sent as both phone and username with an empty password, so the
                // verified number identifies the account.
                loginViewModel.login(

                    phone = phone,
                    displayName = "Talkio Guest",
                    password = "",
                    device_token = token,
                    device_id = deviceId,
                    ip = ip,
                    username = phone

                )
            }

        }

    }


    private fun setupObserver() {
        if (arguments?.getString("PhoneUpdateStatus") == "null") {

            loginViewModel.loginMutableLiveData.observe(viewLifecycleOwner) {

                // Any status other than LOADING hides the spinner, errors included.
                if (it.status == ApiStatus.LOADING) {
                    showLoading()
                } else {
                    cancelLoading()
                }

                if (it.isResponseValid()) {
                    // Only valid responses proceed; a null data payload is passed on and ignored
                    // by checkResponse.
                    checkResponse(it.data as UserLoginResponse?)

                }
            }

        } else {
            updateViewModel.updateProfileLiveData.observe(viewLifecycleOwner)
            {

                // Loading is cancelled on every emission, valid or not.
                cancelLoading()
                if (it.isResponseValid()) {

                    (it.data as UserLoginResponse?)?.let { response ->
                        response.data?.let { user ->
                            context?.let { it1 -> SharedHelper.saveUser(it1, user) }
                        }
                    }
                    // Closes the screen after the updated user is saved.
                    activity?.finish()
                }


            }
        }


    }

    private fun checkResponse(loginResponse: UserLoginResponse?) {
        loginResponse?.let { response ->
            lifecycleScope.launch {
                // Keeps the spinner up while credentials are fetched after the login observer has
                // hidden it.
                showLoading()
                context?.let {
                    // The token is stored already prefixed with "Bearer ".
                    SharedHelper.saveString(
                        it,
                        SharedHelper.TOKEN,
                        "Bearer ${response.meta?.token}"
                    )
                }
                context?.let {
                    context?.let { it1 -> SharedHelper.saveUser(it1, response.data) }
                }

                // Requested only after the token and user have been saved above.
                loginViewModel.getChatCredential(userToken)
                // Only a SUCCESS result saves the keys and navigates; other statuses are ignored.
                loginViewModel.chatCredientialLiveData.removeObservers(viewLifecycleOwner)
                loginViewModel.chatCredientialLiveData.observe(viewLifecycleOwner) { result ->
                    if (result.status == ApiStatus.SUCCESS) {
                        saveCredintial(result.data as KeysCredentialResponse?)

                        // a missing date of birth means the profile still has to be registered
                        if (context?.let { SharedHelper.getString(it, SharedHelper.DOB).isNullOrEmpty() } == true) {
                            context?.let {
                                LoginActivity.newInstance(
                                    it,
                                    LoginActivity.LOGIN_TYPE.REGISTER
                                )
                            }
                        } else {
                            startActivity(HomeActivity::class.java)
                        }
                        // finishAffinity clears the login stack so that back does not return to
                        // code entry.
                        activity?.finishAffinity()
                    } else if (result.status != ApiStatus.LOADING) {
                        cancelLoading()
                    }
                }
            }

        }
    }

    private fun saveCredintial(keysCredentialResponse: KeysCredentialResponse?) {
        // A null response saves nothing; the app id and secret are written under separate keys.
        keysCredentialResponse?.let {

            context?.let { it1 ->
                SharedHelper.saveString(
                    it1,
                    SharedHelper.APP_ID,
                    it.APPID
                )
            }
            context?.let { it1 ->
                SharedHelper.saveString(
                    it1,
                    SharedHelper.SECKRET,
                    it.SECRETKEY
                )
            }

        }
    }

    override fun onDestroyView() {
        // The countdown is started again in onViewCreated when the view is recreated.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onInteractionListener() {
        // Enabled only at exactly six characters, so deleting a digit disables the button again.
        binding?.btnNext?.isEnabled = binding?.edtOtp?.otp?.length == 6


    }

    override fun onOTPComplete(otp: String) {
        // Fires when the field is full, enabling confirmation at once.
        binding?.btnNext?.isEnabled = true
    }

}

/*
 * Declares a private log tag constant for the code-entry screen.
 */
private const val TAG = "OtpFragment"
