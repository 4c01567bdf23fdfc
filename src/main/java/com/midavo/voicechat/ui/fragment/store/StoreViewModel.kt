/*
 * StoreViewModel serves paged decoration listings and handles decoration purchases. getDecorations
 * wraps a Pager around DecorationPagingSource, which fetches one page per load through
 * RetrofitClient on the IO dispatcher and works out neighbouring keys from the response meta.
 * buyDecorations runs the purchase in viewModelScope and reports its progress through
 * buyDecorationLiveData.
 */
package com.midavo.voicechat.ui.fragment.store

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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class StoreViewModel : ViewModel() {
    /**
     * For each buyDecorations call this gets Loading, then Success or Error; postValue lets the IO
     * coroutine write it.
     */
    val buyDecorationLiveData = MutableLiveData<ApiResult<MessageResponse>>()
    class DecorationPagingSource(
        private val token: String, private val type: String, private val collection: String
    ) : PagingSource<Int, Decoration>() {
        // Next key comes from meta: currentPage 2 of lastPage 3 gives nextKey 3, while currentPage
        // 3 of 3 gives null and ends appending.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Decoration> {

                return try {
                    withContext(Dispatchers.IO) {
                        // The pager starts with a null key, so the first load asks for page 1.
                        val page = params.key ?: 1
                        val response = RetrofitClient.retrofitServices.getDecorations(token, type, collection,page)
                        // Past the last page: report an error instead of an empty page
                        if ((response.meta?.currentPage ?: 1) > (response.meta?.lastPage ?: 1)) {
                            LoadResult.Error(Throwable())

                        } else {
                            // With no meta, nextKey falls back to 2; on the last page it is null.
                            // prevKey is null on page 1 so paging never loads backward past the start.
                            LoadResult.Page(
                                data = response.data as List<Decoration>,
                                prevKey = if (page == 1) null else page - 1,
                                nextKey = if (response.meta != null &&
                                    (response.meta?.currentPage ?: 1) >= (response.meta?.lastPage ?: 1)
                                ) null else (response.meta?.currentPage ?: 1) + 1
                            )
                            }
                }
                        } catch (e: Exception) {
                    // Request or cast failures become LoadResult.Error, so the pager shows an
                    // error state instead of throwing.
                    LoadResult.Error(e)
                }
        }

        override fun getRefreshKey(state: PagingState<Int, Decoration>): Int? {
            // Every refresh restarts from page 1, whatever position the list was scrolled to.
            return 1
        }

    }

    /**
     * Each call builds a new Pager, and every source its factory creates reuses the same token,
     * type and collection.
     */
    fun getDecorations(
        token: String,
        type: String,
        collection: String
    ): Flow<PagingData<Decoration>> = Pager(config = PagingConfig(15) ,initialKey = null,
        pagingSourceFactory = {
            DecorationPagingSource(
                token, type, collection
            )
        }).flow

    fun buyDecorations(token: String, id:Int, quantity:Int) {
        buyDecorationLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching routes any failure of the request into ApiResult.Error rather than
            // letting it escape the coroutine.
            runCatching {
                RetrofitClient.retrofitServices.buyDecoration(token, id,quantity)
            }.onSuccess {
                buyDecorationLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                buyDecorationLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

}
