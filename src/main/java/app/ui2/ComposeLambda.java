/*
 * Dispatches a Compose content lambda on an integer id, using one captured object and one boolean
 * flag. Id 0 shows a visibility toggle, id 1 shows checkout delivery details, and id 2 shows an
 * invoice action. Any other id builds the product detail menu items. Each branch first checks its
 * second argument and C(), and calls Q() instead of emitting content when both conditions hold.
 * The icons for id 0 are built lazily into static fields and reused across every instance.
 */
package app.ui2;

import androidx.compose.animation.core.h0_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.material3.j_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.internal.g_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.m_2;
import androidx.compose.ui.graphics.Z_2;
import androidx.compose.ui.graphics.t;
import androidx.compose.ui.graphics.vector.H_2;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.graphics.vector.f_2;

import app.icons.VisibilityIcon;
import app.materialicons.MaterialIconCache;
import app.ui.actions.ActionRunner;
import app.util3.CommonHelpers;

import com.melnolor.account.contactdetails.email.EmailScreenLambda2;
import com.melnolor.checkout.address.CheckoutAddressScreens;
import com.melnolor.checkout.overview.AddressUiStateBase;
import com.melnolor.orderhistory.invoice.InvoiceFragmentCallback;
import com.melnolor.orderhistory.invoice.OrderHistoryInvoiceFragment;
import com.melnolor.products.productdetail.ProductDetailComposables;
import com.melnolor.products.productdetail.ProductDetailFragment;
import com.melnolor.products.productdetail.ProductDetailFunction0;
import com.melnolor.products.productdetail.StockStatusLambda;
import com.norvotec.managers.CustomerManagerImpl;
import com.norvotec.refactormodel.AffiliateState;
import com.norvotec.refactormodel.RefactorCustomer;
import com.norvotec.refactormodel.RefactorProduct;
import com.norvotec.refactormodel.RestBreadcrumb;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves several call sites, so lambdaId decides how captured and flag are read inside
 * invoke.
 */
public final class ComposeLambda implements Function2 {
    /**
     * 0, 1 and 2 select their own branches, and every other value falls into the product detail
     * branch.
     */
    public final int lambdaId;
    /**
     * The cast type depends on lambdaId: an e0_2 state for 0, an AddressUiStateBase for 1, an
     * OrderHistoryInvoiceFragment for 2, and a ProductDetailFragment otherwise.
     */
    public final Object captured;
    /**
     * For ids 0 and 2 a false flag makes the branch emit nothing. For id 1 it is passed to
     * DeliveryDetails, and for the default branch it feeds both StockStatusLambda instances.
     */
    public final boolean flag;

    /**
     * Sets the same three fields as the other constructor, which takes the flag and object in the
     * opposite order.
     */
    public ComposeLambda(Object obj, boolean z, int i) {
        this.lambdaId = i;
        this.captured = obj;
        this.flag = z;
    }

    /**
     * The first argument is always cast to Composer and the second to Number. The result is always
     * Unit.a, whichever branch ran.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.flag;
        Object obj3 = this.captured;
        switch (this.lambdaId) {
            case 0:
                Composer composerScope = (Composer) obj;
                // Content is emitted unless the masked value equals 2 and C() also returns true.
                // For example, 2 & 11 = 2 and 6 & 11 = 2 reach the C() test, but 3 & 11 = 3 goes
                // straight to the content.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composerScope).C()) {
                    // With the flag false this branch draws nothing at all, not even the toggle.
                    if (z) {
                        e0_2 mutableState = (e0_2) obj3;
                        f_2 icon;
                        // A false state value selects the plain visibility icon, and a true value
                        // selects the crossed-out one.
                        if (!((Boolean) mutableState.getValue()).booleanValue()) {
                            // Filled.Visibility, built once and cached
                            icon = VisibilityIcon.cached;
                            // The null check lets the path below run only on the first use in the
                            // process; later calls reuse the stored vector.
                            if (icon == null) {
                                // Both icons use a 24 by 24 size and viewport and differ only in
                                // name and path data.
                                e builder = new e("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                EmptyList emptyList = H_2.a;
                                Z_2 brush = new Z_2(t.b);
                                h0_2 path = new h0_2(2);
                                path.h(12.0f, 4.5f);
                                path.b(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                                path.c(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                                path.i(9.27f, -3.11f, 11.0f, -7.5f);
                                path.c(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                                path.a();
                                path.h(12.0f, 17.0f);
                                path.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                                path.i(2.24f, -5.0f, 5.0f, -5.0f);
                                path.i(5.0f, 2.24f, 5.0f, 5.0f);
                                path.i(-2.24f, 5.0f, -5.0f, 5.0f);
                                path.a();
                                path.h(12.0f, 9.0f);
                                path.c(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                                path.i(1.34f, 3.0f, 3.0f, 3.0f);
                                path.i(3.0f, -1.34f, 3.0f, -3.0f);
                                path.i(-1.34f, -3.0f, -3.0f, -3.0f);
                                path.a();
                                // Adds the finished path with the solid brush to the builder
                                // before b() turns it into the icon.
                                e.a(builder, path.a, brush);
                                icon = builder.b();
                                // Storing the result in the static field lets every later
                                // ComposeLambda skip rebuilding this icon.
                                VisibilityIcon.cached = icon;
                            }
                        } else {
                            // Filled.VisibilityOff, built once and cached
                            icon = MaterialIconCache.visibilityOff;
                            // Same lazy pattern as above, but this result goes to
                            // MaterialIconCache instead of VisibilityIcon.
                            if (icon == null) {
                                e builder = new e("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                EmptyList emptyList = H_2.a;
                                Z_2 brush = new Z_2(t.b);
                                h0_2 path = new h0_2(2);
                                path.h(12.0f, 7.0f);
                                path.c(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                                path.c(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                                path.g(2.92f, 2.92f);
                                path.c(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                                path.c(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                                path.c(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                                path.g(2.16f, 2.16f);
                                path.b(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                                path.a();
                                path.h(2.0f, 4.27f);
                                path.g(2.28f, 2.28f);
                                path.g(0.46f, 0.46f);
                                path.b(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                                path.c(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                                path.c(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                                path.g(0.42f, 0.42f);
                                path.f(19.73f, 22.0f);
                                path.f(21.0f, 20.73f);
                                path.f(3.27f, 3.0f);
                                path.f(2.0f, 4.27f);
                                path.a();
                                path.h(7.53f, 9.8f);
                                path.g(1.55f, 1.55f);
                                path.c(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                                path.c(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                                path.c(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                                path.g(1.55f, 1.55f);
                                path.c(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                                path.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                                path.c(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                                path.a();
                                path.h(11.84f, 9.02f);
                                path.g(3.15f, 3.15f);
                                path.g(0.02f, -0.16f);
                                path.c(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                                path.g(-0.17f, 0.01f);
                                path.a();
                                e.a(builder, path.a, brush);
                                icon = builder.b();
                                MaterialIconCache.visibilityOff = icon;
                            }
                        }
                        ComposerImpl composerImpl = (ComposerImpl) composerScope;
                        // This X call is matched by the t(false) call after the remembered value
                        // is settled.
                        composerImpl.X(-1775227857);
                        Object remembered = composerImpl.L();
                        // A StateToggleLambda over the same state is created and handed to i0 only
                        // when L() yields i_2.a. Otherwise the object L() returned is used as is.
                        if (remembered == i_2.a) {
                            remembered = new StateToggleLambda(0, mutableState);
                            composerImpl.i0(remembered);
                        }
                        composerImpl.t(false);
                        // The remembered object becomes the first argument of j_2.h. The icon and
                        // state go into a ComposeContentLambda wrapped by g_2.b, so the chosen
                        // icon is shown inside that call.
                        j_2.h((Function0) remembered, null, false, null, null, g_2.b(composerImpl, 261461610, true, new ComposeContentLambda(0, icon, mutableState)), composerImpl, 196614, 30);
                    }
                } else {
                    ((ComposerImpl) composerScope).Q();
                }
                break;
            case 1:
                Composer composerScope2 = (Composer) obj;
                // Same check as in case 0, written as an early break.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        break;
                    }
                }
                // The modifier is derived from m_2.a with the value 16 and is the only layout
                // input given to DeliveryDetails.
                Modifier modifier = k_2.r(m_2.a, 16, 0.0f, 2);
                // Only the vm field of the captured state is passed on, together with this
                // lambda's flag.
                CheckoutAddressScreens.DeliveryDetails(((AddressUiStateBase) obj3).vm, modifier, z, composerScope2, 56, 0);
                break;
            case 2:
                Composer composerScope3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composerScope3;
                    if (composerImpl4.C()) {
                        composerImpl4.Q();
                        break;
                    }
                }
                // With the flag false the branch returns without emitting anything.
                if (z) {
                    OrderHistoryInvoiceFragment orderHistoryInvoiceFragment = (OrderHistoryInvoiceFragment) obj3;
                    // The fragment is shared by both callbacks: InvoiceFragmentCallback with tag 2
                    // as the first argument, and EmailScreenLambda2 with tag 9 as the wrapped
                    // content.
                    j_2.h(new InvoiceFragmentCallback(orderHistoryInvoiceFragment, 2), null, false, null, null, g_2.b(composerScope3, -1050121391, true, new EmailScreenLambda2(orderHistoryInvoiceFragment, 9)), composerScope3, 196608, 30);
                    break;
                }
                break;
            // Runs for every lambdaId other than 0, 1 and 2, and expects a ProductDetailFragment
            // as the captured object.
            default:
                Composer composerScope4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composerScope4;
                    if (composerImpl5.C()) {
                        composerImpl5.Q();
                        break;
                    }
                }
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) obj3;
                // The top item is emitted unconditionally, with handler tag 1 on the fragment.
                j_2.e(ProductDetailComposables.topItemText, new ProductDetailFunction0(productDetailFragment, 1), null, null, ProductDetailComposables.topItemIcon, false, null, null, null, composerScope4, 24582, 492);
                ComposerImpl composerImpl6 = (ComposerImpl) composerScope4;
                // This X call is paired with the t(false) call after the affiliate check, so the
                // optional item sits between them.
                composerImpl6.X(1161776560);
                // Extra item only for customers with an activated affiliate account
                RefactorCustomer customer = ((CustomerManagerImpl) productDetailFragment.wishlistManager.getValue()).getCustomer();
                // A null customer yields null here, which never equals Activated, so logged-out
                // users see no affiliate item.
                if ((customer != null ? customer.getAffiliateState() : null) == AffiliateState.Activated) {
                    j_2.e(ProductDetailComposables.affiliateItemText, new ProductDetailFunction0(productDetailFragment, 2), null, null, ProductDetailComposables.affiliateItemIcon, false, null, null, null, composerImpl6, 24582, 492);
                }
                composerImpl6.t(false);
                // Both the text and the icon of this item come from StockStatusLambda, with
                // variants 0 and 1, built from the same flag. Handler tag 3 is always used.
                j_2.e(g_2.b(composerImpl6, 2001359205, true, new StockStatusLambda(z, 0)), new ProductDetailFunction0(productDetailFragment, 3), null, null, g_2.b(composerImpl6, -1410899999, true, new StockStatusLambda(z, 1)), false, null, null, null, composerImpl6, 24582, 492);
                RefactorProduct refactorProduct = productDetailFragment.getProduct();
                // A missing product and a product with null breadcrumbs are handled alike: no
                // breadcrumb items are emitted.
                List list = refactorProduct != null ? refactorProduct.breadcrumbs : null;
                // Paired with the t(false) call after the loop, and it wraps the breadcrumb items
                // in the same way 1161776560 wraps the affiliate item.
                composerImpl6.X(1161826435);
                // One item per breadcrumb of the current product
                if (list != null) {
                    for (RestBreadcrumb restBreadcrumb : (List<RestBreadcrumb>) list) {
                        String str = restBreadcrumb.title;
                        // Each item shows the breadcrumb title via TextLabelLambda variant 14. Its
                        // action is an ActionRunner with tag 16 holding the fragment and that
                        // breadcrumb's url. For example, three breadcrumbs yield three items in
                        // list order.
                        j_2.e(g_2.b(composerImpl6, -339442811, true, new TextLabelLambda(str, 14)), new ActionRunner(16, productDetailFragment, restBreadcrumb.url), null, null, null, false, null, null, null, composerImpl6, 6, 508);
                    }
                }
                composerImpl6.t(false);
                // FilledSurface is placed after the breadcrumb items and before the footer item.
                CommonHelpers.FilledSurface(0, 1, composerImpl6, null);
                // The footer item always comes last, uses handler tag 4, and has no icon argument.
                j_2.e(ProductDetailComposables.footerItemText, new ProductDetailFunction0(productDetailFragment, 4), null, null, null, false, null, null, null, composerImpl6, 6, 508);
                break;
        }
        return Unit.a;
    }

    /**
     * Equivalent to the first constructor except for argument order. Either one can build any
     * lambdaId.
     */
    public ComposeLambda(boolean z, Object obj, int i) {
        this.lambdaId = i;
        this.flag = z;
        this.captured = obj;
    }
}
