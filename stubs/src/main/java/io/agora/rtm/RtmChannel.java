/*
 * Stand-in for the Agora RTM 1.x SDK's RtmChannel (io.agora.rtm). Joining needs a logged-in
 * client; the app sends no channel messages, so a joined channel stays quiet.
 */
package io.agora.rtm;

public class RtmChannel {
    private final RtmClient client;

    RtmChannel(RtmClient client) {
        this.client = client;
    }

    public void join(ResultCallback<Void> callback) {
        if (client.userId == null) {
            client.fail(callback, 102, "not logged in");
            return;
        }
        succeed(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        succeed(callback);
    }

    private void succeed(ResultCallback<Void> callback) {
        if (callback != null) client.main.post(() -> callback.onSuccess(null));
    }
}
