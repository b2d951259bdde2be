/*
 * Immutable ProductSize value holding two layout flags, compared and hashed by those flags alone
 * and printed in a readable form.
 */
package com.melnolor.list.product;

public final class TallProductSize implements ProductSize {
    public final boolean withBorder;
    public final boolean smallPriceText;

    public TallProductSize(boolean withBorder, boolean smallPriceText) {
        this.withBorder = withBorder;
        this.smallPriceText = smallPriceText;
    }

    @Override
    public final String toString() {
        // Output looks like Tall(withBorder=true, smallPriceText=false).
        StringBuilder sb = new StringBuilder("Tall(withBorder=");
        sb.append(this.withBorder);
        sb.append(", smallPriceText=");
        sb.append(this.smallPriceText);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another TallProductSize can be equal; a different ProductSize with the same flags
        // is not.
        if (!(other instanceof TallProductSize)) {
            return false;
        }
        TallProductSize tallProductSize = (TallProductSize) other;
        if (this.withBorder != tallProductSize.withBorder) {
            return false;
        }
        return this.smallPriceText == tallProductSize.smallPriceText;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(withBorder) + hash(smallPriceText); Boolean.hashCode gives 1231 for
        // true and 1237 for false, so withBorder=true, smallPriceText=false gives 31*1231 + 1237 =
        // 39398.
        return Boolean.hashCode(this.smallPriceText) + (Boolean.hashCode(this.withBorder) * 31);
    }
}
