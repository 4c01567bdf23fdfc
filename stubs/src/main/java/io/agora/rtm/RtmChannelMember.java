/*
 * Stand-in for the Agora RTM 1.x SDK's RtmChannelMember (io.agora.rtm): the user a channel message came
 * from; the app reads nothing of it.
 */
package io.agora.rtm;

public class RtmChannelMember {
}
