/*
 * Shows the base class's userName in txtName through the set helper; back navigates up, and the
 * screen reads no input.
 */
package com.midavo.voicechat.ui.fragment.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentCheckNameBinding
import com.midavo.voicechat.helper.set

/** The user's name beside the rule that names, pictures and profiles must keep. */
class FragmentCheckName : BaseFragment<FragmentCheckNameBinding>(FragmentCheckNameBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The name is taken once, when the view is created.
            txtName.set(userName)
            back.setOnClickListener { findNavController().navigateUp() }
        }
    }
}
