/*
 * Shows the name and about text read from SharedHelper. Tapping the name row or the bio navigates
 * to their edit screens, and back navigates up.
 */
package com.midavo.voicechat.ui.fragment.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.UpdateProfileFragmentBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.set

/** The saved name and bio of the signed-in user, each opening its own edit screen. */
class UpdateProfileFragment :
    BaseFragment<UpdateProfileFragmentBinding>(UpdateProfileFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The values are read each time the view is created and are not observed afterwards.
            txtName.set(SharedHelper.getString(root.context, SharedHelper.NAME))
            txtAboutMe.set(SharedHelper.getString(root.context, SharedHelper.ABOUT))
            back.setOnClickListener { findNavController().navigateUp() }
            relName.setOnClickListener {
                findNavController().navigate(R.id.action_updateProfileFragment_to_updateNameFragment)
            }
            txtAboutMe.setOnClickListener {
                findNavController().navigate(R.id.action_updateProfileFragment_to_updateBioFragment)
            }
        }
    }
}
