/*
 * Feeds the discover screen's RecyclerView with a mixed list: an optional row holding the common
 * countries list, normally at the top, followed by room cards. setAll replaces everything through
 * a DiffUtil pass, addAll appends a page of rooms, and setCommonCountries inserts or refreshes the
 * country row in place. The country row has its own CommonCountriesAdapter and a TabLayout built
 * from topices, whose selections go out through OnTabSelectedListener, while tapping a room card
 * joins that room through SocketEventsHelper. addTopics must run before the country row is first
 * created, because tabs are built only when its holder is made.
 */
package com.midavo.voicechat.ui.adapter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.DiscoverRoomsItemBinding
import com.midavo.voicechat.databinding.ItemRoomsBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.CountryItem
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.network.data.SubjectsDataItem
import com.midavo.voicechat.utils.DiffCallback

class DiscoverRoomsAdapter(val onTabSelectedListener: OnTabSelectedListener) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Holds Room items and, for the country row, the country ArrayList itself; each element's
     * runtime type decides its view type.
     */
    private val roomsList = ArrayList<Any>()
    internal var topices = ArrayList<SubjectsDataItem?>()
    /**
     * Used by reference as the country row's item, so setCommonCountries refills this same list
     * instead of creating a new one.
     */
    private var commonCoutries = ArrayList<CountryItem?>()

    /**
     * A TabLayout's first child is the strip that holds the tab views; tab tabIndex gets a right
     * margin of 10 pixels, and requestLayout applies the changed params.
     */
    private fun setTabMargin(tabIndex: Int, tabLayout: TabLayout) {
        val tabLayout = tabLayout.getChildAt(0) as ViewGroup
        val tabAtIndex = tabLayout.getChildAt(tabIndex)
        val layoutParams = tabAtIndex.layoutParams as MarginLayoutParams
        layoutParams.setMargins(0, 0, 10, 0)
        tabAtIndex.requestLayout()
    }

    /**
     * Any element that is not a Room is taken as the country row, so [countries, roomA, roomB]
     * gives COUNTRIES, ROOM, ROOM.
     */
    override fun getItemViewType(position: Int) = when (roomsList[position]) {
        is Room -> ROOM
        else -> COUNTRIES
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ROOM -> RoomsViewHolder(
            ItemRoomsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        else -> CountriesViewHolder(
            DiscoverRoomsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            // A row is bound only when the element type and the holder type agree; the country row
            // hands its list to the inner adapter.
            roomsList[position] is Room && holder is RoomsViewHolder -> {
                roomsList[position]?.let {
                    holder.bind(it as Room)
                }
            }

            roomsList[position] is java.util.ArrayList<*> && holder is CountriesViewHolder -> {
                roomsList[position]?.let {
                    holder.adapter.setAll(it as ArrayList<CountryItem?>)
                }
            }
        }
    }

    override fun getItemCount() = roomsList.size

    fun setAll(data: ArrayList<Room>?) {
        val tempList = ArrayList<Any>()
        data?.let { tempList.addAll(it) }
        // The country row goes first only when a non-empty country list is already stored.
        if (commonCoutries.isNotEmpty())
            tempList.add(0, commonCoutries)
        // The diff is computed while roomsList still holds the old contents, and the list is
        // swapped before dispatching, so the notifications describe data already in place; with
        // detectMoves true, a room that only changed position is reported as a move.
        val diffCallBack = DiffCallback(tempList, roomsList)
        val result = DiffUtil.calculateDiff(diffCallBack, true)
        roomsList.clear()
        roomsList.addAll(tempList)
        result.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<Room>?) {
        // Appends without diffing: with 5 rows and 3 new rooms, positions 5 to 7 are reported as
        // inserted, and any exception from the notification is discarded by runCatching.
        val previousSize = roomsList.size
        data?.let { roomsList.addAll(it) }
        runCatching {
            notifyItemRangeInserted(previousSize, roomsList.size - previousSize)
        }
    }

    // Inserts or replaces the common countries row near the top of the list
    fun setCommonCountries(data: ArrayList<CountryItem?>?) {
        // A null argument keeps the previous countries, but the row is still inserted or refreshed
        // below.
        data?.let {
            commonCoutries.clear()
            commonCoutries.addAll(data)
        }
        when {
            // With no rows, or a room in first place, the country row is inserted at position 0,
            // so [roomA] becomes [countries, roomA].
            roomsList.isEmpty() || roomsList[0] is Room -> {
                roomsList.add(0, commonCoutries)
                notifyItemInserted(0)
            }

            // An existing country row at 0 is replaced with the same list object and reported as
            // changed, so its holder rebinds the new countries.
            roomsList[0] is java.util.ArrayList<*> -> {
                roomsList[0] = commonCoutries
                notifyItemChanged(0)
            }

            roomsList.size == 1 || (roomsList.size > 1 && roomsList[1] is Room) -> {
                roomsList.add(1, commonCoutries)
                notifyItemInserted(1)
            }

            roomsList.size > 1 && roomsList[1] is java.util.ArrayList<*> -> {
                roomsList[1] = commonCoutries
                notifyItemChanged(1)
            }

            else -> {
                Log.d(TAG, "setFixedRooms: else ")
            }
        }

    }

    inner class RoomsViewHolder(private val item: ItemRoomsBinding) : ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // Clicks that arrive while the row has no adapter position, such as during
                // removal, are ignored.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val room = roomsList[bindingAdapterPosition]
                if (room is Room) {
                    // A room without a uid is not joined.
                    room.uid?.let { roomId ->
                        SocketEventsHelper.joinRoom(it.context, roomId)
                    }
                }
            }
        }

        fun bind(room: Room) {
            // The pk badge shows when roomType contains the text pk anywhere in it.
            item.ivPk.visibility=if(room.roomType.contains("pk")) View.VISIBLE else View.GONE
            item.ivRoomImage.loadImage(room.promotionalImagePath,600)
            item.tvRoomName.set(room.name)
            item.numberParticipant.set(room.participantsCount)
            // Without an owner, the avatar and name are cleared.
            room.owner?.let {
                item.ivRoomOwner.loadProfile(it)
                item.tvOwnerRoom.text = it.name
            } ?: run {
                item.ivRoomOwner.setImageDrawable(null)
                item.tvOwnerRoom.text = ""
            }
        }
    }

    inner class CountriesViewHolder(private val binding: DiscoverRoomsItemBinding) :
        ViewHolder(binding.root) {
        /**
         * Created once per holder and refilled on every bind, so a recycled holder reuses it.
         */
        val adapter = CommonCountriesAdapter()

        init {
            binding.txtMore.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("country_status", "show")
                Navigation.createNavigateOnClickListener(R.id.updateCountryFragment, bundle)
                    .onClick(it)
            }
            binding.recCommonCountries.apply {
                setHasFixedSize(true)
                adapter = this@CountriesViewHolder.adapter
                // Tabs come from topices as it stands when this holder is created; later addTopics
                // calls leave tabs that are already built unchanged.
                topices.forEachIndexed { index, topicName ->
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(topicName?.name))
                    setTabMargin(index, binding.tabLayout)
                }
            }
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab position is used as an index into topices, so tabs and topics must
                    // stay in the same order.
                    onTabSelectedListener.select(topices.get(tab.position)?.id.toString())
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            }
            binding.tabLayout.addOnTabSelectedListener(listener)
        }
    }

    /**
     * A null argument leaves the current topics; otherwise the given list is kept by reference,
     * not copied.
     */
    fun addTopics(data: ArrayList<SubjectsDataItem?>?) {
        data?.let {
            topices = data
        }
    }


    interface OnTabSelectedListener {
        fun select(subjectId: String)
    }
}

/**
 * Public view type for the country row, while ROOM below stays private to this file.
 */
const val COUNTRIES = 1

private const val ROOM = 2
private const val TAG = "DiscoverRoomsAdapter"
