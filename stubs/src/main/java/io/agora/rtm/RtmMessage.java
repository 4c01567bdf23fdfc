/*
 * Stand-in for the Agora RTM 1.x SDK's RtmMessage (io.agora.rtm): a text message.
 */
package io.agora.rtm;

public class RtmMessage {
    private final String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
