/*
 * Supplies games as paged data through a Pager whose source fetches numbered pages from the games
 * endpoint with the user's token. The result is cached in viewModelScope so the loaded pages
 * outlive a single collector.
 */
package com.midavo.voicechat.ui.fragment.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.BannerDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GamesViewModel : ViewModel() {

    /**
     * Every call builds a separate Pager and cache, so two calls give two independent streams.
     */
    fun getGames(token: String): Flow<PagingData<BannerDataItem>> {

        return Pager(
            config = PagingConfig(
                pageSize = 15,
            ),
            pagingSourceFactory = {
                GamePagingSource(token)
            }
        ).flow.cachedIn(viewModelScope)
    }

    class GamePagingSource(
        private val token:String
    ) : PagingSource<Int, BannerDataItem>() {

        override fun getRefreshKey(state: PagingState<Int, BannerDataItem>): Int? {

            // Refresh always restarts at page 1, whatever position the list had reached.
            return 1
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BannerDataItem> {
            return try {
                withContext(Dispatchers.IO) {
                    val currentPage = params.key ?: 1
                    val games = RetrofitClient.getRetrofitServices().getGames(token,currentPage)

                    // A null or empty page becomes an error result, so reaching the end of the
                    // list shows up as a load error.
                    if (games.data.isNullOrEmpty()) {
                        return@withContext LoadResult.Error(Throwable())
                    }

                    // For example, page 3 gives prevKey 2 and nextKey 4, while page 1 gives
                    // prevKey null, so no earlier page is requested.
                    val prevKey = if (currentPage == 1) null else currentPage - 1
                    val nextKey = currentPage + 1
                    LoadResult.Page(
                        data = games.data as List<BannerDataItem>,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

            } catch (e: Exception) {
                // Any exception from the request, such as a network failure, is returned as an
                // error result instead of being thrown.
                return LoadResult.Error(e)
            }
        }
    }
}
