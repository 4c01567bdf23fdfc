/*
 * Group details go to the shared groupLiveData, while every other action goes through request,
 * which wraps one ApiServices call in the Loading, Success or Error sequence and returns a
 * LiveData of its own. Rooms and members are paged through pages, which builds a Pager with page
 * size 15 over PageSource; each load fetches one server page and hands back its list and
 * PaginationMeta. All network work runs on Dispatchers.IO in viewModelScope, so it stops when the
 * ViewModel is cleared.
 */
package com.midavo.voicechat.ui.activity.family_details

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiServices
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.api.convertToRequestBodyPart
import com.midavo.voicechat.network.data.GroupDetailsItem
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.network.data.PaginationMeta
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.network.data.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A family (group): its details, its members and rooms page by page, and the member and admin
 * actions. Each action returns its own LiveData, Loading first, then Success or Error.
 */
class FamilyDetailsViewModel : ViewModel() {

    val groupLiveData = MutableLiveData<ApiResult<GroupDetailsItem>>()

    /**
     * Loading is posted, and LiveData keeps only the last pending post, so on a fast reply an
     * observer may see only the result.
     */
    fun getGroup(token: String, id: Int) {
        groupLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { RetrofitClient.retrofitServices.getGroup(token, id) }
                .onSuccess { groupLiveData.postValue(ApiResult.Success(it)) }
                .onFailure { groupLiveData.postValue(ApiResult.Error(it)) }
        }
    }

    fun updateCover(token: String, id: Int, bitmap: Bitmap) =
        request { updateGroupCover(token, id, convertToRequestBodyPart("image", bitmap)) }

    fun joinGroup(token: String, id: Int) = request { joinGroup(token, id) }

    fun leaveGroup(token: String, id: Int) = request { leaveGroup(token, id) }

    fun deleteGroup(token: String, id: Int) = request { deleteGroup(token, id) }

    fun deleteMemberFromGroup(token: String, groupId: Int, memberId: Int) =
        request { deleteMemberFromGroup(token, groupId, memberId) }

    fun updateAdmin(token: String, groupId: Int, adminId: Int) = request { updateGroupAdmin(token, groupId, adminId) }

    /**
     * id may be null and is passed to the endpoint as it is.
     */
    fun withdrawRevenues(token: String, id: Int?) = request { withdrawRevenues(token, id) }

    /**
     * it is the page number PageSource asks for; each response is reduced to its list and meta.
     */
    fun getFamilyRooms(token: String, id: Int): Flow<PagingData<Room>> =
        pages { RetrofitClient.retrofitServices.getGroupRooms(token, id, it).run { data to meta } }

    fun getFamilyMembers(token: String, id: Int): Flow<PagingData<User>> =
        pages { RetrofitClient.retrofitServices.getGroupMembers(token, id, it).run { data to meta } }

    /**
     * call is an extension lambda on ApiServices, so each action names its endpoint directly;
     * every such endpoint returns a MessageResponse.
     */
    private fun request(call: suspend ApiServices.() -> MessageResponse): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { RetrofitClient.retrofitServices.call() }
                .onSuccess { liveData.postValue(ApiResult.Success(it)) }
                .onFailure { liveData.postValue(ApiResult.Error(it)) }
        }
        return liveData
    }

    /**
     * PagingConfig(15) sets the page size; the Pager calls the factory again for a fresh
     * PageSource each time paging is invalidated.
     */
    private fun <T : Any> pages(page: suspend (Int) -> Pair<List<T>?, PaginationMeta?>): Flow<PagingData<T>> =
        Pager(PagingConfig(15)) { PageSource(page) }.flow

    /** Server pages from 1 up to meta.lastPage. */
    private class PageSource<T : Any>(
        private val page: suspend (Int) -> Pair<List<T>?, PaginationMeta?>
    ) : PagingSource<Int, T>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
            // A null key means the first load, which starts at server page 1.
            val key = params.key ?: 1
            val (data, meta) = page(key)
            // A null list becomes an empty page. prevKey is null on page 1, else key - 1; nextKey
            // is key + 1 while key is below lastPage. Example: lastPage 3 at key 2 gives prev 1
            // and next 3; at key 3 next is null. Without meta, key is compared with itself, so
            // paging stops after this page.
            LoadResult.Page(
                data.orEmpty(),
                if (key == 1) null else key - 1,
                if (key < (meta?.lastPage ?: key)) key + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from the call becomes LoadResult.Error, which Paging turns into an
            // error load state.
            LoadResult.Error(e)
        }

        /**
         * Returning null makes a refresh start again from page 1, whatever was on screen.
         */
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
    }
}

/*
 * Declares a tag string that is private to this file.
 */
private const val TAG = "FamilyDetailsViewModel"
