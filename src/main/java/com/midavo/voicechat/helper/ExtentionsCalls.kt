/*
 * Argument-first forms of receiver-based extension functions, for call sites that pass the
 * receiver as a parameter. Each function here only forwards its arguments to the matching
 * extension and returns its result, so all behavior, defaults aside, lives in the extensions.
 */
package com.midavo.voicechat.helper

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.imageview.ShapeableImageView
import com.midavo.voicechat.network.data.User

// The forms in which callers use the functions of Extentions.kt with the receiver as an argument.

fun showLoading(activity: AppCompatActivity) = activity.showLoading()

fun cancelLoading(activity: AppCompatActivity) = activity.cancelLoading()

/**
 * The context stays nullable here and is passed on as it is.
 */
fun getDeviceID(context: Context?): String = context.getDeviceID()

fun calculateImageSize(context: Context): Int = context.calculateImageSize()

fun copyToClipboard(text: String, context: Context) = text.copyToClipboard(context)

fun prettyCount(number: Number): String = number.prettyCount()

fun playProfileFullScreenSvga(context: Context, giftPath: String) = context.playProfileFullScreenSvga(giftPath)

fun playEffectFullScreenSvga(context: Context, giftPath: String) = context.playEffectFullScreenSvga(giftPath)

/**
 * errorTypes selects the kind of problem the dialog reports.
 */
fun showMessageDialog(context: Context, string: String, errorTypes: ErrorTypes) =
    context.showMessageDialog(string, errorTypes)

fun set(view: TextView, text: String?) = view.set(text)

/**
 * The 1100 default is passed on explicitly whenever the caller leaves it out.
 */
fun loadImage(view: ImageView, url: String?, imageWidthDp: Int = 1100) = view.loadImage(url, imageWidthDp)

fun setUserGender(view: ImageView, gender: String?) = view.setUserGender(gender)

fun loadProfile(view: ShapeableImageView, user: User?) = view.loadProfile(user)
