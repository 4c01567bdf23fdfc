/*
 * Groups a list of collection items with their meta block and a success flag.
 */
package com.midavo.voicechat.network.data

import java.util.ArrayList

data class BackgroundCollectionResponse (
        val data:ArrayList<CollectionItem>,
        val meta: Meta,
        val success:Boolean

)
