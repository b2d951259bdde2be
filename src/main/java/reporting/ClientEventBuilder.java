/*
 * Collects the twelve fields of a ClientEvent and creates the event in build(). A builder made
 * directly leaves strings and enums null and numbers at zero, while ClientEvent.newBuilder fills
 * in defaults first. The setters return nothing, so calls cannot be chained, and build can be
 * called again to make more events from the same state.
 */
package reporting;

import com.google.firebase.messaging.reporting.MessagingClientEvent$Event;
import com.google.firebase.messaging.reporting.MessagingClientEvent$MessageType;
import com.google.firebase.messaging.reporting.MessagingClientEvent$SDKPlatform;

public final class ClientEventBuilder {
    public String appVersion;
    public String campaignId;
    public long eventTimeMs;
    public MessagingClientEvent$Event event;
    public String instanceId;
    public String messageId;
    public MessagingClientEvent$MessageType messageType;
    public String packageName;
    public MessagingClientEvent$SDKPlatform sdkPlatform;
    public String token;

    public int priority;
    public String topic;

    public final ClientEvent build() {
        // The order must match the ClientEvent constructor: time, message id, campaign id, type,
        // platform, package, app version, priority, instance id, event, token, topic. Two String
        // arguments swapped here would still compile.
        return new ClientEvent(eventTimeMs, messageId, campaignId, messageType, sdkPlatform, packageName, appVersion, priority, instanceId, event, token, topic);
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public final void setEvent(MessagingClientEvent$Event event) {
        this.event = event;
    }

    public final void setEventTimeMs(long eventTimeMs) {
        this.eventTimeMs = eventTimeMs;
    }

    public final void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final void setMessageType(MessagingClientEvent$MessageType messageType) {
        this.messageType = messageType;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setSdkPlatform(MessagingClientEvent$SDKPlatform sdkPlatform) {
        this.sdkPlatform = sdkPlatform;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }
}
