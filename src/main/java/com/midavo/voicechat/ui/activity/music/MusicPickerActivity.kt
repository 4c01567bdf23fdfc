/*
 * Lists audio tracks in one of two modes, chosen by the "adding" extra. In adding mode it reads
 * the device's MediaStore audio once read access is granted, and tapping a track stores it in the
 * local database. Otherwise it shows the stored tracks from a database LiveData, and tapping one
 * sends its id to SocketEventsHelper.playMusic and closes the screen. Both modes fill
 * audioArrayList, which is handed to the AudioAdapter, so each reload clears and refills it and
 * then notifies the adapter. Delete mode starts when the adapter calls startDeleting and ends in
 * resetUI, after a confirmed delete or on back press.
 */
package com.midavo.voicechat.ui.activity.music

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityMusicPickerBinding
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.db.MessagesDao
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.data.ModelAudio
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import com.midavo.voicechat.ui.adapter.AudioAdapter
import com.midavo.voicechat.ui.adapter.OnItemClickListener

/**
 * Request code handed to requestPermissions in adding mode; onRequestPermissionsResult loads the
 * audio list when it is granted.
 */
private const val MY_PERMISSIONS_REQUEST_LOCATION = 456
/**
 * Request code used by checkPermission and the rationale dialog; on grant its result loads device
 * audio, and on a denial that can still be asked again it shows the rationale again.
 */
private const val READ_EXTERNAL_STORAGE_REQUEST = 123

class MusicPickerActivity : BaseActivity(), OnItemClickListener {
    private lateinit var binding: ActivityMusicPickerBinding

    private lateinit var adapter: AudioAdapter
    private val audioArrayList = ArrayList<ModelAudio>()
    /**
     * Android 13 (TIRAMISU) and later need READ_MEDIA_AUDIO, while older versions need
     * READ_EXTERNAL_STORAGE; the choice is fixed when the activity is constructed.
     */
    private var permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_AUDIO else READ_EXTERNAL_STORAGE

    /**
     * Resolved on first use. Every use goes through safe calls, so a null DAO makes loading,
     * inserting and deleting do nothing.
     */
    private val db: MessagesDao? by lazy {
        AppDatabase.getDB(this)
    }

    companion object {
        /**
         * isAddingMusic becomes the "adding" extra; tvLoad calls this with true to open a
         * device-browsing picker on top of the stored list.
         */
        fun newInstance(context: Context, isAddingMusic: Boolean) {
            val intent = Intent(context, MusicPickerActivity::class.java)
            intent.putExtra("adding", isAddingMusic)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicPickerBinding.inflate(layoutInflater)

        // Created before checkPermission runs, because getAudioFiles notifies this adapter when
        // the permission is already granted.
        adapter = AudioAdapter(
            this@MusicPickerActivity,
            intent.getBooleanExtra("adding", false),
            this@MusicPickerActivity,
            audioArrayList
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Runs in both modes; if access is already granted it fills the list from the device at
        // once.
        checkPermission()

        binding.recyclerView.adapter = adapter
        binding.back.setOnClickListener {
            finish()
        }
        // The load button shows only in stored-list mode.
        binding.tvLoad.isVisible = !intent.getBooleanExtra("adding", false)
        binding.tvLoad.setOnClickListener {
            newInstance(this, true)
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setHasTransientState(true)

        binding.ivDelete.setOnClickListener {
            confirmDelete()
        }

        // Adding mode makes its own request under MY_PERMISSIONS_REQUEST_LOCATION when access is
        // missing; otherwise it reads device audio directly.
        if (intent.getBooleanExtra("adding", false)) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(permission),
                    MY_PERMISSIONS_REQUEST_LOCATION
                )
            } else {
                getAudioFiles()
            }
        } else {
            // Each emission replaces the whole list, including any device audio that
            // checkPermission already loaded.
            db?.getMusics()?.observe(this, Observer {
                audioArrayList.clear()
                audioArrayList.addAll(it)
                adapter.notifyDataSetChanged()
            })
        }
    }

    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // True after an earlier denial that was not marked "don't ask again"; the dialog then
            // explains the need before asking.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // Permission is not granted
                // Should we show an explanation?
                // Show an explanation to the user
                // Here you may display a dialog explaining why the permission is required.
                showRationaleDialog()
            } else {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(permission),
                    READ_EXTERNAL_STORAGE_REQUEST
                )
            }
        } else {
            // Permission has already been granted
            getAudioFiles()
        }
    }

    private fun showRationaleDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.to_play_music_from_your_device_we_need_access_to_your_storage))
            setPositiveButton(getString(R.string.grant_permission)) { _, _ ->
                ActivityCompat.requestPermissions(
                    this@MusicPickerActivity,
                    arrayOf(permission),
                    READ_EXTERNAL_STORAGE_REQUEST
                )
            }
            setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    private fun confirmDelete() {
        val builder = MaterialAlertDialogBuilder(this)
            .setMessage(getString(R.string.delete_selected_music))
            .setPositiveButton(R.string.delete) { _, _ ->
                deletedSelectedMusics()
            }
            .setNegativeButton(R.string.cancel, null)

        builder.show()
    }

    private fun deletedSelectedMusics() {
        // The list is read before resetUI turns off delete mode. Entries whose selected flag is
        // true are removed from the database, and entries that are null or unselected are kept.
        val audios = adapter.audioArrayList
        resetUI()

        for (audio in audios) {
            if (audio?.selected == true)
                db?.deleteMusic(audio)
        }
    }

    /**
     * Queries every column of external audio with no filter or sort order. Each row becomes a
     * ModelAudio with a null id, its title, artist, DATA file path, the duration read as a string,
     * 1 and null.
     */
    fun getAudioFiles() {
        audioArrayList.clear()
        val contentResolver: ContentResolver = contentResolver
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)

        // A null cursor or an empty result leaves the list empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val title =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                val artist =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                val duration =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))

                // Get the file path
                val filePath =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))

                // Create a ModelAudio object and add it to your ArrayList
                val modelAudio = ModelAudio(
                    null,
                    title, artist,
                    filePath, duration, 1, null
                )
                audioArrayList.add(modelAudio)
            } while (cursor.moveToNext())
        }
        // Closed whether or not any row was read; the adapter is still notified, so a failed query
        // shows an empty list.
        cursor?.close()

        // Notify the adapter that the data set has changed
        adapter.notifyDataSetChanged()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            // An empty grantResults means the request was cancelled and counts as a denial.
            READ_EXTERNAL_STORAGE_REQUEST -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted. Continue the action or workflow in your app.
                    getAudioFiles()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    // On a denial that may still be asked again, the explanation is shown again.
                    showRationaleDialog()
                }
                return
            }

            MY_PERMISSIONS_REQUEST_LOCATION -> {
                // A denial here does nothing further.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getAudioFiles()
                }
            }
        }
    }

    override fun onItemClick(modelAudio: ModelAudio) {
        if (intent.getBooleanExtra("adding", false)) {
            // A stored track keeps its null id here; the database call alone decides how it is
            // saved.
            db?.insertMusic(modelAudio)
        } else {
            // A track without an id is not played, but the screen still closes.
            modelAudio.id?.let { SocketEventsHelper.playMusic(this, it) }
            finish()
        }
    }

    /**
     * Called by the adapter to enter delete mode: the load button is swapped for the delete icon,
     * and the adapter is switched into selection.
     */
    override fun startDeleting() {
        binding.tvLoad.visibility = View.GONE
        binding.ivDelete.visibility = View.VISIBLE

        adapter.startDelete(true)
    }

    /**
     * Reverses startDeleting, and the adapter leaves selection.
     */
    private fun resetUI() {
        binding.tvLoad.visibility = View.VISIBLE
        binding.ivDelete.visibility = View.GONE

        adapter.startDelete(false)
    }

    override fun onBackPressed() {
        // The visible delete icon marks delete mode, so back leaves that mode instead of closing
        // the screen.
        if (binding.ivDelete.isVisible) {
            resetUI()
        } else {
            super.onBackPressed()
        }
    }

    override fun setGiftBannerHelper() {
        // Requires the layout to provide bannerGift; if the binding holds null, the !! throws a
        // NullPointerException.
        setGiftBannerHelper(
            binding.bannerGift?.let {
                GiftBannerHelper(
                    it, lifecycleScope
                )
            }!!
        )
    }
}
