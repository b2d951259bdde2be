/*
 * Wraps a product and a one-argument callback into a no-argument function that reads the product's
 * id2 each time it is invoked, not at construction, and hands it to the callback. The kind value
 * decides how a null id2 is treated.
 */
package com.melnolor.products.wishlist;

import com.norvotec.refactormodel.RefactorProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductQuantityCallback implements Function0 {
    public final int kind;
    public final RefactorProduct product;
    public final Function1 callback;

    public ProductQuantityCallback(int i, RefactorProduct refactorProduct, Function1 function1) {
        this.kind = i;
        this.product = refactorProduct;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        RefactorProduct refactorProduct = this.product;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                // Kind 0 forwards id2 unchanged, so the callback receives null when id2 is null.
                Integer num = refactorProduct.id2;
                function1.invoke(num);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 and every other kind behave alike: a null id2 skips the callback,
                // otherwise it gets Integer.valueOf of the int value.
                Number number = refactorProduct.id2;
                if (number != null) {
                    function1.invoke(Integer.valueOf(number.intValue()));
                }
                return Unit.INSTANCE;
            default:
                Number number2 = refactorProduct.id2;
                if (number2 != null) {
                    function1.invoke(Integer.valueOf(number2.intValue()));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Equivalent to the three-argument form with kind 0, so this callback may be called with null.
     */
    public ProductQuantityCallback(Function1 function1, RefactorProduct refactorProduct) {
        this.kind = 0;
        this.callback = function1;
        this.product = refactorProduct;
    }
}
