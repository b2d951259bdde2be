/*
 * Declares abstract size, margin, padding, fraction and range queries over views, margin params
 * and a CoordinatorLayout, which subclasses must implement. The class holds no instance state. Two
 * static helpers need no instance: one tests an EditText's input type, and the other is a
 * composable body that runs or skips based on its flags.
 */
package app.list.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.r0_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnolor.account.affiliate.composables.ComposableForwardLambda;

public abstract class CoordinatorBehaviorBase {
    /**
     * Mutable static shared by every caller; this class never assigns it.
     */
    public static ImageVector previewContent;

    public abstract float getFraction(int i);

    public abstract int getHeight();

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMaxWidth();

    public abstract int getPaddingEnd();

    public abstract int getPaddingStart();

    public abstract int getParentHeight(CoordinatorLayout coordinatorLayout);

    public abstract int getViewWidth(View view);

    public abstract int getWidth();

    public abstract boolean isInRange(float f, float f2);

    public abstract boolean isOverflowing(float f);

    public abstract boolean isPastThreshold(View view, float f);

    public abstract boolean isVisibleView(View view);

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

    /**
     * Android's InputType.TYPE_NULL is 0, so this returns false for a field that takes no typed
     * input and true for any other input type.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    public static final void PreviewContent(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1961286664);
        // The body runs when i is nonzero or the composer is not skipping; only i == 0 while
        // skipping jumps to the group end.
        if (i != 0 || !composerImpl.getSkipping()) {
            kotlin.reflect.jvm.internal.impl.types.c_2.a(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        r0_2 endRestartGroup = composerImpl.endRestartGroup();
        // Only a non-null scope gets the lambda, which is built with the same i so a later restart
        // receives the same flags.
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableForwardLambda(i, 6);
        }
    }
}
