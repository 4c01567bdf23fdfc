/*
 * Waits eight seconds, then shows the price-game controller and its pop-up; cancelling the caller
 * during the wait skips both.
 */
package com.midavo.voicechat.ui.activity.room

import android.view.View
import kotlinx.coroutines.delay

suspend fun RoomActivity.showPriceGameDelayed() {

                    delay(8000)
                    binding?.gamePriceController?.visibility = View.VISIBLE
                    showPopUpPriceGame()
                }
