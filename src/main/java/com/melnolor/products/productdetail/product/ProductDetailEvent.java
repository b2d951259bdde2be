/*
 * Marker interface with no members, so any class may implement it.
 */
package com.melnolor.products.productdetail.product;

   public interface ProductDetailEvent {

   }
