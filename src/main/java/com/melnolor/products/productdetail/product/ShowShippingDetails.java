/*
 * Action with no data, exposed as one shared instance; equals treats every ShowShippingDetails as
 * equal, consistent with its constant hash code.
 */
package com.melnolor.products.productdetail.product;

public final class ShowShippingDetails implements ProductDetailAction {
   /**
    * Set once in the static block when the class loads.
    */
   public static final ShowShippingDetails instance;

   static {
      ShowShippingDetails showShippingDetails = new ShowShippingDetails();
      instance = showShippingDetails;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof ShowShippingDetails)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return -885522737;
   }

   @Override
   public String toString() {
      return "ShowShippingDetails";
   }
}
