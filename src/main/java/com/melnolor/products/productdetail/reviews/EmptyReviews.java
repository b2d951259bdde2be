/*
 * One shared instance with no fields, created when the class loads.
 */
package com.melnolor.products.productdetail.reviews;

public final class EmptyReviews {
    public static final EmptyReviews instance = new EmptyReviews();
}
