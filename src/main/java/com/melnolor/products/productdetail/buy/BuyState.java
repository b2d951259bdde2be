/*
 * Empty abstract base for purchase states; the shown subclasses each keep one shared instance.
 */
package com.melnolor.products.productdetail.buy;

public abstract class BuyState {
}
