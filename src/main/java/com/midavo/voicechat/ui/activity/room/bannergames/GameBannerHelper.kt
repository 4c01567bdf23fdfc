package com.midavo.voicechat.ui.activity.room.bannergames

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.midavo.voicechat.databinding.LayoutGameBannerBinding
import com.midavo.voicechat.databinding.LayoutGameLotBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.playFromAsset
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.GameBanner
import com.midavo.voicechat.network.data.GameData

private const val TAG = "GameBannerHelper"

/**
 * Queues game banners and plays them one at a time through the MotionLayout root. The head of the
 * list is the banner on screen, and it stays in the list until its transition finishes.
 */
class GameBannerHelper(private val layoutRoot: LayoutGameBannerBinding) {

    private val list = ArrayList<GameBanner?>()

    fun add(newGame: GameBanner) {
        list.add(newGame)
        // A size of 1 means the queue was idle, so playback must be started here. Otherwise the
        // running transition's completion callback will reach this banner in turn.
        if (list.size == 1) {
            startAnimation()
        }
    }


    /**
     * Shows the head of the queue. It does nothing on an empty queue, which ends the chain of
     * completion callbacks.
     */
    private fun startAnimation() {
        if (list.isEmpty()) return
        val bannerItem = list[0]
        // Null entries are dropped and skipped at once, so they never occupy the banner or consume
        // a transition.
        if (bannerItem == null) {
            list.removeAt(0)
            startAnimation()
            return
        }
        // Rewinds to the start state so each banner plays its full motion even though the previous
        // one ended at the end state.
        layoutRoot.root.progress = 0f
        // When the banner has run through, drop it and show the next queued one
        layoutRoot.root.transitionToEnd {
            list.removeAt(0)
            startAnimation()
        }
        // The content is swapped after the transition starts. Its removal and the next start
        // happen only in the completion callback.
        dispayItem(bannerItem)

    }

    private fun dispayItem(item: GameBanner) {
        // The container holds exactly one banner view, so the previous banner's view is cleared
        // first.
        layoutRoot.frameContainer.removeAllViews()
        Log.e("GameBannerHelper", "dispayItem: item " + item)
        var view: View? = null
        // A null data or gameId, or any unlisted id, falls through to the generic layout.
        when (item.data?.gameId) {
            "lot" -> view = createLayoutForLot(item.data)
            "fish" -> view = createLayoutForFish(item.data)
            "lot1" -> view = createLayoutForLot1(item.data)
            "lot2" -> view = createLayoutForLot2(item.data)
            "lot3" -> view = createLayoutForLot3(item.data)
            "lot4" -> view = createLayoutForLot4(item.data)
            "lot5" -> view = createLayoutForLot5(item.data)
            "lot6" -> view = createLayoutForLot6(item.data)
            "lot8" -> view = createLayoutForLot8(item.data)
            else -> view = createLayoutForAll(item.data)
        }
        view?.let {
            layoutRoot.frameContainer.addView(it)
        }
    }

    /**
     * Every game uses the same lot layout and differs only in the SVGA asset played.
     */
    private fun createLayoutForLot1(data: GameData?, mine: Boolean = false): View {
        // It is inflated without a parent, so the root's XML layout params are dropped and
        // frameContainer's defaults apply on addView.
        val bindingLot = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingLot.userImage.loadImage(data?.player?.currentProfileImageUrl)
        // No caller here passes mine, so the name stays GONE. Its text is still set, so showing it
        // only needs the flag.
        bindingLot.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE

        bindingLot.tvUserName.set(data?.player?.name)
        // If data or amount is null, this sets the literal text "null".
        bindingLot.tvCoins.set(data?.amount.toString())

        bindingLot.svgPlayer.playFromAsset("ferris_wheel.svga")

        return bindingLot.root
    }
    private fun createLayoutForLot2(data: GameData?, mine: Boolean = false): View {
        Log.e("GameBannerHelper", "createLayoutForLot: $data")

        val bindingLot = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingLot.userImage.loadImage(data?.player?.currentProfileImageUrl)
        bindingLot.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE

        bindingLot.tvUserName.set(data?.player?.name)
        bindingLot.tvCoins.set(data?.amount.toString())

        bindingLot.svgPlayer.playFromAsset("ferris_wheel.svga")

        return bindingLot.root
    }
    private fun createLayoutForLot3(data: GameData?, mine: Boolean = false): View {
        Log.e("GameBannerHelper", "createLayoutForLot: $data")

        val bindingLot = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingLot.userImage.loadImage(data?.player?.currentProfileImageUrl)
        bindingLot.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE

        bindingLot.tvUserName.set(data?.player?.name)
        bindingLot.tvCoins.set(data?.amount.toString())

        bindingLot.svgPlayer.playFromAsset("lot3.svga")

        return bindingLot.root
    }
    private fun createLayoutForLot6(data: GameData?, mine: Boolean = false): View {
        Log.e("GameBannerHelper", "createLayoutForLot: $data")

        val bindingLot = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingLot.userImage.loadImage(data?.player?.currentProfileImageUrl)
        bindingLot.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE

        bindingLot.tvUserName.set(data?.player?.name)
        bindingLot.tvCoins.set(data?.amount.toString())

        bindingLot.svgPlayer.playFromAsset("lot6.svga")

        return bindingLot.root
    }
    private fun createLayoutForLot5(data: GameData?, mine: Boolean = false): View {
        Log.e("GameBannerHelper", "createLayoutForLot: $data")
        val bindingLot = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingLot.userImage.loadImage(data?.player?.currentProfileImageUrl)
        bindingLot.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE

        bindingLot.tvUserName.set(data?.player?.name)
        bindingLot.tvCoins.set(data?.amount.toString())

        bindingLot.svgPlayer.playFromAsset("lot6.svga")

        return bindingLot.root
    }
    private fun createLayoutForLot8(data: GameData?, mine: Boolean = false): View {
        Log.e("GameBannerHelper", "createLayoutForLot: $data")

        val bindingLot = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingLot.userImage.loadImage(data?.player?.currentProfileImageUrl)
        bindingLot.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE
        bindingLot.tvUserName.set(data?.player?.name)
        bindingLot.tvCoins.set(data?.amount.toString())

        bindingLot.svgPlayer.playFromAsset("lot8.svga")

        return bindingLot.root
    }
    private fun createLayoutForLot(data: GameData?, mine: Boolean = false): View {
        Log.e("GameBannerHelper", "createLayoutForLot: $data")

        val bindingLot = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingLot.userImage.loadImage(data?.player?.currentProfileImageUrl)
        bindingLot.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE
        bindingLot.tvUserName.set(data?.player?.name)
        bindingLot.tvCoins.set(data?.amount.toString())

        bindingLot.svgPlayer.playFromAsset("lot.svga")

        return bindingLot.root
    }
    private fun createLayoutForLot4(data: GameData?, mine: Boolean = false): View {
        Log.e("GameBannerHelper", "createLayoutForLot: $data")

        val bindingLot = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingLot.userImage.loadImage(data?.player?.currentProfileImageUrl)
        bindingLot.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE
        bindingLot.tvUserName.set(data?.player?.name)
        bindingLot.tvCoins.set(data?.amount.toString())

        bindingLot.svgPlayer.playFromAsset("lot4.svga")

        return bindingLot.root
    }




    private fun createLayoutForFish(data: GameData?, mine: Boolean = false): View {
        val bindingFish = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        bindingFish.userImage.loadImage(data?.player?.currentProfileImageUrl)
        bindingFish.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE
        bindingFish.tvUserName.set(data?.player?.name)
        bindingFish.tvCoins.set(data?.amount.toString())

        bindingFish.svgPlayer.playFromAsset("fishing.svga")

        return bindingFish.root
    }

    /**
     * This is the fallback for unknown or missing game ids.
     */
    private fun createLayoutForAll(data: GameData?, mine: Boolean = false): View {
        val binding = LayoutGameLotBinding.inflate(LayoutInflater.from(layoutRoot.root.context))

        binding.userImage.loadImage(data?.player?.currentProfileImageUrl)
        binding.tvUserName.visibility = if (mine) View.VISIBLE else View.GONE
        binding.tvUserName.set(data?.player?.name)
        binding.tvCoins.set(data?.amount.toString())
        binding.svgPlayer.playFromAsset("ferris_wheel.svga")

        return binding.root
    }

}
