/*
 * Queues SVGA animation URLs in a list shared by every instance and plays them one after another
 * in the bound player view. addsvga appends a link and, when parser is null, creates a parser and
 * calls playSvga. playSvga removes the head link, decodes it and fills a dynamic entity with
 * images and text chosen by the caller's map and keys, then starts the animation. The player's
 * onFinished and the decode's onError call playSvga again until the list is empty. Once it is
 * empty, parser is set back to null so the next addsvga starts a new run.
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
import com.midavo.voicechat.databinding.FragmentSvgaPlayerBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class SVGAPlayerFragment : Fragment() {

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment reads and changes the
         * same queue.
         */
        internal val listOfLinks = arrayListOf<String>()
        fun newInstance(): SVGAPlayerFragment {
            // Clearing here also drops links that an earlier instance still had queued.
            listOfLinks.clear()
            return SVGAPlayerFragment()
        }
    }

    internal var binding: FragmentSvgaPlayerBinding? = null
    /**
     * Acts as the busy flag: it is non-null while a run is active and reset to null when the queue
     * runs dry.
     */
    internal var parser: SVGAParser? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSvgaPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // play svga when svga is finished
        binding?.svgaPlayer?.callback = object : SVGACallback {
            override fun onFinished() {
                // Runs after each single-loop animation; with links left it decodes the next one,
                // otherwise it ends the run so addsvga will create a parser again.
                if (listOfLinks.isEmpty()) {
                    parser = null
                    binding?.svgaPlayer?.clearsAfterStop = true
                } else {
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


    private fun context(): Context? {
        return binding?.root?.context
    }

    /**
     * The arguments fill dynamic layers only for the first link of a run; the callbacks call this
     * with none, so later links play with their default images and text.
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

        if (listOfLinks.isEmpty()) {
            parser = null
            return
        }
        // The head is removed before decoding starts, so a link that fails to decode is never
        // retried.
        val link = listOfLinks[0].trim()
        // blank entries are skipped
        if (link.isEmpty()) {
            listOfLinks.removeAt(0)
            playSvga()
            return
        } else {
            listOfLinks.removeAt(0)
        }
        // With parser null the link is already consumed but nothing is decoded and no callback
        // follows, so the chain stops here.
        parser?.decodeFromURL(URL(link), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val image = senderImg
                val drawable = SVGADynamicEntity()
                val textPaint = TextPaint()
                textPaint.color = Color.WHITE
                textPaint.textSize = 28f
                textPaint.textAlign = Paint.Align.CENTER
                if (entereingNameKey == "user_avatar" && entereingNameKey != null && senderImg != null) {
                    drawable.setDynamicImage(senderImg, entereingNameKey)
                }
                // Each map value names a role and each key names the layer it fills: an entry
                // ("img_1", "sender_image") with senderUser set puts senderUser into layer img_1.
                // Values that match no role are ignored.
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
                val svgaDrawable = SVGADrawable(videoItem, drawable)
                binding?.svgaPlayer?.setImageDrawable(svgaDrawable)
                binding?.svgaPlayer?.startAnimation()

            }

            // A failed link is skipped: the next one is tried, or the run ends with parser null.
            override fun onError() {
                if (listOfLinks.isEmpty()) {
                    parser = null
                } else {
                    playSvga()
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // The queue is shared, so destroying this instance also empties it for any other instance.
        listOfLinks.clear()
        parser = null
        binding = null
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
        // A url given with an empty, non-null map clears parser, so the check below makes a new
        // parser and calls playSvga even while a run is active.
        if (!url.isNullOrEmpty() && map != null && map.isEmpty()) {
            parser = null
        }
        Log.e(
            "SVGAPlayerFragment",
            "addsvga: $url map $map sender image $senderImage name user $nameSender entring value key $enteringValueKey entring name key $entereingNameKey "
        )

        // Only strings beginning with http are queued, and the literal text "null" is rejected. A
        // rejected url still reaches the parser check below.
        if (!url.isNullOrEmpty() && url != "null" && url.startsWith("http")) {
            listOfLinks.add(url)
        }
        // a new parser starts playback only when none is running
        if (parser == null) {
            Log.e("SVGAPlayerFragment", "addsvga: is null")
            parser = SVGAParser(context())

            playSvga(
               map, senderImage, receiverUser, nameSender, recName, entereingNameKey, enteringValueKey, senderImg
            )
            // Each animation plays once, so onFinished fires after a single loop and moves the
            // queue on.
            binding?.svgaPlayer?.loops = 1
            binding?.svgaPlayer?.clearsAfterStop = true
        }
    }

    fun hideSvga(flage: Boolean) {
    }

}

private const val TAG = "SVGAPlayerFragment"
