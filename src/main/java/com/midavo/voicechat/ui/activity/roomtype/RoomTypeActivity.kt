/*
 * Lets the user set a room's type either by picking a chair layout plus a background theme or by
 * picking a game, then sends the choice to the server. onCreate wires both lists, requests every
 * background theme and keeps the latest result in collectionList. A room-type tap clears any game
 * and shows the themes whose room_type matches. A theme tap stores chairThemeId, and a game tap
 * stores gameType. The confirm button sends chairThemeId if set, otherwise gameType, and on a
 * non-null response broadcasts a room update over the socket and closes.
 */
package com.midavo.voicechat.ui.activity.roomtype

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityRoomTypeBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.data.CollectionItem
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.ui.activity.room.sud_game.QuickStartGameViewModel
import com.midavo.voicechat.ui.adapter.BackgroundCollectionAdapter
import com.midavo.voicechat.ui.adapter.RoomTypeAdapter
import com.midavo.voicechat.ui.dialog.DialogChairType

class RoomTypeActivity : BaseActivity(), BackgroundCollectionAdapter.OnThemeSelected {

    /**
     * The constant's name string is what gets sent as the room type, so renaming a constant
     * changes the value sent to the server.
     */
    enum class GameType {
        ludo,
        bumperblaster,
        uno,
        dominoes
    }


    /**
     * Used only to call onDestroy after a successful update.
     */
    private val gameViewModel = QuickStartGameViewModel()

    /**
     * Set by onThemeSelected and cleared by each game button; at confirm it takes priority over
     * gameType.
     */
    private var chairThemeId: Int? = null
    var gameType: String? = null
    private val binding by lazy {
        ActivityRoomTypeBinding.inflate(layoutInflater)
    }
    private var collectionList: ArrayList<CollectionItem> = arrayListOf()
    private val viewModel: RoomTypeViewModel by viewModels()
    private val backgroundAdapter = BackgroundCollectionAdapter(this)
    /**
     * If themes have not loaded yet, the theme list stays empty because removeGameSelection
     * already cleared it.
     */
    private val roomTypeAdapter = RoomTypeAdapter { roomType, position ->
        removeGameSelection()
        // Positions 13..15 are chair types chosen through a dialog instead of a background theme
        if (position in 13..15) {
            showDialog(
                DialogChairType.newInstance()
            )
            backgroundAdapter.setAll(ArrayList<CollectionItem>())
            backgroundAdapter.notifyDataSetChanged()
        } else {
            if (collectionList.isNotEmpty()) {
                val filteredItems = collectionList.filter { it.room_type == roomType }
                Log.d("quill", "collectionList rooms type :" + filteredItems + " ")
                backgroundAdapter.setAll(filteredItems as ArrayList<CollectionItem>)
                backgroundAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun setGiftBannerHelper() {
        Log.e("","")
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)



        User("male", email = "tester")
            .copy(email = "sample")
        binding.chairNumberRecycler.setHasFixedSize(true)
        binding.chairNumberRecycler.adapter = roomTypeAdapter

        binding.bkRecycler.setHasFixedSize(true)
        binding.bkRecycler.adapter = backgroundAdapter

        viewModel.getAllBkThemes(getUserToken())

        // Null responses are ignored, so the previous list is kept; each non-null emission
        // replaces it.
        viewModel.roombackfroundLiveData.observe(this) { response ->
            if (response != null) {
                collectionList = response.data

            }
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        // removeGameSelection runs first so all four buttons return to white before this one is
        // highlighted; nulling chairThemeId makes confirm send gameType.
        binding.ludo.setOnClickListener {
            removeGameSelection()
            resetRoomType()
            binding.ludo.setBackgroundResource(R.drawable.ic_game_purple)
            gameType = GameType.ludo.name
            chairThemeId = null
        }

        binding.uno.setOnClickListener {
            removeGameSelection()
            resetRoomType()
            binding.uno.setBackgroundResource(R.drawable.ic_game_purple)
            gameType = GameType.uno.name
            chairThemeId = null

        }

        binding.dominoes.setOnClickListener {
            removeGameSelection()
            resetRoomType()
            binding.dominoes.setBackgroundResource(R.drawable.ic_game_purple)
            gameType = GameType.dominoes.name
            chairThemeId = null

        }
        binding.bumberlaster.setOnClickListener {
            removeGameSelection()
            resetRoomType()
            binding.bumberlaster.setBackgroundResource(R.drawable.ic_game_purple)
            gameType = GameType.bumperblaster.name
            chairThemeId = null

        }
        setButtonListener()
    }

    private fun setButtonListener() {
        binding.btnRoomType.setOnClickListener {
            // Local copies of the mutable properties allow the null checks below to smart-cast.
            val chairThemeId = chairThemeId
            val gameType = gameType
            if (chairThemeId != null) {
                // When updateRoomType returns null nothing is observed and the tap has no effect;
                // each tap adds another observer.
                val updateRoomType = viewModel.updateRoomType(
                    chairThemeId,
                    token = getUserToken()
                )
                updateRoomType?.observe(this) { response ->
                    if (response != null) {
                        // The room update is broadcast before the activity finishes.
                        SocketEventsHelper.sendRoomUpdate(this)
                        finish()
                        gameViewModel.onDestroy()
                    }
                }
            } else if (gameType != null) {
                val updateRoomType = viewModel.updateRoomType(
                    type = gameType,
                    token = getUserToken()
                )
                updateRoomType?.observe(this) { response ->
                    if (response != null) {
                        SocketEventsHelper.sendRoomUpdate(this)
                        finish()
                        gameViewModel.onDestroy()
                    }
                }
            }
        }
    }

    /**
     * Called from BackgroundCollectionAdapter when a theme is tapped; gameType was already cleared
     * when the room type was chosen.
     */
    override fun onThemeSelected(id: Int) {
        this.chairThemeId = id
    }

    /**
     * Clears gameType, empties the theme list and resets all four game buttons to the unselected
     * background.
     */
    private fun removeGameSelection() {
        gameType = null
        backgroundAdapter.setAll(ArrayList<CollectionItem>())
        backgroundAdapter.notifyDataSetChanged()
        binding.ludo.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
        binding.dominoes.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
        binding.uno.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
        binding.bumberlaster.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
    }

    private fun resetRoomType() {
        // -1 marks no selected row; notifyDataSetChanged redraws every row so the old highlight
        // disappears.
        roomTypeAdapter.selectedPosition = -1
        roomTypeAdapter.notifyDataSetChanged()
    }


}

/**
 * Top-level constant visible across this package; the log calls in this class pass their own tags
 * instead.
 */
const val TAG = "RoomTypeActivity"
