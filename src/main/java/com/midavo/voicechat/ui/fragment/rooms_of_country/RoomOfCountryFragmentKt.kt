/*
 * Holds a file-private string constant naming RoomOfCountryFragment.
 */
package com.midavo.voicechat.ui.fragment.rooms_of_country

private const val TAG = "RoomOfCountryFragment"
