/*
 * Adapts a one-argument callback: it casts its argument to AcknowledgeDestination, throwing
 * ClassCastException for any other type, and returns what handleLicenseAction gives for the stored
 * fragment and that destination.
 */
package com.melnolor.account.acknowledge;

import kotlin.jvm.functions.Function1;

public final class AcknowledgeFragmentCallback implements Function1 {
    public final AcknowledgementFragment fragment;

    public AcknowledgeFragmentCallback(AcknowledgementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        return AcknowledgementFragment$onCreateView$1$1$1$1.handleLicenseAction(fragment, (AcknowledgeDestination) o);
    }
}
