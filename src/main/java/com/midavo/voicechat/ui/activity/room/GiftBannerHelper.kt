/*
 * Shows gift events one at a time as a banner that slides in, scrolls its content sideways, then
 * slides out. Gifts wait in a list whose head is the banner on screen. The slide-in reports to
 * this class as its listener, which starts a handler loop nudging the scroll view and schedules
 * the slide-out. When the slide-out ends, it stops that loop, drops the head and shows the next
 * gift. Tapping the banner joins the gift's room unless that room is already the current one.
 */
package com.midavo.voicechat.ui.activity.room

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.midavo.voicechat.databinding.LayoutBannerGiftBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.GiftAnimatorClass
import com.midavo.voicechat.services.RoomService
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GiftBannerHelper(
    private val layoutBannerGiftBinding: LayoutBannerGiftBinding,
    private val lifecycleScope: LifecycleCoroutineScope
) : Animator.AnimatorListener {

    /**
     * The displayed banner stays at index 0 and is removed only after its slide-out ends.
     */
    private val list = ArrayList<GiftAnimatorClass>()

    /**
     * Bound to the creating thread's looper, which must exist or the !! throws. Each message
     * scrolls once and queues the next, forming a loop that ends when reset clears the messages or
     * the scope is no longer active.
     */
    private val mHandler: Handler =
        Handler(Looper.myLooper()!!, Handler.Callback {
            if (!lifecycleScope.isActive) return@Callback false
            scrollHorizontal()
            setScroll()
            return@Callback false
        })

    fun add(sender: String, receiverUser: String, decoration: String, price: String, counter: Int,roomId: String) {
        list.add(GiftAnimatorClass(sender, receiverUser, decoration, price, counter,roomId))
        // A size of 1 means nothing was animating; larger sizes wait for the running banner's
        // slide-out to call startAnimation.
        if (list.size == 1)
            startAnimation()
    }

    fun startAnimation() {
        if (list.isEmpty()) return
        val bannerItem = list[0]
        if (bannerItem == null) {
            list.removeAt(0)
            startAnimation()
            return
        }

        layoutBannerGiftBinding.linearClickalble.setOnClickListener {
            val currentRoomId=RoomService.currentRoomLiveData?.value?.uid

            if(currentRoomId != bannerItem.roomId){
                SocketEventsHelper.joinRoom(it.context,bannerItem.roomId)
            }
        }

        layoutBannerGiftBinding.tvUsername1.text = bannerItem.senderName
        layoutBannerGiftBinding.tvUsername2.text = bannerItem.receiverName
        layoutBannerGiftBinding.tvDetails.text = "بقيمة "+ bannerItem.price +" ماس "
        layoutBannerGiftBinding.gift.loadImage(bannerItem.decoration)
        // Slides the banner to x = 0 over 500 ms with this class as listener, so its end or cancel
        // leads into the slide-out.
        layoutBannerGiftBinding.linearLayout.animate().translationX(0f).setListener(this)
            .setDuration(500).setStartDelay(0)
    }

    private fun scrollHorizontal() {
        lifecycleScope.launch(Dispatchers.Main) {
            layoutBannerGiftBinding.scrollView.smoothScrollBy(-1, 0)
        }
    }

    private fun setScroll() {
        // One one-pixel step every 40 ms gives about 25 px of scrolling per second.
        mHandler.sendMessageDelayed(Message(), 40)
    }

    private fun reset() {
        // Waits 4500 ms, then slides out by the layout's own width over 400 ms. With the 500 ms
        // slide-in, each banner therefore takes about 5.4 seconds.
        layoutBannerGiftBinding.linearLayout.animate()
            .translationX(layoutBannerGiftBinding.linearLayout.width.toFloat()).setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    mHandler.removeCallbacksAndMessages(null)
                    if (list.isNotEmpty())
                        list.removeAt(0)
                    startAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }).setDuration(400).setStartDelay(4500)
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {


        // Jumps to the scroll view's right end first, so the leftward one-pixel steps then move
        // through the content.
        lifecycleScope.launch {
            layoutBannerGiftBinding.let {

                it.scrollView.post {
                    it.scrollView.fullScroll(View.FOCUS_RIGHT)
                }

                setScroll()
            }
        }
        reset()
    }

    /**
     * A cancelled slide-in still schedules the slide-out, so the queue keeps advancing.
     */
    override fun onAnimationCancel(animation: Animator) {
        reset()
    }

    override fun onAnimationRepeat(animation: Animator) {}


}

private const val TAG = "GiftBannerHelper"
