/*
 * Declares only a file-private log tag constant.
 */
package com.midavo.voicechat.ui.fragment.chairs

private const val TAG = "FragmentBaseChairsChall"
