// Stand-in for the RudderStack Android SDK's RudderConfig (no registry here serves the SDK).
package com.rudderstack.android.sdk.core;

public class RudderConfig {
    private String dataPlaneUrl = "";
    private int flushQueueSize = 30;
    private int logLevel = 0;
    private boolean trackLifecycleEvents = true;

    public String getDataPlaneUrl() { return dataPlaneUrl; }
    public int getFlushQueueSize() { return flushQueueSize; }
    public int getLogLevel() { return logLevel; }
    public boolean isTrackLifecycleEvents() { return trackLifecycleEvents; }

    public static class Builder {
        private final RudderConfig config = new RudderConfig();

        public Builder withDataPlaneUrl(String url) {
            config.dataPlaneUrl = url;
            return this;
        }

        /**
         * Any size is kept here, while the SDK ignores a size outside 1 to 100 and keeps its
         * default.
         */
        public Builder withFlushQueueSize(int size) {
            config.flushQueueSize = size;
            return this;
        }

        public Builder withLogLevel(int level) {
            config.logLevel = level;
            return this;
        }

        public Builder withTrackLifecycleEvents(boolean track) {
            config.trackLifecycleEvents = track;
            return this;
        }

        public RudderConfig build() {
            return config;
        }
    }
}
