/*
 * Stand-in for the Agora RTC 3.x SDK's RtcEngine (io.agora.rtc). No audio is captured, sent or played
 * and no server is reached: the engine keeps the state that its reports need (channel, uid, role,
 * recording volume, audio on or off, volume reports, music mixing) and reports to its event handler on
 * the main thread what the SDK would: the connection on joining and leaving a channel; every volume-indication
 * interval while in a channel, the local speaker (under the uid it joined with) and its recording
 * volume, scaled to 0-255, while it is a broadcaster with audio on and a recording volume above 0
 * (no speakers otherwise); and the mixing states. A mixed file must open with
 * MediaMetadataRetriever; it plays for its stated duration times the cycle count, or until stopped
 * when its duration is unknown or the cycle count is negative. One engine at a time: create
 * replaces the one before.
 */
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.rtc.models.ChannelMediaOptions;

import java.util.Random;

public class RtcEngine {
    private static RtcEngine engine;

    private final Context context;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable volumeReport = this::reportVolume;
    private final Runnable mixingEnd = this::endMixing;

    private boolean audioEnabled = true;
    private int recordingVolume = 100;
    private int volumeInterval;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private String mixingPath;
    private boolean mixingPaused;
    private long mixingLeftMs;
    private long mixingSince;

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || appId == null || appId.isEmpty() || handler == null)
            throw new Exception("RtcEngine needs a context, an app id and an event handler");
        destroy();
        engine = new RtcEngine(context.getApplicationContext(), handler);
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null) engine.main.removeCallbacksAndMessages(null);
        engine = null;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -2;
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return volume < 0 || volume > 400 ? -2 : 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        return volume < 0 || volume > 100 ? -2 : 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        return volume < 0 || volume > 100 ? -2 : 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        main.removeCallbacks(volumeReport);
        if (channel != null && interval > 0) main.postDelayed(volumeReport, interval);
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) return -2;
        this.role = role;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid,
                           ChannelMediaOptions options) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17;
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        main.post(() -> handler.onConnectionStateChanged(3, 1));
        enableAudioVolumeIndication(volumeInterval, 0, false);
        return 0;
    }

    public int switchChannel(String token, String channelName) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel == null) return -3;
        channel = channelName;
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        stopAudioMixing();
        channel = null;
        main.removeCallbacks(volumeReport);
        main.post(() -> handler.onConnectionStateChanged(1, 5));
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        stopMixing();
        long duration;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, Uri.parse(filePath));
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = d == null ? -1 : Long.parseLong(d);
        } catch (Exception e) {
            mixingState(714, 701);
            return 0;
        }
        mixingPath = filePath;
        mixingPaused = false;
        mixingLeftMs = duration < 0 || cycle < 0 ? -1 : Math.max(0, duration * Math.max(cycle, 1) - startPos);
        mixingSince = SystemClock.uptimeMillis();
        if (mixingLeftMs >= 0) main.postDelayed(mixingEnd, mixingLeftMs);
        mixingState(710, 720);
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingPath == null || mixingPaused) return 0;
        main.removeCallbacks(mixingEnd);
        if (mixingLeftMs >= 0) mixingLeftMs = Math.max(0, mixingLeftMs - (SystemClock.uptimeMillis() - mixingSince));
        mixingPaused = true;
        mixingState(711, 725);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingPath == null || !mixingPaused) return 0;
        mixingPaused = false;
        mixingSince = SystemClock.uptimeMillis();
        if (mixingLeftMs >= 0) main.postDelayed(mixingEnd, mixingLeftMs);
        mixingState(710, 726);
        return 0;
    }

    public int stopAudioMixing() {
        if (stopMixing()) mixingState(713, 724);
        return 0;
    }

    private boolean stopMixing() {
        main.removeCallbacks(mixingEnd);
        boolean was = mixingPath != null;
        mixingPath = null;
        return was;
    }

    private void endMixing() {
        mixingPath = null;
        handler.onAudioMixingStateChanged(713, 723);
    }

    private void mixingState(int state, int reason) {
        main.post(() -> handler.onAudioMixingStateChanged(state, reason));
    }

    private void reportVolume() {
        if (channel == null || volumeInterval <= 0) return;
        boolean speaking = role == Constants.CLIENT_ROLE_BROADCASTER && audioEnabled && recordingVolume > 0;
        IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
        local.uid = uid;
        local.volume = Math.min(255, recordingVolume * 255 / 400);
        handler.onAudioVolumeIndication(speaking ? new IRtcEngineEventHandler.AudioVolumeInfo[]{local}
                : new IRtcEngineEventHandler.AudioVolumeInfo[0], speaking ? local.volume : 0);
        main.postDelayed(volumeReport, volumeInterval);
    }
}
