/*
 * Inflates each room-screen layout under Robolectric through the inflate function of its generated
 * view binding, so a layout that cannot be inflated, or that lacks a view its binding requires,
 * throws and fails the single test. All bindings share one LayoutInflater built on a context
 * themed with the room theme. The invitation dialog layout, which has no binding here, is inflated
 * directly and checked for its three views by id.
 */
package com.midavo.voicechat.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.midavo.voicechat.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates every layout of the room screen and its parts through its binding class, so a missing
 * view, a wrong view type or a broken resource reference fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomLayoutsInflateTest {

    /**
     * All layouts are inflated in one test, so the first one that throws ends the test and the
     * layouts after it in the list are not reached in that run.
     */
    @Test
    fun everyRoomLayoutInflatesThroughItsBinding() {
        // The room theme is wrapped around the bare Application that the Config annotation
        // installs, so attributes the layouts take from the theme resolve. Without a theme,
        // inflating a view that reads a theme attribute can throw.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MidavoRoom)
        val inflater = LayoutInflater.from(context)
        // Each entry is a function reference to the generated static inflate(LayoutInflater) of a
        // binding class. That overload inflates with no parent and then binds, and binding throws
        // if a view the binding declares by id is missing from the inflated tree.
        val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
            ActivityMusicPickerBinding::inflate,
            ActivityRoomAdminsBinding::inflate,
            ActivityRoomBinding::inflate,
            ActivityRoomSettingsBinding::inflate,
            ActivityRoomTypeBinding::inflate,
            BigGiftFrameLayoutBinding::inflate,
            BottomSheetEmotionsBinding::inflate,
            BottomSheetRoomContributersBinding::inflate,
            BottomSheetSendGiftBinding::inflate,
            BottomSheetSendMessageBinding::inflate,
            BottomSheetUsersInRoomBinding::inflate,
            ChairRoomTypeBinding::inflate,
            ChargeGiftBottomsheetBinding::inflate,
            DecoreCollectionItemBinding::inflate,
            DialogMusicPlayerBinding::inflate,
            DialogRoomNamePickerBinding::inflate,
            DialogRoomPasswordLoginBinding::inflate,
            DialogRoomTopicsBinding::inflate,
            EffectesControllerBinding::inflate,
            FragmentAcceptGuessSignBinding::inflate,
            FragmentChairs10Binding::inflate,
            FragmentChairs11Binding::inflate,
            FragmentChairs12Binding::inflate,
            FragmentChairs13Binding::inflate,
            FragmentChairs14Binding::inflate,
            FragmentChairs15Binding::inflate,
            FragmentChairs1Binding::inflate,
            FragmentChairs2Binding::inflate,
            FragmentChairs3Binding::inflate,
            FragmentChairs4Binding::inflate,
            FragmentChairs5Binding::inflate,
            FragmentChairs6Binding::inflate,
            FragmentChairs7Binding::inflate,
            FragmentChairs8Binding::inflate,
            FragmentChairs9Binding::inflate,
            FragmentChairsGamesBinding::inflate,
            FragmentCompoBinding::inflate,
            FragmentGamesInRoomBinding::inflate,
            FragmentHeartsAnimationBinding::inflate,
            FragmentImageCropperBinding::inflate,
            FragmentInboxInRoomBinding::inflate,
            FragmentMoreInRoomBinding::inflate,
            FragmentPkBottomSheetBinding::inflate,
            FragmentRoomBackgroundsBinding::inflate,
            FragmentSosPlayerBinding::inflate,
            FragmentStartGuessSignBinding::inflate,
            FragmentSvgaPlayerBinding::inflate,
            FragmentSvgaPlayerGiftsBinding::inflate,
            FragmentUserProfileInRoomBinding::inflate,
            FramgentChatInRoomContainerBinding::inflate,
            FramgnetChatInRoomBinding::inflate,
            ItemChatRoomBinding::inflate,
            ItemCircleImage24Binding::inflate,
            ItemCompoGiftAnimatorBinding::inflate,
            ItemDiamondBinding::inflate,
            ItemEmotionsBinding::inflate,
            ItemEnterChatRoomBinding::inflate,
            ItemGiftAnimatorBinding::inflate,
            ItemGiftBinding::inflate,
            ItemGiftsSliderBinding::inflate,
            ItemMembersContibutersBinding::inflate,
            ItemMembersInRoomBinding::inflate,
            ItemMusicItemBinding::inflate,
            ItemRoundedImageBinding::inflate,
            ItemRoundedImageSmallBinding::inflate,
            ItemUsersChallengeBinding::inflate,
            ItemWinGiftChatRoomBinding::inflate,
            LayoutChairBinding::inflate,
            LayoutChairGamesBinding::inflate,
            LayoutEnteringBannerBinding::inflate,
            LayoutRecyclerViewBinding::inflate,
            PopupChairBinding::inflate,
            PopupGamePriceBinding::inflate,
            PopupGifstCounterBinding::inflate,
            ReturnableBannerGiftBinding::inflate,
        )
        // Calls every function with the same inflater. A successful binding always has a root, so
        // the real check is that no call throws.
        bindings.forEach { inflate -> assertNotNull(inflate(inflater).root) }

        // The chair invitation dialog has no binding: BaseActivity looks its views up by id.
        val invitation = inflater.inflate(R.layout.dialog_chair_invitaion, null)
        // findViewById returns null when no view in the inflated tree carries the id, so a renamed
        // or deleted id fails this assertion instead of surfacing in BaseActivity at run time.
        assertNotNull(invitation.findViewById<TextView>(R.id.txt_invitation_from))
        // The accept and cancel buttons are checked the same way, one id at a time.
        listOf(R.id.btn_accept, R.id.btn_cancel).forEach {
            assertNotNull(invitation.findViewById<Button>(it))
        }
    }
}
