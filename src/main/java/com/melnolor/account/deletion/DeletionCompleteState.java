/*
 * Singleton DeletionState subtype that holds no data.
 */
package com.melnolor.account.deletion;

public final class DeletionCompleteState extends DeletionState {
    public static final DeletionCompleteState INSTANCE = new DeletionCompleteState();
}
