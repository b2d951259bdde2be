/*
 * Wraps an error message as a DeletionState for the deletion flow.
 */
package com.melnolor.account.deletion

data class Failure(val message: String) : DeletionState()
