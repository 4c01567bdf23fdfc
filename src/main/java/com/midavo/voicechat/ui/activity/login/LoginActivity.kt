/*
 * Hosts the login flow and chooses its first fragment from the "type" extra set by newInstance.
 * newInstance also stores the status in a companion property, which is shared by every instance
 * and survives between launches. onCreate passes that status as "PhoneUpdateStatus" only to the
 * phone fragment. An unknown type navigates nowhere.
 */
package com.midavo.voicechat.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity() {
    companion object {
        var status = ""
        fun newInstance(
            context: Context,
            loginType: LOGIN_TYPE,
            status: String? = null
        ) {
            // A null status becomes the string "null" through toString, not an empty string.
            this.status = status.toString()
            val intent = Intent(context, LoginActivity::class.java)
            // The enum name is stored, so onCreate compares it against each constant's name.
            intent.putExtra("type", loginType.name)
            context.startActivity(intent)
        }
    }

    enum class LOGIN_TYPE {
        PHONE, ID, REGISTER
    }

    private var binding: ActivityLoginBinding? = null
    private var navController: NavController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        var bundle = Bundle()
        bundle.putString("PhoneUpdateStatus", status)
        navController = findNavController(R.id.nav_host_fragment_activity_login)
        val navigateTo = intent.getStringExtra("type")
        if (navigateTo == LOGIN_TYPE.PHONE.name) {
            navController?.navigate(R.id.loginPhoneFragment, bundle)
        } else if (navigateTo == LOGIN_TYPE.ID.name) {
            navController?.navigate(R.id.loginIdFragment)
        } else if (navigateTo == LOGIN_TYPE.REGISTER.name) {
            navController?.navigate(R.id.registerFragment)
        }
    }

    /**
     * Leaves giftBannerHelper unset, so this screen has no gift banner.
     */
    override fun setGiftBannerHelper() {
    }

    /**
     * Back closes the whole activity at once instead of popping the fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }
}
