/*
 * Stand-in for the Agora RTC 3.x SDK's IRtcEngineEventHandler (io.agora.rtc): the events an RtcEngine
 * reports, with the 3.x codes (connection state 1 disconnected, 3 connected; reason 1 join success,
 * 3 banned by the server, 5 left the channel; audio mixing state 710 playing, 711 paused,
 * 713 stopped, 714 failed; its reason 701 can't open, 720 started, 723 all loops completed,
 * 724 stopped, 725 paused, 726 resumed).
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioMixingStateChanged(int state, int reasonCode) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }
}
