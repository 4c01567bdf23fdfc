/*
 * Pairs a HostStats summary with the list of hosts as User entries.
 */
package com.midavo.voicechat.network.data

data class HostPerformance(
    val stats: HostStats,
    val hosts: ArrayList<User>
)
