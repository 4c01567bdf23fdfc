/*
 * Shows a music control dialog that sends user actions to the player through SocketEventsHelper
 * and reads the current state back from AgoraPlayerServices. On creation, updateUI fills in the
 * title, volume and play or pause icon. After the layout pass, the controls are wired up. Volume
 * changes go out as a broadcast. Previous and next refresh the UI after a short delay so the
 * player can change track first.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.lifecycleScope

import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseDialog
import com.midavo.voicechat.databinding.DialogMusicPlayerBinding
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.services.AgoraPlayerServices
import com.midavo.voicechat.ui.activity.music.MusicPickerActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MusicPlayerDialog : BaseDialog<DialogMusicPlayerBinding>(DialogMusicPlayerBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            isCancelable = false
            updateUI()
            binding.root.post {
                binding.seekbarVolume.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    // This ignores fromUser, so progress that updateUI sets after the listener is
                    // attached is also broadcast. For example, pressing next resends the stored
                    // volume.
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Sends an implicit broadcast with action MUSIC_RECEIVER that carries the
                        // action type and the seek bar's current value.
                        val i = Intent("MUSIC_RECEIVER")
                        i.putExtra("ACTION_TYPE", "ACTION_MUSIC_VOLUME")
                        i.putExtra("MUSIC_VOLUME", binding.seekbarVolume.progress)
                        binding.root.context.sendBroadcast(i)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }

                })

                binding.ivMinimize.setOnClickListener {
                    dismiss()
                }

                binding.ivCloseMusic.setOnClickListener {
                    SocketEventsHelper.stopMusic(it.context)
                    dismiss()
                }

                binding.ivPlayPauseMusic.setOnClickListener {
                    // The icon flips before the toggle, based on the current state. If the player
                    // is resumed, it shows the play icon because this press pauses it. A null
                    // state shows the play icon.
                    binding.ivPlayPauseMusic.setImageResource(
                        if (AgoraPlayerServices.isResumed == true) R.drawable.ic_play_music
                        else R.drawable.ic_pause_music
                    )
                    SocketEventsHelper.playPauseMusic(it.context)
                }

                binding.ivPrevMusic.setOnClickListener {
                    SocketEventsHelper.prevMusic(it.context)
                    // Waits 200 ms so the player can update its current track before the title is
                    // read. The coroutine is cancelled if the dialog's lifecycle ends first.
                    lifecycleScope.launch {
                        delay(200)
                        updateUI()
                    }
                }

                binding.ivPlayList.setOnClickListener {
                    MusicPickerActivity.newInstance(it.context, false)
                    dismiss()
                }

                binding.ivNextMusic.setOnClickListener {
                    SocketEventsHelper.nextMusic(it.context)
                    lifecycleScope.launch {
                        delay(200)
                        updateUI()
                    }
                }


            }
        }
    }


    /**
     * Looks up the title by the player's current music id. If the id is null or no record is
     * found, the old title stays. Only an isResumed of false shows the play icon, so null shows
     * pause.
     */
    fun updateUI() {
        binding?.let { binding ->
            AgoraPlayerServices.currentMusicId?.let { id ->
                AppDatabase.getDB(binding.root.context)?.getMusic(id)?.let {
                    binding.tvMusicName.text = it.audioTitle
                }
            }

            binding.seekbarVolume.progress = AgoraPlayerServices.currentMusicVolume
            binding.ivPlayPauseMusic.setImageResource(
                if (AgoraPlayerServices.isResumed == false) R.drawable.ic_play_music
                else R.drawable.ic_pause_music
            )
        }
    }


    companion object {
        fun newInstance(): MusicPlayerDialog {
            return MusicPlayerDialog()
        }
    }
}
