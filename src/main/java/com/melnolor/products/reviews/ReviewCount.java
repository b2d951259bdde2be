/*
 * Review list item holding a count; two are equal when their counts match, and the hash is the
 * count itself, so ReviewCount(7) hashes to 7 and prints as ReviewCount(count=7).
 */
package com.melnolor.products.reviews;

public final class ReviewCount implements ReviewItem {
    public final int count;


    public ReviewCount(int count) {
        this.count = count;
    }


    @Override
    public String toString() {

        return (new StringBuilder("ReviewCount(count=").append(count).append(')')).toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReviewCount)) return false;
        ReviewCount other = (ReviewCount) object;
        return (this.count == other.count) ;
    }

    @Override
    public int hashCode() {
        return count;
    }
}
