/*
 * Wraps one Agora RtcEngine that joins a voice-room channel and mixes locally stored music into
 * it. joinToChannel creates the engine only when it is missing, configures its audio, and
 * registers a receiver for "MUSIC_RECEIVER" broadcasts. The ACTION_TYPE extra of each broadcast
 * selects volume, play, pause/resume, stop, next or previous. Track lookups run on the IO
 * dispatcher through AppDatabase, then switch to the main dispatcher before the engine is called.
 * Playback state lives in companion fields that every instance shares, and leaveCurrentChannel
 * tears the engine down so the next join rebuilds it.
 */
package com.midavo.voicechat.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.utils.sendNotification
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ChannelMediaOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val NOTIFICATION_ID = 23
private const val TAG = "AgoraPlayerServices"

@Suppress("DEPRECATION")
class AgoraPlayerServices(private val context: Context) {
  private var broadcastReceiver: BroadcastReceiver? = null

  companion object {
    /**
     * Null means nothing is playing. playMusic sets -1 when it gets a null id, then calls
     * stopMusic, which resets the field to null.
     */
    var currentMusicId: Int? = null
    /**
     * True while mixing plays, false while paused, and null when stopped, in which case playPause
     * does nothing.
     */
    var isResumed: Boolean? = null
    /**
     * Starts at 75 and is applied again to playout volume each time a new engine is created.
     */
    var currentMusicVolume = 75

  }

  internal var mRtcEngine: RtcEngine? = null
  private val option = ChannelMediaOptions().apply {
    autoSubscribeAudio = true
  }
  private val mRtcEventHandler = object : IRtcEngineEventHandler() {
    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
      super.onAudioMixingStateChanged(state, errorCode)
      when (state) {
        711 -> {

        }
        713 -> {
          // playback finished: continue with the next track
          if (errorCode == 723) {
            // Does not advance after a play request that had no id. nextMusic also does nothing
            // when the id is null.
            if (currentMusicId != -1)
              nextMusic()
          }
        }
        714 -> {
          // Stopping first clears currentMusicId and isResumed, so the shared state matches the
          // failed engine before the notification is posted.
          stopMusic()
          when (errorCode) {
            701 -> {
              // can't open file
              context.sendNotification("can't open file", "file format not supported", NOTIFICATION_ID)
            }
            702 -> {
              //can't play file
              context.sendNotification("can't play file", "too frequent call", NOTIFICATION_ID)
            }
            703 -> {
              //can't play file
              context.sendNotification("can't play file", "file corrupted", NOTIFICATION_ID)
            }
            else -> {
              context.sendNotification("test", "stopped error", 32)
            }
          }
        }
      }
    }

    override fun onUserOffline(uid: Int, reason: Int) {

    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
      // not currently used
    }

    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {
      super.onAudioVolumeIndication(speakers, totalVolume)
      // Collects every reported uid, or none when speakers is null, and broadcasts them as an
      // Integer ArrayList.
      val list = arrayListOf<Int>()
      speakers?.forEach {
          list.add(it.uid)
      }
      context.sendBroadcast(Intent("ACTION_USER_SPEAKING").apply {
        putExtra("speakers", list)
      })
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
      super.onConnectionStateChanged(state, reason)

      // leave the channel and the room on this disconnect reason
      if (reason == 3) {
        // Unlike leaveCurrentChannel, this keeps the engine and the receiver, so a later rejoin
        // reuses them.
        leaveChannel()
        RoomService.currentRoomLiveData?.value?.uid?.let {
          SocketEventsHelper.leaveRoom(context, it) // disconnect from room
        }
      }
    }
  }

  /**
   * Tracks whether audio is enabled, so keepAlive and kill call the engine only when the state
   * actually changes.
   */
  private var isKeepAlive = true

  /**
   * Gives the channel mix and local playout the same level, and stores it so engines created later
   * start at this volume.
   */
  private fun updateCurrentMusicLevel(vol: Int) {
    currentMusicVolume = vol
    mRtcEngine?.adjustAudioMixingPublishVolume(currentMusicVolume)
    mRtcEngine?.adjustAudioMixingPlayoutVolume(currentMusicVolume)
  }

  private fun initialAgora() {
    // If create throws, the engine stays null and no receiver is registered, so every later
    // mRtcEngine call is skipped.
    try {
      mRtcEngine = RtcEngine.create(
        context,
        SharedHelper.getString(context, SharedHelper.APP_ID),
        mRtcEventHandler
      )
    } catch (e: Throwable) {
      e.logE("AgoraPlayerServices", "initialize agora")
      return
    }
    mRtcEngine?.let {
      it.setAudioProfile(1, 3)
      it.setChannelProfile(1)
      it.setEnableSpeakerphone(true)
      it.adjustAudioMixingPlayoutVolume(currentMusicVolume)
      it.adjustPlaybackSignalVolume(75)
      it.adjustRecordingSignalVolume(100)
      it.enableAudio()
      isKeepAlive = true
      // Turns on periodic volume reports, which drive onAudioVolumeIndication and its
      // ACTION_USER_SPEAKING broadcast.
      it.enableAudioVolumeIndication(1000, 1, true)
    }
    initialReceiver()
  }

  /**
   * Initialize Broadcast Receiver
   * and register services to that receiver
   */
  private fun initialReceiver() {
    broadcastReceiver = object : BroadcastReceiver() {
      override fun onReceive(p0: Context?, p1: Intent?) {
        // Intents with no ACTION_TYPE, or with an unknown one, are ignored. A missing MUSIC_VOLUME
        // defaults to 75 and a missing MUSIC_ID to 0.
        val type = p1?.getStringExtra("ACTION_TYPE")
        p1?.let {
          if (type != null) {
            when (type) {
              "ACTION_MUSIC_VOLUME" -> updateCurrentMusicLevel(
                it.getIntExtra("MUSIC_VOLUME", 75)
              )
              "ACTION_PLAY_MUSIC" -> playMusic(it.getIntExtra("MUSIC_ID", 0))
              "ACTION_PAUSE_RESUME_MUSIC" -> playPause()
              "ACTION_STOP_MUSIC" -> stopMusic()
              "ACTION_NEXT_MUSIC" -> nextMusic()
              "ACTION_PREV_MUSIC" -> prevMusic()
            }
          }
        }
      }
    }
    context.registerReceiver(
      broadcastReceiver,
      IntentFilter("MUSIC_RECEIVER")
    )
  }

  fun updateClientRole(userstate: USER_STATE, isJoining: Boolean = false) {
    // LISTENER maps to the audience role, and every other state maps to broadcaster. When joining,
    // the channel name is the current room uid and the local uid is the stored ID or -1. Otherwise
    // the engine switches to that room.
    mRtcEngine?.setClientRole(if (userstate == USER_STATE.LISTENER) Constants.CLIENT_ROLE_AUDIENCE else Constants.CLIENT_ROLE_BROADCASTER)
    if (isJoining) {
      mRtcEngine?.joinChannel(
        null,
        RoomService.currentRoomLiveData?.value?.uid,
        "Extra Optional Data",
        SharedHelper.getInt(context, SharedHelper.ID) ?: -1,
        option
      )
    } else {
      // If  you are already in a channel, you need to call switchChannel directly
      mRtcEngine?.switchChannel(null, RoomService.currentRoomLiveData?.value?.uid)
    }
  }

  fun muteUser(muted: Boolean) {
    Log.d("AgoraPlayerServices", "muteUser: ")
    // Mutes by dropping the recording volume to 0 instead of stopping the stream, and unmutes by
    // restoring the initial level of 100.
    mRtcEngine?.adjustRecordingSignalVolume(if (muted) 0 else 100)
  }

  fun leaveCurrentChannel() {
    Log.d("AgoraPlayerServices", "leaveCurrentChannel: ")
    // Leaving and stopping must happen while the engine still exists. Destroying it and nulling
    // the field then lets joinToChannel initialise a fresh one. runCatching absorbs the error from
    // unregistering a receiver that was never registered.
    mRtcEngine?.leaveChannel()
    stopMusic()
    RtcEngine.destroy()
    mRtcEngine = null
    runCatching {
      context.unregisterReceiver(broadcastReceiver)
    }
    broadcastReceiver = null
  }

  private fun leaveChannel() {
    Log.d("AgoraPlayerServices", "leaveChannel: ")
    mRtcEngine?.leaveChannel()
    stopMusic()
  }

  fun joinToChannel() {
    if (mRtcEngine == null) {
      initialAgora()
    }
    // Every join starts in the listener role. Becoming a speaker needs a later updateClientRole
    // call with isJoining false.
    updateClientRole(USER_STATE.LISTENER, true)
  }

  /**
   * Next ModelAudio implementation
   */
  private fun nextMusic() {
    currentMusicId?.let { musicId ->
      CoroutineScope(Dispatchers.IO).launch {
        // Wraps around: with no next track it falls back to the first, just as prevMusic falls
        // back to the last.
        val nextMusic = AppDatabase.getDB(context)?.getNextMusic(musicId) ?: AppDatabase.getDB(context)?.getFirstMusic()
        withContext(Dispatchers.Main) {
          playMusic(nextMusic?.id)
        }
      }
    }
  }

  /**
   * Prev ModelAudio implementation
   */
  private fun prevMusic() {
    currentMusicId?.let { musicId ->
      CoroutineScope(Dispatchers.IO).launch {
        val prevMusic =
          AppDatabase.getDB(context)?.getPrevMusic(musicId) ?: AppDatabase.getDB(context)?.getLastMusic()
        withContext(Dispatchers.Main) {
          playMusic(prevMusic?.id)
        }
      }
    }
  }

  /**
   * Play or Pause ModelAudio implementation
   */
  private fun playPause() {
    // When stopped, isResumed is null, so the call returns early and the state stays null.
    when (isResumed ?: return) {
      true -> {
        mRtcEngine?.pauseAudioMixing()
      }
      else -> {
        mRtcEngine?.resumeAudioMixing()
      }
    }
    isResumed = if (isResumed == true) false else true
  }

  /**
   * Play ModelAudio implementation
   */
  internal fun playMusic(musicId: Int?) {
    currentMusicId = musicId ?: -1
    // A null id becomes -1 and stops playback without querying the database.
    if (currentMusicId != -1) {
      CoroutineScope(Dispatchers.IO).launch {
        val music = AppDatabase.getDB(context)?.getMusic(musicId ?: return@launch)
        withContext(Dispatchers.Main) {
          mRtcEngine?.startAudioMixing(music?.audioUri, false, false, 1, 0)
          // isResumed becomes true only after the lookup finishes, so a pause request that arrives
          // earlier is ignored.
          isResumed = true
        }
      }
    } else {
      stopMusic()
    }
  }

  /**
   * Stop ModelAudio implementation
   */
  private fun stopMusic() {
    currentMusicId = null
    mRtcEngine?.stopAudioMixing()
    isResumed = null
  }

  enum class USER_STATE {
    SPEAKER,
    LISTENER
  }

  /**
   * Re-enables audio if it was disabled by kill()
   */
  fun keepAlive() {
    // Paired with kill: each toggles audio only when the flag shows the opposite state.
    if (!isKeepAlive) {
      isKeepAlive = true
      mRtcEngine?.enableAudio()
    }
  }

  /**
   * Disables audio while it is enabled
   */
  fun kill() {
    Log.d("AgoraPlayerServices", "kill: ")
    if (isKeepAlive) {
      isKeepAlive = false
      mRtcEngine?.disableAudio()
    }
  }
}
