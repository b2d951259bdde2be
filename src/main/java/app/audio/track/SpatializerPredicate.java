/*
 * Decides whether a format passes the track selector's channel-count constraint, reading the
 * selector's parameters and spatializer state while holding its lock.
 */
package app.audio.track;

import android.media.Spatializer;

import app.dispatch2.TimeUtils;
import app.spatial.SpatializerWrapper;

import com.google.common.base.Predicate;

public final class SpatializerPredicate implements Predicate {
    public final DailyDealWidget trackSelector;
    public SpatializerPredicate(DailyDealWidget widget) {
        this.trackSelector = widget;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean accepted;
        DailyDealWidget trackSelector = this.trackSelector;
        androidx.media3.common.t format = (androidx.media3.common.t) obj;
        // With constraints off, the limit disabled, or format.z at most 2, the format is accepted
        // outright.
        synchronized (trackSelector.lock) {
            accepted = true;
            if (trackSelector.parameters.constrainChannelCount && !trackSelector.channelLimitDisabled && format.z > 2) {
                String mimeType = format.m;
                if (mimeType != null) {
                    boolean isDolby = mimeType.equals("audio/eac3-joc")
                            || mimeType.equals("audio/ac3")
                            || mimeType.equals("audio/ac4")
                            || mimeType.equals("audio/eac3");
                    // Listed Dolby MIME types pass when the platform is below API 32 or no
                    // supported spatializer is present; otherwise they go on to the spatializer
                    // check below.
                    if (isDolby) {
                        if (TimeUtils.sdkVersion < 32) {
                            return true;
                        }
                        SpatializerWrapper wrapper = trackSelector.spatializer;
                        if (wrapper == null || !wrapper.supported) {
                            return true;
                        }
                    }
                }
                accepted = false;
                // Other formats above the limit pass only if the platform spatializer is available
                // and enabled and reports that it can spatialize the format with the selector's
                // audio attributes.
                if (TimeUtils.sdkVersion >= 32) {
                    SpatializerWrapper currentWrapper = trackSelector.spatializer;
                    if (currentWrapper != null && currentWrapper.supported) {
                        Spatializer spatializer = (Spatializer) currentWrapper.platformSpatializer;
                        if (spatializer.isAvailable() && spatializer.isEnabled() && trackSelector.spatializer.canBeSpatialized(trackSelector.audioAttributes, format)) {
                            accepted = true;
                        }
                    }
                }
            }
        }
        return accepted;
    }
}
