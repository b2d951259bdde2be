/*
 * Builds an ordinal-indexed table that turns AffiliateShopStatisticsHistoryItemStatus values into
 * small case numbers. SCHEDULED maps to 1, APPLIED maps to 2, and every other status keeps the
 * default 0.
 */
package com.melnolor.account.affiliate.composables;

import com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItemStatus;

public abstract class AffiliateShopStatusMapping {
    public static final int[] $SwitchMap$com$norvotec$refactormodel$AffiliateShopStatisticsHistoryItemStatus;

    static {
        int[] mapping = new int[AffiliateShopStatisticsHistoryItemStatus.values().length];
        // Each assignment is guarded on its own. A constant missing at runtime throws
        // NoSuchFieldError, which is swallowed and leaves that slot at 0 without stopping the
        // other mapping.
        try {
            mapping[AffiliateShopStatisticsHistoryItemStatus.SCHEDULED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AffiliateShopStatisticsHistoryItemStatus.APPLIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$refactormodel$AffiliateShopStatisticsHistoryItemStatus = mapping;
    }
}
