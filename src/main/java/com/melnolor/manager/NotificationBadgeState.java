/*
 * Holds an immutable notification count and badge flag with value equality, hashing and a readable
 * string, all built from those two fields.
 */
package com.melnolor.manager;

public final class NotificationBadgeState {

    public final int notificationCount;
    public final boolean showBadge;

    public NotificationBadgeState(int notificationCount, boolean showBadge) {
        this.notificationCount = notificationCount;
        this.showBadge = showBadge;
    }

    @Override
    public final String toString() {
        return "NotificationBadgeState(notificationCount=" + this.notificationCount + ", showBadge=" + this.showBadge + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only NotificationBadgeState instances pass this check; null or
        // any other type yields false.
        if (!(obj instanceof NotificationBadgeState)) {
            return false;
        }
        NotificationBadgeState notificationBadgeState = (NotificationBadgeState) obj;
        return this.notificationCount == notificationBadgeState.notificationCount && this.showBadge == notificationBadgeState.showBadge;
    }

    @Override
    public final int hashCode() {
        // Combines both fields so equal states hash alike; for example, count 2 with showBadge
        // true gives 1231 + 2 * 31 = 1293.
        return Boolean.hashCode(this.showBadge) + (this.notificationCount * 31);
    }
}
