/*
 * Builds two int tables at class load that map enum ordinals to small case numbers, so code can
 * branch on a plain int. One table covers Destination.DestinationType and the other
 * AffiliateState. For example, Privacy's ordinal maps to 8 and Enabled's maps to 2. Any constant
 * not listed stays 0.
 */
package com.melnolor.account.ui;

import com.melnolor.account.model.Destination;
import com.norvotec.refactormodel.AffiliateState;

public abstract class AccountDestinationMaps {
    public static final int[] $SwitchMap$com$melnolor$account$model$Destination$DestinationType;
    public static final int[] $SwitchMap$com$norvotec$refactormodel$AffiliateState;

    static {
        // Each array is sized to the enum's current constant count, so every ordinal is a valid
        // index.
        int[] is = new int[Destination.DestinationType.values().length];
        // Each assignment is wrapped separately, so a missing constant raises NoSuchFieldError
        // that leaves only its own slot at 0. The other slots still fill, and class loading still
        // succeeds.
        try {
            is[Destination.DestinationType.WebView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.Login.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.ChangeDetails.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.OrderHistory.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.Notification.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.Acknowledgements.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.Affiliate.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.Privacy.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.Feedback.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[Destination.DestinationType.NotificationSwitch.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // SignOut takes 11, the highest Destination case number. A new destination type needs
            // its own assignment here, or its slot stays 0.
            is[Destination.DestinationType.SignOut.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$account$model$Destination$DestinationType = is;
        // The AffiliateState table maps only Activated to 1 and Enabled to 2. Every other state
        // reads 0.
        int[] is1 = new int[AffiliateState.values().length];
        try {
            is1[AffiliateState.Activated.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AffiliateState.Enabled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$refactormodel$AffiliateState = is1;
    }
}
