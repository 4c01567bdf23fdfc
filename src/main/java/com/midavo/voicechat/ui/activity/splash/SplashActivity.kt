/*
 * Runs the launch screen: it finishes the task when the app's files path looks cloned, then either
 * offers social and ID login or, with a saved token, refreshes chat keys, trending data and gifts.
 * With a token, a trending image from the server may be shown as a banner with a five-second skip
 * countdown, after which `runnable` sends the user to registration or home. Login results from the
 * Google and Facebook helpers go through `login`, the view model and `checkResponse`, which saves
 * the token and user before fetching chat keys and navigating. `handler`, `runnable` and
 * `splashTimer` hold the delayed navigation, and `onDestroy` cancels it.
 */
package com.midavo.voicechat.ui.activity.splash

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessaging
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivitySplashBinding
import com.midavo.voicechat.helper.FacebookLoginHelper
import com.midavo.voicechat.helper.GoogleSignInHelper
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.calculateImageSize
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.getDeviceID
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.KeysCredentialResponse
import com.midavo.voicechat.network.data.TrendingPersonResponse
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.ui.activity.home.HomeActivity
import com.midavo.voicechat.ui.activity.login.LoginActivity
import com.midavo.voicechat.ui.activity.room.gifts.GiftsViewModel
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import retrofit2.HttpException

/**
 * Listens for its own login-button clicks. `onCheckedChanged` is empty because the sign-in methods
 * read the checkbox state directly.
 */
class SplashActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private var binding: ActivitySplashBinding? = null
    private val viewModel: LoginViewModel by inject()
    private val giftsViewModel: GiftsViewModel by inject()

    /**
     * A files path with more dots than this is treated as a cloned install by `checkAppCloning`.
     */
    private val APP_PACKAGE_DOT_COUNT = 3
    /**
     * `checkAppCloning` treats any files path containing this text as a cloned install.
     */
    private val DUAL_APP_ID_999 = "999"
    private val DOT: Char = '.'

    /**
     * Created on first access. `setupObservers` reads it during `onCreate`, so it exists before
     * any button is clicked.
     */
    private val facebookLoginHelper: FacebookLoginHelper? by lazy {
        FacebookLoginHelper(this)
    }

    private val googleSignInHelper: GoogleSignInHelper? by lazy {
        GoogleSignInHelper(this)
    }

    /**
     * Built from the looper of the thread that constructs the activity. Every delayed navigation
     * in this class is posted here, so `onDestroy` can clear them all at once.
     */
    val handler = Looper.myLooper()?.let { Handler(it) }

    /**
     * Kept so `onDestroy` can cancel a running banner countdown before its `onFinish` navigates.
     */
    private var splashTimer: CountDownTimer? = null

    /**
     * Shared end of the splash: users without a saved date of birth go to registration, the others
     * go home. `finishAffinity` then closes this screen and any below it in the task.
     */
    val runnable = Runnable {
        // go to login screen
        if (SharedHelper.getString(this@SplashActivity, SharedHelper.DOB).isNullOrEmpty()) {
            LoginActivity.newInstance(this@SplashActivity, LoginActivity.LOGIN_TYPE.REGISTER)
        } else {
            startActivity(HomeActivity::class.java)
        }
        finishAffinity()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so the path check happens before any view or network
        // setup.
        checkAppCloning()
        // Launched on an IO scope not tied to the activity, so it is not cancelled when the
        // activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            calculateImageSize(this@SplashActivity)
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
            // Registered before any login can start, so every login result reaches
            // `checkResponse`.
            setupObservers()
            it.checkBox.setOnCheckedChangeListener(this)
            it.tvPrivacy.setOnClickListener { view ->
                ActivityWebView.newInstance(
                    view.context,
                    (view as TextView).text.toString(),
                    "https://app.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            it.tvConditions.setOnClickListener { view ->
                ActivityWebView.newInstance(
                    view.context,
                    (view as TextView).text.toString(),
                    "https://app.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            // Only a saved token leads to the trending banner and chat-key refresh. Without one,
            // the user must log in here.
            if (!getUserToken().isNullOrEmpty()) {
                viewModel.getTrendingPersons(getUserToken())
                viewModel.getChatCredential(getUserToken())

                // This observer is replaced in `checkResponse` after a fresh login. Until then, a
                // 401 is taken as an expired session: the user is cleared and the login buttons
                // are wired up.
                viewModel.chatCredientialLiveData.observe(this) { result ->
                    if (result.status == ApiStatus.SUCCESS) {
                        saveCredintial(result.data as KeysCredentialResponse?)
                    } else if (result.status == ApiStatus.ERROR) {
                        if (result.throwable is HttpException) {
                            if ((result.throwable as HttpException).code() == 401) {
                                SharedHelper.clearUser(this)
                                it.root.post { setupClickListener() }
                            }
                        }
                    }

                }

                // Any status other than SUCCESS sends the user straight home. A success with null
                // data does nothing here, leaving the screen in place.
                viewModel.trendingPersonLivedata.observe(this) { result ->

                    if (result.status == ApiStatus.SUCCESS) {
                        result.data?.let { data ->
                            setupTrendingCaching(data)
                        }

                    } else {
                        startActivity(HomeActivity::class.java)
                        finishAffinity()
                    }
                }
            }
            // Starts the logo animation on both paths. It also shows the login buttons only when
            // no token is saved.
            setupAnimation()

            if (getUserToken().isNullOrEmpty()) {
                it.root.post { setupClickListener() }
            } else {
                // With a token, gifts are loaded instead of wiring the login buttons. Posting to
                // the root view defers both until the view is attached.
                it.root.post { giftsViewModel.getAllGifts(getUserToken(), "gift") }
            }


        }


    }

    /**
     * Null data is ignored, so earlier saved keys stay untouched.
     */
    private fun saveCredintial(data: KeysCredentialResponse?) {
        data?.let {
            SharedHelper.saveString(this, SharedHelper.APP_ID, it.APPID)
            SharedHelper.saveString(this, SharedHelper.SECKRET, it.SECRETKEY)
        }


    }


    /**
     * Races the banner image against a 500 ms window. If Glide delivers before then, the banner
     * shows and counts down 5 seconds. Later, the image is hidden and `runnable` fires 3000 ms
     * after the window closes, about 3.5 s after this call. A failed load keeps `isBannerShown`
     * false, so the same 3.5 s navigation happens.
     */
    private fun setupTrendingCaching(bannerResponse: TrendingPersonResponse) {
        var isCashed = true
        var isBannerShown = false
        // Closes the window: any image that arrives after this is hidden.
        handler?.postDelayed({
            isCashed = false
            if (!isBannerShown) handler?.postDelayed(runnable, 3000)
        }, 500)
        val data = bannerResponse.data
        val imgaeUrl = data?.imagePath
        // With no image to show, the user goes home at once and the banner step is skipped.
        if (imgaeUrl.isNullOrEmpty()) {
            startActivity(HomeActivity::class.java)
            finishAffinity()

        } else {

            binding?.let { logingBinding ->

                Glide.with(this).load(imgaeUrl).listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves Glide's default failure handling in place. The
                        // pending 3.5 s navigation still runs.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // `isCashed` is still true only when the image arrived inside the 500 ms
                        // window. The banner and skip button appear only then.
                        logingBinding.bkImage.visibility =
                            if (isCashed) View.VISIBLE else View.GONE
                        logingBinding.skip.visibility = if (isCashed) View.VISIBLE else View.GONE
                        // setup tiomer comuter
                        if (isCashed) {

                            // Stops the window callback from posting `runnable`. The banner
                            // countdown now decides when to leave.
                            isBannerShown = true
                            handler?.removeCallbacks(runnable)
                            val timer = object : CountDownTimer(5000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {

                                    // Shows whole seconds left, rounded down. For example, 4300 ms
                                    // left gives "4 Skip".
                                    logingBinding.skip.text =
                                        "${millisUntilFinished / 1000}" + " Skip"
                                }

                                // After five seconds, this runs the same navigation as the normal
                                // splash path.
                                override fun onFinish() {
                                    runnable.run()
                                }


                            }
                            timer.start()
                            splashTimer = timer
                            // Skipping navigates at once by the same date-of-birth rule. It
                            // cancels the countdown so `onFinish` cannot navigate a second time.
                            logingBinding.skip.setOnClickListener {
                                handler?.removeCallbacks(runnable)
                                if (SharedHelper.getString(
                                        this@SplashActivity,
                                        SharedHelper.DOB
                                    )
                                        .isNullOrEmpty()
                                ) {
                                    LoginActivity.newInstance(
                                        this@SplashActivity,
                                        LoginActivity.LOGIN_TYPE.REGISTER
                                    )
                                } else {
                                    startActivity(HomeActivity::class.java)
                                }
                                timer.cancel()
                                finishAffinity()
                            }
                        }

                        return false
                    }
                }).into(logingBinding.bkImage)
            }

        }
    }


    /**
     * Clears any stored user first, then waits for the FCM token. If the token fetch does not
     * succeed, no login request is sent. Null text fields become empty strings. An image string
     * containing "null" is sent as null; for example, a Google account without a photo yields the
     * string "null" from `photoUrl.toString()`.
     */
    private fun login(
        providerName: String?, providerId: String?, email: String?,
        name: String?, imageUrl: String?
    ) {
        SharedHelper.clearUser(this)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            viewModel.login(
                providerName ?: "",
                providerId ?: "",
                email ?: "",
                name ?: "",
                imageUrl?.let { image ->
                    if (imageUrl.contains("null")) {
                        null
                    } else {
                        image
                    }
                },
                token,
                getDeviceID(this),
                RetrofitClient.ip
            )
        }


    }

    /**
     * Shows the loading dialog only while the login request is LOADING, and hides it on any other
     * status. Only valid responses go on to `checkResponse`.
     */
    private fun setupObservers() {
        viewModel.loginMutableLiveData.observe(this) { result ->

            if (result.status == ApiStatus.LOADING) {
                showLoading(this)
            } else {
                cancelLoading(this)
            }

            if (isResponseValid(result)) {
                checkResponse(result.data as UserLoginResponse?)
            }

        }

        // A non-null Google account is logged in with the provider name "google".
        googleSignInHelper?.userAccountLivedata?.observe(this) { userAccount ->
            userAccount?.let {
                login(
                    "google",
                    it.id,
                    it.email,
                    it.displayName,
                    it.photoUrl.toString()
                )
            }

        }

        facebookLoginHelper?.userAccountLivedata?.observe(this) { accountObject ->
            accountObject?.let {
                // Facebook gives no image address, so the profile picture address is built from
                // the account id.
                login(
                    "facebook",
                    it.optString("id"),
                    it.optString("email"),
                    it.optString("name"),
                    "https://graph.facebook.com/" + it.optString("id") + "/picture?type=large"
                )
            }
        }
    }


    /**
     * Overrides the base hook with no behaviour.
     */
    override fun setGiftBannerHelper() {
    }


    /**
     * Removes every message still posted on `handler`, including a pending `runnable`. This and
     * cancelling the timer keep a destroyed activity from starting another screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        splashTimer?.cancel()
        binding = null

    }

    private fun setupAnimation() {
        binding?.let { splashBinding ->
            // Animation
            splashBinding.imageViewMidavoK
                .animate()
                .rotation(0f)
                .alpha(1f)
                .setStartDelay(200)
                .setDuration(1000)
            splashBinding.imageViewMidavoSmaile
                .animate()
                .scaleY(1f)
                .scaleX(1f)
                .alpha(1f)
                .setStartDelay(200)
                .setDuration(1000)

            // Login buttons are revealed only when no token is saved at this point.
            if (getUserToken().isNullOrEmpty()) {
                splashBinding.btnLoginWithFacebook.visibility = View.VISIBLE
                splashBinding.btnLoginWithGoogle.visibility = View.VISIBLE
                splashBinding.linearMoreButtons.visibility = View.VISIBLE
            }

        }


    }

    /**
     * Called only when no token is saved, or after a 401 has cleared the user. Until then, clicks
     * on these buttons do nothing.
     */
    private fun setupClickListener() {
        binding?.let {
            it.btnLoginWithFacebook.setOnClickListener(this)
            it.btnLoginWithGoogle.setOnClickListener(this)
            it.btnLoginWithPhone.setOnClickListener(this)
            it.btnLoginSnapchat.setOnClickListener(this)
            it.btnLoginWithId.setOnClickListener(this)
        }

    }


    /**
     * The order matters: the token is saved with its "Bearer " prefix before `getUserToken()` is
     * read for the credential request. Old observers are removed so the 401 handler from
     * `onCreate` no longer reacts. Any non-loading result hides the loading dialog. Only SUCCESS
     * saves the keys and navigates; an error leaves the user on this screen.
     */
    private fun checkResponse(responseLogin: UserLoginResponse?) {

        responseLogin?.let {
            lifecycleScope.launch {
                showLoading(this@SplashActivity)
                SharedHelper.saveString(
                    this@SplashActivity,
                    SharedHelper.TOKEN,
                    "Bearer ${responseLogin.meta?.token}"
                )
                SharedHelper.saveUser(this@SplashActivity, responseLogin.data)

                viewModel.getChatCredential(getUserToken())


                viewModel.chatCredientialLiveData.removeObservers(this@SplashActivity)
                viewModel.chatCredientialLiveData.observe(this@SplashActivity) { result ->
                    if (result.status != ApiStatus.LOADING) {
                        cancelLoading(this@SplashActivity)
                    }
                    if (result.status == ApiStatus.SUCCESS) {
                        saveCredintial(result.data as KeysCredentialResponse?)
                        // navigate to home screen
                        if (SharedHelper.getString(this@SplashActivity, SharedHelper.DOB)
                                .isNullOrEmpty()
                        ) {
                            LoginActivity.newInstance(
                                this@SplashActivity,
                                LoginActivity.LOGIN_TYPE.REGISTER
                            )
                        } else {
                            startActivity(HomeActivity::class.java)
                        }

                        finishAffinity()

                    }

                }


            }
        }


    }


    /**
     * Dispatches by view id. Ids not listed here are ignored.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.btn_login_with_facebook -> {
                signInFaceBook()
            }

            R.id.btn_login_with_google -> {
                signInGoogle()
            }

            R.id.btn_login_with_id -> {
                signInWithID()
            }

            R.id.btn_login_with_phone -> {
                signInPhone()
            }

            R.id.btn_login_snapchat -> {
                signInSnapChat()
            }
        }
    }

    private fun signInWithID() {
        LoginActivity.newInstance(this@SplashActivity, LoginActivity.LOGIN_TYPE.ID)
    }

    private fun signInPhone() {
        LoginActivity.newInstance(this@SplashActivity, LoginActivity.LOGIN_TYPE.PHONE)
    }

    private fun signInSnapChat() {
        login(
            "facebook",
            "1234567",
            "user@mail.example",
            "testuser",
            "https://www.kindpng.com/picc/m/495-4952535_create-digital-profile-icon-blue-user-profile-icon.png"
        )
    }

    /**
     * Google sign-in starts only after the terms checkbox is ticked. Otherwise a toast asks the
     * user to accept the terms.
     */
    private fun signInGoogle() {
        if (!binding?.checkBox?.isChecked!!) {
            Toast.makeText(this, getString(R.string.accepting_terms), Toast.LENGTH_SHORT).show()
        } else {
            googleSignInHelper?.signIn()
        }

    }

    /**
     * Facebook sign-in has the same terms-checkbox requirement as Google.
     */
    private fun signInFaceBook() {
        if (!binding?.checkBox?.isChecked!!) {
            Toast.makeText(this, getString(R.string.accepting_terms), Toast.LENGTH_SHORT).show()
        } else {
            facebookLoginHelper?.signIn()
        }
    }

    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {

    }

    /**
     * Ends the task when the files path contains `DUAL_APP_ID_999` or has more than
     * `APP_PACKAGE_DOT_COUNT` dots.
     */
    private fun checkAppCloning() {
        //  Check package name
        val path: String = filesDir.path
        if (path.contains(DUAL_APP_ID_999)) {
            killProcess()
        } else {
            val dotCount = getDotCount(path)
            if (dotCount > APP_PACKAGE_DOT_COUNT) {
                killProcess()
            }
        }
    }

    /**
     * Stops scanning once the count passes `APP_PACKAGE_DOT_COUNT`, so the result is at most 4.
     * For example, a path with six dots returns 4, which is still more than 3.
     */
    private fun getDotCount(path: String): Int {
        val length = path.length
        var dotCount = 0
        var i = 0
        while ((i < length) && (dotCount <= APP_PACKAGE_DOT_COUNT)) {
            if (path[i] == DOT) {
                ++dotCount
            }
            i++
        }
        return dotCount
    }

    /**
     * Only calls `finishAffinity`, which closes the activities in this task.
     */
    private fun killProcess() {
        finishAffinity()
    }


}
