/*
 * Modal state carrying the fixed message "Cannot add to cart", which toString prints.
 */
package com.melnolor.products.productdetail.k1modal;

public final class KfPlanWasNull extends K1ModalState {

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!((object instanceof KfPlanWasNull))) {
            return false;
        }

        // The message is a constant, so this test is always true and any two instances are equal,
        // matching the constant hash code.
        return ("Cannot add to cart".equals("Cannot add to cart"));
    }

    @Override
    public int hashCode() {
        return -98211415;
    }

    @Override
    public String toString() {
        return (new StringBuilder("KFPlanWasNull(message=")).append("Cannot add to cart").append(')').toString();
    }
}
