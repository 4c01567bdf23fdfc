/*
 * Connects an RtmClientHelper to the "general" channel and relays every channel message as a local
 * "ROOM_RECEIVER" broadcast. The broadcast is tagged ACTION_GAME_OX_BANNER and carries the message
 * text under RTM_DATA. Peer messages are only logged. The listener is registered before init(),
 * and leave() later leaves the channel.
 */
package com.midavo.voicechat.services

import android.content.Context
import android.content.Intent
import android.util.Log
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage

class GeneralChannelHelper(private val context: Context) {

    private val rtmHelper: RtmClientHelper

    init {
        rtmHelper = (RtmClientHelper(context, "general"))
        rtmHelper.setRtmListener(object : RtmClientHelper.RtmListener {
            override fun onMessageReceived(message: RtmMessage, peerId: String) {
                Log.e(TAG, "onMessageReceived: $message")
                Log.e(TAG, "onMessageReceived: ${message.text}")
            }

            override fun onChannelMessageReceived(
                message: RtmMessage,
                member: RtmChannelMember
            ) {
                // Receivers filter on the ROOM_RECEIVER action and read the ACTION_TYPE and
                // RTM_DATA extras.
                val broadCastReceiverIntent = Intent("ROOM_RECEIVER")
                broadCastReceiverIntent.putExtra(
                    "ACTION_TYPE",
                    "ACTION_GAME_OX_BANNER"
                )
                broadCastReceiverIntent.putExtra(
                    "RTM_DATA",
                    message.text.toString()
                )
                context.sendBroadcast(broadCastReceiverIntent)

            }
        })
        // Errors from init are caught and logged, so a failing init does not stop construction.
        try {
            rtmHelper.init()
        } catch (ex: Exception) {
            Log.d("sam", " ex  rtmHelper : ${ex} ")
        }
    }


    fun leave() {
        // Leave a channel
        rtmHelper.leaveChannel()
        Log.e(TAG, "leave: channel general")
    }


}

private const val TAG = "GeneralChannelHelper"
