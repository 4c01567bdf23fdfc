/*
 * Turns a chair invitation payload into a broadcast for the dialog. It parses the first argument
 * as a JSON object and copies four string fields into intent extras under the
 * CHAIR_INVITATION_DIALOG action.
 */
package com.midavo.voicechat.services

import android.content.Context
import android.content.Intent
import org.json.JSONObject
import org.json.JSONTokener

suspend fun sendChairInvitation(
    context: Context, args: Array<out Any?>
) {
      // Throws if args is empty or the value is not a JSON object; getString throws JSONException
      // for a missing key.
      val obj = JSONTokener(args[0].toString()).nextValue() as JSONObject
                        val userId = obj.getString("user_id")
                        val chairNum = obj.getString("chair")
                        val invitationFrom = obj.getString("invitation_from")
                        val title = obj.getString("title")

                        val dialogIntent = Intent("CHAIR_INVITATION_DIALOG")
                        dialogIntent.putExtra("chairNum", chairNum)
                        dialogIntent.putExtra("userId", userId)
                        dialogIntent.putExtra("invitationFrom", invitationFrom)
                        dialogIntent.putExtra("title", title)
                        context.sendBroadcast(dialogIntent)
}
