/*
 * Drives the room settings screen by starting network calls on the IO dispatcher inside
 * viewModelScope, so every call is cancelled when the ViewModel is cleared. List data (topics,
 * blacklist, admins, themes, banners, personal themes) lives in long-lived LiveData fields that
 * the screen observes. Each getter marks its field Loading, then hands this ViewModel to a fetch
 * helper. One-off changes, such as renaming or locking the room, instead create a fresh LiveData
 * already holding Loading, return it at once, and leave a task function to fill it later.
 * Decoration returns go through a shared flow rather than LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.BannerResponse
import com.midavo.voicechat.network.data.BlacklistResponse
import com.midavo.voicechat.network.data.DecorationsResponse
import com.midavo.voicechat.network.data.FollowersResponse
import com.midavo.voicechat.network.data.JoinRoomResponse
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.network.data.ReturnedDecorationResponse
import com.midavo.voicechat.network.data.SubjectsResponse
import com.midavo.voicechat.network.data.ThemesResponse
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.room_settings.getAdmins as fetchAdmins
import com.midavo.voicechat.ui.activity.room_settings.getBanner as fetchBanner
import com.midavo.voicechat.ui.activity.room_settings.getBlackList as fetchBlackList
import com.midavo.voicechat.ui.activity.room_settings.getPersonalThemes as fetchPersonalThemes
import com.midavo.voicechat.ui.activity.room_settings.getThemes as fetchThemes
import com.midavo.voicechat.ui.activity.room_settings.getTopics as fetchTopics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RoomSettingsViewModel : ViewModel() {

     /**
      * Shared by every getTopics call, so a newer request's result replaces the older one for all
      * observers.
      */
     val roomTopicsLiveData = MutableLiveData<ApiResult<SubjectsResponse>>()

    /**
     * Uses postValue, so it may be called from any thread; observers get the Loading state on the
     * main thread shortly after.
     */
    fun getTopics(token: String) {
        roomTopicsLiveData.postValue(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            fetchTopics(token)
        }
    }

    val blackListLiveData = MutableLiveData<ApiResult<BlacklistResponse>>()

    /**
     * A LiveData holds one value, so each page's result replaces the previous page; an observer
     * that lists several pages must keep them itself.
     */
    fun getBlackList(token: String, page: Int) {
        blackListLiveData.postValue(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            fetchBlackList(token, page)

        }
    }


    /**
     * Created with default settings, so it has no replay: a collector that starts after a result
     * is emitted never sees that result.
     */
    val returnedDecorationSharedFlow = MutableSharedFlow<ReturnedDecorationResponse?>()

    /**
     * Unlike the other actions, this posts no Loading state and returns nothing; the Context and
     * ids go to the sendReturnedDecorations helper unchanged.
     */
    fun sendReturnedDecorations(
        token: String,
        receiversIDs: ArrayList<Int>,
        roomUid: String,
        quantity: Int,
        decoration_id: Int,
        userId: String,
        context: Context
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            sendReturnedDecorations(
                context,
                token,
                decoration_id,
                quantity,
                roomUid,
                receiversIDs,
                userId
            )
        }
    }

    /**
     * Returns a new LiveData on each call, so each blacklist request is tracked separately, and
     * the caller must observe this returned instance rather than a field.
     */
    fun addUserToBlackList(token: String, user: Int): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any thrown exception, including a network failure, into a failed
            // Result. exceptionOrNull is null after a success, so exactly one of the Success or
            // Error posts below runs.
            runCatching {
                // An empty uid is sent when no room is currently active
                RetrofitClient.retrofitServices.addUserToBlackList(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid ?: "",
                    user
                )
            }
                .onSuccess {
                    data.postValue(ApiResult.Success(it))
                }.exceptionOrNull()
                ?.let {
                    data.postValue(ApiResult.Error(it))
                }
        }
        return data
    }

    /**
     * Starts as Loading and getAdmins never resets it, so while a later page loads, observers
     * still see the previous page's result.
     */
    val adminsLivedata = MutableLiveData<ApiResult<FollowersResponse>>(ApiResult.Loading())
    fun getAdmins(token: String, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchAdmins(token, page)
        }
    }


    /**
     * Same pattern as addUserToBlackList: the room uid is read from RoomService when the coroutine
     * runs, not when this method is called, and an empty uid is sent if no room is active.
     */
    fun addRoomSuperVisor(token: String, id: Int): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.addRoomSuperVisor(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid ?: "",
                    id
                )
            }
                .onSuccess {
                    data.postValue(ApiResult.Success(it))
                }.exceptionOrNull()
                ?.let {
                    data.postValue(ApiResult.Error(it))
                }
        }
        return data
    }

    /**
     * The deleteSuperVisors helper receives the same LiveData that is returned here, and it runs
     * on an IO thread after this method has already returned.
     */
    fun deleteSuperVisors(token: String, id: Int): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            deleteSuperVisors(token, id, data)
        }

        return data
    }

    /**
     * isLocked may be null; both are forwarded to the updateRoomPassword helper exactly as given.
     */
    fun updateRoomPassword(
        token: String,
        isLocked: Int?,
        password: String
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())


        viewModelScope.launch(Dispatchers.IO) {
            updateRoomPassword(token, isLocked, password, data)
        }
        return data

    }

    /**
     * Each call launches its own request with its own LiveData, so two quick renames run
     * independently, and either may finish first.
     */
    fun updateRoomName(
        token: String,
        name: String
    ): MutableLiveData<ApiResult<MessageResponse?>> {

        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomName(token, name, data)
        }
        return data
    }

    /**
     * The Bitmap is read later on an IO thread, so the caller must not recycle or change it while
     * the task may still be using it.
     */
    fun updateImage(
        token: String,
        bitmap: Bitmap
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateImage(token, bitmap, data)

        }
        return data

    }

    fun updateRoomDesc(
        token: String,
        id: String,
        name: String
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomDesc(token, id, name, data)
        }
        return data

    }

    /**
     * isOpen is a nullable Int flag, not a Boolean, and reaches the updateKarizma helper unchanged.
     */
    fun updateKarizma(
        token: String,
        isOpen: Int?
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateKarizma(token, isOpen, data)

        }
        return data
    }

    val themesLiveData = MutableLiveData<ApiResult<ThemesResponse>>()
    fun getThemes(token: String) {
        // Assigning value calls setValue, which throws off the main thread, unlike the postValue
        // in getTopics; so getThemes must be called from the main thread.
        themesLiveData.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            fetchThemes(token)
        }
    }

    fun updateTheme(
        token: String,
        themeID: Int?
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateTheme(token, themeID, data)

        }
        return data

    }

    /**
     * messagingActive is a non-null Int, unlike the nullable flags taken by updateKarizma and
     * updateTheme.
     */
    fun updateRoomMessagingStatus(
        token: String,
        messagingActive: Int
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomMessagingStatus(token, messagingActive, data)
        }
        return data
    }

    fun updatePersonalRoom(
        token: String,
        userID: Int,
        themeID: Int
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updatePersonalRoom(token, userID, themeID, data)
        }
        return data
    }

    val bannersLivedata = MutableLiveData<ApiResult<BannerResponse>>()

    fun getBanner(token: String) {
        // Main-thread only, as in getThemes; observers see Loading at once rather than after a
        // post.
        bannersLivedata.setValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            fetchBanner(token)
        }

    }

    /**
     * One field serves every id, so a call for a different id overwrites the earlier id's result.
     */
    val personalThemesLivedata = MutableLiveData<ApiResult<DecorationsResponse>>()
    fun getPersonalThemes(token: String, id: Int) {
        personalThemesLivedata.setValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            fetchPersonalThemes(token, id)

        }
    }

    /**
     * The type string is passed through without checks; any validation happens in
     * the updateRoomType helper or on the server.
     */
    fun updateRoomType(
        token: String,
        type: String
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomType(token, type, data)
        }
        return data

    }

    fun updateRoomSubject(
        token: String,
        subject: Int
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomSubject(token, subject, data)


        }
        return data

    }

    fun joinRoom(
        token: String,
        uid: String
    ): MutableLiveData<ApiResult<JoinRoomResponse>> {
        // Created with no initial value, unlike the other action results, so observers receive
        // nothing until the joinRoom helper posts, and there is no Loading state to show.
        val data = MutableLiveData<ApiResult<JoinRoomResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            joinRoom(token, uid, data)
        }
        return data
    }

    /**
     * The room uid comes from the caller, unlike addRoomSuperVisor, which reads the current room
     * from RoomService.
     */
    fun updateRoomPriceGame(
        token: String,
        uid: String,
        price: Int
    ): MutableLiveData<ApiResult<MessageResponse?>> {
        val data = MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomPriceGame(token, uid, price, data)
        }
        return data
    }
}

/*
 * Holds a file-private log tag naming the room settings view model.
 */
private const val TAG = "RoomSettingsViewModel"
