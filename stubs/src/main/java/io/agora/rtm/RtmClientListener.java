/*
 * Stand-in for the Agora RTM 1.x SDK's RtmClientListener (io.agora.rtm): a client's connection
 * states (1 disconnected, 3 connected; reason 2 login success, 8 logout) and its peer messages.
 */
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);
}
