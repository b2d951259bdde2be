/*
 * Common supertype of the modal states Initial and KfPlanWasNull; it declares no members.
 */
package com.melnolor.products.productdetail.k1modal;

public abstract class K1ModalState {
}
