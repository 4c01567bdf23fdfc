/*
 * Lets the user switch a room to either a chair background theme or a game, then submits the
 * choice through RoomTypeViewModel. Background collections are fetched once and cached in
 * collectionList. Tapping a room type filters that cache by room_type into the background list,
 * and tapping a background stores its id through onThemeSelected. Tapping a game clears the other
 * selections and stores the game name. The confirm button sends the theme id if set, otherwise the
 * game, and on success broadcasts a room update and closes the sheet.
 */
package com.midavo.voicechat.ui.activity.roomtype

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.ActivityRoomTypeBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.data.CollectionItem
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.ui.activity.room.sud_game.QuickStartGameViewModel
import com.midavo.voicechat.ui.adapter.BackgroundCollectionAdapter
import com.midavo.voicechat.ui.adapter.RoomTypeAdapter
import com.midavo.voicechat.ui.dialog.DialogChairType

class RoomTypeBottomSheet : BaseBottomSheet<ActivityRoomTypeBinding>(ActivityRoomTypeBinding::inflate),
    BackgroundCollectionAdapter.OnThemeSelected {
    /**
     * Theme id reported by the background list, set only in onThemeSelected; every game button
     * sets it back to null, so picking a game discards a chosen theme.
     */
    private var chairThemeId: Int? = null
    /**
     * Name of the chosen GameType, for example "uno"; removeGameSelection sets it to null on every
     * room type or game tap.
     */
    var gameType: String? = null
    private val viewModel: RoomTypeViewModel by viewModels()
    /**
     * Built directly rather than through viewModels(), so nothing calls its onDestroy except the
     * success paths of the confirm button.
     */
    private val gameViewModel: QuickStartGameViewModel = QuickStartGameViewModel()

    companion object {
        fun newInstance(): RoomTypeBottomSheet = RoomTypeBottomSheet()
    }

    /**
     * The constant names themselves are sent as the type, through GameType.x.name, which is why
     * they stay lowercase.
     */
    enum class GameType {
        ludo,
        bumperblaster,
        uno,
        dominoes
    }

    /**
     * Filled asynchronously from the theme response; until it arrives, tapping a room type only
     * empties the background list.
     */
    private var collectionList: ArrayList<CollectionItem> = arrayListOf()
    @SuppressLint("NotifyDataSetChanged")
    private val roomTypeAdapter = RoomTypeAdapter { type, chairNum ->
        removeGameSelection()
        // By this point removeGameSelection has already emptied the background list, so with no
        // cached collections it stays empty.
        if (collectionList.isNullOrEmpty()) return@RoomTypeAdapter
        // keep only the backgrounds that belong to the selected room type
        val backgroundList =
            ArrayList(collectionList!!.filter { it.room_type == type })
        backgroundAdapter.setAll(backgroundList)
        backgroundAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private val backgroundAdapter =
        BackgroundCollectionAdapter(
            onThemeSelected = this
        )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = User(gender = "male", name = "alex")
            .copy(name = "sam")
        binding?.apply {
            chairNumberRecycler.setHasFixedSize(true)
            chairNumberRecycler.adapter = roomTypeAdapter

            // configure background adapter
            bkRecycler.setHasFixedSize(true)
            bkRecycler.adapter = backgroundAdapter

            viewModel.getAllBkThemes(getUserToken())
            viewModel.roombackfroundLiveData.observe(this@RoomTypeBottomSheet) { response ->
                if (response != null) {
                    collectionList = response.data
                }
            }
            back.setOnClickListener {
                dismiss()
            }
            ludo.setOnClickListener {
                removeGameSelection()
                resetRoomType()
                ludo.setBackgroundResource(R.drawable.ic_game_purple)
                gameType = GameType.ludo.name
                chairThemeId = null
            }

            uno.setOnClickListener {
                removeGameSelection()
                resetRoomType()
                uno.setBackgroundResource(R.drawable.ic_game_purple)
                gameType = GameType.uno.name
                chairThemeId = null
            }

            dominoes.setOnClickListener {
                removeGameSelection()
                resetRoomType()
                dominoes.setBackgroundResource(R.drawable.ic_game_purple)
                gameType = GameType.dominoes.name
                chairThemeId = null
            }
            // The bumberlaster view selects GameType.bumperblaster.
            bumberlaster.setOnClickListener {
                removeGameSelection()
                resetRoomType()
                bumberlaster.setBackgroundResource(R.drawable.ic_game_purple)
                gameType = GameType.bumperblaster.name
                chairThemeId = null
            }

            setButtonListener()
        }
    }

    private fun removeGameSelection() {
        gameType = null
        backgroundAdapter.setAll(arrayListOf()) // no background is required here
        backgroundAdapter.notifyDataSetChanged()
        binding?.apply {
            ludo.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
            dominoes.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
            uno.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
            bumberlaster.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
        }
    }

    private fun setButtonListener() {
        binding?.btnRoomType?.setOnClickListener {
            // A chosen theme wins over a game; with neither set, the tap does nothing.
            if (chairThemeId != null) {// for chair type
                val userToken = getUserToken()
                val liveData = viewModel.updateRoomType(
                    chairThemeId = chairThemeId!!,
                    token = userToken
                )
                liveData?.observe(this@RoomTypeBottomSheet) { response ->
                    if (response == null) {
                        showDialog(DialogChairType.newInstance())
                        // no background is required here
                        backgroundAdapter.setAll(ArrayList())
                        backgroundAdapter.notifyDataSetChanged()
                        return@observe
                    }
                    SocketEventsHelper.sendRoomUpdate(requireContext())
                    dismiss()
                    gameViewModel.onDestroy()
                }

            } else if (gameType != null) { // for game type
                val userToken = getUserToken()
                val liveData = viewModel.updateRoomType(
                    type = gameType,
                    token = userToken
                )
                liveData?.observe(this@RoomTypeBottomSheet) { response ->
                    if (response == null) {
                        return@observe
                    }

                    SocketEventsHelper.sendRoomUpdate(requireContext())
                    dismiss()
                    gameViewModel.onDestroy()

                }

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onThemeSelected(id: Int) {
        chairThemeId = id
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetRoomType() {
        // -1 equals no adapter position, so after the refresh no room type row holds the selected
        // position.
        roomTypeAdapter.selectedPosition = -1
        roomTypeAdapter.notifyDataSetChanged()
    }
}
