/*
 * Holds the one shared Initial modal state, created when the class loads.
 */
package com.melnolor.products.productdetail.k1modal;

public final class Initial extends K1ModalState {
   public static final Initial instance;

   static {
      Initial initial = new Initial();
      instance = initial;
   }
}
