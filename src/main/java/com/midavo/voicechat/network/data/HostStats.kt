package com.midavo.voicechat.network.data

/**
 * The summary of a host list; no field is read.
 */
class HostStats
