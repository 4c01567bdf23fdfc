/*
 * Lets the user create a voice room from a typed name, always with the same subject and type. A
 * tap on the go button starts the request. While it is loading a loading indicator is shown. Once
 * the room is created with a uid, that uid is saved, the socket layer joins the room, and the
 * activity closes. The view binding is nullable and is set between onCreate and onDestroy.
 */
package com.midavo.voicechat.ui.activity.create_room

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityCreateRoomBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.NewRoomResponse
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener
import org.koin.android.ext.android.inject

class CreateRoomActivity : BaseActivity() {
    private val viewModel: CreateRoomViewModel by inject()
    private var binding: ActivityCreateRoomBinding? = null
    /**
     * subject and type are fixed getters, so every room request sends subject 1 and type "pa".
     */
    private val subject: Int
        get() = 1

    private val type: String
        get() = "pa"

    /**
     * The token is read from SharedHelper each time it is accessed, so the current stored value is
     * always sent.
     */
    private val token: String
        get() = SharedHelper.getString(this@CreateRoomActivity, SharedHelper.TOKEN)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off decor fitting and making the status bar transparent lets the layout draw
        // behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityCreateRoomBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.apply {
            ivGo.setOnClickListener { createRoom() }
            relTopics.setOnClickListener { showTopicsSpinner() }
            CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true).apply {
                setPostLayoutListener(CarouselZoomPostLayoutListener())
            }
        }
    }


    private fun createRoom() {
        // Each tap sends a new request and adds a new observer tied to this activity's lifecycle.
        // The third argument is always an empty string.
        viewModel.createRoom(
            token,
            binding?.edtRoomName?.text.toString(),
            "",
            subject,
            type
        ).observe(this) { response ->
            if (response.status == ApiStatus.LOADING) showLoading() else cancelLoading()
            // The screen closes only if the response passes isResponseValid and includes a
            // non-null uid. Otherwise the user stays here and can try again.
            if (isResponseValid(response)) {
                (response.data as NewRoomResponse?)?.let {
                    it.data?.uid?.let { uid ->
                        SharedHelper.saveString(this, SharedHelper.ROOM_ID, uid)
                        SocketEventsHelper.joinRoom(this, uid)
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding releases the view references once the activity is destroyed.
        binding = null
    }

    override fun setGiftBannerHelper() {

    }

    private fun showTopicsSpinner() {

    }
}
