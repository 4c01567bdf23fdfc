/*
 * Stand-in for the Agora RTC 3.x SDK's ChannelMediaOptions (io.agora.rtc.models): the options of a
 * join.
 */
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
}
