/*
 * Plays queued SVGA animations one after another, each once, in a single player view. addsvga
 * appends a link to a queue kept in the companion object, so every instance shares it, and starts
 * playback only when the player is neither animating nor decoding. playSvga decodes the head of
 * the queue from its URL and starts it. The head stays queued until the finish callback or the
 * decode error callback removes it and calls playSvga for the next link.
 */
package com.midavo.voicechat.ui.fragment.svga_player_fragment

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
import com.midavo.voicechat.databinding.FragmentSvgaPlayerGiftsBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class SVGAPlayerFragmentEntering : Fragment() {
    companion object {
        /**
         * Pending links, with index 0 being decoded or played; newInstance empties it, so a new
         * fragment starts with no links left from an earlier one.
         */
        private val listOfLinks = ArrayList<String>()
        fun newInstance(): SVGAPlayerFragmentEntering {
            listOfLinks.clear()
            return SVGAPlayerFragmentEntering()
        }
    }

    lateinit var binding: FragmentSvgaPlayerGiftsBinding
    private var linkOfCurrentSvga: String? = null
    private var parser: SVGAParser? = null
    /**
     * Set from the start of a decode until its success or error callback, so addsvga does not
     * begin a second decode of the head while one is in flight.
     */
    private var isDecoding = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSvgaPlayerGiftsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single loop makes onFinished fire after one play, which is what advances the queue.
        binding.svgaPlayer.loops = 1
        binding.svgaPlayer.setCallback(object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                binding.svgaPlayer.clear()
                if (listOfLinks.isEmpty()) return
                listOfLinks.removeAt(0)
                playSvga()
            }

            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        })
    }

    private fun playSvga() {
        // Reads the head without removing it; only the copy used for the request is trimmed.
        linkOfCurrentSvga = listOfLinks.getOrNull(0)?.trim()?.toString()
        if (linkOfCurrentSvga == null) return
        isDecoding = true
        parser = SVGAParser(requireContext())
        parser?.decodeFromURL(
            URL(linkOfCurrentSvga), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    isDecoding = false
                    val dynamicEntity = SVGADynamicEntity()
                    (TextPaint()).apply {
                        color = Color.WHITE
                        textSize = 28f
                        textAlign = Paint.Align.CENTER
                    }
                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    binding.svgaPlayer.setImageDrawable(drawable)
                    binding.svgaPlayer.startAnimation()

                }

                // A failed decode is skipped like a finished play, so one bad link does not stall
                // the queue.
                override fun onError() {
                    isDecoding = false
                    binding.svgaPlayer.clear()
                    if (listOfLinks.isEmpty()) return
                    listOfLinks.removeAt(0)
                    playSvga()
                }
            })

    }

    fun addsvga(string: String?) {
        try {
            // The play check below runs even when the link is rejected, so that call can still
            // start an already queued head.
            if (string.isValidSVGAUrl() && string != null) {
                listOfLinks.add(string)
            }
            Log.d("debugUser", "addsvga: " + string + " ")

            // Example: with A playing, addsvga(B) only makes the queue [A, B]; B starts from
            // onFinished once A is removed.
            if (!binding.svgaPlayer.isAnimating && !isDecoding) {
                playSvga()
            }
        } catch (e: Exception) {
            Log.d("debugUser", "addsvga : $e ")
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        binding.svgaPlayer.stopAnimation()
        listOfLinks.clear()
        parser = null
    }

    override fun onStop() {
        super.onStop()
        binding.svgaPlayer.stopAnimation()
    }
}
