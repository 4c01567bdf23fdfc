/*
 * Fetches home-screen room lists, banners, fixed rooms and trending stats from the Retrofit
 * service on the IO dispatcher, and publishes the results through LiveData fields the UI observes.
 * getRooms posts Loading to a status field chosen by collection. On success it merges the page
 * into an accumulated room list through setupList on the Main thread, then posts Success. The
 * trending, latest and following lists are shared state that persists across calls: a first page
 * clears them and later pages append. The other fetchers post Success or Error wrappers directly.
 */
package com.midavo.voicechat.ui.fragment.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.BannerResponse
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.network.data.RoomsResponse
import com.midavo.voicechat.network.data.SenderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeRoomsViewModel : ViewModel() {
     val trendingLivedata = MutableLiveData<ArrayList<Room>>()
    val trendingResponseLivedata = MutableLiveData<ApiResult<RoomsResponse>>()
    val followinglivedata = MutableLiveData<ArrayList<Room>>()
     val latestLivedata = MutableLiveData<ArrayList<Room>>()
    val latestResponseLivedata = MutableLiveData<ApiResult<RoomsResponse>>()
    /**
     * Starts as null so observers see no result until the first request finishes.
     */
    val fixedRoomsLiveData = MutableLiveData<ApiResult<RoomsResponse>?>(null)
    val getGamesRoomsLiveData = MutableLiveData<ArrayList<Room>>()
    val roomsBySubjectResponseLivedata = MutableLiveData<ApiResult<RoomsResponse>>()
    val bannersLivedata = MutableLiveData<ApiResult<BannerResponse>?>(null)
    /**
     * Holds trending stats, not rooms; it is separate from trendingLivedata, which holds the
     * trending room list.
     */
    val trendingLiveData = MutableLiveData<ApiResult<SenderData>?>(null)

    fun getRooms(token: String, page: Int, collection: String, type: String) {
        // Only "latest" reports to latestResponseLivedata; every other collection, including
        // following, reports through trendingResponseLivedata.
        if (collection.equals("latest"))
            latestResponseLivedata.postValue(ApiResult.Loading())
        else
            trendingResponseLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getRooms(
                    token,
                    page,collection,type
                )
            }.onSuccess {
                // setupList reads and assigns dataLoader.value directly, which LiveData allows
                // only on the main thread. Its list post is also queued before the Success post
                // below, so the list update is delivered first.
                withContext(Dispatchers.Main) {
                    setupList(collection, it)
                }
                if (collection.equals("latest"))
                    latestResponseLivedata.postValue(ApiResult.Success(it))
                else
                    trendingResponseLivedata.postValue(ApiResult.Success(it))
            }.onFailure {
                Log.e("HomeRoomsViewModel", "getRooms: ", it)
                if (collection.equals("latest"))
                    latestResponseLivedata.postValue(ApiResult.Error(it))
                else
                    trendingResponseLivedata.postValue(ApiResult.Error(it))
                // On failure only the matching room list is set to null, using the same
                // collection-to-list mapping as setupList.
                when (collection) {
                    "trending" -> {
                        trendingLivedata.postValue(null )
                    }

                    "latest" -> {
                        latestLivedata.postValue(null )
                    }

                    else -> {
                        followinglivedata.postValue(null )
                    }
                }
            }
        }

    }

    fun getGamesRooms(token: String, page: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // the third parameter keeps its default value
                val it =
                    RetrofitClient.retrofitServices.getGamesRooms(token, page, type = type)
                // Only the data portion of the response is published; failures are only logged, so
                // observers get no update.
                getGamesRoomsLiveData.postValue(it.data)
            }.onFailure {

                Log.e("dev", " getRooms: ", it)
            }
        }

    }

    fun getRoomsBySubjects(token: String, page: Int, collection: String, subject_id: String) {
        // Posted before launching, so Loading is queued ahead of the Success or Error result.
        roomsBySubjectResponseLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val it = RetrofitClient.retrofitServices.getRoomsBySubjects(
                    token,
                    page,
                    collection,
                    subject_id
                )
                roomsBySubjectResponseLivedata.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, "HomeRoomsViewModel", "getRoomsBySubjects")
                roomsBySubjectResponseLivedata.postValue(ApiResult.Error(it))

            }
        }

    }

    /**
     * Merges one page of rooms into the LiveData list chosen by collection: "trending", "latest",
     * or the following list for anything else. A null response leaves every list untouched.
     */
    private fun setupList(
        collection: String,
        it: RoomsResponse?
    ) {
        try {
            if (it != null) {
            val dataLoader = when (collection) {

                "trending" -> {
                    trendingLivedata
                }

                "latest" -> {
                    latestLivedata
                }

                else -> {
                    followinglivedata
                }
            }
                // Creates the backing list on first use; the direct assignment makes it readable
                // right away by the steps below.
                if(dataLoader.value==null){
                    dataLoader.value=ArrayList()
                }
                // Example: page 1 with 10 rooms replaces the list, giving 10; page 2 with 10 more
                // appends, giving 20. If meta is null the page is always appended.
                if (it.meta != null && it.meta.currentPage == 1) {
                    dataLoader.value?.clear()

                }

                it.data?.let { it1 ->
                    dataLoader.value?.addAll(
                        it1
                    )
                }
                // Re-posts the same ArrayList instance, so observers receive the mutated list
                // rather than a copy.
                dataLoader.postValue( dataLoader.value )
            }
        } catch (e: Throwable) {
            // Errors here are logged and swallowed, so getRooms still posts Success afterward.
            logE(e,"HomeRoomsViewModel","setupList")
        }
    }

    fun getBanner(token: String) {
        Log.d("HomeRoomsViewModel", "getBanner: ")

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val it = RetrofitClient.retrofitServices.getBanners(
                    token
                )
                Log.d("HomeRoomsViewModel", "getBanner: success")
                bannersLivedata.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, "HomeRoomsViewModel", "get banner")
                bannersLivedata.postValue(ApiResult.Error(it))

            }
        }
    }

    fun getFixedRooms(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val it = RetrofitClient.retrofitServices.getFixedRooms(
                    token,
                    1
                )
                fixedRoomsLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                fixedRoomsLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    fun getTrending(token: String) {
        Log.d("HomeRoomsViewModel", "getBanner: ")
        Log.d("dev", "getBanner: ")

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The result goes to trendingLiveData, not trendingLivedata, the trending room
                // list.
                val it = RetrofitClient.retrofitServices.trendingStats(
                    token
                )
                Log.d("HomeRoomsViewModel", "getBanner: success")

                trendingLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, "HomeRoomsViewModel", "get banner")
                trendingLiveData.postValue(ApiResult.Error(it))

            }
        }
    }

}

/**
 * Log tag, private to this file, so it cannot clash elsewhere.
 */
private const val TAG = "HomeRoomsViewModel"
