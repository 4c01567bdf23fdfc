/*
 * Holds the picked picture in image and shows it in ivPostImage. The gallery launcher decodes the
 * chosen content. Posting needs a picture and sends the text and the bitmap through
 * PostAMomentViewModel. A valid response shows the server's message and goes back.
 */
package com.midavo.voicechat.ui.fragment.posts

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.PostAMomentFragmentBinding
import com.midavo.voicechat.network.data.MessageResponse
import org.koin.android.ext.android.inject

/**
 * Writes a moment: a text and a picture from the gallery (a moment needs its picture), then goes
 * back to the feed.
 */
class PostAMomentFragment : BaseFragment<PostAMomentFragmentBinding>(PostAMomentFragmentBinding::inflate) {

    private val viewModel: PostAMomentViewModel by inject()
    /**
     * null until a picture decodes; a later pick replaces it.
     */
    private var image: Bitmap? = null

    /**
     * The launcher is registered as a property so that it exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val gallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        // If the stream cannot be opened or the picture fails to decode, the previous picture is
        // kept.
        image = runCatching {
            requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: image
        binding?.ivPostImage?.setImageBitmap(image)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            backOfPost.setOnClickListener { findNavController().navigateUp() }
            ivPostImage.setOnClickListener { gallery.launch("image/*") }
            tvPost.setOnClickListener {
                // A local copy lets the null check carry over to the addPost call.
                val picture = image
                if (picture == null) {
                    displayServerMessageError(true, getString(R.string.the_moment_is_not_sweet_without_a_picture))
                    return@setOnClickListener
                }
                // The text may be empty; only the picture is required.
                viewModel.addPost(userToken, edtPost.text.toString(), picture).observe(viewLifecycleOwner) {
                    if (isResponseValid(it)) {
                        // The server's meta message is shown before leaving the screen.
                        displayServerMessageError(true, (it.data as MessageResponse?)?.meta?.message)
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
