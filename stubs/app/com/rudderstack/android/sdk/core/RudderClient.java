// Stand-in for the RudderStack Android SDK (com.rudderstack.android.sdk:core), which no registry
// here serves. Only the members the app calls. Messages are not sent over the network: track,
// screen and identify queue a RudderMessage; flush() delivers the queue to getDeliveredMessages(),
// where a test can read what the app reported.
package com.rudderstack.android.sdk.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RudderClient {
    private static RudderClient instance;

    private final String writeKey;
    private final RudderConfig config;
    private final List<RudderMessage> queue = new ArrayList<>();
    private final List<RudderMessage> delivered = new ArrayList<>();
    private String userId;
    private RudderTraits traits = new RudderTraits();

    private RudderClient(String writeKey, RudderConfig config) {
        this.writeKey = writeKey;
        this.config = config == null ? new RudderConfig() : config;
    }

    public static synchronized RudderClient getInstance(Context context, String writeKey, RudderConfig config) {
        if (instance == null) instance = new RudderClient(writeKey, config);
        return instance;
    }

    public static RudderClient getInstance(Context context, String writeKey) {
        return getInstance(context, writeKey, new RudderConfig());
    }

    /** The client made by getInstance; made with no write key if there is none yet. */
    public static synchronized RudderClient with(Context context) {
        if (instance == null) instance = new RudderClient("", new RudderConfig());
        return instance;
    }

    public static synchronized RudderClient getInstance() {
        return instance;
    }

    public void track(String event) {
        track(event, null);
    }

    public void track(String event, RudderProperty property) {
        enqueue(new RudderMessage("track", event, userId, property == null ? null : property.getMap(), traits.getMap()));
    }

    public void screen(String screenName, RudderProperty property) {
        enqueue(new RudderMessage("screen", screenName, userId, property == null ? null : property.getMap(), traits.getMap()));
    }

    public void identify(RudderTraits traits) {
        identify(null, traits, null);
    }

    public void identify(String userId, RudderTraits traits, RudderOption option) {
        synchronized (this) {
            if (userId != null) this.userId = userId;
            if (traits != null) this.traits = this.traits.merge(traits);
        }
        enqueue(new RudderMessage("identify", null, this.userId, null, this.traits.getMap()));
    }

    public synchronized void reset() {
        userId = null;
        traits = new RudderTraits();
    }

    public void flush() {
        synchronized (this) {
            delivered.addAll(queue);
            queue.clear();
        }
    }

    private void enqueue(RudderMessage message) {
        synchronized (this) {
            queue.add(message);
            if (queue.size() >= config.getFlushQueueSize()) flush();
        }
    }

    /** Stand-in only: the messages delivered by flush, oldest first. */
    public synchronized List<RudderMessage> getDeliveredMessages() {
        return Collections.unmodifiableList(new ArrayList<>(delivered));
    }

    /** Stand-in only: the messages still waiting for a flush. */
    public synchronized List<RudderMessage> getQueuedMessages() {
        return Collections.unmodifiableList(new ArrayList<>(queue));
    }

    public String getWriteKey() {
        return writeKey;
    }

    /** One message as it would be sent: its type, event name, user id, properties and traits. */
    public static final class RudderMessage {
        public final String type;
        public final String event;
        public final String userId;
        public final Map<String, Object> properties;
        public final Map<String, Object> traits;

        RudderMessage(String type, String event, String userId, Map<String, Object> properties, Map<String, Object> traits) {
            this.type = type;
            this.event = event;
            this.userId = userId;
            this.properties = properties;
            this.traits = traits;
        }

        @Override
        public String toString() {
            return type + "(" + event + ", user=" + userId + ", properties=" + properties + ", traits=" + traits + ")";
        }
    }
}
