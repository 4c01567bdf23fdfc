/*
 * An Activity inflates the FragmentSvgaTestBinding, shows its root, and plays an SVGA animation
 * from a remote URL in one image view.
 */
package com.midavo.voicechat.ui.activity.user_profile

import android.app.Activity
import android.os.Bundle
import com.midavo.voicechat.databinding.FragmentSvgaTestBinding
import com.midavo.voicechat.helper.playSVGA

class svgaTestFragment : Activity() {
    private var binding: FragmentSvgaTestBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSvgaTestBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Playback begins in onCreate, so the animation starts every time the activity is created.
        binding?.ivUserImageSvga222?.playSVGA("https://assets.example/decorations/bb436a95f0b30121079e8d45416f0704.svga")
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
