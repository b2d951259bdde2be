/*
 * A mutable holder for an image's x and y translation, scale and ScaleType.
 */
package com.melnolor.views;

import android.widget.ImageView;

public final class ImageTransformState {
    public float translateX;
    public float translateY;
    public float scale;
    public ImageView.ScaleType scaleType;
}
