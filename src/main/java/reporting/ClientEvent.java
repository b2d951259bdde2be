/*
 * Holds one messaging client event as twelve final fields, set only through the constructor.
 * newBuilder returns a ClientEventBuilder with every field preset: zero for time and priority,
 * empty strings, and the UNKNOWN, UNKNOWN_OS and UNKNOWN_EVENT enum values. An event built from it
 * therefore has no null fields unless a caller sets one to null.
 */
package reporting;

import com.google.firebase.messaging.reporting.MessagingClientEvent$Event;
import com.google.firebase.messaging.reporting.MessagingClientEvent$MessageType;
import com.google.firebase.messaging.reporting.MessagingClientEvent$SDKPlatform;

public final class ClientEvent {
    public final String appVersion;

    public final String campaignId;

    /**
     * Time in milliseconds; newBuilder sets it to 0.
     */
    public final long eventTimeMs;

    public final MessagingClientEvent$Event event;

    public final String instanceId;

    public final String messageId;

    public final MessagingClientEvent$MessageType messageType;

    public final String packageName;

    /**
     * newBuilder sets this to 0.
     */
    public final int priority;

    public final MessagingClientEvent$SDKPlatform sdkPlatform;

    public final String token;

    public final String topic;

    static {
        MessagingClientEvent$MessageType type = MessagingClientEvent$MessageType.UNKNOWN;
        MessagingClientEvent$SDKPlatform platform = MessagingClientEvent$SDKPlatform.UNKNOWN_OS;
        MessagingClientEvent$Event event = MessagingClientEvent$Event.UNKNOWN_EVENT;
    }

    /**
     * The parameter order differs from the order the fields are declared in, and
     * ClientEventBuilder.build passes its values in this order, so any change here must be made
     * there too.
     */
    public ClientEvent(long eventTimeMs, String messageId, String campaignId, MessagingClientEvent$MessageType messageType, MessagingClientEvent$SDKPlatform sdkPlatform, String packageName, String appVersion, int priority, String instanceId, MessagingClientEvent$Event event, String token, String topic) {
        this.eventTimeMs = eventTimeMs;
        this.messageId = messageId;
        this.campaignId = campaignId;
        this.messageType = messageType;
        this.sdkPlatform = sdkPlatform;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.priority = priority;
        this.instanceId = instanceId;
        this.event = event;
        this.token = token;
        this.topic = topic;
    }

    /**
     * The builder is created empty and then filled with defaults; any field the caller never sets
     * keeps its default in the built event.
     */
    public static ClientEventBuilder newBuilder() {
        ClientEventBuilder builder = new ClientEventBuilder();
        builder.setEventTimeMs(0L);
        builder.setMessageId("");
        builder.setCampaignId("");
        builder.setMessageType(MessagingClientEvent$MessageType.UNKNOWN);
        builder.setSdkPlatform(MessagingClientEvent$SDKPlatform.UNKNOWN_OS);
        builder.setPackageName("");
        builder.setAppVersion("");
        builder.setPriority(0);
        builder.setInstanceId("");
        builder.setEvent(MessagingClientEvent$Event.UNKNOWN_EVENT);
        builder.setToken("");
        builder.setTopic("");
        return builder;
    }
}
