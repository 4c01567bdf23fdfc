/*
 * Loads a user's profile-screen data (own account, another user's profile, stats, room,
 * decorations, effects and CP data) from the Retrofit service and also sends follow, conversation
 * and image-delete requests. Each call launches a coroutine on Dispatchers.IO in viewModelScope,
 * so pending requests end when the ViewModel is cleared. Each call wraps the request in
 * runCatching and posts ApiResult.Success or ApiResult.Error to a LiveData. Read calls post to
 * shared fields, so a later call replaces an earlier result and the request that finishes last
 * wins. followUser and createConversation instead return a new LiveData for each call.
 */
package com.midavo.voicechat.ui.activity.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.DecorationsResponse
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.network.data.MyRoomDataResponse
import com.midavo.voicechat.network.data.NewConversationResponse
import com.midavo.voicechat.network.data.UserByIDResponse
import com.midavo.voicechat.network.data.UserCPdata
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.network.data.UserStatsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Declares a file-private log tag for the user profile view model.
 */
private const val TAG = "UserProfileViewModel"

/**
 * The holder outlives configuration changes, so observers that attach again see the last posted
 * value of each field.
 */
class UserProfileViewModel : ViewModel() {

    /**
     * These fields hold no value until their fetch method first runs; observers should expect
     * nothing rather than Loading before that.
     */
    val myAccountLivedata: MutableLiveData<ApiResult<UserLoginResponse>> =
        MutableLiveData()
    val userLiveData: MutableLiveData<ApiResult<UserByIDResponse>> =
        (MutableLiveData())
    val userStatesLiveData: MutableLiveData<ApiResult<UserStatsResponse>> =
        MutableLiveData()
    val myRoomLiveData: MutableLiveData<ApiResult<MyRoomDataResponse>> =
        MutableLiveData()

    /**
     * Only getCp writes this field, and it never posts Loading, so the field goes straight from
     * empty to Success or Error.
     */
    val myCpdata: MutableLiveData<ApiResult<UserCPdata>> =
        (MutableLiveData())
    fun getMyAccount(token: String, id: Int){
        // postValue works from any thread, but LiveData merges posts made before the main thread
        // runs, so a fast response can replace Loading before any observer sees it.
        myAccountLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the suspend call becomes a failed Result instead of crashing the
            // coroutine, and the onFailure branch turns it into ApiResult.Error.
            val result = runCatching {
                RetrofitClient.retrofitServices.getMyProfile(token, id)
            }
            result.onSuccess {
                Log.d("UserProfileViewModel", "getMyAccount: ")
                myAccountLivedata.postValue(ApiResult.Success(it))

            }
            result.onFailure {
                it.logE("UserProfileViewModel", "getUserProfile")
                myAccountLivedata.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * This follows the same Loading, then Success or Error sequence as getMyAccount, but for the
     * user given by id, posting to userLiveData.
     */
    fun getUserProfile(token: String, id: Int) {
        userLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.getUserByID(token, id)
            }
            result.onSuccess {
                userLiveData.postValue(ApiResult.Success(it))

            }
            result.onFailure {
                it.logE("UserProfileViewModel", "getUserProfile")
                userLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Stats have their own field, so loading them does not disturb a profile result already shown.
     */
    fun getUserStates(token: String, id: Int) {
        userStatesLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.getUserStats(token, id)
            }
            result.onSuccess {
                userStatesLiveData.postValue(ApiResult.Success(it))

            }
            result.onFailure {
                it.logE("UserProfileViewModel", "getUserStates")
                userStatesLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * The room result goes to myRoomLiveData under the same Loading, Success and Error sequence.
     */
    fun getMyRoom(token: String, id: Int) {
        myRoomLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.getMyRoom(token, id)
            }
            result.onSuccess {
                myRoomLiveData.postValue(ApiResult.Success(it))

            }
            result.onFailure {
                it.logE("UserProfileViewModel", "getMyRoom")
                myRoomLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * All pages and filters share this field, so page 2 replaces page 1; any list that adds pages
     * together must keep its own items.
     */
    val decorationLivedata: MutableLiveData<ApiResult<DecorationsResponse>> =
        MutableLiveData()

    fun getUserDecorations(
        token: String,
        userID: Int,
        type: String,
        collection: String,
        page: Int
    ) {
        // No Loading is posted here, so observers keep the previous page until the new result
        // arrives.
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.getUserDecorations(
                    token, userID, type, collection, page
                )
            }
            result.onSuccess {
                decorationLivedata.postValue(ApiResult.Success(it))

            }
            result.onFailure {
                decorationLivedata.postValue(ApiResult.Error(it))
            }
        }
    }
    /**
     * Effects use the same response type as decorations but a separate field, so the two results
     * never overwrite each other.
     */
    val effectsLiveData: MutableLiveData<ApiResult<DecorationsResponse>> =
        MutableLiveData()


    /**
     * Like getUserDecorations, this posts no Loading first.
     */
    fun getUserEffects(
        token: String,
        id: Int,
    ) {

        viewModelScope.launch(Dispatchers.IO) {

            val result = runCatching {
                RetrofitClient.retrofitServices.getUserEffect(
                    token,
                    id
                )
            }

            result.onSuccess {
                Log.d("DevLog", "getUserEffects: $it")
                effectsLiveData.postValue(ApiResult.Success(it))
            }
            result.onFailure {
                effectsLiveData.postValue(ApiResult.Error(it))
            }

        }

    }

    /**
     * Each call builds and returns its own LiveData, so the caller must observe that returned
     * instance; results of separate taps never mix.
     */
    fun followUser(userToken: String, id: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val data: MutableLiveData<ApiResult<MessageResponse>> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.deleteOrAddFollow(userToken, id)
            }
            result.onSuccess {
                data.postValue(ApiResult.Success(it))

            }
            result.onFailure {
                data.postValue(ApiResult.Error(it))
            }
        }
        return data
    }

    /**
     * This works like followUser, returning a new LiveData for each call that receives exactly one
     * Success or Error.
     */
    fun createConversation(
            userToken: String, id: Int
    ): MutableLiveData<ApiResult<NewConversationResponse>> {

        val data: MutableLiveData<ApiResult<NewConversationResponse>> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.startConversation(userToken, id)
            }
            result.onSuccess {

                data.postValue(ApiResult.Success(it))

            }
            result.onFailure {
                data.postValue(ApiResult.Error(it))
            }

        }

        return data
    }

    /**
     * The caller gets nothing back, so any screen refresh after a delete must be started
     * separately.
     */
    fun deleteImage(userToken: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Result is intentionally ignored; failures are swallowed.
            runCatching {
                RetrofitClient.retrofitServices.deleteImage(userToken, id)
            }
        }

    }

    /**
     * The CP result always lands in myCpdata, so repeated calls for different ids overwrite one
     * another.
     */
    fun getCp(token: String, id: Int) {

        viewModelScope.launch(Dispatchers.IO) {

            val result = runCatching {
                RetrofitClient.retrofitServices.getCP(
                    token,
                    id
                )
            }

            result.onSuccess {
                myCpdata.postValue(ApiResult.Success(it))
            }
            result.onFailure {
                myCpdata.postValue(ApiResult.Error(it))
            }

        }
    }
}
