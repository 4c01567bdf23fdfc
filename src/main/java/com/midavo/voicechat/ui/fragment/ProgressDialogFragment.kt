/*
 * Shows a progress dialog that back presses and outside touches cannot cancel, lightly dims the
 * screen behind it, and stays until the host calls cancelDialog.
 */
package com.midavo.voicechat.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.midavo.voicechat.databinding.FragmentProgressDialogBinding

class ProgressDialogFragment : DialogFragment() {
    /**
     * Inflated once, on first access, from the fragment's own layoutInflater.
     */
    private val binding: FragmentProgressDialogBinding by lazy {
        FragmentProgressDialogBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val dialog = super.onCreateDialog(savedInstanceState)
        // With no window, dimming is skipped; 0.1 leaves the screen behind barely dimmed.
        dialog.window?.setDimAmount(0.1f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    fun cancelDialog() {
        dismiss()
    }
}
