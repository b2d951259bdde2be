/*
 * Order status for the stage_four id whose only state is the isMarketplace flag, which drives
 * equality, hashing and its DELIVERED string.
 */
package com.melnolor.orderhistory.list;

import com.melnolor.R;
import status.OrderStatusState;

public final class DeliveredStatus extends OrderStatusState {

    public final boolean isMarketplace;

    public DeliveredStatus(boolean isMarketplace) {
        // Passes the stage_four id and 3 to OrderStatusState, and both stay the same for every
        // instance.
        super(R.id.stage_four, 3);
        this.isMarketplace = isMarketplace;
    }

    @Override
    public final boolean isMarketplace() {
        return this.isMarketplace;
    }

    @Override
    public final String toString() {
        return "DELIVERED(isMarketplace=" + this.isMarketplace + ")";
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode, with 1231 for true and 1237 for false, so equal statuses hash
        // alike.
        return this.isMarketplace ? 1231 : 1237;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveredStatus)) {
            return false;
        }
        return this.isMarketplace == ((DeliveredStatus) obj).isMarketplace;
    }
}
