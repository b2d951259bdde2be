/*
 * Gathers unrelated helper behaviour behind many interfaces, and the constructor's type value
 * decides how some methods act. The view helpers call newer View APIs, or reach hidden View
 * members through reflection. Static fields cache both whether an API has thrown NoSuchMethodError
 * and any Field or Method already looked up, so later calls reuse the result. The Kotlin resolver
 * and error-reporter callbacks either do nothing or throw an IllegalArgumentException naming the
 * null parameter. createTrackSelections turns definitions into BaseTrackSelection instances, using
 * BaseTrackSelection.createSelectionWeights.
 */
package app.audio.track;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.glance.appwidget.protobuf.E0_2;

import app.cardview.ShadowDrawable;
import app.cardview.ShadowPadding;
import app.dispatch2.LogUtil;
import app.extractor.EmptyTrackOutput;
import app.extractor.OutputFactory;
import app.extractor.OutputListener;
import app.extractor.TrackFormat;
import app.extractor.TrackOutput;
import app.item.ItemInfo;
import app.playback.PlaybackComponent;
import app.playback.PlaybackHost;
import app.result.ResultProvider;
import app.rx.ErrorConsumer;
import app.rx3.ThrowableConsumer;
import app.text.StyledText;
import app.transition.AlertDialogEvent;
import app.transition.TokenizationListener;

import com.fullstory.FS;
import com.google.common.collect.ImmutableList;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public class ViewUtilsHelper implements PlaybackComponent, ErrorConsumer, ThrowableConsumer, OutputListener, OutputFactory, ReceiverValue, SourceFile, JavaResolverCache, ErrorReporter, ResultProvider {

    /**
     * Support flags start true and are cleared on the first NoSuchMethodError; after that the
     * matching method goes straight to its fallback.
     */
    public static boolean transitionAlphaSupported;
    public static boolean matrixSupported;
    public static boolean inverseMatrixSupported;
    /**
     * Set after the first setFrame lookup, whether or not it succeeded; setFrameMethod stays null
     * on failure, which makes setFrameCompat do nothing.
     */
    public static boolean setFrameFetched;
    public static Method setFrameMethod;
    /**
     * Same pattern for the mViewFlags field used by setViewFlagsBits.
     */
    public static boolean viewFlagsFetched;
    public static Field viewFlagsField;
    /**
     * Chooses how accept, onSignal, onEnd and createBuffer behave; the boolean and PlaybackHost
     * constructors fix it at 2 and 3.
     */
    public final int type;

    static {
        transitionAlphaSupported = true;
        matrixSupported = true;
        inverseMatrixSupported = true;
    }

    public ViewUtilsHelper(int type) {
        this.type = type;
    }

    /**
     * Always throws. index picks the parameter and method named in the message: 1 member and 2
     * descriptor of recordMethod, 3 element and 4 descriptor of recordConstructor, 5 field and 6
     * descriptor of recordField, 7 javaClass and 8 descriptor of recordClass, and any other value
     * fqName of getClassResolvedFromSource.
     */
    public static void throwNullResolverCacheArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
                args[0] = "member";
                break;
            case 2:
            case 4:
            case 6:
            case 8:
                args[0] = "descriptor";
                break;
            case 3:
                args[0] = "element";
                break;
            case 5:
                args[0] = "field";
                break;
            case 7:
                args[0] = "javaClass";
                break;
            default:
                args[0] = "fqName";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache$1";
        switch (index) {
            case 1:
            case 2:
                args[2] = "recordMethod";
                break;
            case 3:
            case 4:
                args[2] = "recordConstructor";
                break;
            case 5:
            case 6:
                args[2] = "recordField";
                break;
            case 7:
            case 8:
                args[2] = "recordClass";
                break;
            default:
                args[2] = "getClassResolvedFromSource";
                break;
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args));
    }

    /**
     * Always throws. index 1 names unresolvedSuperClasses of reportIncompleteHierarchy, 2 names
     * descriptor of reportCannotInferVisibility, and any other value, such as 0, names descriptor
     * of reportIncompleteHierarchy.
     */
    public static void throwNullErrorReporterArgument(int index) {
        Object[] args = new Object[3];
        if (index != 1) {
            args[0] = "descriptor";
        } else {
            args[0] = "unresolvedSuperClasses";
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1";
        if (index != 2) {
            args[2] = "reportIncompleteHierarchy";
        } else {
            args[2] = "reportCannotInferVisibility";
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args));
    }

    private final void reset() {
    }

    private final void handleEvent(TrackFormat trackFormat) {
    }

    /**
     * Copies the card's current compat-padding and corner-overlap settings and the given elevation
     * into the ShadowDrawable held in delegate.b, then passes values derived from it to
     * delegate.p.
     */
    public void updateCardPadding(com.android.volley.toolbox.j_2 delegate, float elevation) {
        boolean useCompatPadding;
        boolean preventCornerOverlap;
        ShadowDrawable drawable = (ShadowDrawable) ((Drawable) delegate.b);
        CardView cardView = (CardView) delegate.c;
        useCompatPadding = cardView.getUseCompatPadding();
        preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable's bounds are recomputed and it is invalidated only when one of the three
        // inputs changed.
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = elevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding all four values passed are 0.
        if (!cardView.getUseCompatPadding()) {
            delegate.p(0, 0, 0, 0);
            return;
        }
        ShadowDrawable currentDrawable = (ShadowDrawable) ((Drawable) delegate.b);
        float currentElevation = currentDrawable.elevation;
        float radius = currentDrawable.radius;
        // Rounding up turns a fractional result such as 3.2 into 4 rather than 3; the horizontal
        // value goes to both side slots and the vertical value to the other two.
        int horizontalPadding = (int) Math.ceil(ShadowPadding.calculateHorizontal(currentElevation, radius, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(ShadowPadding.calculateVertical(currentElevation, radius, cardView.getPreventCornerOverlap()));
        delegate.p(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Calls TokenizationListener.setTransitionAlpha while it is supported; once it throws
     * NoSuchMethodError, this call and every later one set the plain View alpha.
     */
    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                TokenizationListener.setTransitionAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError unused) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * The field is looked up once; if it is missing, the failure is logged, viewFlagsField stays
     * null and this method does nothing. An IllegalAccessException leaves the flags unchanged.
     */
    public void setViewFlagsBits(View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                FS.log_i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int currentFlags = field.getInt(view);
                // Clear the visibility bits (0xC) before setting the new ones.
                viewFlagsField.setInt(view, (currentFlags & (-13)) | visibility);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * There is no fallback: once the call throws NoSuchMethodError, the matrix is left untouched
     * on this and all later calls.
     */
    public void transformMatrix(View view, Matrix matrix) {
        if (matrixSupported) {
            try {
                AlertDialogEvent.transformMatrix(view, matrix);
            } catch (NoSuchMethodError unused) {
                matrixSupported = false;
            }
        }
    }

    /**
     * Same rule as transformMatrix, with its own support flag.
     */
    public void inverseTransformMatrix(View view, Matrix matrix) {
        if (inverseMatrixSupported) {
            try {
                AlertDialogEvent.inverseTransformMatrix(view, matrix);
            } catch (NoSuchMethodError unused) {
                inverseMatrixSupported = false;
            }
        }
    }

    @Override
    public void a(FqName fqName) {
    }

    @Override
    public void accept(Object obj) {
        // Type 6 wraps the error in the RxJava 2 OnErrorNotImplementedException and hands it to
        // CompatUtils.onError; any other type wraps it in the RxJava 3 exception and passes it to
        // E0_2.Q.
        switch (type) {
            case 6:
                Throwable error = (Throwable) obj;
                com.norvotec.api.CompatUtils.onError(new OnErrorNotImplementedException(error));
                return;
            default:
                Throwable throwable = (Throwable) obj;
                E0_2.Q(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(throwable));
                return;
        }
    }

    @Override
    public void recordConstructor(JavaElement javaElement, JavaClassConstructorDescriptor javaClassConstructorDescriptor) {
        // Only javaElement is checked; a null value throws with the message for element of
        // recordConstructor, so the following throw is never reached.
        if (javaElement == null) {
            throwNullResolverCacheArgument(3);
            throw null;
        }
    }

    @Override
    public void recordMethod(JavaMember javaMember, JavaMethodDescriptor javaMethodDescriptor) {
    }

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor classDescriptor, ArrayList arrayList) {
        // A null descriptor throws through index 0, which names descriptor of
        // reportIncompleteHierarchy; the list is not checked.
        if (classDescriptor == null) {
            throwNullErrorReporterArgument(0);
            throw null;
        }
    }

    @Override
    public long identity(long value) {
        // Returns its argument unchanged.
        return value;
    }

    @Override
    public Object getResult(com.google.android.gms.common.api.l_2 status) {
        return null;
    }

    @Override
    public KotlinType getType() {
        // Throws the same IllegalStateException for every type.
        switch (type) {
            case 12:
                throw new IllegalStateException("This method should not be called");
            case 13:
                throw new IllegalStateException("This method should not be called");
            default:
                throw new IllegalStateException("This method should not be called");
        }
    }

    @Override
    public void recordClass(JavaClass javaClass, ClassDescriptor classDescriptor) {
        // javaClass is checked before classDescriptor, so when both are null the message names
        // javaClass.
        if (javaClass == null) {
            throwNullResolverCacheArgument(7);
            throw null;
        }
        if (classDescriptor == null) {
            throwNullResolverCacheArgument(8);
            throw null;
        }
    }

    @Override
    public void onSignal(TrackFormat trackFormat) {
        // Only type 9 accepts signals, as a no-op; any other type throws
        // UnsupportedOperationException.
        switch (type) {
            case 9:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void reportCannotInferVisibility(CallableMemberDescriptor callableMemberDescriptor) {
        if (callableMemberDescriptor == null) {
            throwNullErrorReporterArgument(2);
            throw null;
        }
    }

    @Override
    public void recordField(JavaField javaField, JavaPropertyDescriptor javaPropertyDescriptor) {
    }

    @Override
    public void onEnd() {
        // Same rule as onSignal.
        switch (type) {
            case 9:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public TrackOutput createBuffer(int trackId, int trackType) {
        // Type 9 returns a new EmptyTrackOutput on each call, whatever trackId and trackType are.
        switch (type) {
            case 9:
                return new EmptyTrackOutput();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns an array parallel to definitions, with null entries for null definitions and for
     * empty track arrays. One track gives a single-track selection; more give a selection over all
     * the tracks.
     */
    public TrackSelection[] createTrackSelections(CheckoutRepository[] definitions) {
        // Weights are computed for the whole array at once because each checkpoint sums values
        // across all definitions.
        List weights = BaseTrackSelection.createSelectionWeights(definitions);
        TrackSelection[] trackSelections = new TrackSelection[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            CheckoutRepository definition = definitions[i];
            if (definition != null) {
                int[] tracks = definition.tracks;
                if (tracks.length != 0) {
                    if (tracks.length == 1) {
                        trackSelections[i] = new BaseTrackSelection(definition.group, tracks[0]);
                    } else {
                        ImmutableList checkpoints = (ImmutableList) weights.get(i);
                        BaseTrackSelection baseTrackSelection = new BaseTrackSelection(definition.group, tracks);
                        if ((long) 25000 < 10000) {
                            LogUtil.log("AdaptiveTrackSelection", "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
                        }
                        ImmutableList.copyOf(checkpoints);
                        trackSelections[i] = baseTrackSelection;
                    }
                }
            }
        }
        return trackSelections;
    }

    public int mapChannelCount(int value) {
        // Input 7 maps to 6; every other input maps to 3.
        if (value == 7) {
            return 6;
        }
        return 3;
    }

    /**
     * Shares its flag with setTransitionAlpha, so a NoSuchMethodError in either method switches
     * both to plain View alpha.
     */
    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return TokenizationListener.getTransitionAlpha(view);
            } catch (NoSuchMethodError unused) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public int getCount(Object obj) {
        // Casts without a check, so an object that is not ItemInfo throws ClassCastException.
        return ((ItemInfo) obj).count;
    }

    public boolean isVisibleFlag(Object obj) {
        return ((ItemInfo) obj).visibleFlag;
    }

    public boolean isStyledText(CharSequence charSequence) {
        // A null argument gives false.
        return charSequence instanceof StyledText;
    }

    /**
     * Looks up the hidden View.setFrame(int, int, int, int) once and caches it; if the method is
     * missing, later calls do nothing.
     */
    public void setFrameCompat(View view, int left, int top, int right, int bottom) {
        if (!setFrameFetched) {
            try {
                Class cls = Integer.TYPE;
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", cls, cls, cls, cls);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                FS.log_i("ViewUtilsApi19", "Failed to retrieve setFrame method", e);
            }
            setFrameFetched = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom));
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                // An exception thrown inside setFrame is rethrown as the cause of a
                // RuntimeException; access failures are ignored.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /**
     * The flag is not read; the type is fixed at 2.
     */
    public ViewUtilsHelper(boolean flag) {
        this.type = 2;
    }

    /**
     * The host is not stored; the type is fixed at 3.
     */
    public ViewUtilsHelper(PlaybackHost host) {
        this.type = 3;
    }
}
