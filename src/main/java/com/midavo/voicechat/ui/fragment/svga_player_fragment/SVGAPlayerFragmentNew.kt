/*
 * Queues SVGA animations for one player view and plays them one at a time, each once, filling
 * named slots in each animation with sender and receiver images or names passed along with its
 * link. addsvga stores the link and, beside it, a closure holding that item's slot arguments, in
 * two parallel lists kept in the companion object and shared by every instance. playSvga decodes
 * the link at the head and binds the slot values before starting. On finish or decode error the
 * head is removed from both lists and the next stored closure is invoked, so each item plays with
 * its own arguments.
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
import com.midavo.voicechat.databinding.FragmentSvgaPlayerBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class SVGAPlayerFragmentNew : Fragment() {
    companion object {
        internal val listOfLinks = ArrayList<String>()
        /**
         * Parallel to listOfLinks: entry i repeats the playSvga call queued with link i, and both
         * lists are added to and removed from together so their indices stay aligned.
         */
        private val listOfSlotPlays = ArrayList<SVGAPlayerFragmentNew.() -> Unit>()
        fun newInstance(): SVGAPlayerFragmentNew {
            listOfLinks.clear()
            listOfSlotPlays.clear()

            return SVGAPlayerFragmentNew()
        }
    }

    lateinit var binding: FragmentSvgaPlayerBinding
    private var linkOfCurrentSvga: String? = null
    private var parser: SVGAParser? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSvgaPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One loop, so onFinished fires after a single play and moves on to the next item.
        binding.svgaPlayer.loops = 1
        binding.svgaPlayer.setCallback(object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                binding.svgaPlayer.clear()
                if (listOfLinks.isEmpty()) return
                listOfLinks.removeAt(0)
                listOfSlotPlays.removeAt(0)
                // The next item plays with the slot arguments it was queued with.
                listOfSlotPlays.firstOrNull()?.invoke(this@SVGAPlayerFragmentNew) ?: playSvga()
            }

            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        })
    }

    private fun playSvga(
        map: Map<String, String>? = null,
        senderUser: String? = null,
        receiverUser: String? = null,
        nameSender: String? = null,
        recName: String? = null,
        entereingNameKey: String? = null,
        enteringValueKey: String? = null,
        senderImage: String? = null,
    ) {
        // The no-argument playSvga fallback in the callbacks ends here once both lists are empty.
        if (listOfLinks.isEmpty()) {
            linkOfCurrentSvga = null
            return
        }

        // The head stays in the list until onFinished or onError, so the isEmpty check in addsvga
        // still sees an item that is being decoded or played.
        linkOfCurrentSvga = listOfLinks[0].trim().toString()
        parser = SVGAParser(requireContext())
        parser?.decodeFromURL(
            URL(listOfLinks[0].trim().toString()), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dynamicEntity = SVGADynamicEntity()
                    val textPaint = (TextPaint()).apply {
                        color = Color.WHITE
                        textSize = 28f
                        textAlign = Paint.Align.CENTER
                    }
                    // Case-sensitive match that binds senderImage to the slot literally named
                    // user_avatar.
                    if (entereingNameKey.equals("user_avatar", false)) {
                        entereingNameKey?.let {
                            senderImage?.let {
                                dynamicEntity.setDynamicImage(
                                    senderImage,
                                    entereingNameKey.toString()
                                )
                            }

                        }
                    }
                    // map values name which sender/receiver data fills the key's slot
                    map?.forEach { key, value ->

                        if (value == "receiver_image" && receiverUser != null) {
                            // Example: map {"img_a" to "receiver_image"} with receiverUser set
                            // binds receiverUser as the image for slot img_a; values other than
                            // the four checked here bind nothing.
                            dynamicEntity.setDynamicImage(receiverUser, key)
                        }
                        if (value == "sender_image" && senderUser != null) {
                            dynamicEntity.setDynamicImage(senderUser, key)
                        }
                        if (value == "sender_name" && nameSender != null) {
                            // Both name slots use the same paint: white, 28 px, centred.
                            dynamicEntity.setDynamicText(nameSender, textPaint, key)
                        }
                        if (value == "receiver_name" && recName != null) {
                            dynamicEntity.setDynamicText(recName, textPaint, key)
                        }

                    }
                    // This runs for any key, so whenever both entereingNameKey and senderImage are
                    // set, senderImage fills the slot named by that key.
                    entereingNameKey?.let {
                        senderImage?.let { it1 -> dynamicEntity.setDynamicImage(it1, it) }
                    }
                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    binding.svgaPlayer.setImageDrawable(drawable)
                    binding.svgaPlayer.startAnimation()

                }

                override fun onError() {
                    binding.svgaPlayer.clear()
                    if (listOfLinks.isEmpty()) return
                    listOfLinks.removeAt(0)
                    listOfSlotPlays.removeAt(0)
                    // The next item plays with the slot arguments it was queued with.
                    listOfSlotPlays.firstOrNull()?.invoke(this@SVGAPlayerFragmentNew) ?: playSvga()
                }
            })

    }

    fun addsvga(
        string: String?,
        map: Map<String, String>? = null,
        senderImage: String? = null,
        receiverUser: String? = null,
        nameSender: String? = null,
        recName: String? = null,
        entereingNameKey: String? = null,
        enteringValueKey: String? = null,
        senderImg: String? = null,
    ) {
        try {
            // Taken before this link is added, so the new item plays at once only if nothing was
            // queued. Example: on an empty queue addsvga(A) plays A, while addsvga(B) during A
            // only queues B.
            val idle = listOfLinks.isEmpty()
            // Arguments are passed by position, so senderImage here arrives as playSvga's
            // senderUser and senderImg as its senderImage. The receiver type lets the callbacks
            // invoke the closure on this fragment.
            val play: SVGAPlayerFragmentNew.() -> Unit = {
                playSvga(
                    map,
                    senderImage,
                    receiverUser,
                    nameSender,
                    recName,
                    entereingNameKey,
                    enteringValueKey,
                    senderImg
                )
            }
            if (string.isValidSVGAUrl()) {
                listOfLinks.add(string!!)
                listOfSlotPlays.add(play)
            }
            // If something is already playing or being decoded, the link is queued together with
            // the slot arguments passed with it.
            if (idle && !binding.svgaPlayer.isAnimating) {
                // If the link was rejected and the queue was empty, playSvga finds nothing and
                // returns.
                play()
            }
        } catch (e: Exception) {
            Log.d("debugUser", "addsvga : $e ")
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        binding.svgaPlayer.stopAnimation()
        // Both shared lists are cleared together, keeping them aligned for the next instance.
        listOfLinks.clear()
        listOfSlotPlays.clear()
        parser = null
    }

    override fun onStop() {
        super.onStop()
        binding.svgaPlayer.stopAnimation()
    }
}
