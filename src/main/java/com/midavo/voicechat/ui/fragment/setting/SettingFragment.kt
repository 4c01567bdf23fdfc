/*
 * Sets up the settings screen once its view exists by attaching click handlers to the bound views.
 * Most handlers move through the navigation graph; one logs out and restarts at the splash screen;
 * one opens the privacy agreement in a web view.
 */
package com.midavo.voicechat.ui.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.SettingFragmentBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.ui.activity.splash.SplashActivity
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView

class SettingFragment : BaseFragment<SettingFragmentBinding>(SettingFragmentBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding is nullable, so if it is null no listeners are attached and the screen stays
        // inert.
        binding?.apply {

            back.setOnClickListener {
                findNavController().navigateUp()
            }

            txtVersionUpdateLast.text = "2.1.4"

            txtChangeLanguage.setOnClickListener {
                findNavController().navigate(R.id.action_settingFragment_to_changeLanguageFragment)
            }

            txtAccountLink.setOnClickListener {
                findNavController().navigate(R.id.action_settingFragment_to_accountLinkFragment)
            }

            // Stored user data is cleared before the splash screen starts, and finishAffinity then
            // closes this task's activities, so Back cannot return to a screen from the old
            // session.
            txtLogtout.setOnClickListener {
                SharedHelper.clearUser(it.context)
                startActivity(SplashActivity::class.java)
                activity?.finishAffinity()
            }

            txtBlackList.setOnClickListener {
                findNavController().navigate(R.id.action_settingFragment_to_blackListFragment)
            }

            // The title comes from string resources, so it follows the current app language.
            txtPrivacyAgreement.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    it.context.getString(R.string.privacy_agreement),
                    "https://app.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }

        }
    }

}
