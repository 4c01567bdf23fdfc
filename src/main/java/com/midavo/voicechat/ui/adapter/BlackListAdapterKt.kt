/*
 * Declares a file-private log tag for this package file.
 */
package com.midavo.voicechat.ui.adapter

private const val TAG = "BlackListAdapter"
