/*
 * Order status for the stage_one id whose only state is the isMarketplace flag, which drives
 * equality, hashing and its PAYMENT_PROCESSED string.
 */
package com.melnolor.orderhistory.list;

import com.melnolor.R;
import status.OrderStatusState;

public final class PaymentProcessedStatus extends OrderStatusState {

    public final boolean isMarketplace;

    public PaymentProcessedStatus(boolean isMarketplace) {
        // Passes the stage_one id and 3 to OrderStatusState, and both are fixed for every
        // instance.
        super(R.id.stage_one, 3);
        this.isMarketplace = isMarketplace;
    }

    @Override
    public final boolean isMarketplace() {
        return this.isMarketplace;
    }

    @Override
    public final String toString() {
        return "PAYMENT_PROCESSED(isMarketplace=" + this.isMarketplace + ")";
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode, with 1231 for true and 1237 for false, so statuses that
        // compare equal also hash alike.
        return this.isMarketplace ? 1231 : 1237;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentProcessedStatus)) {
            return false;
        }
        return this.isMarketplace == ((PaymentProcessedStatus) obj).isMarketplace;
    }
}
