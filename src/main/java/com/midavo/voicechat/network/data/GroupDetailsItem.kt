/*
 * Wraps a group lookup response, with the group payload under data and a success flag.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

class GroupDetailsItem {
    /**
     * The setters are private, so only reflection-based parsing such as Gson writes these values,
     * and other code can only read them.
     */
    @SerializedName("data")
    var groupItem: GroupItem? = null
        private set

    @SerializedName("success")
    var success: Boolean? = null
        private set
}
