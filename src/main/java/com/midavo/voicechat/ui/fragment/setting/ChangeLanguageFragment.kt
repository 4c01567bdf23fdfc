/*
 * Marks the current language with one of two check marks. A tap stores the new code through
 * SharedHelper and recreates the host activity, so its screens are built again in that language.
 */
package com.midavo.voicechat.ui.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.ChangeLanguageFragmentBinding
import com.midavo.voicechat.helper.SharedHelper

/** English or Arabic; the choice is saved and the screen is made again in that language. */
class ChangeLanguageFragment :
    BaseFragment<ChangeLanguageFragmentBinding>(ChangeLanguageFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Any stored value other than "ar", including none, shows the English mark.
            val arabic = SharedHelper.getAppLanguage(root.context) == "ar"
            ivCheckAr.visibility = if (arabic) View.VISIBLE else View.INVISIBLE
            ivCheckEn.visibility = if (arabic) View.INVISIBLE else View.VISIBLE
            back.setOnClickListener { findNavController().navigateUp() }
            relEnglish.setOnClickListener { choose("en") }
            relArabic.setOnClickListener { choose("ar") }
        }
    }

    private fun choose(language: String) {
        // Once the fragment is detached there is no activity, so the tap is dropped and nothing is
        // saved.
        val activity = activity ?: return
        SharedHelper.saveAppLanguage(activity, language)
        activity.recreate()
    }
}
