/*
 * Stand-in for the Agora RTM 1.x SDK's RtmChannelMember (io.agora.rtm): a user in a channel.
 */
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;

    RtmChannelMember(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
