/*
 * Turns a stored subject and action into a no-argument callback whose behavior depends on kind.
 * Kinds 0 to 3 take a value from the subject, such as an id or an index, and pass it to the stored
 * Function1. The second constructor fixes kind 4, which instead installs a module descriptor into
 * a KotlinBuiltIns instance once.
 */
package com.melnolor.cart.shipping;

import com.melnolor.search.SearchEventMarker;
import com.norvotec.model.address.CollectionPoint;
import com.melnolor.products.productdetail.product.HorizontalVariantItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;

public final class ShippingAction implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    /**
     * Holds a Function1 for kinds 0 to 3 and a ModuleDescriptorImpl for kind 4, which is why it is
     * typed Object.
     */
    public final Object action;
    /**
     * The object that invoke reads from. The class it is cast to depends on kind.
     */
    public final Object subject;

    public ShippingAction(Object subject, int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 passes only the id string of the CartShippingOptionItem, not the item
                // itself.
                String id = ((CartShippingOptionItem) this.subject).id;
                ((Function1) this.action).invoke(id);
                return Unit.INSTANCE;
            }
            case 1:
                ((Function1) this.action).invoke((CollectionPoint) this.subject);
                return Unit.INSTANCE;
            case 2: {
                Integer index = ((HorizontalVariantItemState) this.subject).index;
                ((Function1) this.action).invoke(index);
                return Unit.INSTANCE;
            }
            case 3:
                ((Function1) this.action).invoke((SearchEventMarker) this.subject);
                return Unit.INSTANCE;
            default:
                KotlinBuiltIns kotlinBuiltIns = (KotlinBuiltIns) this.subject;
                ModuleDescriptorImpl currentModule = kotlinBuiltIns.builtInsModule;
                ModuleDescriptorImpl newModule = (ModuleDescriptorImpl) this.action;
                // Set-once rule: the module is assigned only while builtInsModule is null, and
                // then null is returned. A second call throws AssertionError naming both the
                // current module and the new one.
                if (currentModule == null) {
                    kotlinBuiltIns.builtInsModule = newModule;
                    return null;
                }
                throw new AssertionError("Built-ins module is already set: " + kotlinBuiltIns.builtInsModule + " (attempting to reset to " + newModule + ")");
        }
    }

    /**
     * Always kind 4, so invoke takes the default branch with builtIns as subject and module as
     * action.
     */
    public ShippingAction(JvmBuiltIns builtIns, ModuleDescriptorImpl module) {
        this.kind = 4;
        this.subject = builtIns;
        this.action = module;
    }
}
