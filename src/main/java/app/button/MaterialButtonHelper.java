/*
 * Builds and maintains the background drawable of a MaterialButton from the shape appearance,
 * tints, corner radius and insets held in its fields. updateBackground creates two g_2 layers,
 * wraps them in a LayerDrawable and an InsetDrawable, hands the result to the button and keeps the
 * outer drawable in layerDrawable. getStrokeLayer and getInnerShape later dig single layers back
 * out of that field, so setShapeAppearance and updateTint can change the live layers in place.
 * Both lookups return null until updateBackground has run. Unless toggled is set, setInsets
 * rebuilds the whole background, and so does setShapeAppearance on older platforms.
 */
package app.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.fullstory.FS;
import com.google.android.material.button.MaterialButton;
import com.melnolor.list.product.ProductListKt;

import java.util.WeakHashMap;

import r4.f_2;
import r4.g_2;
import r4.j_2;
import r4.u;

public final class MaterialButtonHelper {
    /**
     * True on SDK 22 and below, where setShapeAppearance rebuilds the background instead of
     * editing its layers.
     */
    public static final boolean LEGACY_API;
    /**
     * Set to true at every SDK level, so updateBackground takes the RippleDrawable branch.
     */
    public static final boolean SUPPORTS_LAYERED;
    public ColorStateList backgroundTint;
    public final MaterialButton button;
    /**
     * Read when colouring the surface layer: when true it gets a theme color, otherwise 0.
     */
    public boolean checkable = false;
    public boolean checked;
    public int cornerRadius;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public LayerDrawable layerDrawable;
    public Drawable maskDrawable;
    public int rippleColor;
    public ColorStateList rippleTint;
    public j_2 shapeAppearance;
    public ColorStateList strokeTint;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    /**
     * When true, setInsets and setShapeAppearance skip rebuilding the background.
     */
    public boolean toggled = false;
    public boolean enabled = true;
    public boolean pressed = false;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        SUPPORTS_LAYERED = true;
        LEGACY_API = sdkInt <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, j_2 shapeAppearance) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    // Drawable lookups go through FullStory when the receiver is a Context or Resources.
    public static Drawable typeCheckDrawable(LayerDrawable layerDrawable, int index) {
        return (Object) layerDrawable instanceof Context
                ? FS.Resources_getDrawable((Context) (Object) layerDrawable, index)
                : (Object) layerDrawable instanceof Resources
                ? FS.Resources_getDrawable((Resources) (Object) layerDrawable, index)
                : layerDrawable.getDrawable(index);
    }

    public final u getInnerShape() {
        LayerDrawable layerDrawable = this.layerDrawable;
        // With the RippleDrawable from updateBackground, which has two layers (content plus mask),
        // this picks index 1, the mask drawable; a third layer would move the choice to index 2.
        return (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1)
                ? null
                : (u) (this.layerDrawable.getNumberOfLayers() > 2
                ? typeCheckDrawable(this.layerDrawable, 2)
                : typeCheckDrawable(this.layerDrawable, 1));
    }

    public final g_2 getStrokeLayer(boolean drawable) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (SUPPORTS_LAYERED) {
                // Here layerDrawable is the RippleDrawable: its layer 0 is the InsetDrawable,
                // whose inner LayerDrawable holds {surfaceLayer, backgroundLayer}. So false yields
                // index 1, the background layer, and true yields index 0, the surface layer.
                return (g_2) typeCheckDrawable((LayerDrawable) ((InsetDrawable) typeCheckDrawable(this.layerDrawable, 0)).getDrawable(), !drawable ? 1 : 0);
            }
            LayerDrawable layerDrawable2 = this.layerDrawable;
            int index = !drawable ? 1 : 0;
            Drawable layer = typeCheckDrawable(layerDrawable2, index);
            return (g_2) layer;
        } else {
            return null;
        }
    }

    public final void setShapeAppearance(j_2 shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // On old platforms the background is rebuilt; the four paddings are read first and written
        // back afterwards, so the rebuild leaves them unchanged.
        if (LEGACY_API && !this.toggled) {
            WeakHashMap viewMap = ViewCompat.a;
            View view = this.button;
            int paddingStart = view.getPaddingStart();
            int paddingTop = view.getPaddingTop();
            int paddingEnd = view.getPaddingEnd();
            int paddingBottom = view.getPaddingBottom();
            this.updateBackground();
            view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Otherwise the new shape is pushed into the existing layers, each of which is null
            // when no background has been built yet.
            g_2 strokeLayer = this.getStrokeLayer(false);
            g_2 surfaceLayer = this.getStrokeLayer(true);
            if (strokeLayer != null) {
                strokeLayer.setShapeAppearanceModel(shapeAppearance);
            }
            if (surfaceLayer != null) {
                surfaceLayer.setShapeAppearanceModel(shapeAppearance);
            }
            if (this.getInnerShape() != null) {
                this.getInnerShape().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    public final void setInsets(int insetTop, int insetBottom) {
        WeakHashMap viewMap = ViewCompat.a;
        View view = this.button;
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        // The old insets are kept so the padding can be shifted by the difference: paddingTop 10
        // with insetTop changed from 6 to 4 gives 10 + 4 - 6 = 8.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.toggled) {
            this.updateBackground();
        }
        view.setPaddingRelative(paddingStart, paddingTop + insetTop - oldInsetTop, paddingEnd, paddingBottom + insetBottom - oldInsetBottom);
    }

    public final void updateBackground() {
        // First layer: built from shapeAppearance, tinted with backgroundTint and tintMode, with
        // cornerRadius and rippleTint written into its state.
        g_2 backgroundLayer = new g_2(this.shapeAppearance);
        backgroundLayer.j(this.button.getContext());
        i0.a_2.h(backgroundLayer, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            i0.a_2.i(backgroundLayer, mode);
        }
        float f = (float) this.cornerRadius;
        ColorStateList rippleTint = this.rippleTint;
        f_2 state = backgroundLayer.a;
        state.k = f;
        backgroundLayer.invalidateSelf();
        state = backgroundLayer.a;
        // onStateChange runs only when a different ColorStateList object is set, because the check
        // compares references.
        if (state.d != rippleTint) {
            state.d = rippleTint;
            backgroundLayer.onStateChange(backgroundLayer.getState());
        }
        // Second layer: transparent tint, a theme color when checkable and 0 otherwise; it is
        // listed first, so it draws beneath the first layer.
        g_2 surfaceLayer = new g_2(this.shapeAppearance);
        surfaceLayer.setTint(0);
        float f2 = (float) this.cornerRadius;
        int colorn = this.checkable
                ? ProductListKt.getViewThemeColor(this.button, 2130968918)
                : 0;
        state = surfaceLayer.a;
        state.k = f2;
        surfaceLayer.invalidateSelf();
        ColorStateList colorStateList = ColorStateList.valueOf(colorn);
        f_2 surfaceState = surfaceLayer.a;
        if (surfaceState.d != colorStateList) {
            surfaceState.d = colorStateList;
            surfaceLayer.onStateChange(surfaceLayer.getState());
        }
        Drawable background;
        if (SUPPORTS_LAYERED) {
            this.maskDrawable = new g_2(this.shapeAppearance);
            i0.a_2.g(this.maskDrawable, -1);
            // The ripple color comes from strokeTint through p4.d_2.c, and maskDrawable bounds
            // where the ripple is drawn.
            colorStateList = p4.d_2.c(this.strokeTint);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceLayer, backgroundLayer});
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, insetDrawable, this.maskDrawable);
            background = rippleDrawable;
            // Storing the RippleDrawable here is what lets getStrokeLayer and getInnerShape find
            // the layers later.
            this.layerDrawable = rippleDrawable;
        } else {
            this.maskDrawable = new p4.b_2(this.shapeAppearance);
            i0.a_2.h(this.maskDrawable, p4.d_2.c(this.strokeTint));
            Drawable[] layers = new Drawable[]{surfaceLayer, backgroundLayer, this.maskDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            this.layerDrawable = layerDrawable;
            background = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setInternalBackground(background);
        // This must follow the assignment to layerDrawable, since getStrokeLayer reads that field;
        // it returns the background layer, which then gets rippleColor and the button's current
        // drawable state.
        g_2 strokeLayer = this.getStrokeLayer(false);
        if (strokeLayer != null) {
            strokeLayer.k(this.rippleColor);
            strokeLayer.setState(this.button.getDrawableState());
        }
    }

    public final void updateTint() {
        // Reapplies updateBackground's corner radius and colors to the existing layers without
        // rebuilding them; nothing happens before a background exists.
        g_2 strokeLayer = this.getStrokeLayer(false);
        g_2 surfaceLayer = this.getStrokeLayer(true);
        if (strokeLayer != null) {
            ColorStateList rippleTint = this.rippleTint;
            f_2 state = strokeLayer.a;
            state.k = (float) this.cornerRadius;
            strokeLayer.invalidateSelf();
            state = strokeLayer.a;
            if (state.d != rippleTint) {
                state.d = rippleTint;
                strokeLayer.onStateChange(strokeLayer.getState());
            }
            // The surface layer is updated only when the background layer was found.
            if (surfaceLayer != null) {
                float f2 = (float) this.cornerRadius;
                int colorn = this.checkable
                        ? ProductListKt.getViewThemeColor(this.button, 2130968918)
                        : 0;
                surfaceLayer.a.k = f2;
                surfaceLayer.invalidateSelf();
                ColorStateList colorStateList = ColorStateList.valueOf(colorn);
                f_2 surfaceState = surfaceLayer.a;
                if (surfaceState.d != colorStateList) {
                    surfaceState.d = colorStateList;
                    surfaceLayer.onStateChange(surfaceLayer.getState());
                }
            }
        }
    }
}
