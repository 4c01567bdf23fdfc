package com.midavo.voicechat.helper

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Shows a message with its mentions ("@name", as the room's mention action writes them) in bold
 * and a colour of their own.
 */
object SpanTextHelper {
    private val mention = Regex("@\\S+")

    fun setSpanText(textView: TextView, text: String) {
        val spannable = SpannableString(text)
        mention.findAll(text).forEach {
            val end = it.range.last + 1
            spannable.setSpan(StyleSpan(Typeface.BOLD), it.range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(Color.rgb(255, 193, 7)), it.range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannable
    }
}
