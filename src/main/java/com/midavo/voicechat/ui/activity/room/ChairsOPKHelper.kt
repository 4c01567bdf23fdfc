/*
 * Drives the PK challenge view of a room activity. Constructing it is enough to start observing
 * the room service's PK data for as long as the activity lives. Each model swaps in a challenge
 * chairs fragment and passes the model to it. The fragment calls back through PkSvgaActions, and
 * those callbacks play or stop SVGA animations on the activity's shared player. The result
 * animations look up users by id in the room's user map and bind their profile image URLs and
 * names into keyed slots of the asset.
 */
package com.midavo.voicechat.ui.activity.room

import com.midavo.voicechat.R
import com.midavo.voicechat.helper.playFromAsset
import com.midavo.voicechat.network.data.PkResponseModel
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.fragment.chairs.FragmentBaseChairsChallengePK
import com.midavo.voicechat.ui.fragment.chairs.PkSvgaActions

private const val TAG = "ChairsOPKHelper"

class ChairsOPKHelper constructor(private val roomActivity: RoomActivity) : PkSvgaActions {

    init {
        setupPkGame()
    }

    private fun setupPkGame() {
        // A null value is sent to resetChairs and any model to setupChairs.
        RoomService.pkMutableLiveData.observe(roomActivity) {
            if (it == null) {
                resetChairs()
            } else {
                setupChairs(it)
            }
        }
    }

    private fun setupChairs(pkResponseModel: PkResponseModel) {
        // A new challenge fragment is created only when the current one is of another type, so
        // repeated updates reuse the same instance.
        if (roomActivity.chairsFragment !is FragmentBaseChairsChallengePK) {
            roomActivity.chairsFragment =
                FragmentBaseChairsChallengePK.newInstance(this)
        }

        if (roomActivity.chairsFragment is FragmentBaseChairsChallengePK) {
            (roomActivity.chairsFragment as FragmentBaseChairsChallengePK).updateModel(
                pkResponseModel
            )
        }
        // The fragment is replaced into frame_chairs under the tag "chairs" on every update. Any
        // exception thrown by the transaction is caught and dropped.
        try {
            roomActivity.chairsFragment?.apply {
                roomActivity.supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.frame_chairs,
                        this,
                        "chairs"
                    )
                    .commit()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called by the fragment through PkSvgaActions; reset stops whatever the shared player is
     * currently showing.
     */
    override fun start() {
        roomActivity.binding?.svgaPlayerNow?.playFromAsset("start_pk_anim.svga", true)
    }

    override fun reset() {
        roomActivity.binding?.svgaPlayerNow?.stopAnimation()
    }

    private fun resetChairs() {
    }

    /**
     * Ids are looked up as string keys, and an unknown id or a null map gives a null URL. Trend
     * ids of zero or below skip the lookup and keep an empty string. For example, topTrend1 = 0
     * gives img_25 = "", while topTrend2 = 42 puts user 42's image URL into img_27.
     */
    override fun setNoWin(topPlayer1: Int, topPlayer2: Int, topTrend1: Int, topTrend2: Int) {
        val user1 = RoomService.usersHashmap?.get(topPlayer1.toString())
        val img1 = user1?.currentProfileImageUrl

        val user2 = RoomService.usersHashmap?.get(topPlayer2.toString())
        val img2 = user2?.currentProfileImageUrl

        var img3: String? = ""
        if (topTrend1 > 0) {
            val trend1 = RoomService.usersHashmap?.get(topTrend1.toString())
            img3 = trend1?.currentProfileImageUrl
        }
        var img4: String? = ""

        if (topTrend2 > 0) {
            val trend2 = RoomService.usersHashmap?.get(topTrend2.toString())
            img4 = trend2?.currentProfileImageUrl
        }
        val hashMap = HashMap<String, String?>()
        hashMap["img_21"] = img1
        hashMap["img_20"] = img2
        hashMap["img_25"] = img3
        hashMap["img_27"] = img4

        roomActivity.binding?.svgaPlayerNow?.playFromAsset("pk_no_win.svga", true, hashMap)
    }

    /**
     * The top player's image and name fill img_9 and img_10; the ids in arrayList fill the winner
     * slots set below.
     */
    override fun setWin(topPlayer1: Int, arrayList: ArrayList<Int>) {
        val user1 = RoomService.usersHashmap?.get(topPlayer1.toString())
        val img1 = user1?.currentProfileImageUrl
        val name1 = user1?.name
        val hashMap = HashMap<String, String?>()

        hashMap["img_9"] = img1
        hashMap["img_10"] = name1
        // Up to three ids fill the winner slots. With a list of size 1, img_8/img_7 get that user,
        // while img_2/img_3 and img_5/img_6 get "" and "....". An empty list sets no
        // img_5/img_6 at all.
        if (!arrayList.isNullOrEmpty()) {
            val user2 = RoomService.usersHashmap?.get(arrayList[0].toString())
            hashMap["img_8"] = user2?.currentProfileImageUrl
            hashMap["img_7"] = user2?.name
            if (arrayList.size > 1) {
                val trend1 = RoomService.usersHashmap?.get(arrayList[1].toString())
                hashMap["img_2"] = trend1?.currentProfileImageUrl
                hashMap["img_3"] = trend1?.name
            } else {
                hashMap["img_2"] = ""
                hashMap["img_3"] = "...."
            }
            if (arrayList.size > 2) {
                val trend2 = RoomService.usersHashmap?.get(arrayList[2].toString())
                hashMap["img_6"] = trend2?.currentProfileImageUrl
                hashMap["img_5"] = trend2?.name
            } else {
                hashMap["img_5"] = "...."
                hashMap["img_6"] = ""
            }

        } else {
            hashMap["img_8"] = ""
            hashMap["img_7"] = "...."
            hashMap["img_3"] = "...."
            hashMap["img_2"] = ""
        }



        // Slot keys pair as image/name: img_8/img_7 for the first listed id, img_2/img_3 for the
        // second and img_6/img_5 for the third.
        roomActivity.binding?.svgaPlayerNow?.playFromAsset("pkWinnerRtl.svga", true, hashMap)
    }

}
