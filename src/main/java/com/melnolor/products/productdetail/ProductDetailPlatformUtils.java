/*
 * Collects one-line static wrappers around Android and java.nio calls: a no-op, creating or
 * looking up a notification channel under one fixed id, setting a Configuration's colorMode,
 * building relative Paths, and constructing a FileSystemException without throwing it.
 */
package com.melnolor.products.productdetail;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class ProductDetailPlatformUtils {
    public static void doNothing() {
    }

    public static NotificationChannel createAvailabilityChannel(String str) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; getAvailabilityChannel uses the
        // same id string, so it can find this channel once it is registered.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with that id has been created on this manager.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static Path resolvePath(String[] uriPathSegments) {
        // With an empty first part, the path comes from the segments alone; for example, {"a","b"}
        // gives a and b joined by the platform separator.
        return Paths.get("", uriPathSegments);
    }

    public static Path resolveParentPath(String[] subPathSegments) {
        // Prefixes the segments with a parent step; for example, {"a"} gives .. followed by a.
        return Paths.get("..", subPathSegments);
    }

    public static FileSystemException createFileSystemException(String reason) {
        return new FileSystemException(reason);
    }
}
