package com.midavo.voicechat.helper

/**
 * The answer PermissionHandler gives: GENERATED when the permission is granted, RATIONAL when the
 * user should be told why it is needed, DENIED when it was refused for good.
 */
enum class PermissionCallback {
    DENIED, GENERATED, RATIONAL
}
