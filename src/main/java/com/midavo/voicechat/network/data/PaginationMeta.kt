package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * Page numbers of a paged list; both start at 1 when the keys are absent.
 */
data class PaginationMeta(
    @SerializedName("current_page") val currentPage: Int = 1,
    @SerializedName("last_page") val lastPage: Int = 1
)
