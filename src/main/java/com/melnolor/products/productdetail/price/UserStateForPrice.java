/*
 * Immutable value of three sign-in and membership flags; equals, hashCode and toString all cover
 * the same three fields, so equal values always hash alike.
 */
package com.melnolor.products.productdetail.price;

public final class UserStateForPrice {
    public final boolean customerHasSignedIn;
    public final boolean deemedAsKfMember;
    public final boolean isKfMember;

    public UserStateForPrice(boolean customerHasSignedIn, boolean deemedAsKfMember, boolean isKfMember) {
        this.customerHasSignedIn = customerHasSignedIn;
        this.deemedAsKfMember = deemedAsKfMember;
        this.isKfMember = isKfMember;
    }

    @Override
    public int hashCode() {
        // Each flag adds 1231 if true or 1237 if false, as Boolean.hashCode does, folded with 31;
        // all true gives (1231*31+1231)*31+1231 = 1222383.
        return (((customerHasSignedIn ? 1231 : 1237)*31   +  (deemedAsKfMember? 1231: 1237))  *31) + (isKfMember ? 1231: 1237);

    }

    @Override
    public String toString() {
        return (new StringBuilder("UserStateForPrice(customerHasSignedIn=")).append(customerHasSignedIn)
                .append(", deemedAsKfMember=").append(deemedAsKfMember)
                .append(", isKfMember=").append(isKfMember)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserStateForPrice)) {
            return false;
        }
        UserStateForPrice other = (UserStateForPrice) object;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.customerHasSignedIn != other.customerHasSignedIn) {
            return false;
        }
        if (deemedAsKfMember !=other.deemedAsKfMember) {
            return false;
        }
        return isKfMember==other.isKfMember;
    }
}
