/*
 * Holds four immutable corner values and a shared r4.a_2 built from 0.0f.
 */
package app.button;

public final class ShapeCorners {
    public static final r4.a_2 ZERO_CORNER = new r4.a_2(0.0f);

    public final r4.c_2 topLeftCorner;
    public final r4.c_2 topRightCorner;
    public final r4.c_2 bottomRightCorner;
    public final r4.c_2 bottomLeftCorner;

    /**
     * Arguments come as topLeft, bottomLeft, topRight, bottomRight, unlike the field order, so
     * swapping them misplaces corners.
     */
    public ShapeCorners(r4.c_2 topLeftCorner, r4.c_2 bottomLeftCorner, r4.c_2 topRightCorner, r4.c_2 bottomRightCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
    }
}
