package com.midavo.voicechat.helper

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import java.util.UUID

/**
 * The plain dialog of the sign-in stand-ins: the user types the account to sign in with, and
 * onEntered gets the text once the user confirms a non-blank one.
 */
internal fun askForAccount(activity: Activity, title: String, hint: String, onEntered: (String) -> Unit) {
    val input = EditText(activity).apply { this.hint = hint }
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setView(input)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            input.text.toString().trim().takeIf { it.isNotEmpty() }?.let(onEntered)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** The same account text always gives the same id. */
internal fun accountId(account: String): String = UUID.nameUUIDFromBytes(account.toByteArray()).toString()
