package com.midavo.voicechat.helper

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Asks for one runtime permission at a time and answers through the callback: GENERATED when it
 * is granted, RATIONAL when the user refused but may be asked again, DENIED when the system won't
 * ask any more. Create it while the activity is being constructed (its launcher must be registered
 * before the activity starts).
 */
class PermissionHandler(
    private val activity: AppCompatActivity,
    private val callback: (PermissionCallback) -> Unit
) {
    private var requested: String? = null

    private val launcher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            callback(
                when {
                    granted -> PermissionCallback.GENERATED
                    requested?.let { activity.shouldShowRequestPermissionRationale(it) } == true ->
                        PermissionCallback.RATIONAL
                    else -> PermissionCallback.DENIED
                }
            )
        }

    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(permission: String) {
        requested = permission
        launcher.launch(permission)
    }

    /** Opens this app's page in the system settings, where the user can grant it by hand. */
    fun openPermissionSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    /** Explains why the permission is needed; OK asks for it again. */
    fun showRationale(permission: String, message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> requestPermission(permission) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
