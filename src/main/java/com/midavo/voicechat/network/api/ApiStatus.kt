/*
 * Marks a request as still running, answered, or failed.
 */
package com.midavo.voicechat.network.api

enum class ApiStatus {
    LOADING, SUCCESS, ERROR
}
