/*
 * Stand-in for the Agora RTM 1.x SDK's RtmChannel (io.agora.rtm). The channels of this process stand
 * in for Agora's: a message sent to a channel reaches every other joined member of the channel of
 * that id (not the sender), on the main thread.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final Map<String, List<RtmChannel>> joined = new HashMap<>();

    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public void join(ResultCallback<Void> callback) {
        if (client.userId == null) {
            client.fail(callback, 102, "not logged in");
            return;
        }
        synchronized (joined) {
            List<RtmChannel> members = joined.computeIfAbsent(id, k -> new ArrayList<>());
            if (!members.contains(this)) members.add(this);
        }
        succeed(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (joined) {
            List<RtmChannel> members = joined.get(id);
            if (members != null) members.remove(this);
        }
        succeed(callback);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (joined) {
            List<RtmChannel> members = joined.get(id);
            if (members == null || !members.contains(this)) {
                client.fail(callback, 5, "not in the channel");
                return;
            }
            others = new ArrayList<>(members);
        }
        RtmChannelMember from = new RtmChannelMember(client.userId);
        for (RtmChannel other : others) {
            if (other != this) other.client.main.post(() -> other.listener.onMessageReceived(message, from));
        }
        succeed(callback);
    }

    static void leaveAll(RtmClient client) {
        synchronized (joined) {
            for (List<RtmChannel> members : joined.values()) members.removeIf(c -> c.client == client);
        }
    }

    private void succeed(ResultCallback<Void> callback) {
        if (callback != null) client.main.post(() -> callback.onSuccess(null));
    }
}
