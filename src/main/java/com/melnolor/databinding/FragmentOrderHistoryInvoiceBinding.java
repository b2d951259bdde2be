/*
 * Builds a typed holder for the invoice layout, whose root is a LinearLayout. The layout holds a
 * WebView, a RecyclerView, several message texts, a separator, a custom toolbar and an included
 * loading screen. inflate creates the tree and hands it to bind. bind locates each child by ID in
 * order and wraps the included loader in its own ViewLoadingScreenBinding before building the
 * holder. The first missing ID aborts binding with an exception, so all public fields, including
 * the nested binding, are set on success.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentOrderHistoryInvoiceBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot to attach or display the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  @NonNull
  public final TextView errorTv;

  /**
   * A nested binding rather than a raw view, so the loader's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ViewLoadingScreenBinding fragmentOrderHistoryInvoiceLoader;

  @NonNull
  public final MelnolorToolbar fragmentOrderHistoryInvoiceToolbar;

  @NonNull
  public final WebView invoiceWebview;

  @NonNull
  public final RecyclerView marketplaceRv;

  /**
   * Typed as plain View because only its generic view behaviour is exposed here, such as
   * visibility.
   */
  @NonNull
  public final View sellerSeparator;

  @NonNull
  public final TextView supplierMessageTv;

  @NonNull
  public final TextView undispatchedInvoicesMessageTv;

  /**
   * Private; bind is the sole caller and passes the nested loader binding already built from the
   * included view.
   */
  private FragmentOrderHistoryInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView containerScrollingContent, @NonNull TextView errorTv,
      @NonNull ViewLoadingScreenBinding fragmentOrderHistoryInvoiceLoader,
      @NonNull MelnolorToolbar fragmentOrderHistoryInvoiceToolbar, @NonNull WebView invoiceWebview,
      @NonNull RecyclerView marketplaceRv, @NonNull View sellerSeparator,
      @NonNull TextView supplierMessageTv, @NonNull TextView undispatchedInvoicesMessageTv) {
    this.rootView = rootView;
    this.containerScrollingContent = containerScrollingContent;
    this.errorTv = errorTv;
    this.fragmentOrderHistoryInvoiceLoader = fragmentOrderHistoryInvoiceLoader;
    this.fragmentOrderHistoryInvoiceToolbar = fragmentOrderHistoryInvoiceToolbar;
    this.invoiceWebview = invoiceWebview;
    this.marketplaceRv = marketplaceRv;
    this.sellerSeparator = sellerSeparator;
    this.supplierMessageTv = supplierMessageTv;
    this.undispatchedInvoicesMessageTv = undispatchedInvoicesMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself, which bind requires; the
    // parent, if any, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_order_history_invoice, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView is called on null and
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break leaves id naming the first child
    // that was not found. With error_tv missing, for example, the lookups stop there and no later
    // ID is checked.
    missingId: {
      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.fragment_order_history_invoice_loader;
      // Looks up the included layout's root by the ID given on its include tag, typed as View
      // because its concrete class belongs to the included layout.
      View fragmentOrderHistoryInvoiceLoader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderHistoryInvoiceLoader == null) {
        break missingId;
      }
      // Binding happens only after the null check, so ViewLoadingScreenBinding.bind always
      // receives a real view; any failure inside it surfaces from that call rather than through
      // this block's error path.
      ViewLoadingScreenBinding binding_fragmentOrderHistoryInvoiceLoader = ViewLoadingScreenBinding.bind(fragmentOrderHistoryInvoiceLoader);

      id = R.id.fragment_order_history_invoice_toolbar;
      MelnolorToolbar fragmentOrderHistoryInvoiceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderHistoryInvoiceToolbar == null) {
        break missingId;
      }

      id = R.id.invoice_webview;
      WebView invoiceWebview = ViewBindings.findChildViewById(rootView, id);
      if (invoiceWebview == null) {
        break missingId;
      }

      id = R.id.marketplace_rv;
      RecyclerView marketplaceRv = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceRv == null) {
        break missingId;
      }

      id = R.id.seller_separator;
      View sellerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sellerSeparator == null) {
        break missingId;
      }

      id = R.id.supplier_message_tv;
      TextView supplierMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierMessageTv == null) {
        break missingId;
      }

      id = R.id.undispatched_invoices_message_tv;
      TextView undispatchedInvoicesMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (undispatchedInvoicesMessageTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the inflated top view to
      // be a LinearLayout, otherwise ClassCastException.
      return new FragmentOrderHistoryInvoiceBinding((LinearLayout) rootView,
          containerScrollingContent, errorTv, binding_fragmentOrderHistoryInvoiceLoader,
          fragmentOrderHistoryInvoiceToolbar, invoiceWebview, marketplaceRv, sellerSeparator,
          supplierMessageTv, undispatchedInvoicesMessageTv);
    }
    // Resolves the failing ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
