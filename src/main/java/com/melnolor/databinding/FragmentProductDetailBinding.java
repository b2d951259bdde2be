/*
 * Holds typed references to the views of the product detail layout, so callers never look them up
 * by id themselves. Both inflate overloads inflate the layout and then delegate to bind, which
 * also accepts a tree inflated elsewhere. bind searches the tree for 39 required views in a fixed
 * order. It stops at the first view it cannot find and throws an exception naming that view's
 * resource; otherwise it passes every view to the private constructor. The included loading screen
 * is exposed as its own ViewLoadingScreenBinding, and the root CoordinatorLayout is reachable only
 * through getRoot.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melnolor.R;
import com.melnolor.products.ProductRatingBar;
import com.melnolor.products.productdetail.ProductDetailAddToCartView;
import com.melnolor.products.productdetail.ProductDetailFinanceOptionsView;
import com.melnolor.products.productdetail.ProductDetailGapView;
import com.melnolor.products.productdetail.ProductDetailImagePagerView;
import com.melnolor.products.productdetail.ProductDetailPriceShippingView;
import com.melnolor.products.productdetail.ProductDetailTitleDescriptionView;
import com.melnolor.products.productdetail.ProductDetailUpsellsView;
import com.melnolor.products.productdetail.breadcrumbs.ProductDetailBreadcrumbsView;
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsView;
import com.melnolor.views.MelnolorToolbar;
import com.melnolor.views.ListeningStickScrollView;

/**
 * Instances do not change after construction: every field is final and is set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot to satisfy ViewBinding; bind casts the given root to
   * CoordinatorLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProductDetailAddToCartView addToCartView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView brandTextView;

  @NonNull
  public final ProductDetailBreadcrumbsView breadcrumbs;

  @NonNull
  public final TextView descriptionButton;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final LinearLayout descriptionSection;

  /**
   * The lookup yields a WebView, so this field offers the WebView API rather than TextView methods
   * such as setText.
   */
  @NonNull
  public final WebView descriptionTextView;

  /**
   * A ComposeView host, which displays only the composable content a caller sets on it.
   */
  @NonNull
  public final ComposeView discountBox;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout featuresContainer;

  @NonNull
  public final TextView featuresLabel;

  @NonNull
  public final LinearLayout featuresSection;

  @NonNull
  public final ProductDetailFinanceOptionsView financeOptionsView;

  @NonNull
  public final ProductDetailImagePagerView imagePagerView;

  @NonNull
  public final ProductDetailGapView lastGapView;

  @NonNull
  public final ProductDetailPriceShippingView priceDescriptionView;

  @NonNull
  public final LinearLayout productContentVg;

  @NonNull
  public final ProductRatingBar productRatingBar;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the included view under
   * progress_bar and wraps it, so that layout's children are reached through this object.
   */
  @NonNull
  public final ViewLoadingScreenBinding progressBar;

  /**
   * Another ComposeView host, found under its own id, so it is a different instance from
   * discountBox.
   */
  @NonNull
  public final ComposeView promotionBottomSheet;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView reviewsButton;

  @NonNull
  public final ProductDetailReviewsView reviewsContainer;

  /**
   * Same class as lastGapView but bound from its own id, reviews_gap, so the two fields always
   * hold different view instances.
   */
  @NonNull
  public final ProductDetailGapView reviewsGap;

  @NonNull
  public final LinearLayout reviewsSection;

  @NonNull
  public final ListeningStickScrollView scrollView;

  @NonNull
  public final LinearLayout soldOutGroup;

  @NonNull
  public final TextView soldoutTextView;

  @NonNull
  public final TextView specificationsButton;

  @NonNull
  public final LinearLayout specificationsContainer;

  @NonNull
  public final LinearLayout specificationsSection;

  @NonNull
  public final FrameLayout stickyView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProductDetailTitleDescriptionView titleDescriptionView;

  @NonNull
  public final MelnolorToolbar toolbar;

  @NonNull
  public final ProductDetailUpsellsView upsellsView;

  @NonNull
  public final LinearLayout variantsContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores each reference and validates nothing.
   */
  private FragmentProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProductDetailAddToCartView addToCartView, @NonNull Button backButton,
      @NonNull TextView brandTextView, @NonNull ProductDetailBreadcrumbsView breadcrumbs,
      @NonNull TextView descriptionButton, @NonNull LinearLayout descriptionContainer,
      @NonNull LinearLayout descriptionSection, @NonNull WebView descriptionTextView,
      @NonNull ComposeView discountBox, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorText, @NonNull LinearLayout featuresContainer,
      @NonNull TextView featuresLabel, @NonNull LinearLayout featuresSection,
      @NonNull ProductDetailFinanceOptionsView financeOptionsView,
      @NonNull ProductDetailImagePagerView imagePagerView, @NonNull ProductDetailGapView lastGapView,
      @NonNull ProductDetailPriceShippingView priceDescriptionView,
      @NonNull LinearLayout productContentVg, @NonNull ProductRatingBar productRatingBar,
      @NonNull ViewLoadingScreenBinding progressBar, @NonNull ComposeView promotionBottomSheet,
      @NonNull Button retryButton, @NonNull TextView reviewsButton,
      @NonNull ProductDetailReviewsView reviewsContainer, @NonNull ProductDetailGapView reviewsGap,
      @NonNull LinearLayout reviewsSection, @NonNull ListeningStickScrollView scrollView,
      @NonNull LinearLayout soldOutGroup, @NonNull TextView soldoutTextView,
      @NonNull TextView specificationsButton, @NonNull LinearLayout specificationsContainer,
      @NonNull LinearLayout specificationsSection, @NonNull FrameLayout stickyView,
      @NonNull TabLayout tabLayout,
      @NonNull ProductDetailTitleDescriptionView titleDescriptionView, @NonNull MelnolorToolbar toolbar,
      @NonNull ProductDetailUpsellsView upsellsView,
      @NonNull LinearLayout variantsContainer) {
    this.rootView = rootView;
    this.addToCartView = addToCartView;
    this.backButton = backButton;
    this.brandTextView = brandTextView;
    this.breadcrumbs = breadcrumbs;
    this.descriptionButton = descriptionButton;
    this.descriptionContainer = descriptionContainer;
    this.descriptionSection = descriptionSection;
    this.descriptionTextView = descriptionTextView;
    this.discountBox = discountBox;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.featuresContainer = featuresContainer;
    this.featuresLabel = featuresLabel;
    this.featuresSection = featuresSection;
    this.financeOptionsView = financeOptionsView;
    this.imagePagerView = imagePagerView;
    this.lastGapView = lastGapView;
    this.priceDescriptionView = priceDescriptionView;
    this.productContentVg = productContentVg;
    this.productRatingBar = productRatingBar;
    this.progressBar = progressBar;
    this.promotionBottomSheet = promotionBottomSheet;
    this.retryButton = retryButton;
    this.reviewsButton = reviewsButton;
    this.reviewsContainer = reviewsContainer;
    this.reviewsGap = reviewsGap;
    this.reviewsSection = reviewsSection;
    this.scrollView = scrollView;
    this.soldOutGroup = soldOutGroup;
    this.soldoutTextView = soldoutTextView;
    this.specificationsButton = specificationsButton;
    this.specificationsContainer = specificationsContainer;
    this.specificationsSection = specificationsSection;
    this.stickyView = stickyView;
    this.tabLayout = tabLayout;
    this.titleDescriptionView = titleDescriptionView;
    this.toolbar = toolbar;
    this.upsellsView = upsellsView;
    this.variantsContainer = variantsContainer;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout parameters; use the
   * three-argument form when the view will live in a known ViewGroup.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is added to it
   * with addView. The parent is otherwise used only to build layout parameters.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand means the returned root is
    // always the inflated view itself, never the parent.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation ends in bind, so a layout that lacks any required id fails here with the
    // same error as binding an existing tree.
    return bind(root);
  }

  /**
   * Before each lookup, the view's id is stored in id, so a failed lookup leaves id naming the
   * missing view; the first null ends the labeled block early and control falls through to the
   * throw below.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every null check skip the remaining lookups and the return with a single
    // break, instead of 39 nested ifs.
    missingId: {
      // Lookups run in this order, which is alphabetical by field name, so when several views are
      // missing only the first one here is reported; if both back_button and toolbar are absent,
      // the message names back_button.
      id = R.id.add_to_cart_view;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic result is cast to the declared type at this assignment, so a view with
      // this id but a different class throws ClassCastException instead of breaking out.
      ProductDetailAddToCartView addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.brand_text_view;
      TextView brandTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandTextView == null) {
        break missingId;
      }

      id = R.id.breadcrumbs;
      ProductDetailBreadcrumbsView breadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbs == null) {
        break missingId;
      }

      id = R.id.description_button;
      TextView descriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_section;
      LinearLayout descriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSection == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      WebView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.discount_box;
      ComposeView discountBox = ViewBindings.findChildViewById(rootView, id);
      if (discountBox == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.features_container;
      LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.features_label;
      TextView featuresLabel = ViewBindings.findChildViewById(rootView, id);
      if (featuresLabel == null) {
        break missingId;
      }

      id = R.id.features_section;
      LinearLayout featuresSection = ViewBindings.findChildViewById(rootView, id);
      if (featuresSection == null) {
        break missingId;
      }

      id = R.id.finance_options_view;
      ProductDetailFinanceOptionsView financeOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (financeOptionsView == null) {
        break missingId;
      }

      id = R.id.image_pager_view;
      ProductDetailImagePagerView imagePagerView = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerView == null) {
        break missingId;
      }

      id = R.id.last_gap_view;
      ProductDetailGapView lastGapView = ViewBindings.findChildViewById(rootView, id);
      if (lastGapView == null) {
        break missingId;
      }

      id = R.id.price_description_view;
      ProductDetailPriceShippingView priceDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionView == null) {
        break missingId;
      }

      id = R.id.product_content_vg;
      LinearLayout productContentVg = ViewBindings.findChildViewById(rootView, id);
      if (productContentVg == null) {
        break missingId;
      }

      id = R.id.product_rating_bar;
      ProductRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because this id marks an included layout, whose own binding
      // interprets it on the next step.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views; nothing here catches its
      // exceptions, so a failure inside it propagates out of this method unchanged.
      ViewLoadingScreenBinding binding_progressBar = ViewLoadingScreenBinding.bind(progressBar);

      id = R.id.promotion_bottom_sheet;
      ComposeView promotionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (promotionBottomSheet == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.reviews_button;
      TextView reviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsButton == null) {
        break missingId;
      }

      id = R.id.reviews_container;
      ProductDetailReviewsView reviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContainer == null) {
        break missingId;
      }

      id = R.id.reviews_gap;
      ProductDetailGapView reviewsGap = ViewBindings.findChildViewById(rootView, id);
      if (reviewsGap == null) {
        break missingId;
      }

      id = R.id.reviews_section;
      LinearLayout reviewsSection = ViewBindings.findChildViewById(rootView, id);
      if (reviewsSection == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ListeningStickScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sold_out_group;
      LinearLayout soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      id = R.id.soldout_text_view;
      TextView soldoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (soldoutTextView == null) {
        break missingId;
      }

      id = R.id.specifications_button;
      TextView specificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (specificationsButton == null) {
        break missingId;
      }

      id = R.id.specifications_container;
      LinearLayout specificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specificationsContainer == null) {
        break missingId;
      }

      id = R.id.specifications_section;
      LinearLayout specificationsSection = ViewBindings.findChildViewById(rootView, id);
      if (specificationsSection == null) {
        break missingId;
      }

      id = R.id.sticky_view;
      FrameLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_description_view;
      ProductDetailTitleDescriptionView titleDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MelnolorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upsells_view;
      ProductDetailUpsellsView upsellsView = ViewBindings.findChildViewById(rootView, id);
      if (upsellsView == null) {
        break missingId;
      }

      id = R.id.variants_container;
      LinearLayout variantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (variantsContainer == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The cast to CoordinatorLayout comes last, so a
      // root of the wrong type throws ClassCastException only after every child was found.
      return new FragmentProductDetailBinding((CoordinatorLayout) rootView, addToCartView,
          backButton, brandTextView, breadcrumbs, descriptionButton, descriptionContainer,
          descriptionSection, descriptionTextView, discountBox, errorLayout, errorText,
          featuresContainer, featuresLabel, featuresSection, financeOptionsView, imagePagerView,
          lastGapView, priceDescriptionView, productContentVg, productRatingBar, binding_progressBar,
          promotionBottomSheet, retryButton, reviewsButton, reviewsContainer, reviewsGap,
          reviewsSection, scrollView, soldOutGroup, soldoutTextView, specificationsButton,
          specificationsContainer, specificationsSection, stickyView, tabLayout,
          titleDescriptionView, toolbar, upsellsView, variantsContainer);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a name of the form package:id/back_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent required view at bind time rather than through a later null dereference
    // in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
