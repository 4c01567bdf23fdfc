/*
 * Binds the seat views of a voice room from RoomService chair items and its cached users, and
 * reacts to taps on those seats. A subclass calls setUpChair or setUpGameChair for each seat. Each
 * call resets the click listeners, draws an occupied or empty/closed state, and uses view tags as
 * a cache so the same avatar, frame or emotion is not reloaded when a seat is rebound. Tapping a
 * seat calls showPopupWindow, which either opens the occupant's profile or shows
 * take/invite/open/close actions. Showing an emotion starts a per-seat timer in the companion
 * object that later clears that seat's emotion field.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.LayoutChairBinding
import com.midavo.voicechat.databinding.LayoutChairGamesBinding
import com.midavo.voicechat.databinding.PopupChairBinding
import com.midavo.voicechat.emojiesGif
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.helper.playSVGA
import com.midavo.voicechat.helper.prettyCount
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.ChairItem
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom
import pl.droidsonroids.gif.GifImageView

/**
 * Generic over the subclass's view binding type; the inflater is handed unchanged to BaseFragment.
 */
@Suppress("UNCHECKED_CAST")
open class ChairBaseFragment<VB : ViewBinding>(
   bindingInflater: (LayoutInflater) -> VB,
) : BaseFragment<VB>(bindingInflater) {

   /**
    * Unregistered and set to null in onDestroy; any exception from unregistering is ignored there.
    */
   var broadcastReceiver: BroadcastReceiver? = null

   /**
    * Last isKarizmaOpen value seen from the room; null until the first non-null value arrives, so
    * the first observation is only recorded and triggers no rebind.
    */
   private var isKarizmaOpen: Boolean? = null

   /**
    * One timer per seat order 1 to 15, held in the companion object so all instances of every
    * subclass share them. Starting an emotion on seat N cancels whatever timer seat N had, even
    * one started by another fragment instance.
    */
   companion object {
      private var timer1: CountDownTimer? = null
      private var timer2: CountDownTimer? = null
      private var timer3: CountDownTimer? = null
      private var timer4: CountDownTimer? = null
      private var timer5: CountDownTimer? = null
      private var timer6: CountDownTimer? = null
      private var timer7: CountDownTimer? = null
      private var timer8: CountDownTimer? = null
      private var timer9: CountDownTimer? = null
      private var timer10: CountDownTimer? = null
      private var timer11: CountDownTimer? = null
      private var timer12: CountDownTimer? = null
      private var timer13: CountDownTimer? = null
      private var timer14: CountDownTimer? = null
      private var timer15: CountDownTimer? = null
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // When the room's isKarizmaOpen flag changes after the first value, re-posts the current
      // chair list so the seat binders run again and show or hide the karizma badge. For example,
      // null→true only records true, while true→false records false and re-posts the chairs.
      RoomService.currentRoomLiveData.observe(viewLifecycleOwner) {
         if (it?.isKarizmaOpen != null && isKarizmaOpen != it.isKarizmaOpen) {
            if (isKarizmaOpen != null) RoomService.chairsLiveData?.postValue(RoomService.chairsLiveData?.value)
            isKarizmaOpen = it?.isKarizmaOpen
         }
      }
   }

   /**
    * Extension form of setUpChair. The JvmName is needed because this method and the four-argument
    * setUpChair below would otherwise compile to the same JVM signature.
    */
   @JvmName("setUpChairOf")
   fun LayoutChairBinding.setUpChair(item: ChairItem? = null, icon: Int = -1, icon2: Int = -1) =
      setUpChair(this, item, icon, icon2)

   /**
    * icon is the drawable for an empty seat, where -1 selects the default. icon2 is the drawable
    * for a closed seat and is used only when it is greater than 0.
    */
   fun setUpChair(
      chair: LayoutChairBinding,
      item: ChairItem? = null,
      icon: Int = -1,
      icon2: Int = -1,
   ) {
      val chairBinding = chair
      val speakerUser = item
      val chairEmpty = icon
      val closedChair = icon2
      // Root tag carries the seat order, or null when no item is given.
      chairBinding.root.tag = speakerUser?.order
      chairBinding.frameLayout.setOnClickListener(null)
      // The mic icon and the seat frame both open the popup anchored on viewCenter. With a null
      // item these taps do nothing.
      chairBinding.mic.setOnClickListener {
         if (speakerUser != null) {
            showPopupWindow(speakerUser, chairBinding.viewCenter)
         }
      }
      chairBinding.frameLayout.setOnClickListener {
         if (speakerUser != null) {
            showPopupWindow(speakerUser, chairBinding.viewCenter)
         }

      }
      // A seat counts as occupied only when user_id is non-empty and does not contain the text
      // "null" in any letter case, so a serialized "null" id is drawn as an empty seat.
      if (speakerUser != null && !speakerUser.user_id.isNullOrEmpty()
         && !speakerUser.user_id.contains("null", ignoreCase = true)
      ) {
         // May be null when the user is not in usersHashmap. The name is then set to null and the
         // profile image is left as it was.
         val user = RoomService.usersHashmap?.get(speakerUser.user_id)

         // An emotion of -1 means no emotion; clearing the tag lets the next real emotion start
         // again.
         if (speakerUser.emotion == -1) {
            chairBinding.gif.visibility = GONE
            chairBinding.gif.tag = null
         } else {
            chairBinding.gif.visibility = VISIBLE
            // The tag holds the emotion now shown, so rebinding with the same value neither
            // restarts the gif nor resets its timer. runCatching keeps a failing setup from
            // aborting the rest of the bind, and the tag is still updated.
            if (chairBinding.gif.tag == null || chairBinding.gif.tag != speakerUser.emotion) {
               runCatching {
                  setupEmotionFor(chairBinding.gif, speakerUser)

               }
               chairBinding.gif.tag = speakerUser.emotion
            }

         }


         chairBinding.textNumbr.visibility = VISIBLE
         chairBinding.textNumbr.set(speakerUser.order)
         // Background 0 removes the badge when gender is neither male nor female, or when the user
         // is unknown.
         chairBinding.textNumbr.setBackgroundResource(
            if (user?.gender.equals("male", ignoreCase = true)) R.drawable.shape_oval_male
            else if (user?.gender.equals("female", ignoreCase = true)) R.drawable.shape_oval_female
            else 0
         )

         chairBinding.mic.visibility =
            if (speakerUser.muted) VISIBLE else GONE
         chairBinding.username.set(user?.name)
         // The frame is hidden when the user has no decoration path. Otherwise it plays only while
         // the COVEREFFECT preference is not true. When that preference is true, the frame's
         // visibility is left unchanged.
         val framePath = user?.level?.decoration?.gifPath
         if (framePath.isNullOrEmpty()) {
            chairBinding.svgaUserFrame.visibility = INVISIBLE
         } else if (SharedHelper.getBoolean(
               requireContext(),
               SharedHelper.COVEREFFECT
            ) != true
         ) {
            // Skips replaying the SVGA when the same path is already tagged on this view.
            if (chairBinding.svgaUserFrame.tag == null || chairBinding.svgaUserFrame.tag != framePath) {
               chairBinding.svgaUserFrame.playSVGA(framePath)
            }
            chairBinding.svgaUserFrame.tag = framePath
         }
         chairBinding.mic.setImageResource(R.drawable.ic_mic_muted)
         // The badge is visible only while the room flag is true. Its text is the prettyCount form
         // of the seat's karizma value, and tapping it sends openKarizma for this seat order.
         chairBinding.karizma.visibility =
            if (RoomService.currentRoomLiveData.value?.isKarizmaOpen == true) VISIBLE else INVISIBLE
         chairBinding.karizma.text = prettyCount(speakerUser.karizma).toString()
         chairBinding.karizma.setOnClickListener {
            SocketEventsHelper.openKarizma(it.context, speakerUser.order)
         }
         if (RoomService.currentRoomLiveData.value?.isKarizmaOpen == true) {

            setKarizmaBackground(R.drawable.ic_k1, chairBinding.karizma)

         }

         if (user != null) {
            // Compares the tagged user object with the current one, so the profile is reloaded
            // only when the user value differs under its equals.
            if (chairBinding.imageProfile.tag == null || chairBinding.imageProfile.tag != user) {
               chairBinding.imageProfile.loadProfile(user)
            }
            chairBinding.imageProfile.tag = user
         }

      } else {
         // The empty/closed branch hides every overlay, stops the frame animation and clears all
         // tags, so the next occupant's bind reloads the avatar, frame and emotion.
         chairBinding.gif.visibility = GONE
         chairBinding.karizma.text = "0"
         chairBinding.svgaUserFrame.visibility = INVISIBLE
         chairBinding.textNumbr.visibility = GONE
         chairBinding.svgaUserFrame.tag = null
         chairBinding.svgaUserFrame.stopAnimation()
         chairBinding.svgaUserFrame.isClearsAfterStop = true
         chairBinding.mic.visibility = GONE
         chairBinding.karizma.visibility =
            GONE
         // Image priority is: closed with a custom icon2 greater than 0, then closed default, then
         // empty custom icon (not -1), then empty default. For example, a closed seat with icon2 =
         // -1 shows ic_closed_chair3.
         if (speakerUser != null && speakerUser.closed && closedChair > 0) {

            chairBinding.imageProfile.setImageResource(closedChair)
         } else if (speakerUser != null && speakerUser.closed) {
            chairBinding.imageProfile.setImageResource(R.drawable.ic_closed_chair3)
         } else if (chairEmpty != -1) {
            chairBinding.imageProfile.setImageResource(chairEmpty)
         } else {
            chairBinding.imageProfile.setImageResource(R.drawable.ic_empty_chair3)
         }
         // An empty or closed seat shows its order number in place of a name.
         chairBinding.username.set(speakerUser?.order)
         chairBinding.svgaUserFrame.tag = null
         chairBinding.imageProfile.tag = null
         chairBinding.gif.tag = null
         chairBinding.pulsator.visibility = GONE

      }
   }

   /**
    * Returns the root's x offset in window coordinates via getLocationInWindow. When binding is
    * null the array stays zero, so the result is 0f.
    */
   fun getXPosition(): Float {
      val itemView = binding?.root
      val location = IntArray(2)
      itemView?.x
      itemView?.getLocationInWindow(location)
      return location[0].toFloat()
   }

   /**
    * Game-layout version of setUpChair. It draws only the emotion gif, mic and avatar, has no
    * number, name, frame or karizma elements, and leaves the root tag unset.
    */
   fun setUpGameChair(
      chairBinding: LayoutChairGamesBinding,
      speakerUser: ChairItem? = null,
      chairEmpty: Int = -1,
      closedChair: Int = -1,
   ) {
      chairBinding.mic.setOnClickListener {
         if (speakerUser != null) {
            showPopupWindow(speakerUser, chairBinding.viewCenter)
         }
      }
      chairBinding.frameLayout.setOnClickListener {
         if (speakerUser != null) {
            showPopupWindow(speakerUser, chairBinding.viewCenter)
         }

      }
      if (speakerUser != null && !speakerUser.user_id.isNullOrEmpty()
         && !speakerUser.user_id.contains("null", ignoreCase = true)
      ) {
         val user = RoomService.usersHashmap?.get(speakerUser.user_id)

         if (speakerUser.emotion == -1) {
            chairBinding.gif.visibility = GONE
            chairBinding.gif.tag = null
         } else {
            chairBinding.gif.visibility = VISIBLE
            if (chairBinding.gif.tag == null || chairBinding.gif.tag != speakerUser.emotion) {
               runCatching {
                  setupEmotionFor(chairBinding.gif, speakerUser)

               }
               chairBinding.gif.tag = speakerUser.emotion
            }

         }

         // The gender badge is evaluated but not shown on game chairs
         if (user?.gender.equals("male", ignoreCase = true)) R.drawable.shape_oval_male
         else if (user?.gender.equals("female", ignoreCase = true)) R.drawable.shape_oval_female
         else 0

         // The mic icon is shown only for muted seats, always with the muted drawable.
         chairBinding.mic.visibility =
            if (speakerUser.muted) VISIBLE else GONE
         chairBinding.mic.setImageResource(R.drawable.ic_mic_muted)

         if (user != null) {
            if (chairBinding.imageProfile.tag == null || chairBinding.imageProfile.tag != user) {
               chairBinding.imageProfile.loadProfile(user)
            }
            chairBinding.imageProfile.tag = user
         }

      } else {
         // Only the gif and mic are hidden here; the image uses the same closed/empty priority as
         // setUpChair.
         chairBinding.gif.visibility = GONE
         chairBinding.mic.visibility = GONE
         if (speakerUser != null && speakerUser.closed && closedChair > 0) {

            chairBinding.imageProfile.setImageResource(closedChair)
         } else if (speakerUser != null && speakerUser.closed
         ) {
            chairBinding.imageProfile.setImageResource(R.drawable.ic_closed_chair3)
         } else if (chairEmpty != -1) {
            chairBinding.imageProfile.setImageResource(chairEmpty)
         } else {
            chairBinding.imageProfile.setImageResource(R.drawable.ic_empty_chair3)
         }
         chairBinding.imageProfile.tag = null
         chairBinding.gif.tag = null
      }
   }

   /**
    * Maps the static emotion id to its gif through emojiesGif; with no match, -1 is passed as the
    * resource. It then starts a timer for the seat's order.
    */
   private fun setupEmotionFor(gif: GifImageView, speakerUser: ChairItem) {
      runCatching {
         val drawable = emojiesGif.firstOrNull { it.staticResId == speakerUser.emotion }?.gifResId ?: -1
         gif.setImageResource(drawable)
         // Seat orders outside 1 to 15 match no branch, so their gif gets no timer and stays until
         // the seat is rebound.
         when (speakerUser.order) {
            1 -> {
               timer1?.cancel()
               // Cancels the previous timer for this seat before replacing it, so a new emotion
               // restarts the full EMOTION_TIMER period. The tick callback is empty; only onFinish
               // matters.
               timer1 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     // Seat order is 1-based and the list is 0-based, so seat 1 writes index 0.
                     // The field is changed in place without a post, so the next bind of that seat
                     // hides the gif.
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            // Same handling as seat 1, using timer2 and list index 1.
            2 -> {
               timer2?.cancel()
               timer2 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            3 -> {
               timer3?.cancel()
               timer3 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            4 -> {
               timer4?.cancel()
               timer4 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            5 -> {
               timer5?.cancel()
               timer5 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            6 -> {
               timer6?.cancel()
               timer6 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            7 -> {
               timer7?.cancel()
               timer7 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            8 -> {
               timer8?.cancel()
               timer8 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            // Seat 9 uses timer9 and list index 8.
            9 -> {
               timer9?.cancel()
               timer9 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            10 -> {
               timer10?.cancel()
               timer10 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            11 -> {
               timer11?.cancel()
               timer11 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            12 -> {
               timer12?.cancel()
               timer12 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            13 -> {
               timer13?.cancel()
               timer13 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            14 -> {
               timer14?.cancel()
               timer14 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }

            // Seat 15 is the last order with its own timer; it writes list index 14.
            15 -> {
               timer15?.cancel()
               timer15 = object : CountDownTimer(EMOTION_TIMER, 1000) {
                  override fun onTick(millisUntilFinished: Long) {
                  }

                  override fun onFinish() {
                     gif.visibility =
                        GONE
                     gif.tag = null
                     RoomService.chairsLiveData?.value?.getOrNull(speakerUser.order - 1)?.emotion =
                        -1
                  }
               }.apply { start() }
            }
         }

      }.onFailure {
         // Any failure while loading the gif or starting the timer is logged instead of thrown.
         logE(it, "ChairBaseFragment", "playEMojie")
      }
   }

   /**
    * Sets the badge background to the given drawable; setUpChair passes ic_k1 only while the room
    * flag is true.
    */
   private fun setKarizmaBackground(@DrawableRes drawable: Int, karizmaPlayer: TextView) {
      karizmaPlayer.setBackgroundResource(drawable)
   }

   /**
    * True only when the current room's superAdmin equals userID; false when there is no current
    * room.
    */
   fun isAdmin(): Boolean {
      var admin = false
      RoomService.currentRoomLiveData?.value?.let {
         if (it.superAdmin == userID) {
            admin = true
         }
      }
      return admin
   }

   /**
    * True only when the current room's subAdmins list contains userID; a null list or no room
    * gives false.
    */
   fun isSubAdmin(): Boolean {
      var admin = false
      RoomService.currentRoomLiveData?.value?.let {
         if (it.subAdmins?.contains(userID) == true) {
            admin = true
         }
      }
      return admin
   }

   /**
    * For an occupied seat, opens that user's profile and returns; an id that does not parse as Int
    * is ignored silently. For a closed seat, users who are neither admin nor sub-admin get
    * nothing. Everyone else gets the actions popup.
    */
   private fun showPopupWindow(chairItem: ChairItem, view: View) {
      val id = chairItem.user_id
      if (!id.isNullOrEmpty() && id != "null") {
         try {
            SocketEventsHelper.openProfile(view.context, id.toInt())
         } catch (e: Throwable) {

         }
         return
      }
      if (chairItem.closed && !isAdmin() && !isSubAdmin()) {
         return
      }
      val bindingPopup =
         PopupChairBinding.inflate((view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
      // Created focusable, so touches outside the popup dismiss it.
      val pw = PopupWindow(
         bindingPopup.root,
         ViewGroup.LayoutParams.WRAP_CONTENT,
         ViewGroup.LayoutParams.WRAP_CONTENT,
         true
      )

      pw.showAsDropDown(view)
      val animFadeOut =
         AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out)
      animFadeOut.start()

      // A touch on the popup background dismisses it and consumes the event.
      bindingPopup.root.setOnTouchListener { v, event ->
         pw.dismiss()
         true
      }

      // Admins and sub-admins see close on an open seat and open on a closed seat. Because
      // occupied seats return earlier, take and invite are visible whenever this popup appears.
      bindingPopup.close.visibility =
         if ((isAdmin() || isSubAdmin()) && !chairItem.closed) VISIBLE else GONE
      bindingPopup.open.visibility =
         if ((isAdmin() || isSubAdmin()) && chairItem.closed) VISIBLE else GONE
      bindingPopup.take.visibility =
         if (!id.isNullOrEmpty() && id != "null") GONE else VISIBLE
      bindingPopup.invite.visibility =
         if (!id.isNullOrEmpty() && id != "null") GONE else VISIBLE

      bindingPopup.take.setOnClickListener {
         SocketEventsHelper.takeChair(it.context, chairItem.order)
         // Clears the locally stored emotion of the taken seat, at index order - 1, right after
         // sending the take request.
         RoomService.chairsLiveData?.value?.get(chairItem.order - 1)?.emotion = -1
         pw.dismiss()
      }
      bindingPopup.close.setOnClickListener {
         SocketEventsHelper.closeChair(it.context, chairItem.order)
         pw.dismiss()
      }
      // Held in a variable so the selection callback can dismiss the very sheet that created it.
      var dialogfragment: BottomSheetFragmentUsersInRoom? = null
      bindingPopup.open.setOnClickListener {
         SocketEventsHelper.openChair(it.context, chairItem.order)
         pw.dismiss()
      }
      bindingPopup.invite.setOnClickListener {
         dialogfragment = BottomSheetFragmentUsersInRoom.newInstance(object :
            BottomSheetFragmentUsersInRoom.OnUserSelect {
            override fun onUserSelected(id: Int) {
               // Sends the invite for this seat order to the chosen user id, then closes both the
               // popup and the sheet.
               SocketEventsHelper.inviteChair(bindingPopup.root.context, chairItem.order, id)
               pw.dismiss()
               dialogfragment?.dismiss()
            }
         })
         dialogfragment?.show(this.childFragmentManager, "tag")
      }
   }

   /**
    * Shows and starts the pulsator on a chair layout; with a null chair it does nothing. Starting
    * is skipped when it is already running, and setUpChair hides it again for empty seats.
    */
   fun playPulse(
      chair: LayoutChairBinding? = null, chairGame: LayoutChairGamesBinding? = null,
   ) {
      if (chair == null) return
      if (!chair.pulsator.isStarted) chair.pulsator.start()
      if (chair.pulsator.visibility != VISIBLE) {
         chair.pulsator.visibility = VISIBLE
      }
   }

   /**
    * Cancels and clears all fifteen shared emotion timers. Because the timers are shared,
    * destroying any instance also stops timers that other instances started.
    */
   override fun onDestroy() {
      super.onDestroy()
      timer1?.cancel()
      timer1 = null
      timer2?.cancel()
      timer2 = null
      timer3?.cancel()
      timer3 = null
      timer4?.cancel()
      timer4 = null
      timer5?.cancel()
      timer5 = null
      timer6?.cancel()
      timer6 = null
      timer7?.cancel()
      timer7 = null
      timer8?.cancel()
      timer8 = null
      timer9?.cancel()
      timer9 = null
      timer10?.cancel()
      timer10 = null
      timer11?.cancel()
      timer11 = null
      timer12?.cancel()
      timer12 = null
      timer13?.cancel()
      timer13 = null
      timer14?.cancel()
      timer14 = null
      timer15?.cancel()
      timer15 = null
      // Errors from unregistering are ignored, and the field is cleared either way.
      try {
         context?.unregisterReceiver(broadcastReceiver)
      } catch (e: Exception) {

      }
      broadcastReceiver = null
   }
}

private const val TAG = "ChairBaseFragment"

/**
 * Lifetime of an emotion gif in milliseconds (3 seconds) before its seat timer hides it and resets
 * the emotion to -1.
 */
private const val EMOTION_TIMER = 3000L
