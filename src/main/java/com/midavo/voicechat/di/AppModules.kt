package com.midavo.voicechat.di

import com.midavo.voicechat.base.JoiningRoomViewModel
import com.midavo.voicechat.services.AgoraPlayerServices
import com.midavo.voicechat.ui.activity.chat.ChatViewModel
import com.midavo.voicechat.ui.activity.create_family.CreateFamilyViewModel
import com.midavo.voicechat.ui.activity.create_room.CreateRoomViewModel
import com.midavo.voicechat.ui.activity.family_details.FamilyDetailsViewModel
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.activity.login.ui.register.UpdateProfileViewModel
import com.midavo.voicechat.ui.activity.room.GiftsBannerViewModel
import com.midavo.voicechat.ui.activity.room.gifts.GiftsViewModel
import com.midavo.voicechat.ui.activity.room_settings.RoomSettingsViewModel
import com.midavo.voicechat.ui.activity.splash.LoginViewModel
import com.midavo.voicechat.ui.fragment.black_list.BlackListViewModel
import com.midavo.voicechat.ui.fragment.contribute.ContributeViewModel
import com.midavo.voicechat.ui.fragment.home.GamesViewModel
import com.midavo.voicechat.ui.fragment.home.HomeRoomsViewModel
import com.midavo.voicechat.ui.fragment.my_decorations.MyDecorationsViewModel
import com.midavo.voicechat.ui.fragment.post_comments.PostCommentsViewModel
import com.midavo.voicechat.ui.fragment.posts.PostAMomentViewModel
import com.midavo.voicechat.ui.fragment.posts.PostsViewModel
import com.midavo.voicechat.ui.fragment.profile.CountryViewModel
import com.midavo.voicechat.ui.fragment.profile.UserProfileImagesAndDiaryViewModel
import com.midavo.voicechat.ui.fragment.room_contributers.RoomContributersViewModel
import com.midavo.voicechat.ui.fragment.rooms_of_country.RoomOfCountryViewModel
import com.midavo.voicechat.ui.fragment.search.SearchViewModel
import com.midavo.voicechat.ui.fragment.store.StoreViewModel
import com.midavo.voicechat.ui.fragment.system_notifications.SystemNotificationsViewModel
import com.midavo.voicechat.ui.fragment.user_friends.UserFriendsViewModel
import com.midavo.voicechat.ui.fragment.wallet.WalletViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Screens get these with `by inject()`: one instance each, so the screens that share a view model
 * (the room and its sheets, for example) see the same state. A factory gives each screen its own,
 * where one screen must not take another's last result (sign-in after signing out, the connection
 * tabs, the profile edits, my decorations), and where screens can be open with other data at once
 * (the ranking pages, country pages, family pages, users' profiles and the room beside its gift
 * sheet).
 */
val viewModelsModule = module {
    single { JoiningRoomViewModel() }
    single { RoomSettingsViewModel() }
    factory { UserProfileViewModel() }
    single { GiftsBannerViewModel() }
    single { GiftsViewModel() }
    single { WalletViewModel() }
    single { ChatViewModel() }
    factory { UserFriendsViewModel() }
    single { CreateFamilyViewModel() }
    factory { FamilyDetailsViewModel() }
    factory { LoginViewModel() }
    factory { UpdateProfileViewModel() }
    single { CreateRoomViewModel() }
    factory { MyDecorationsViewModel() }
    factory { UserProfileImagesAndDiaryViewModel() }
    single { PostsViewModel() }
    single { PostAMomentViewModel() }
    single { PostCommentsViewModel() }
    single { SearchViewModel() }
    factory { RoomOfCountryViewModel() }
    single { BlackListViewModel() }
    single { CountryViewModel() }
    single { HomeRoomsViewModel() }
    single { GamesViewModel() }
    single { StoreViewModel() }
    single { SystemNotificationsViewModel() }
    factory { ContributeViewModel() }
    single { RoomContributersViewModel() }
}

val servicesModule = module {
    single { AgoraPlayerServices(androidContext()) }
}

val appModules = listOf(viewModelsModule, servicesModule)
