/*
 * Asks for a room password. If `isRoomPasswordValid` accepts the field, the text goes to a
 * listener kept in the companion object, and the dialog dismisses. `newInstance` must be used so
 * the listener is set before the dialog is shown. `onDestroy` clears the listener if it is still its own.
 */
package com.midavo.voicechat.ui.dialog

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.base.BaseDialog
import com.midavo.voicechat.databinding.DialogRoomPasswordLoginBinding
import com.midavo.voicechat.helper.isRoomPasswordValid

class DialogRoomPassword : BaseDialog<DialogRoomPasswordLoginBinding>(DialogRoomPasswordLoginBinding::inflate) {

	private val ownListener = onRoomPasswordConfirm

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.run {
			// The click listener is attached only after the root view's posted message runs, so
			// taps before that do nothing.
			root.post {
				buttonConfirm.setOnClickListener {
					// When validation fails, the dialog stays open and the listener is not called.
					if (edtPassword.isRoomPasswordValid()) {
						ownListener?.onRoomPasswordConfirm(edtPassword.text.toString())
						dismiss()
					}
				}
			}
		}
	}

	companion object {
		/**
		 * This is a static field shared by every instance; each instance keeps the listener that
		 * the `newInstance` call before it set.
		 */
		private var onRoomPasswordConfirm: OnRoomPasswordConfirm? = null

		fun newInstance(onRoomPasswordConfirm: OnRoomPasswordConfirm): DialogRoomPassword {
			Companion.onRoomPasswordConfirm = onRoomPasswordConfirm
			return DialogRoomPassword()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		if (onRoomPasswordConfirm === ownListener) onRoomPasswordConfirm = null
	}

	interface OnRoomPasswordConfirm {
		fun onRoomPasswordConfirm(password: String)
	}
}
