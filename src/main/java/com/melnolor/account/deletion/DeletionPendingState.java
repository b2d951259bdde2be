/*
 * Singleton DeletionState subtype that holds no data.
 */
package com.melnolor.account.deletion;

public final class DeletionPendingState extends DeletionState {
    public static final DeletionPendingState INSTANCE = new DeletionPendingState();
}
