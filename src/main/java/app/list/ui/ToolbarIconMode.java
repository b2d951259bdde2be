/*
 * Gathers three unrelated contracts in one abstract base. Subclasses supply drag callbacks over
 * views (capture, clamp, position, release and drag state) and a metadata decoder. decode checks
 * the input buffer's shape before handing it to decodeBuffer. getKoin returns the Koin instance
 * held in KoinInstanceHolder and throws if none is set.
 */
package app.list.ui;

import android.view.View;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.media3.common.Metadata;

import app.dispatch2.LogUtil;

import java.nio.ByteBuffer;
import java.util.Objects;

import koin.KoinInstanceHolder;

import metadata.MetadataBuffer;

import org.koin.core.Koin;

public abstract class ToolbarIconMode {
    /**
     * Mutable static shared across all subclasses; never assigned in this class.
     */
    public static ImageVector cachedIcon;

    public abstract int clampHorizontal(View view, int i);

    public abstract int clampVertical(View view, int i);

    public abstract Metadata decodeBuffer(MetadataBuffer inputBuffer, ByteBuffer byteBuffer);

    public abstract void onViewDragStateChanged(int i);

    public abstract void onViewPositionChanged(View view, int i, int i2);

    public abstract void onViewReleased(View view, float f, float f2);

    public abstract boolean tryCaptureView(View view, int i);

    public void onViewCaptured(View view, int i) {
    }

    /**
     * A range of 0 is the default; subclasses that allow horizontal dragging override it.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public Metadata decode(MetadataBuffer inputBuffer) {
        ByteBuffer byteBuffer = inputBuffer.buffer;
        // A null buffer throws NullPointerException here before any check or decoding.
        Objects.requireNonNull(byteBuffer);
        // decodeBuffer may rely on position 0 and an array-backed buffer at offset 0, so index 0
        // of array() is the first byte. A direct buffer, or a slice at a nonzero offset, does not
        // meet the condition passed to checkArgument.
        LogUtil.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeBuffer(inputBuffer, byteBuffer);
    }

    public static Koin getKoin() {
        Koin koin = KoinInstanceHolder.koin;
        // KoinInstanceHolder.koin must be set before the first call; until then every call throws
        // IllegalStateException.
        if (koin != null) {
            return koin;
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
