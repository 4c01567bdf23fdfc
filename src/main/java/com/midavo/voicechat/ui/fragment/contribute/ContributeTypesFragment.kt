/*
 * Shows a diamond-ranked leaderboard of either rooms or users, with a three-slot podium on top and
 * a list for everyone below third place. On view creation it reads the "type" argument, requests
 * the daily ranking, adds three period tabs and starts one observer on the view model's LiveData.
 * Each tab selection triggers a new fetch, and that same observer renders the result. The three
 * contribute ids record what each podium slot opens when tapped: joining a room when type is
 * "rooms", otherwise a user profile looked up by integer id.
 */
package com.midavo.voicechat.ui.fragment.contribute

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentContributesTypeBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.TopPersonsResponse
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.ui.adapter.ContributesAdapter
import org.koin.android.ext.android.inject

private const val TAG = "ContributeTypesFragment"

class ContributeTypesFragment :
    BaseFragment<FragmentContributesTypeBinding>(FragmentContributesTypeBinding::inflate),
    TabLayout.OnTabSelectedListener, ContributesAdapter.OnItemClickListener {

    /**
     * Decides between room and user behaviour everywhere in this fragment; only the exact value
     * "rooms" selects the room paths.
     */
    var type = ""
    private val viewModel by inject<ContributeViewModel>()

    /**
     * Slot ids stay empty until a ranking arrives and are emptied again on each one; tapping an
     * empty user slot makes toInt throw, which the click handler catches and logs.
     */
    var contribute1_id = ""
    var contribute2_id = ""
    var contribute3_id = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument yields the string "null" here, not a null reference, so the
        // user-profile paths are taken.
        type = arguments?.get("type").toString()

        // The tab listener is attached only after the tabs are added, so no selection callback
        // loads the first page; this explicit daily fetch does.
        getTopPersons("today")
        setUpTabs()
        setObserver()
        binding?.apply {
            txtContribute3Name.isSelected = true
            txtContribute1Name.isSelected = true
            txtContribute2Name.isSelected = true

            // Rooms are joined by the slot id as a string, while users need it parsed to an Int
            // for the profile screen.
            relContributes1.setOnClickListener {
                if (type == "rooms") {
                    context?.let { SocketEventsHelper.joinRoom(it, contribute1_id) }
                } else {
                    try {
                        context?.let { ActivityUserProfile.newInstance(it, contribute1_id.toInt()) }
                    } catch (e: Exception) {
                        logE(e, TAG, "parsing id")
                    }
                }
            }

            // The image forwards its tap to the slot so both share one action.
            ivContribute1Img.setOnClickListener { relContributes1.performClick() }
            relContributes2.setOnClickListener {
                if (type == "rooms") {
                    context?.let { SocketEventsHelper.joinRoom(it, contribute2_id) }
                } else {
                    try {
                        context?.let { ActivityUserProfile.newInstance(it, contribute2_id.toInt()) }
                    } catch (e: Exception) {
                        logE(e, TAG, "parsing id")
                    }
                }
            }

            ivContribute2Img.setOnClickListener { relContributes2.performClick() }
            relContributes3.setOnClickListener {
                if (type == "rooms") {
                    context?.let { SocketEventsHelper.joinRoom(it, contribute3_id) }
                } else {
                    try {
                        context?.let { ActivityUserProfile.newInstance(it, contribute3_id.toInt()) }
                    } catch (e: Exception) {
                        logE(e, TAG, "parsing id")
                    }
                }
            }

            ivContribute3Img.setOnClickListener { relContributes3.performClick() }
        }
    }

    private fun setObserver() {
        // The list and adapter are created once per view and captured by the observer, so every
        // emission refills the same list.
        val users = arrayListOf<User>()
        val adapter = ContributesAdapter(this)
        binding?.recyclerViewContributes?.adapter = adapter
        binding?.let { binding ->
            viewModel.contributesLiveData.observe(viewLifecycleOwner) {
                // The spinner follows the status on every emission, including ones that fail the
                // validity check.
                binding.progressBar.isVisible = it.status == ApiStatus.LOADING
                if (isResponseValid(it)) {
                    val response = it.data as TopPersonsResponse?
                    response?.let { data ->
                        binding.txtEmpty.isVisible = data.data.isNullOrEmpty()
                        // Podium slots are reset so a shorter period leaves no entries behind.
                        contribute1_id = ""
                        contribute2_id = ""
                        contribute3_id = ""
                        binding.ivContribute1Img.setImageDrawable(null)
                        binding.ivContribute2Img.setImageDrawable(null)
                        binding.ivContribute3Img.setImageDrawable(null)
                        binding.txtContribute1Name.text = ""
                        binding.txtContribute2Name.text = ""
                        binding.txtContribute3Name.text = ""
                        binding.txtContribute1Diamonds.text = ""
                        binding.txtContribute2Diamonds.text = ""
                        binding.txtContribute3Diamonds.text = ""
                        if (!data.data.isNullOrEmpty()) {
                            users.clear()
                            // The working list starts as a full copy; the podium steps below
                            // remove from its head.
                            users.addAll(data.data as ArrayList<User>)

                            // The first three entries fill the podium, the rest go to the list
                            if (data.data.size > 0) {
                                // Rooms are identified by uid and users by id; the click handlers
                                // and onItemClick use the same split.
                                contribute1_id =
                                    if (type == "rooms") data.data[0].uid.toString() else data.data[0].id.toString()
                                binding.ivContribute1Img.loadProfile(data.data[0])
                                binding.txtContribute1Name.set(data.data[0].name)
                                binding.txtContribute1Diamonds.set(
                                    data.data[0].score.toString()
                                )
                                users.removeAt(0)
                            }
                            if (data.data.size > 1) {
                                contribute2_id =
                                    if (type == "rooms") data.data[1].uid.toString() else data.data[1].id.toString()
                                binding.ivContribute2Img.loadProfile(data.data[1])
                                binding.txtContribute2Name.set(data.data[1].name)
                                binding.txtContribute2Diamonds.set(
                                    data.data[1].score.toString()
                                )
                                users.removeAt(0)
                            }
                            if (data.data.size > 2) {
                                binding.ivContribute3Img.loadProfile(data.data[2])
                                contribute3_id =
                                    if (type == "rooms") data.data[2].uid.toString() else data.data[2].id.toString()
                                binding.txtContribute3Name.set(data.data[2].name)
                                binding.txtContribute3Diamonds.set(
                                    data.data[2].score.toString()
                                )
                                users.removeAt(0)
                            }
                            // The adapter always receives what remains after the podium, which may
                            // be empty.
                            adapter.setAll(users)
                        } else {
                            binding.txtEmpty.isVisible = true
                            // Clearing before setAll keeps the previous period's entries from
                            // staying on screen.
                            users.clear()
                            adapter.setAll(users)
                        }
                    }
                }
            }
        }
    }

    /**
     * The order of addTab sets the positions 0, 1 and 2 that onTabSelected maps to daily, weekly
     * and monthly periods.
     */
    private fun setUpTabs() {
        binding?.let {
            it.tabLayout.addTab(it.tabLayout.newTab().setText(resources.getString(R.string.daily)))
            it.tabLayout.addTab(it.tabLayout.newTab().setText(resources.getString(R.string.weekly)))
            it.tabLayout.addTab(it.tabLayout.newTab().setText(resources.getString(R.string.Monthly)))
            it.tabLayout.addOnTabSelectedListener(this)
        }
    }

    /**
     * Always ranks by "diamond"; it is only called for the initial daily load.
     */
    private fun getTopPersons(period: String) {
        viewModel.getTrendingPersons(getUserToken(), type, "diamond", period)
    }

    /**
     * A null tab or any position beyond 2 triggers no request.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> viewModel.getTrendingPersons(getUserToken(), type, "diamond", "today")
            1 -> viewModel.getTrendingPersons(getUserToken(), type, "diamond", "current_week")
            2 -> viewModel.getTrendingPersons(getUserToken(), type, "diamond", "current_month")
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Tapping the tab that is already selected does not refetch.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * List rows follow the same room-or-profile rule as the podium; a user whose id is null or a
     * detached fragment opens nothing.
     */
    override fun onItemClick(user: User) {
        if (type == "rooms") {
            context?.let { SocketEventsHelper.joinRoom(it, user?.uid.toString()) }
        } else {
            val context = context
            val id = user?.id
            if (context != null && id != null) {
                ActivityUserProfile.newInstance(context, id)
            }
        }
    }
}
