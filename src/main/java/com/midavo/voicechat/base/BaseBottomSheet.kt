/*
 * A view-binding bottom-sheet base for the room's sheets. The binding is inflated through the
 * constructor's inflate function. API results, error cards and further dialogs go through the
 * hosting BaseActivity, so a sheet reacts to errors as the screen under it does.
 */
package com.midavo.voicechat.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiStatus

abstract class BaseBottomSheet<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    var binding: VB? = null

    private val host get() = activity as? BaseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflate(inflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Only SUCCESS gives true; an ERROR is handled by the hosting screen (sign-out or message card).
     */
    fun isResponseValid(data: ApiResult<*>): Boolean =
        host?.isResponseValid(data) ?: (data.status == ApiStatus.SUCCESS)

    fun displayServerMessageError(isNetworkConnected: Boolean?, exception: String?) {
        host?.displayServerMessageError(isNetworkConnected, exception)
    }

    fun getUserToken(): String = context?.let { SharedHelper.getString(it, SharedHelper.TOKEN) } ?: ""
    fun getUserID(): Int = context?.let { SharedHelper.getInt(it, SharedHelper.ID) } ?: -1
    val userToken @JvmName("userToken") get() = getUserToken()
    val userID @JvmName("userID") get() = getUserID()
    val userName get() = context?.let { SharedHelper.getString(it, SharedHelper.NAME) }
    val userImage get() = context?.let { SharedHelper.getString(it, SharedHelper.PROFILE_URL) }

    fun showDialog(dialog: DialogFragment) {
        host?.showDialog(dialog)
    }

    fun showBottomSheet(sheet: BottomSheetDialogFragment) {
        host?.showBottomSheet(sheet)
    }
}
