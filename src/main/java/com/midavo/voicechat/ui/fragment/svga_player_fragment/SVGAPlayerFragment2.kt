/*
 * Plays queued SVGA animation URLs one at a time in the bound player view, using a list shared by
 * every instance. Here the link being shown stays at the head of the list while it plays;
 * onFinished or onError removes it and calls playSvga for the next one. linkOfCurrentSvga marks an
 * active run. addsvga starts playSvga only when that field is null and the player is not
 * animating. The field returns to null only when playSvga finds the list empty. Work that can run
 * after the view is gone checks _binding first, because the binding accessor throws once _binding
 * is null.
 */
package com.midavo.voicechat.ui.fragment.svga_player_fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.utils.extentions.isValidSVGAUrl
import com.midavo.voicechat.databinding.FragmentSvgaPlayerBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class SVGAPlayerFragment2 : Fragment() {

    companion object {
        /**
         * Lives in the companion object, so all instances share one queue, and newInstance empties
         * it.
         */
        internal val listOfLinks = arrayListOf<String>()
        fun newInstance(): SVGAPlayerFragment2 {
            listOfLinks.clear()
            return SVGAPlayerFragment2()
        }
    }

    private var _binding: FragmentSvgaPlayerBinding? = null

    private var parser: SVGAParser? = null
    /**
     * Set when playSvga begins a link and cleared only when the queue is found empty, so it stays
     * non-null between links of one run.
     */
    private var linkOfCurrentSvga: String? = null


    internal val binding: FragmentSvgaPlayerBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSvgaPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One loop per animation makes onFinished fire after a single pass, which advances the
        // queue.
        binding.svgaPlayer.loops = 1
        // play svga when svga is finished
        binding.svgaPlayer.callback = object : SVGACallback {
            override fun onFinished() {
                binding.svgaPlayer.clear()
                if (listOfLinks.isNotEmpty()) {
                    // the finished link is still at the head of the queue
                    listOfLinks.removeAt(0)
                    playSvga()
                }
            }

            override fun onRepeat() {
            }

            override fun onPause() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }


    private fun context(): Context {
        return binding.root.context
    }

    /**
     * The arguments fill dynamic layers only for the first link of a run; the callbacks call this
     * with none, so later links keep their default images and text.
     */
    private fun playSvga(
        map: MutableMap<String, String>? = null,
        senderUser: String? = null,
        receiverUser: String? = null,
        nameSender: String? = null,
        recName: String? = null,
        entereingNameKey: String? = null,
        enteringValueKey: String? = null,
        senderImg: String? = null
    ) {
        if (_binding == null) {
            return
        }
        if (listOfLinks.isEmpty()) {
            linkOfCurrentSvga = null
            return
        }
        val link = listOfLinks[0].trim()
        linkOfCurrentSvga = link
        // A new parser is built for each link, replacing the one from the previous link.
        parser = SVGAParser(context())
        // URL(link) throws MalformedURLException for a malformed link; only calls that start from
        // addsvga run inside its try.
        parser!!.decodeFromURL(URL(link), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val image = senderImg
                val drawable = SVGADynamicEntity()
                val textPaint = TextPaint()
                textPaint.color = Color.WHITE
                textPaint.textSize = 28f
                textPaint.textAlign = Paint.Align.CENTER
                // The check on the non-null key below sets this same pair again, so a user_avatar
                // key receives senderImg twice.
                if (entereingNameKey == "user_avatar" && entereingNameKey != null && senderImg != null) {
                    drawable.setDynamicImage(senderImg, entereingNameKey)
                }
                map?.let {
                    it.forEach { key, value ->
                        if (value == "receiver_image" && receiverUser != null) {
                            drawable.setDynamicImage(receiverUser, key)
                        }
                        if (value == "sender_image" && senderUser != null) {
                            drawable.setDynamicImage(senderUser, key)
                        }
                        if (value == "sender_name" && nameSender != null) {
                            drawable.setDynamicText(nameSender, textPaint, key)
                        }
                        if (value == "receiver_name" && recName != null) {
                            drawable.setDynamicText(recName, textPaint, key)
                        }
                    }
                }
                if (entereingNameKey != null && image != null) {
                    drawable.setDynamicImage(image, entereingNameKey)
                }
                // Decoding finishes asynchronously, so the view may already be destroyed; in that
                // case the entity built above is discarded and nothing is shown.
                if (_binding == null) {
                    return
                }
                val svgaDrawable = SVGADrawable(videoItem, drawable)
                binding.svgaPlayer.setImageDrawable(svgaDrawable)
                binding.svgaPlayer.startAnimation()

            }

            override fun onError() {
                if (_binding == null) {
                    return
                }
                // A failed link is removed just like a finished one, so the queue moves on instead
                // of retrying it.
                binding.svgaPlayer.clear()
                if (listOfLinks.isNotEmpty()) {
                    listOfLinks.removeAt(0)
                    playSvga()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the running animation before the queue and binding are released. The shared queue
        // is emptied for every instance.
        binding.svgaPlayer.stopAnimation()
        listOfLinks.clear()
        parser = null
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Playback stops when the fragment is no longer visible, but the queued links stay in the
        // list.
        binding.svgaPlayer.stopAnimation()
    }

    fun addsvga(
        url: String?,
        map: MutableMap<String, String>? = null,
        senderImage: String? = null,
        receiverUser: String? = null,
        nameSender: String? = null,
        recName: String? = null,
        entereingNameKey: String? = null,
        enteringValueKey: String? = null,
        senderImg: String? = null
    ) {
        try {

            // Without a view the url is not queued at all, so links offered before onCreateView or
            // after onDestroy are lost.
            if (_binding == null) {
                return
            }
            if (url.isValidSVGAUrl()) {
                listOfLinks.add(url!!)
            }
            // Starts a run only when none is active; otherwise the new link waits and is reached
            // through onFinished or onError.
            if (linkOfCurrentSvga == null && !binding.svgaPlayer.isAnimating) {
                playSvga(map, senderImage, receiverUser, nameSender, recName, entereingNameKey, enteringValueKey, senderImg)
            }
        }catch (e:Exception){
            // Exceptions thrown synchronously here, such as from URL parsing in playSvga, are
            // logged and not rethrown.
            Log.d("svga_debug", "addsvga : ${e} ")
        }
    }

    fun hideSvga(flage: Boolean) {
    }

}
