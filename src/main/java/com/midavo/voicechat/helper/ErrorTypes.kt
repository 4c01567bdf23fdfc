package com.midavo.voicechat.helper

/**
 * The kind of problem a message dialog reports (showMessageDialog).
 */
enum class ErrorTypes {
    NETWORK, SERVER_ERROR, BLOCKED, MESSAGE
}
