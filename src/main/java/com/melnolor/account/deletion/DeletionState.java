/*
 * Empty base type for the pending and complete deletion singletons.
 */
package com.melnolor.account.deletion;

public abstract class DeletionState {
}
