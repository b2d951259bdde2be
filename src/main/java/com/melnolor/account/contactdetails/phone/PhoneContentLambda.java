/*
 * Renders one of four small pieces of phone-screen content, chosen by the variant int fixed at
 * construction. Variants 0 and 2 draw a title bar through KoinViewModelFactory.titleBar, using the
 * navigation owner read from NavigationScreens.navigationManagerLocal. Variants 1 and 3 draw a
 * styled text string through G3_2.b. PhoneComposableLambdas wraps the instances for variants 0 and
 * 1, and PhoneSecondaryLambdas wraps those for 2 and 3. The first argument must be a ComposerImpl
 * and the second a Number, because every branch casts both without checks.
 */
package com.melnolor.account.contactdetails.phone;

import util.AppUtils;

import app.list.ui.TextTitle;
import app.shell.NavigationScreens;

import androidx.compose.material3.G3_2;
import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.ComposeViewOwner;
import com.melnolor.list.product.KoinViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneContentLambda implements Function2 {
    /**
     * The four shared instances are the only ones made here. The field names say button and text,
     * but the button variants draw title bars, not buttons.
     */
    public static final PhoneContentLambda buttonInstance = new PhoneContentLambda(0);
    public static final PhoneContentLambda textInstance = new PhoneContentLambda(1);
    public static final PhoneContentLambda secondaryButtonInstance = new PhoneContentLambda(2);
    public static final PhoneContentLambda secondaryTextInstance = new PhoneContentLambda(3);
    /**
     * Picks the switch branch in invoke: 0 and 2 give title bars, 1 and 3 give text, and any other
     * value falls into the text branch of default.
     */
    public final int variant;

    public PhoneContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each branch skips its content when nothing changed and the composer allows skipping.
        switch (this.variant) {
            case 0:
                Composer composerScope = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return unit;
                    }
                }
                // Variant 0 titles the bar with the mobile_number string resource, looked up
                // through the same composer that then draws it.
                TextTitle textTitle = new TextTitle(AppUtils.getStringRes(composerScope, R.string.mobile_number));
                ComposerImpl composerImpl2 = (ComposerImpl) composerScope;
                // The composer is passed as a ComposeViewOwner-typed value only after the
                // navigation local is read from it. The trailing ints match those in the
                // delete-account title bar, so the two calls stay aligned.
                KoinViewModelFactory.titleBar(textTitle, null, (ComposeViewOwner) composerImpl2.m(NavigationScreens.navigationManagerLocal), null, null, false, null, 0L, null, null, composerImpl2, 197120, 986);
                return unit;
            case 1:
                Composer composerScope2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composerScope2;
                    if (composerImpl3.C()) {
                        composerImpl3.Q();
                        return unit;
                    }
                }
                // Variant 1 shows the subscribe-mobile-number call-to-action string.
                String stringRes = AppUtils.getStringRes(composerScope2, R.string.app_kbyg_subscribe_mobile_number_cta);
                V3_2 contentStyles = (V3_2) ((ComposerImpl) composerScope2).m(X3_2.a);
                // All optional text parameters are left at null or zero. Only the string, the
                // style's l field and the composer are supplied.
                G3_2.b(stringRes, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, contentStyles.l, composerScope2, 0, 0, 65534);
                return unit;
            // Variant 2 repeats variant 0 exactly, except that it uses the delete_btn_txt resource
            // as the title.
            case 2:
                Composer composerScope3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composerScope3;
                    if (composerImpl4.C()) {
                        composerImpl4.Q();
                        return unit;
                    }
                }
                TextTitle textTitle2 = new TextTitle(AppUtils.getStringRes(composerScope3, R.string.delete_btn_txt));
                ComposerImpl composerImpl5 = (ComposerImpl) composerScope3;
                KoinViewModelFactory.titleBar(textTitle2, null, (ComposeViewOwner) composerImpl5.m(NavigationScreens.navigationManagerLocal), null, null, false, null, 0L, null, null, composerImpl5, 197120, 986);
                return unit;
            // Variant 3 lands here, and so does any variant outside 0 to 2. A new variant needs
            // its own case above this one, or it would silently render the logout-confirmation
            // text.
            default:
                Composer composerScope4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composerScope4;
                    if (composerImpl6.C()) {
                        composerImpl6.Q();
                        return unit;
                    }
                }
                // The logout_alert_yes resource is the label, styled the same way as variant 1.
                String stringRes2 = AppUtils.getStringRes(composerScope4, R.string.logout_alert_yes);
                V3_2 contentStyles2 = (V3_2) ((ComposerImpl) composerScope4).m(X3_2.a);
                G3_2.b(stringRes2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, contentStyles2.l, composerScope4, 0, 0, 65534);
                return unit;
        }
    }
}
