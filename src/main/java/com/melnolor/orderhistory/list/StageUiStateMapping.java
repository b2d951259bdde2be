/*
 * Maps OrderHistoryStageUiState ordinals to switch case numbers: COMPLETED gives 1, CURRENT gives
 * 2 and PENDING gives 3.
 */
package com.melnolor.orderhistory.list;

public abstract class StageUiStateMapping {
    // Ordinal lookup table for switches over OrderHistoryStageUiState.
    public static final int[] $SwitchMap$com$melnolor$orderhistory$list$OrderHistoryStageUiState;

    static {
        // The array is sized to the enum's current constant count, so any constant not listed
        // keeps 0, and a missing one is caught instead of failing class load.
        int[] ordinals = new int[OrderHistoryStageUiState.values().length];
        try {
            ordinals[OrderHistoryStageUiState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderHistoryStageUiState.CURRENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderHistoryStageUiState.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$orderhistory$list$OrderHistoryStageUiState = ordinals;
    }
}
