/*
 * Shows a bottom sheet where the user accepts an invitation to a stone, paper or scissors game.
 * The inviting user's name, image and gender come from the fragment arguments, and the current
 * user comes from stored values. The current user's diamond balance is loaded through the injected
 * view model. Card clicks store the chosen move in `game`, and the observer fills `myCoins`.
 * `startGame` reads both, checks the price tier, the user's role and the balance, then sends the
 * acceptance over the socket and dismisses the sheet.
 */
package com.midavo.voicechat.ui.activity.room.sos_game

import android.content.Context
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentAcceptGuessSignBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import org.koin.android.ext.android.inject

class FragmentAcceptSosGame :
    BaseBottomSheet<FragmentAcceptGuessSignBinding>(FragmentAcceptGuessSignBinding::inflate),
    View.OnClickListener {
    /**
     * Set in onAttach, and `startGame` later reads it to load the stored user.
     */
    private lateinit var _context: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
    }

    /**
     * The move sent to the server. It stays empty until a card is tapped, and `startGame` refuses
     * to continue while it is empty.
     */
    private var game = ""
    /**
     * -1 means the balance has not loaded yet. The observer replaces it with the wallet diamond
     * count, or 0 when the wallet is missing.
     */
    private var myCoins = -1

    companion object {

        /**
         * Every value is stored as a string argument. `id` goes to the socket call, name, image
         * and gender fill the other user's header, and price is a tier key such as "#2".
         */
        fun newInstance(
            id: String?,
            name: String,
            image: String,
            gender: String,
            price: String,
        ): FragmentAcceptSosGame {
            val arguments = Bundle()
            arguments.putString("id", id)
            arguments.putString("name", name)
            arguments.putString("image", image)
            arguments.putString("gender", gender)
            arguments.putString("price", price)
            val fragment = FragmentAcceptSosGame()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup runs in a posted block, so clicks, labels and the observer are wired after the
        // current message-queue pass.
        binding?.let { layout ->
            layout.root.post {
                layout.cardPaper.setOnClickListener(this)
                layout.cardSecateurs.setOnClickListener(this)
                layout.cardStone.setOnClickListener(this)
                layout.btnStartGame.setOnClickListener(this)
                layout.tvUser2Name.text = userName
                layout.ivUser2Img.loadProfile(
                    userImage.toString(),
                    if (SharedHelper.getString(
                            layout.root.context,
                            SharedHelper.GENDER
                        ) == "female"
                    ) R.drawable.women_placeholder
                    else R.drawable.man_placeholder
                )

                // The observer is bound to the view lifecycle. Each valid response updates
                // `myCoins` and re-saves the user, so the role check in `startGame` sees the
                // refreshed user.
                viewModel.myAccountLivedata.observe(viewLifecycleOwner) {
                    if (isResponseValid(it)) {
                        (it.data as UserLoginResponse?)?.data?.let { user ->
                            myCoins = user.wallet?.diamond ?: 0
                        }
                        SharedHelper.saveUser(
                            layout.root.context,
                            (it.data as UserLoginResponse?)?.data
                        )
                    }
                }
                // The request is sent after the observer is registered, so its response reaches
                // the observer.
                viewModel.getMyAccount(userToken, userID)

                //load other user data
                layout.tvUser1Name.text = arguments?.getString("name")
                layout.ivUser1Img.loadProfile(
                    arguments?.getString("image").toString(),
                    if (arguments?.getString("gender") == "female") R.drawable.women_placeholder
                    else R.drawable.man_placeholder
                )
            }
        }
    }


    private val viewModel: UserProfileViewModel by inject()

    /**
     * Clears the click listeners before the fragment is destroyed.
     */
    override fun onDestroy() {
        binding?.let {
            it.cardStone.setOnClickListener(null)
            it.cardPaper.setOnClickListener(null)
            it.cardSecateurs.setOnClickListener(null)
            it.btnStartGame.setOnClickListener(null)
        }

        super.onDestroy()
    }

    private fun select(view: View?) {
        view?.setBackgroundResource(R.drawable.selected_bg)
    }

    private fun deselect(view: View?) {
        view?.setBackgroundResource(R.drawable.non_selected_bg)
    }

    /**
     * Stores the move for a card key and highlights only that card. The "secateurs" card is stored
     * as "scissors". An unknown key changes nothing.
     */
    private fun select(game: String) {
        binding?.let {
            when (game) {
                "secateurs" -> {
                    this.game = "scissors"
                    deselect(it.cardStone)
                    deselect(it.cardPaper)
                    select(it.cardSecateurs)
                }

                "paper" -> {
                    this.game = "paper"
                    deselect(it.cardStone)
                    select(it.cardPaper)
                    deselect(it.cardSecateurs)
                }

                "stone" -> {
                    this.game = "stone"
                    select(it.cardStone)
                    deselect(it.cardPaper)
                    deselect(it.cardSecateurs)
                }
            }
        }
    }

    /**
     * Routes the click by view id, with the three cards picking a move and the button starting the
     * game.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.card_stone -> {
                select("stone")
            }

            R.id.card_paper -> {
                select("paper")
            }

            R.id.card_secateurs -> {
                select("secateurs")
            }

            R.id.btn_start_game -> {
                startGame()
            }
        }
    }

    private fun startGame() {
        if (game.isEmpty()) {
            displayServerMessageError(true, "select game ")
            return
        }

        // Diamonds needed for each tier. For example, "#3" requires 5000.
        val prices = mapOf(
            "#1" to 100,
            "#2" to 1000,
            "#3" to 5000,
            "#4" to 10000
        )

        // A missing or unknown tier key gives -1.
        val price = prices[arguments?.getString("price")] ?: -1

        // Returns with no message when the tier is unknown or the balance has not arrived yet, so
        // tapping start before the account response does nothing.
        if (price == -1 || myCoins == -1) {
            return
        }
        val user = SharedHelper.getUser(_context)

        // Charging agents and agency agents are refused with an error message.
        if (user.isChargingAgent == true || user.isAgencyAgent == true) {
            displayServerMessageError(true, "غير مسموح لك باللعب")
            return
        }
        // For example, tier "#2" with 800 diamonds fails because 1000 > 800, while a balance of
        // exactly 1000 passes.
        if (price > myCoins) {
            displayServerMessageError(true, "you don't have coins")
            return
        }

        // The acceptance is sent only when the id argument and the context are present, but the
        // sheet is dismissed in any case.
        arguments?.getString("id")?.let {
            context?.let { context ->
                SocketEventsHelper.acceptSosGame(
                    context,
                    it,
                    game
                )
            }
        }
        dismiss()
    }

}
