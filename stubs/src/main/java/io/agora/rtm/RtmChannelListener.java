/*
 * Stand-in for the Agora RTM 1.x SDK's RtmChannelListener (io.agora.rtm): a channel's messages.
 */
package io.agora.rtm;

public interface RtmChannelListener {
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);
}
