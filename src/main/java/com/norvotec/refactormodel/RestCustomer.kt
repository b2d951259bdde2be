/*
 * True only for a non-null customer whose authenticated equals true.
 */
package com.norvotec.refactormodel

fun RefactorCustomer?.isAuthenticated(): Boolean {
    return this?.authenticated == true
}
