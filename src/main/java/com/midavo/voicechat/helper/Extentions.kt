/*
 * Extension helpers for an Android voice chat client: message and loading dialogs, a Retrofit
 * response check that logs the user out on 401 or 440 and shows server errors, Glide image loading
 * sized from free RAM, SVGA animation playback from assets or URLs, number formatting and small
 * view animation and layout helpers. Dialog state lives in file-level fields: one loading dialog
 * shared by the activity and fragment helpers, plus one effect dialog and one profile dialog, each
 * replaced by cancelling the previous one first. calculateImageSize reads getCurrentRamSize, which
 * caches its first positive result for the process, and the image and SVGA helpers use it to
 * choose decode sizes.
 */
package com.midavo.voicechat.helper

import android.animation.Animator
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.provider.Settings
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.FirebaseMessaging
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.DialogSvgaEffectPlayerBinding
import com.midavo.voicechat.databinding.DialogSvgaProfilePlayerBinding
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.ui.activity.splash.SplashActivity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

private const val TAG = "Extentions"

/**
 * Builds the dialog from dialog_message, shows it, then fills in the text and icon. Showing and
 * filling sit in separate runCatching blocks, so a failed show is logged and filling is still
 * tried, while any failure during filling is dropped silently.
 */
fun Context.showMessageDialog(string: String, errorTypes: ErrorTypes) {
    val dialogMsg = Dialog(this).apply {
        setContentView(R.layout.dialog_message)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        this.window?.setDimAmount(0.2f)
    }
    kotlin.runCatching { dialogMsg.show() }.onFailure { it.logE(TAG, "show message dialog") }
    kotlin.runCatching {
        val message: TextView = dialogMsg.findViewById(R.id.tv_message)
        message.set(string)
        val img: ImageView = dialogMsg.findViewById(R.id.imageView)
        when (errorTypes) {
            ErrorTypes.NETWORK -> img.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
            ErrorTypes.SERVER_ERROR -> img.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)

            ErrorTypes.BLOCKED -> img.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
            ErrorTypes.MESSAGE -> img.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
        }

    }
}

fun String.Keys(data: String) {

    val regex = Regex("name=([^,]+), value=([^]]+)\\)")

    regex.find(data)


}


/**
 * Downloads on the IO dispatcher and assigns the result on the main thread; a null result from
 * initChangeDrawable is assigned too, which clears any background the view already had.
 */
fun TextView.setBackgroundFromUrl(imgUrl: String, context: Context) {
    CoroutineScope(Dispatchers.IO).launch {
        val drawable = initChangeDrawable(imgUrl, context)
        withContext(Dispatchers.Main) {
            this@setBackgroundFromUrl.background = drawable
        }
    }
}

/**
 * Returns a NinePatchDrawable only when the downloaded image decodes to a bitmap that carries a
 * valid nine-patch chunk. A malformed URL, a non-HTTP connection, an undecodable stream, an image
 * without a chunk or an IOException all give null.
 */
suspend fun initChangeDrawable(imgUrl: String, context: Context): Drawable? {
    var drawable: Drawable? = null
    var url: URL? = null
    try {
        // On a malformed URL only the trace is printed; url stays null, so the safe call below
        // yields null and the function returns null.
        url = URL(imgUrl)
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    }
    try {
        var bitmap: Bitmap? = null
        val httpUrlConnection = url?.openConnection()
                as? HttpURLConnection
            ?: return null
        httpUrlConnection.doInput = true
        httpUrlConnection.connect()
        val inputStream = httpUrlConnection.inputStream
        val bitmap1: Bitmap? = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        bitmap = bitmap1 ?: return null
        val chunk: ByteArray = bitmap.ninePatchChunk ?: return null
        // A chunk that fails this check leaves drawable null, so null is returned.
        if (NinePatch.isNinePatchChunk(chunk))
            drawable = NinePatchDrawable(
                // Resources object for interfacing with application resources from context
                context.resources,
                // A bitmap which contains the image object
                bitmap,
                // A bytearray which initially stores the NinePatch chunks of the image
                chunk,
                // A rect object which stores padding of the image
                Rect(),
                null
            )
    } catch (e1: IOException) {
        e1.printStackTrace()
        return null
    }
    return drawable
}

/**
 * Same steps as the Context overload; a call on an AppCompatActivity resolves to this more
 * specific receiver.
 */
fun AppCompatActivity.showMessageDialog(string: String, errorTypes: ErrorTypes) {
    val dialogMsg = Dialog(this).apply {
        setContentView(R.layout.dialog_message)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        this.window?.setDimAmount(0.2f)
    }
    kotlin.runCatching { dialogMsg.show() }.onFailure { it.logE(TAG, "show message dialog") }
    kotlin.runCatching {
        val message: TextView = dialogMsg.findViewById(R.id.tv_message)
        message.set(string)
        val img: ImageView = dialogMsg.findViewById(R.id.imageView)
        when (errorTypes) {
            ErrorTypes.NETWORK -> img.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
            ErrorTypes.SERVER_ERROR -> img.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)

            ErrorTypes.BLOCKED -> img.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
            ErrorTypes.MESSAGE -> img.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
        }

    }
}

/**
 * Uses the clip label "UID". The toast appears even when the clipboard service is missing and
 * nothing was copied.
 */
fun String.copyToClipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText("UID", this)
    clipboard?.setPrimaryClip(clip)
    Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
}

/**
 * Does nothing when the fragment is not attached and has no context.
 */
fun Fragment.showMessageDialog(string: String, errorTypes: ErrorTypes) {
    this@showMessageDialog.context?.showMessageDialog(string, errorTypes)
}

/**
 * toString turns null into "null", which replace then strips, so null shows as empty text; every
 * other occurrence of the substring is stripped as well, for example "annulled" becomes "aned".
 */
fun TextView.set(string: String?) {
    text = string.toString().replace("null","")
}
/**
 * null shows as empty text, and any number passes through unchanged, for example 42 becomes "42".
 */
fun TextView.set(string: Int?) {
    text = string.toString().replace("null","")
}

/**
 * A null argument stays null through the safe call, and setText(null) shows an empty field.
 */
fun EditText.set(string: String?) {
    setText(string?.replace("null",""))
}

/**
 * INVISIBLE keeps the view's space in the layout; whitespace-only strings such as "  " also hide
 * it.
 */
fun TextView.setOrHide(string: String?) {
    if (string.isNullOrBlank()) {
        visibility = View.INVISIBLE
    } else {
        text = string.replace("null","")
        visibility = View.VISIBLE
    }
}
/**
 * Same rule as the TextView version: null or blank input hides the field and keeps its space.
 */
fun EditText.setOrHide(string: String?) {
    if (string.isNullOrBlank()) {
        visibility = View.INVISIBLE
    } else {
        setText(string.replace("null",""))
        visibility = View.VISIBLE
    }
}

/**
 * setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
 */
fun RecyclerView.setLinear() {
    this.layoutManager = LinearLayoutManager(context)
    this.setHasFixedSize(true)
    this.isScrollContainer = true
}

/**
 * The one loading dialog tracked at a time. The activity and fragment helpers share it, so either
 * kind of caller can cancel a loader that the other started.
 */
private var dialog: Dialog? = null

/**
 * Cancels before creating the new dialog; otherwise the field would be overwritten and the old
 * dialog could no longer be dismissed through it.
 */
fun AppCompatActivity.showLoading() {
    cancelLoading()
    showLoading(context = this)
}

/**
 * The previous loader is cleared even when the fragment has no context and no new one is shown.
 */
fun Fragment.showLoading() {
    cancelLoading()
    context?.let { showLoading(it) }
}

/**
 * Exceptions from dismiss or cancel are only logged.
 */
fun AppCompatActivity.cancelLoading() {
    try {
        dialog?.dismiss()
        dialog?.cancel()
        dialog = null
    } catch (e: Exception) {
        e.logE(TAG, "cancel")
    }
}

fun Fragment.cancelLoading() {
    try {
        dialog?.dismiss()
        dialog?.cancel()
        dialog = null
    } catch (e: Exception) {
        e.logE(TAG, "cancel")
    }
}

/**
 * Not cancelable, so back presses do not close it. FLAG_DIM_BEHIND is cleared after the dim amount
 * is set, so the window behind is not dimmed. A failed show is ignored, and the field still points
 * at that dialog.
 */
private fun showLoading(context: Context) {
    dialog = Dialog(context)
    dialog?.setContentView(R.layout.loading_layout)
    dialog?.setCancelable(false)
    dialog?.window?.setDimAmount(0.1f)
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    try {
        dialog?.show()
    } catch (e: Exception) {
    }
}

/**
 * Returns false when the fragment has no activity.
 */
fun Fragment.isResponseValid(data: Response<*>?): Boolean {
    return this.activity?.isResponseValid(data) ?: false
}

/**
 * Checks run in order: a null response, 401, a 2xx with no body, other 4xx codes, then 500 to 600;
 * each of these returns false, and every other code, 3xx included, returns true. Example: a 422
 * with body {"error":{"message":"Bad"}} shows "Bad" and returns false. Any exception, such as an
 * error body that is not JSON, returns false without a dialog.
 */
fun Activity.isResponseValid(data: Response<*>?): Boolean {
    if (data == null)
        return false
    try {
        // 401 is handled before the general 4xx branch, so it shows no dialog. Inside apply, flags
        // and the startActivity argument refer to the Intent, while startActivity, finishAffinity
        // and overridePendingTransition run on the activity, closing its task down to the splash
        // screen.
        if (data.code() == 401) {
            SharedHelper.clearUser(this)
            FirebaseMessaging.getInstance().deleteToken()
            Intent(
                this, SplashActivity::class.java
            ).apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(this)
                finishAffinity()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            return false
        }
        if (data.isSuccessful) {
            // A 2xx response with no body, such as 204 No Content, counts as invalid and shows the
            // "empty Body" dialog.
            if (data.body() == null) {
                Log.e(TAG, "isResponseValid: response code " + data.code())
                showMessageDialog("empty Body", ErrorTypes.SERVER_ERROR)
                return false
            }

        }

        // 401 has already returned above, so this branch handles 402 to 499.
        if (data.code() in 401..499) {
            // If the error body is missing, toString gives "null", and the JSONObject constructor
            // then throws, so the catch returns false without showing a dialog.
            val error = data.errorBody()?.charStream()?.readText().toString()

            val jObjError = JSONObject(error)
            // The first matching shape wins: a nested error.message, then a string message, then a
            // string error, then an error object shown as raw JSON, and otherwise the whole body.
            when {
                jObjError.has("error") && jObjError.optJSONObject("error")
                    ?.has("message") == true -> {
                    this.showMessageDialog(
                        jObjError.optJSONObject("error")?.optString("message")
                            .toString(), ErrorTypes.SERVER_ERROR
                    )
                }

                jObjError.has("message") && jObjError.get("message") is String -> {
                    this.showMessageDialog(
                        jObjError.optString("message").toString(),
                        ErrorTypes.SERVER_ERROR
                    )
                }

                jObjError.has("error") && jObjError.get("error") is String ->
                    this.showMessageDialog(
                        jObjError.optString("error").toString(),
                        ErrorTypes.SERVER_ERROR
                    )

                jObjError.has("error") && jObjError.get("error") is JSONObject ->
                    this.showMessageDialog(
                        jObjError.optJSONObject("error").toString(),
                        ErrorTypes.SERVER_ERROR
                    )

                else -> {
                    this.showMessageDialog(jObjError.toString(), ErrorTypes.SERVER_ERROR)
                }
            }
            // Unlike 401, a 440 response shows the server message first. It also leaves the
            // Firebase token in place and skips the restart when the current activity is already
            // the SplashActivity.
            if (data.code() == 440) {
                SharedHelper.clearUser(this)
                Intent(
                    this, SplashActivity::class.java
                ).also {
                    if (this !is SplashActivity) {
                        startActivity(it)
                        finishAffinity()
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
            }
            return false
        } else if (data.code() in 500..600) {
            showMessageDialog(getString(R.string.server_error), ErrorTypes.SERVER_ERROR)
            return false
        }
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

fun TextView.loadAnimation() {
    this.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.text_anim))
}


/**
 * The main request is capped at a square whose side comes from calculateImageSize, with a 0.1
 * scaled thumbnail request. Any exception is swallowed and the view is left as it was.
 */
fun ShapeableImageView.loadImage(url: String?) {
    try {

        val thumbnail = Glide.with(this.context)
            .asDrawable()
            .sizeMultiplier(0.1f)

        Glide.with(this)
            .load(url)
            .fitCenter()
            .override(this.context.calculateImageSize())
            .thumbnail(thumbnail)
            .into(this)
    } catch (e: Exception) {
    }

}
/**
 * Plays an animated WebP from the app's assets; on an IOException the current image stays in
 * place.
 */
fun ImageView.loadImageWebp(context: Context, path: String) {
    try {
        val loader = AssetStreamLoader(context, path)
        this.setImageDrawable(WebPDrawable(loader))
    } catch (e: IOException) {
    }
}

/**
 * Matches running services by fully qualified class name. Since Android 8.0, getRunningServices
 * reports only the calling app's own services.
 */
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * A null image URL becomes an empty string. Gender "male" picks the man placeholder, "women" the
 * women placeholder, and any other value, null included, picks the default.
 */
fun ShapeableImageView.loadProfile(user: User) {
    loadProfile(
        user.currentProfileImageUrl ?: "",
        when (user.gender) {
            "male" -> R.drawable.man_placeholder
            "women" -> R.drawable.women_placeholder
            else -> R.drawable.defualt_place_holder
        }
    )
}

/**
 * Always decodes at 400 by 400 regardless of RAM; a null placeholder falls back to the default
 * one.
 */
fun ShapeableImageView.loadProfile(image: String, placeHolder: Int?) {
    kotlin.runCatching {
        val thumbnail = Glide.with(this.context)
            .asDrawable()
            .sizeMultiplier(0.1f)

        Glide.with(this)
            .load(image)
            .fitCenter()
            .override(400, 400)
            .placeholder(placeHolder ?: R.drawable.defualt_place_holder)
            .thumbnail(thumbnail)
            .into(this)
    }

}

/**
 * Sets no placeholder and no error drawable, so a failed load leaves nothing in the view.
 */
fun ImageView.loadImageNoHolder(url: String?, size: Int = 1100) {
    kotlin.runCatching {
        val thumbnail = Glide.with(this.context)
            .asDrawable()
            .sizeMultiplier(0.1f)

        Glide.with(this)
            .load(url)
            .fitCenter()
            .override(this.context.calculateImageSize())
            .thumbnail(thumbnail)
            .into(this)
    }

}

/**
 * Glide shows the error drawable when the load fails, and also when url is null, since no fallback
 * drawable is set.
 */
fun ImageView.loadImage(url: String?, size: Int = 1100) {
    kotlin.runCatching {
        val thumbnail = Glide.with(this.context)
            .asDrawable()
            .sizeMultiplier(0.1f)

        Glide.with(this)
            .load(url)
            .fitCenter()
            .override(this.context.calculateImageSize())
            .error(R.drawable.defualt_place_holder)
            .thumbnail(thumbnail)
            .into(this)
    }

}


/**
 * Pulses between scale 1.0 and 1.1: each end calls this function again with the flag flipped, so
 * true grows, then shrinks, then grows again, each step lasting duration ms. The listener stays on
 * the view's ViewPropertyAnimator, so later animate() calls on this view still fire it unless they
 * set their own listener.
 */
fun View.toggleScale(scaleUp: Boolean, duration: Long) {
    val scale = if (scaleUp) 1.1f else 1.0f

    this.animate().scaleX(scale).scaleY(scale).setDuration(duration).setListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                toggleScale(!scaleUp, duration)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }).start()
}


/**
 * Matches "male" and "female"; any other value, null included, clears the background with resource
 * 0.
 */
fun ImageView.setUserGender(gender: String?) {
    kotlin.runCatching {
        when (gender) {
            "male" -> setBackgroundResource(R.drawable.ic_male_full_icon)
            "female" -> setBackgroundResource(R.drawable.ic_female_full_icon)
            else -> {
                setBackgroundResource(0)
            }
        }

    }
}


/**
 * Clears any previous error first, then sets a message on the field for an empty value or one
 * shorter than 4 characters.
 */
fun EditText.isRoomPasswordValid(): Boolean {
    this.error = null
    if (this.text.isNullOrEmpty()) {
        this.error = context.getString(R.string.password_is_required)
        return false
    }
    if (this.text.length < 4) {
        this.error = context.getString(R.string.password_is_4_digits)
        return false
    }
    return true
}

/**
 * Decodes an SVGA file from assets, optionally swaps in dynamic images or text keyed by layer
 * name, and hides the view with GONE on a decode error. loops is not set here, so the view's
 * current loops value applies.
 */
fun SVGAImageView.playFromAsset(
    string: String, playOnce: Boolean = false, map: HashMap<String, String?>? = null
) {
    val img = this
    val parser = SVGAParser(this.context)
    visibility = View.VISIBLE

    parser.decodeFromAssets(string, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            img.visibility = View.VISIBLE

            var drawable = SVGADrawable(videoItem)
            // A null or empty map plays the file unchanged.
            if (map?.isNotEmpty() == true) {
                val dynamicEntity = SVGADynamicEntity()

                // Empty values get a placeholder image, URLs an image, anything else a text
                map.forEach { (key, value) ->
                    if (value.isNullOrEmpty()) {
                        dynamicEntity.setDynamicImage(
                            BitmapFactory.decodeResource(
                                img.context.resources, R.drawable.man_placeholder
                            ), key
                        )
                    } else if (URLUtil.isValidUrl(value))
                        dynamicEntity.setDynamicImage(value ?: "", key)
                    else
                        dynamicEntity.setDynamicText(value ?: "", TextPaint(32), key)
                }
                drawable = SVGADrawable(videoItem, dynamicEntity)
            }

            img.setImageDrawable(drawable)
            img.startAnimation()
            img.clearsAfterDetached = true
            // With playOnce, playback stops at the first repeat, which means after one full cycle.
            if (playOnce)
                img.setCallback(object : SVGACallback {
                    override fun onPause() {}
                    override fun onFinished() {}
                    override fun onRepeat() {
                        img.stopAnimation()
                    }

                    override fun onStep(frame: Int, percentage: Double) {}
                })

        }

        override fun onError() {
            img.visibility = View.GONE
        }
    })
}

/**
 * Plays an SVGA file from an http or https URL and stores the URL in the view's tag to spot repeat
 * calls. A dynamic image is applied only when both url and key are non-empty. A decode error is
 * only logged and leaves the previous drawable; an exception thrown here, such as a malformed URL,
 * makes the view INVISIBLE.
 */
fun SVGAImageView.playSVGA(
    giftPath: String,
    url: String? = null,
    key: String? = null
) {
    try {
        val img = this
        if (giftPath.isEmpty())
            return
        // Paths that are empty or not http-like return before visibility is touched.
        if (!giftPath.startsWith("http"))
            return
        if (img.visibility != View.VISIBLE) {
            img.visibility = View.VISIBLE
        }

        // Skip restarting the same animation while it is still playing
        if (img.tag == giftPath && img.isAnimating)
            return
        img.tag = giftPath

        val parser = SVGAParser(this.context)

        parser.decodeFromURL(URL(giftPath.trim()), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                var drawable = SVGADrawable(videoItem)

                if (!url.isNullOrEmpty() && !key.isNullOrEmpty()) {
                    val dynamicEntity = SVGADynamicEntity()
                    dynamicEntity.setDynamicImage(url, key)

                    drawable = SVGADrawable(videoItem, dynamicEntity)
                }

                img.setImageDrawable(drawable)
                // For SVGAImageView, loops 0 means the animation repeats without end.
                img.loops = 0
                img.setCallback(object : SVGACallback {
                    override fun onPause() {}
                    override fun onFinished() {}
                    override fun onRepeat() {}
                    override fun onStep(frame: Int, percentage: Double) {}
                })
                img.startAnimation()
                img.clearsAfterDetached = true

            }

            override fun onError() {
                Log.d(TAG, "onError: ")
            }
        })
    } catch (e: Exception) {
        e.printStackTrace()

        this.visibility = View.INVISIBLE
    }
}

/**
 * The extension form of the top-level playSVGA: same tag check and frame sizing, with nothing done
 * on a decode error.
 */
private fun SVGAImageView.playSvgaOnPlayer(
    giftPath: String, context: Context, isFullScreen: Boolean = false
) {
    try {
        val img = this
        if (img.visibility != View.VISIBLE) {
            img.visibility = View.VISIBLE
        }

        if (img.tag == giftPath && img.isAnimating) {
            return
        }
        img.tag = giftPath

        val parser = SVGAParser(context)

        if (isFullScreen) {
            val size = context.calculateImageSize()
            // Example: with calculateImageSize at 600, full-screen playback decodes at 600 by 600
            // and the small mode at 200 by 200.
            parser.setFrameSize(size, size)
        } else {
            val size = context.calculateImageSize() / 3
            parser.setFrameSize(size, size)
        }
        parser.decodeFromURL(URL(giftPath.trim()), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {

                val drawable = SVGADrawable(videoItem)
                img.setImageDrawable(drawable)
                img.loops = 0
                img.setCallback(object : SVGACallback {
                    override fun onPause() {}
                    override fun onFinished() {}
                    override fun onRepeat() {}
                    override fun onStep(frame: Int, percentage: Double) {}
                })
                img.startAnimation()

            }

            override fun onError() {

            }
        })

    } catch (e: Exception) {
        e.printStackTrace()
        setVisibility(View.INVISIBLE)
    }
}

/**
 * Has no http prefix check, so a non-URL path makes URL() throw, and the catch sets the player
 * INVISIBLE after its tag has already been set.
 */
fun playSVGA(
    player: SVGAImageView,
    giftPath: String,
    context: Context,
    isFullScreen: Boolean = false,
) {
    try {
        val img = player
        if (img.visibility != View.VISIBLE) {
            img.visibility = View.VISIBLE
        }

        if (img.tag == giftPath && img.isAnimating) {
            return
        }
        img.tag = giftPath


        val parser = SVGAParser(context)

        // Full screen frames use the RAM based size, small ones a third of it
        if (isFullScreen) {
            val size = context.calculateImageSize()
            parser.setFrameSize(size, size)
        } else {
            val size = context.calculateImageSize() / 3
            parser.setFrameSize(size, size)
        }

        parser.decodeFromURL(URL(giftPath.trim()), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {

                val drawable = SVGADrawable(videoItem)
                img.setImageDrawable(drawable)
                img.loops = 0
                img.setCallback(object : SVGACallback {
                    override fun onPause() {}
                    override fun onFinished() {}
                    override fun onRepeat() {}
                    override fun onStep(frame: Int, percentage: Double) {}
                })
                img.startAnimation()

            }

            override fun onError() {

            }
        })

    } catch (e: Exception) {
        e.printStackTrace()
        player.visibility = View.INVISIBLE
    }
}

/**
 * Replaces any open profile dialog with a new one that shows the stored profile picture under an
 * endlessly looping frame animation. The cancel listener clears the field, so the next call starts
 * fresh.
 */
fun Context.playProfileFullScreenSvga(giftPath: String) {
    dialogSvgaProfilePlayer?.cancel()
    dialogSvgaProfilePlayer = Dialog(this)
    val dialogSvgaPlayerFullScreen = DialogSvgaProfilePlayerBinding.inflate(
        LayoutInflater.from(this), null, false
    )
    dialogSvgaProfilePlayer?.setContentView(dialogSvgaPlayerFullScreen.root)
    dialogSvgaProfilePlayer?.let {
        it.window?.setDimAmount(0.1f)
        it.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    kotlin.runCatching {
        dialogSvgaProfilePlayer?.show()
    }
    dialogSvgaPlayerFullScreen.apply {
        ivUserImage.loadImage(
            SharedHelper.getString(this@playProfileFullScreenSvga, SharedHelper.PROFILE_URL), 500
        )

    }
    dialogSvgaPlayerFullScreen.svgaUserFrame.playSVGA(giftPath)
    dialogSvgaProfilePlayer?.setOnCancelListener { dialogSvgaProfilePlayer = null }
}


/**
 * Shows a full-screen dialog that plays the effect once (loops 1). When playback finishes, the
 * view is hidden and the dialog is cancelled, which also clears the field through the listener set
 * at the end. Empty or non-http paths return after the dialog is already shown, before that
 * listener is set.
 */
fun Context.playEffectFullScreenSvga(giftPath: String) {
    svgaEffectFullScreenDialog?.cancel()
    svgaEffectFullScreenDialog = Dialog(this)
    val dialogSvgaPlayerFullScreen = DialogSvgaEffectPlayerBinding.inflate(
        LayoutInflater.from(this), null, false
    )
    val params = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    )
    svgaEffectFullScreenDialog?.setContentView(dialogSvgaPlayerFullScreen.root)
    svgaEffectFullScreenDialog?.let {
        it.window?.setDimAmount(0.1f)
        it.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    kotlin.runCatching {
        svgaEffectFullScreenDialog?.show()
    }
    // Applied after setContentView so the inflated root fills the dialog window.
    dialogSvgaPlayerFullScreen.root.layoutParams = params

    val svgaImageVIew = dialogSvgaPlayerFullScreen.svgaImageVIew
    try {
        if (giftPath.isEmpty())
            return
        if (!giftPath.startsWith("http"))
            return

        val parser = SVGAParser(svgaImageVIew.context)

        parser.decodeFromURL(URL(giftPath.trim()), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                svgaImageVIew.setImageDrawable(drawable)
                svgaImageVIew.loops = 1
                svgaImageVIew.startAnimation()
                svgaImageVIew.clearsAfterDetached = true
                svgaImageVIew.setCallback(object : SVGACallback {
                    override fun onPause() {}
                    override fun onFinished() {
                        svgaImageVIew.visibility = View.GONE
                        svgaEffectFullScreenDialog?.cancel()
                    }

                    override fun onRepeat() {}
                    override fun onStep(frame: Int, percentage: Double) {}
                })
            }

            override fun onError() {

            }
        })


    } catch (e: Exception) {
        e.printStackTrace()
    }
    svgaEffectFullScreenDialog?.setOnCancelListener { svgaEffectFullScreenDialog = null }
}

/**
 * Counts digits with floor(log10) and groups them in threes. For example, 1234 gives value 3 and
 * base 1, so 1.234 is formatted as "1.2k"; 1500000 gives "1.5M"; 999 stays "999". Rounding uses
 * DecimalFormat's default half-even, so 1250 becomes "1.2k". Zero makes log10 negative infinity,
 * and a negative number makes it NaN; both fall to the plain branch, giving "0" and, for example,
 * "-5,000".
 */
fun Number.prettyCount(): String {
    val numValue = this.toLong()
    val value = floor(log10(numValue.toDouble())).toInt()
    val base = value / 3
    val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    // The suffix at index 0 is never used here, because value >= 3 makes base at least 1. A Long
    // has at most 19 digits, so base stays below 7.
    return if (value >= 3 && base < suffix.size) {
        val df = NumberFormat.getNumberInstance(Locale("en", "UK")) as DecimalFormat
        df.applyPattern("#0.0")
        val formatted = df.format(numValue / 10.0.pow((base * 3).toDouble()))
        formatted + suffix[base]
    } else {
        val df = NumberFormat.getNumberInstance(Locale("en", "UK")) as DecimalFormat
        df.applyPattern("#,##0")
        df.format(numValue)
    }
}


/**
 * The matrix multiplies red, green and blue by contrast and adds brightness, leaving alpha alone.
 * Contrast 1 with brightness 0 leaves colours unchanged. The view's image is replaced by the
 * filtered bitmap, so repeated calls compound: two calls with contrast 2 scale colours by 4.
 */
fun ImageView.changeBitmapContrastBrightness(contrast: Float, brightness: Float) {
    val cm = ColorMatrix(
        floatArrayOf(
            contrast, 0f, 0f, 0f, brightness, 0f, contrast, 0f, 0f, brightness, 0f, 0f, contrast,
            0f, brightness, 0f, 0f, 0f, 1f, 0f
        )
    )
    val drawable = this.drawable
    val bitmap: Bitmap
    if (drawable is BitmapDrawable) {
        bitmap = drawable.bitmap
    } else if (drawable != null) {
        // Other drawables are drawn into a bitmap at their intrinsic size. A drawable with no
        // intrinsic size reports -1, and createBitmap then throws.
        bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
    } else return
    val ret = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)

    val canvas = Canvas(ret)

    val paint = Paint()
    paint.colorFilter = ColorMatrixColorFilter(cm)
    canvas.drawBitmap(bitmap, 0f, 0f, paint)
    this.setImageBitmap(ret)
}

/**
 * Cached free-RAM figure in MiB. Only positive results are kept, so a device with 700 MiB or less
 * free recomputes it on every call.
 */
private var ramSize: Long = 0
private var imageSize: Int = 0
/**
 * Pixels per step in the image size table of calculateImageSize.
 */
private const val IMAGE_SIZE_FACTOR = 100
/**
 * Returns the secure ANDROID_ID, or an empty string for a null context or a failed lookup.
 */
fun Context?.getDeviceID(): String {

    if (this == null)
        return ""
    var id = ""
    try {
        id = Settings.Secure.getString(
            this.contentResolver, Settings.Secure.ANDROID_ID
        ) ?: ""
    } catch (e: Exception) {
    }
    return id
}

/**
 * Uses availMem, the memory currently free rather than the device total, converted to MiB and
 * reduced by 700. Example: 3072 MiB free gives 2372. On an exception it returns 1024 without
 * caching it.
 */
fun Context.getCurrentRamSize(): Long {

    try {
        if (ramSize > 0)
            return ramSize
        val mi = ActivityManager.MemoryInfo()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        val availableMegs = mi.availMem / 1048576L
        ramSize = availableMegs - 700
        System.out.print("ram size $ramSize")

        return ramSize

    } catch (e: Exception) {
        e.logE(TAG, "error-getting-ram")
        return 1024
    }
}

// Picks an image size in pixels from the available RAM in megabytes
fun Context.calculateImageSize(): Int {

    if (imageSize != 0)
        return imageSize
    val ramSize = getCurrentRamSize()
    // Maps free MiB to a square side in pixels. Example: 2372 is at least 2048, giving 800; 600 is
    // below 766, giving 400; a negative figure gives 100.
    if (ramSize < 128)
        return IMAGE_SIZE_FACTOR
    else if (ramSize < 256)
        return IMAGE_SIZE_FACTOR * 2
    else if (ramSize < 512)
        return IMAGE_SIZE_FACTOR * 3
    else if (ramSize < 766)
        return IMAGE_SIZE_FACTOR * 4
    else if (ramSize < 1024)
        return IMAGE_SIZE_FACTOR * 5
    else if (ramSize < 1535)
        return IMAGE_SIZE_FACTOR * 6
    else if (ramSize < 2048)
        return IMAGE_SIZE_FACTOR * 7
    else
        return IMAGE_SIZE_FACTOR * 8


}

/**
 * Fades to alpha 0 over 150 ms and then sets GONE; alpha stays 0, so toVisible is needed to show
 * the view again. The animation starts by itself on the next frame.
 */
fun View.toGone(){
    animate().alpha(0f).setListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }).setDuration(150L)
}
/**
 * Sets VISIBLE as the fade starts, so the view can fade in from alpha 0 left by toGone.
 */
fun View.toVisible(){
    animate().alpha(1f).setListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }).setDuration(150L)
}

/**
 * Runs block only when the current layout params are of type T; otherwise nothing happens. Changes
 * are made on the existing params object in place.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}
fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * Converts dp to pixels at the display density and truncates: on a density of 2.0, 8dp gives 16,
 * and 0.75dp gives 1.
 */
fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    ).toInt()
}



/**
 * Only sides passed as non-null change, with values in dp; it has no effect unless the params are
 * MarginLayoutParams.
 */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = dpToPx(this) }
        top?.run { topMargin = dpToPx(this) }
        right?.run { rightMargin = dpToPx(this) }
        bottom?.run { bottomMargin = dpToPx(this) }
    }
}
/**
 * The rows removed so far, in order, hold the positions at their removal. A reply to a click made
 * after removalsBefore of them maps the row clicked at position to where it stands now, or to null
 * when a later removal already took that row.
 */
fun List<Int>.currentPosition(position: Int, removalsBefore: Int): Int? {
    // Example: removals [5, 2, 7] with removalsBefore 1 and position 6 skip the 5, drop to 5 for
    // the removed 2, and ignore 7, so the result is 5. Position 2 gives null.
    var current = position
    for (removed in drop(removalsBefore)) {
        if (removed == current) return null
        if (removed < current) current--
    }
    return current
}

/**
 * Animates to an absolute X translation in pixels over 300 ms, not an offset from the current one.
 */
fun View.translateX(value:Int){
    animate().translationX(value.toFloat()).setDuration(300L)
}

/**
 * Holds the one full-screen effect dialog; it is internal, so other code in the module can cancel
 * it.
 */
internal var svgaEffectFullScreenDialog: Dialog? = null
/**
 * Holds the one profile frame dialog; it is cleared by its cancel listener.
 */
private var dialogSvgaProfilePlayer: Dialog? = null
