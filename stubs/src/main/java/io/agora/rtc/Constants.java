/*
 * Stand-in for the Agora RTC 3.x SDK's Constants (io.agora.rtc): the client roles.
 */
package io.agora.rtc;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
