/*
 * Logs into Agora RTM with the app id that sign-in saved and the signed-in user's id, joins one
 * channel, and passes the peer and channel messages to the RtmListener. leaveChannel leaves the
 * channel and logs out.
 */
package com.midavo.voicechat.services

import android.content.Context
import android.util.Log
import com.midavo.voicechat.helper.SharedHelper
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

/**
 * Holds at most one RTM client and one channel; call setRtmListener before init so early messages
 * reach a listener, and leaveChannel to release both.
 */
class RtmClientHelper(private val context: Context, private val channelName: String) {

    interface RtmListener {
        fun onMessageReceived(message: RtmMessage, peerId: String)
        fun onChannelMessageReceived(message: RtmMessage, member: RtmChannelMember)
    }

    private var listener: RtmListener? = null
    /**
     * Set by init as soon as the client is made, before login has succeeded.
     */
    private var client: RtmClient? = null
    /**
     * Set only after login succeeds; still null if login failed, in which case leaveChannel skips
     * leaving.
     */
    private var channel: RtmChannel? = null

    fun setRtmListener(listener: RtmListener) {
        this.listener = listener
    }

    /** Throws when the RTM client can't be made (no app id saved yet). */
    fun init() {
        val rtmClient = RtmClient.createInstance(
            context, SharedHelper.getString(context, SharedHelper.APP_ID),
            object : RtmClientListener {
                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    Log.d(TAG, "onConnectionStateChanged: $state $reason")
                }

                // listener is read at delivery time, so one set after init still gets later
                // messages; with none set the message is ignored.
                override fun onMessageReceived(message: RtmMessage, peerId: String) {
                    listener?.onMessageReceived(message, peerId)
                }
            })
        client = rtmClient
        // Logs in with a null token and the stored user id as text; only a successful login runs
        // joinChannel, a failure is just logged.
        rtmClient.login(null, SharedHelper.getInt(context, SharedHelper.ID)?.toString(),
            result("login") { joinChannel(rtmClient) })
    }

    private fun joinChannel(rtmClient: RtmClient) {
        // Channel messages reach the listener through onChannelMessageReceived, together with the
        // sending member.
        val rtmChannel = rtmClient.createChannel(channelName, object : RtmChannelListener {
            override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
                listener?.onChannelMessageReceived(message, fromMember)
            }
        })
        channel = rtmChannel
        // The join outcome is only logged; channel is kept even if joining fails, so leaveChannel
        // still tries to leave it.
        rtmChannel.join(result("join $channelName") {})
    }

    /**
     * Leaves before logging out and nulls both fields, so a second call does nothing and init can
     * be called again.
     */
    fun leaveChannel() {
        channel?.leave(result("leave $channelName") {})
        channel = null
        client?.logout(result("logout") {})
        client = null
    }

    /**
     * Builds a callback that runs then on success and logs what with the error code and
     * description on failure; nothing is retried.
     */
    private fun result(what: String, then: () -> Unit) = object : ResultCallback<Void> {
        override fun onSuccess(responseInfo: Void?) = then()

        override fun onFailure(errorInfo: ErrorInfo) {
            Log.e(TAG, "$what: ${errorInfo.errorCode} ${errorInfo.errorDescription}")
        }
    }
}

private const val TAG = "RtmClientHelper"
