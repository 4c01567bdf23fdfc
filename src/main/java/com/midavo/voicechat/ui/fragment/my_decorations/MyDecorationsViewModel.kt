/*
 * Loads the user's decorations as paged data and sends requests that set or remove a default
 * decoration. getDecorations wraps DecorationPagingSource in a Pager whose flow a screen collects,
 * and each refresh builds a new source from the same token, type, collection and ID. The set and
 * remove calls run on the IO dispatcher and report through one shared LiveData, so its observers
 * see the outcome of either call.
 */
package com.midavo.voicechat.ui.fragment.my_decorations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.Decoration
import com.midavo.voicechat.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.EmptyStackException

class MyDecorationsViewModel: ViewModel() {
    //############################################ get my decorations ################################################//
    fun getDecorations(token: String, type: String, collection: String, myID: Int): Flow<PagingData<Decoration>> = Pager(
        config = PagingConfig(15),
        pagingSourceFactory = { DecorationPagingSource(token, type, collection, myID ) }
    ).flow

    /**
     * Keys are page numbers starting at 1, and the key is passed to the server as the page
     * argument; the Pager's page size of 15 is never sent with the request.
     */
    class DecorationPagingSource(
        private val token: String,
        private val type: String,
        private val collection: String,
        private val myID: Int,
    ) : PagingSource<Int, Decoration>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Decoration> {

            return try {
                // Start refresh at page 1 if undefined.
                withContext(Dispatchers.IO) {

                    // The key is null on the first load or a refresh, so it becomes page 1.
                    val key = params.key ?: 1

                    // Page 2 is never requested from the server; it ends the list.
                    if (key != 2 ) {

                        val response = RetrofitClient.retrofitServices.getMyDecorations(token, myID, type, collection, key)
                        val decorations = response.data
                        // A null or empty page is an empty last page, so a tab with nothing of its
                        // type shows nothing (an Error would leave the previous tab's items shown).
                        if (decorations.isNullOrEmpty()){
                            LoadResult.Page(emptyList(), null, null)
                        }else{
                            // For key 1, prevKey is null so no prepend is tried, and nextKey is 2,
                            // which the branch above turns into an Error instead of a request.
                            LoadResult.Page(
                                data = decorations,
                                prevKey = if (key == 1) null else key-1 ,
                                nextKey = key+1
                            )
                        }
                    }else{
                        // The Pager gets an Error rather than a Page for key 2, so its append load
                        // state becomes Error.
                        LoadResult.Error(EmptyStackException())
                    }
                }
            }catch (e : Exception){
                // Network or parsing exceptions thrown inside withContext land here and go to the
                // Pager as an Error for whichever load triggered them.
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Decoration>): Int? {
            // Every refresh restarts from page 1, whatever position the list had reached.
            return 1
        }
    }
    //############################################ get my decorations ################################################//

    //############################################ set default decoration ################################################//
    val setDefaultDecorationLiveData: MutableLiveData<ApiResult<MessageResponse>> = MutableLiveData()

    fun setDefaultDecoration(token: String, userID: Int, id: Int) {
        // Loading is posted before the request starts. Because postValue keeps only the latest
        // pending value, a very fast result can replace Loading before observers see it.
        setDefaultDecorationLiveData.postValue(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any exception from the request into an Error posted to the
            // LiveData, so a failed call does not crash the coroutine.
            runCatching {
                RetrofitClient.retrofitServices.setDefaultDecoration(token, userID, id)
            }
                .onSuccess { response ->
                    setDefaultDecorationLiveData.postValue(ApiResult.Success(response))
                }
                .onFailure { error ->
                    setDefaultDecorationLiveData.postValue(ApiResult.Error(error))
                }
        }
    }
    //############################################ set default decoration ################################################//

    //############################################ remove default decoration ################################################//
    fun removeDefaultDecoration(token: String, userID: Int, deco: Int) {
        // Unlike setDefaultDecoration, no Loading is posted here, and the Success or Error goes to
        // setDefaultDecorationLiveData, the same field the set call uses.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.removeDefaultDecoration(token, userID, deco)
            }
                .onSuccess { response ->
                    withContext(Dispatchers.Main) { setDefaultDecorationLiveData.postValue(ApiResult.Success(response)) }
                }
                .onFailure { error ->
                    withContext(Dispatchers.Main) { setDefaultDecorationLiveData.postValue(ApiResult.Error(error)) }
                }
        }
    }
    //############################################ remove default decoration ################################################//
}
