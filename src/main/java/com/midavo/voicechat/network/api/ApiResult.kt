package com.midavo.voicechat.network.api

/**
 * The state of one request as screens observe it: Loading, then Success with the parsed reply in
 * data, or Error with the exception in throwable (an HTTP error is a retrofit2.HttpException).
 */
sealed class ApiResult<out T>(
    val status: ApiStatus,
    val data: T? = null,
    val throwable: Throwable? = null
) {
    class Loading<out T> : ApiResult<T>(ApiStatus.LOADING)
    class Success<out T>(data: T) : ApiResult<T>(ApiStatus.SUCCESS, data)
    class Error<out T>(error: Throwable) : ApiResult<T>(ApiStatus.ERROR, throwable = error)

    /**
     * True only for SUCCESS. Unlike the base classes' isResponseValid(result), it shows nothing
     * and never signs out on an error.
     */
    fun isResponseValid(): Boolean = status == ApiStatus.SUCCESS
}
