/*
 * Supplies a RefactorOrder through a single getOrder call.
 */
package com.melnolor.checkout;

import com.norvotec.refactormodel.RefactorOrder;

public interface OrderProvider {
    RefactorOrder getOrder();
}
