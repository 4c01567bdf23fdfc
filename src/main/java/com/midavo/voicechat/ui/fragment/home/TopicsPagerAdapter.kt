/*
 * Supplies ViewPager2 with one ContributeTypesFragment page per item in data. Each page gets its
 * item's id as a string argument under the key "TopicId".
 */
package com.midavo.voicechat.ui.fragment.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.midavo.voicechat.network.data.SubjectsDataItem
import com.midavo.voicechat.ui.fragment.contribute.ContributeTypesFragment
import java.util.ArrayList

class TopicsPagerAdapter(fragmentManager: Fragment,val data:ArrayList<SubjectsDataItem> ) : FragmentStateAdapter(fragmentManager){
    override fun getItemCount(): Int {
        // Page count follows data, so the list must not change without notifying the adapter.
        return data.size
    }

    override fun createFragment(position: Int): Fragment {

        val fragment = ContributeTypesFragment()
        val tab = data[position]
        val bundle = Bundle()
        // The id is turned into text with toString, so a null id arrives as the string "null".
        bundle.putString("TopicId",tab?.id.toString())
        fragment.setArguments(bundle)
        return fragment

    }
}
