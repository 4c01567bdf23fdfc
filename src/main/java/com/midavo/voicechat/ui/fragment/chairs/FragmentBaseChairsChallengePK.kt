/*
 * The chairs of a PK challenge: the room's chairs split into a blue half and a red half, each shown
 * by the chairs fragment of its size with the team's chair icons, the two scores as a bar, and each
 * team's fans. The start and the result animations go through PkSvgaActions.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentBaseChallengeBinding
import com.midavo.voicechat.network.data.PkResponseModel
import com.midavo.voicechat.services.RoomService

class FragmentBaseChairsChallengePK :
    BaseFragment<FragmentBaseChallengeBinding>(FragmentBaseChallengeBinding::inflate) {

    private var actions: PkSvgaActions? = null
    private var model: PkResponseModel? = null
    private var teamSize = 0
    private val blueFans = ChallengeFansAdapter()
    private val redFans = ChallengeFansAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerViewBlueFan?.adapter = blueFans
        binding?.recyclerViewRedFan?.adapter = redFans
        teamSize = 0
        // Chairs 1..n/2 are the blue team and the next n/2 the red one (at most seven each).
        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
            val size = (chairs?.size ?: 0) / 2
            if (size == teamSize || size !in 1..7) return@observe
            teamSize = size
            val theme = RoomService.currentRoomLiveData.value?.chair_theme
            childFragmentManager.beginTransaction()
                .replace(R.id.frame_team_blue, teamChairs(1..size, R.drawable.chair_blue, R.drawable.chair_closed_blue, theme))
                .replace(R.id.frame_team_red, teamChairs(size + 1..size * 2, R.drawable.chair_red, R.drawable.chair_closed_red, theme))
                .commit()
        }
        model?.let { show(it) }
    }

    private fun teamChairs(orders: IntRange, empty: Int, closed: Int, theme: String?): Fragment {
        val chairs = ArrayList(orders.toList())
        return when (chairs.size) {
            1 -> FragmentChairs1.newInstance(chairs, empty, closed, theme)
            2 -> FragmentChairs2.newInstance(chairs, empty, closed, theme)
            3 -> FragmentChairs3.newInstance(chairs, empty, closed, theme)
            4 -> FragmentChairs4.newInstance(chairs, empty, closed, theme)
            5 -> FragmentChairs5.newInstance(chairs, empty, closed, theme)
            6 -> FragmentChairs6.newInstance(chairs, empty, closed, theme)
            else -> FragmentChairs7.newInstance(chairs, empty, closed, theme)
        }
    }

    /**
     * A PK that starts plays the start animation; one that stops plays the result. The model is
     * kept, so a view made later shows it too.
     */
    fun updateModel(model: PkResponseModel) {
        val wasStarted = this.model?.started == true
        this.model = model
        if (model.started == true && !wasStarted) actions?.start()
        if (model.started != true && wasStarted) showResult(model)
        if (view != null) show(model)
    }

    private fun show(model: PkResponseModel) {
        val blue = model.blueScore ?: 0
        val red = model.redScore ?: 0
        binding?.tvScoreBlue?.text = blue.toString()
        binding?.tvScoreRed?.text = red.toString()
        binding?.progress?.progress = if (blue + red == 0) 50 else blue * 100 / (blue + red)
        blueFans.setAll(model.blueFans)
        redFans.setAll(model.redFans)
    }

    /**
     * A draw shows both teams' top player (highest karizma) and top fan; otherwise the winning
     * team's top player and its three top fans.
     */
    private fun showResult(model: PkResponseModel) {
        val blue = model.blueScore ?: 0
        val red = model.redScore ?: 0
        val topBlue = topPlayer(1..teamSize)
        val topRed = topPlayer(teamSize + 1..teamSize * 2)
        when {
            blue == red -> actions?.setNoWin(
                topBlue, topRed,
                topFans(model.blueFans).firstOrNull() ?: 0, topFans(model.redFans).firstOrNull() ?: 0
            )
            blue > red -> actions?.setWin(topBlue, topFans(model.blueFans))
            else -> actions?.setWin(topRed, topFans(model.redFans))
        }
    }

    private fun topPlayer(orders: IntRange): Int =
        RoomService.chairsLiveData.value?.filter { it.order in orders }
            ?.maxByOrNull { it.karizma }?.user_id?.toIntOrNull() ?: 0

    private fun topFans(fans: HashMap<String, Int>?): ArrayList<Int> =
        ArrayList(fans.orEmpty().entries.sortedByDescending { it.value }.take(3).mapNotNull { it.key.toIntOrNull() })

    companion object {
        fun newInstance(actions: PkSvgaActions): FragmentBaseChairsChallengePK =
            FragmentBaseChairsChallengePK().apply { this.actions = actions }
    }
}

private const val TAG = "FragmentBaseChairsChall"
