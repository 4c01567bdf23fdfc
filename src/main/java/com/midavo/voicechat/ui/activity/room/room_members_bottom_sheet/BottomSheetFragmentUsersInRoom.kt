/*
 * Shows a bottom sheet with two tabs, users in the room and friends to invite, backed by a
 * two-page ViewPager2. Tab taps and page swipes both end in selectConnected or selectInvite, which
 * set the current page and restyle the tab labels and indicator views. The listener given to
 * newInstance is kept in a companion field and handed to each page fragment. It is cleared when
 * the sheet that set it is destroyed.
 */
package com.midavo.voicechat.ui.activity.room.room_members_bottom_sheet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.BottomSheetUsersInRoomBinding

class BottomSheetFragmentUsersInRoom: BaseBottomSheet<BottomSheetUsersInRoomBinding>(BottomSheetUsersInRoomBinding ::inflate),View.OnClickListener {

    companion object{
        fun newInstance()=BottomSheetFragmentUsersInRoom()
        /**
         * Kept in the companion rather than in the instance, so every sheet instance shares it and
         * it is not saved in the fragment's arguments. The latest newInstance call that takes a
         * listener sets it.
         */
        private var onUserSelect: OnUserSelect? = null
        private var listenerOwner: BottomSheetFragmentUsersInRoom? = null

        fun newInstance(onUserSelect: OnUserSelect)=
            BottomSheetFragmentUsersInRoom().also {
                this.onUserSelect =onUserSelect
                listenerOwner = it
            }

    }
    interface OnUserSelect {
        fun onUserSelected(id:Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Posted to the root view's queue, so the pager and click setup run after
            // onViewCreated has returned.
            root.post {
                setupViewPager()

                tvConnected.setOnClickListener(this@BottomSheetFragmentUsersInRoom)
                tvInvite.setOnClickListener(this@BottomSheetFragmentUsersInRoom)

            }
        }
    }

    private fun setupViewPager() {
        // A tab tap calls setCurrentItem, which fires onPageSelected and runs the same select
        // method once more. That second call's setCurrentItem targets the page already shown, so
        // the cycle stops there.
        binding?.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    selectConnected()
                } else {
                    selectInvite()
                }
            }
        })

        // Page 0 lists the users in the room, page 1 the friends to invite
        binding?.viewPager2?.adapter = object : FragmentStateAdapter(this) {
            // The position becomes the status argument, so page 0 and page 1 choose which list
            // FragmentRecyclerView builds.
            override fun createFragment(position: Int): Fragment =
                FragmentRecyclerView.newInstance(position, onUserSelect)

            override fun getItemCount(): Int = 2
        }

    }

    /**
     * The active tab gets 20sp black text and its indicator scales up to full size. The other tab
     * gets 15sp gray text and its indicator scales to zero, both animating over 300 ms.
     */
    private fun selectInvite() {
        binding?.apply {
            viewPager2.setCurrentItem(1, true)
            tvInvite.textSize = 20f
            tvInvite.setTextColor(ContextCompat.getColor(root.context ,R.color.black))
            tvConnected.textSize = 15f
            tvConnected.setTextColor(ContextCompat.getColor(root.context ,R.color.gray))
            viewConnected.animate().scaleX(0f).scaleY(0f).setDuration(300)
            viewInvite.animate().scaleX(1f).scaleY(1f).setDuration(300)
        }
    }

    /**
     * Mirror of selectInvite for page 0.
     */
    private fun selectConnected() {
        binding?.apply {
            viewPager2.setCurrentItem(0, true)
            tvConnected.textSize = 20f
            tvConnected.setTextColor(ContextCompat.getColor(root.context ,R.color.black))
            tvInvite.textSize = 15f
            tvInvite.setTextColor(ContextCompat.getColor(root.context ,R.color.gray))
            viewConnected.animate().scaleX(1f).scaleY(1f).setDuration(300)
            viewInvite.animate().scaleX(0f).scaleY(0f).setDuration(300)
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_invite -> selectInvite()
            R.id.tv_connected -> selectConnected()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the sheet that stored the listener clears it, so a newer sheet keeps its own.
        if (listenerOwner === this) {
            onUserSelect =null
            listenerOwner = null
        }
    }
}
