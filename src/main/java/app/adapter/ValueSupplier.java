/*
 * Acts as a zero-argument Kotlin function whose invoke result is picked by variant: date
 * formatters, compiled regular expressions, the current Date, a runtime call result, null, or
 * Unit.INSTANCE for the remaining cases. Each call builds a new formatter, pattern or date.
 */
package app.adapter;

import android.os.Parcelable;

import androidx.compose.runtime.I_2;
import androidx.compose.runtime.f0_2;

import com.melnolor.input.LocalProviderHolder;
import com.norvotec.refactormodel.RefactorSapOrderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int variant;

    public ValueSupplier(int i2) {
        this.variant = i2;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Parcelable.Creator<RefactorSapOrderItem> creator = RefactorSapOrderItem.CREATOR;
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            }
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Matches a plus sign followed by 7 to 15 digits and nothing else: "+1234567"
                // passes, while "+123456" and "1234567" fail.
                return Pattern.compile("^\\+[0-9]{7,15}$");
            case 6:
                // Matches exactly ten digits, starting with 0 and then 2, 3, 4, 7 or 8, for
                // example "0212345678"; a plus sign is not allowed.
                return Pattern.compile("^[0][23478][0-9]{8}$");
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9: {
                I_2 provider = LocalProviderHolder.localProvider;
                return null;
            }
            case 10:
                return Unit.INSTANCE;
            case 11:
                return androidx.compose.runtime.u.B(Boolean.FALSE, f0_2.d);
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Locale.US makes MMMM render English month names whatever the device locale.
                return new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            case 14:
                // Holds the time of this call, not the time the supplier was built.
                return new Date();
            case 15:
                return Unit.INSTANCE;
            default: {
                I_2 provider = d6.a_2.a;
                return null;
            }
        }
    }
}
