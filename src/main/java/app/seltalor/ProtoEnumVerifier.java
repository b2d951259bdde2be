/*
 * Checks whether an integer is a defined number of one of nine protobuf enums. Each shared
 * constant fixes a kind, and a dispatches on that kind to the matching enum's forNumber, returning
 * true only when a constant is found.
 */
package app.seltalor;

import com.google.api.BackendRule$PathTranslation;
import com.google.api.ChangeType;
import com.google.api.FieldBehavior;
import com.google.api.LabelDescriptor$ValueType;
import com.google.api.LaunchStage;
import com.google.api.MetricDescriptor$MetricKind;
import com.google.api.MetricDescriptor$ValueType;
import com.google.api.Property$PropertyType;
import com.google.api.ResourceDescriptor$History;
import com.google.protobuf.M_2;

public final class ProtoEnumVerifier implements M_2 {

    /**
     * Shared instances, one per enum, so callers need not construct their own; the number passed
     * becomes kind.
     */
    public static final ProtoEnumVerifier PATH_TRANSLATION = new ProtoEnumVerifier(0);
    public static final ProtoEnumVerifier CHANGE_TYPE = new ProtoEnumVerifier(1);
    public static final ProtoEnumVerifier FIELD_BEHAVIOR = new ProtoEnumVerifier(2);
    public static final ProtoEnumVerifier LABEL_VALUE_TYPE = new ProtoEnumVerifier(3);
    public static final ProtoEnumVerifier LAUNCH_STAGE = new ProtoEnumVerifier(4);
    public static final ProtoEnumVerifier METRIC_KIND = new ProtoEnumVerifier(5);
    public static final ProtoEnumVerifier METRIC_VALUE_TYPE = new ProtoEnumVerifier(6);
    public static final ProtoEnumVerifier PROPERTY_TYPE = new ProtoEnumVerifier(7);
    public static final ProtoEnumVerifier RESOURCE_HISTORY = new ProtoEnumVerifier(8);
    /**
     * Selects the enum that a checks. Only 0 to 7 have their own case, so 8 and any other value
     * check ResourceDescriptor$History.
     */
    public final int kind;

    public ProtoEnumVerifier(int kind) {
        this.kind = kind;
    }

    /**
     * forNumber gives null for a number with no constant, so for example LAUNCH_STAGE.a(n) is
     * false for any n that no LaunchStage constant uses.
     */
    @Override
    public final boolean a(int i) {
        switch (this.kind) {
            case 0:
                return BackendRule$PathTranslation.forNumber(i) != null;
            case 1:
                return ChangeType.forNumber(i) != null;
            case 2:
                return FieldBehavior.forNumber(i) != null;
            case 3:
                return LabelDescriptor$ValueType.forNumber(i) != null;
            case 4:
                return LaunchStage.forNumber(i) != null;
            case 5:
                return MetricDescriptor$MetricKind.forNumber(i) != null;
            case 6:
                return MetricDescriptor$ValueType.forNumber(i) != null;
            case 7:
                return Property$PropertyType.forNumber(i) != null;
            default:
                return ResourceDescriptor$History.forNumber(i) != null;
        }
    }
}
