/*
 * Runs one SUD mini game in a room: switchGame loads the game for the room and posts its view on
 * gameViewLiveData (the room screen puts it in its game container); onDestroy ends it and posts
 * null. gameConfigModel holds the flags that hide parts of the game's own screen.
 */
package com.midavo.voicechat.ui.activity.room.sud_game

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel

class QuickStartGameViewModel : ViewModel() {
    val gameConfigModel = GameConfigModel()
    val gameViewLiveData = MutableLiveData<View?>()
    val sudFSTAPPDecorator = SudFSTAPPDecorator()
    private var playing: Pair<String, Long>? = null

    /**
     * Loads gameId for roomId; code is the user's token without "Bearer ". The game already
     * playing in that room is kept as it is.
     */
    fun switchGame(activity: Activity, roomId: String, gameId: Long, code: String) {
        if (playing == roomId to gameId) return
        sudFSTAPPDecorator.destroyMG()
        playing = roomId to gameId
        gameViewLiveData.value = sudFSTAPPDecorator.loadMG(activity, roomId, code, gameId)
    }

    fun onDestroy() {
        sudFSTAPPDecorator.destroyMG()
        playing = null
        gameViewLiveData.value = null
    }
}
