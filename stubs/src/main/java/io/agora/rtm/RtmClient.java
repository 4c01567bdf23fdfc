/*
 * Stand-in for the Agora RTM 1.x SDK's RtmClient (io.agora.rtm). No Agora server is reached: a client
 * logs in as the user id it is given (any app id that isn't empty is taken) and makes the channels
 * it joins (see RtmChannel). Results and events come on the main thread.
 */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RtmClient {
    private final RtmClientListener listener;
    final Handler main = new Handler(Looper.getMainLooper());
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (context == null || appId == null || appId.isEmpty() || listener == null)
            throw new Exception("RtmClient needs a context, an app id and a listener");
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.trim().isEmpty()) {
            fail(callback, 3, "invalid user id");
        } else if (this.userId != null) {
            fail(callback, 8, "already logged in");
        } else {
            this.userId = userId;
            main.post(() -> {
                listener.onConnectionStateChanged(3, 2);
                if (callback != null) callback.onSuccess(null);
            });
        }
    }

    public void logout(ResultCallback<Void> callback) {
        userId = null;
        main.post(() -> {
            listener.onConnectionStateChanged(1, 8);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this);
    }

    void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) main.post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }
}
