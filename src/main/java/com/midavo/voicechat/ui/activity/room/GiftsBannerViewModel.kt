/*
 * Holds the ordered map of gift entries shown by the combo list and exposes it as read-only
 * LiveData; a null map is ignored.
 */
package com.midavo.voicechat.ui.activity.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.midavo.voicechat.network.data.DecorationContainer

class GiftsBannerViewModel : ViewModel() {
    private val _totalCountGifts = MutableLiveData<LinkedHashMap<String, DecorationContainer>>()
    var counterImagesGifts = MutableLiveData<Int>()
    val totalCountGifts: LiveData<LinkedHashMap<String, DecorationContainer>> = _totalCountGifts
    fun addCompoList(list: LinkedHashMap<String, DecorationContainer>?) {
        list?.let {
            _totalCountGifts.value = it
        }
    }

    fun clearData() {
        // Empties the current map in place without setting a new value, so observers are not
        // notified until the next addCompoList.
        _totalCountGifts.value?.clear()
    }
}
