/*
 * Navigation helper for MainActivity. It turns app requests into bottom-tab selections,
 * navigations to destinations by resource id, deep-link URIs and external intents. Product
 * requests go through navigateToProduct, which derives the id or slug and the referral parameters,
 * and then into navigateToProductDetails. Deep-link strings are parsed by DeepLinkParser and
 * handed back to MainActivity. Several failures are recorded with ErrorReporter.
 */
package com.melnolor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.widget.Toast
import androidx.compose.runtime.d0_2
import androidx.navigation.G_2
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import api.adapter.openWebView
import api.adapter.showError
import app.config.RemoteConfigRepository
import app.network.query.empty
import app.network.query.fromUrl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.checkout.CheckoutComposables
import com.melnolor.deeplink.DeepLinkParser
import com.melnolor.list.data.ProductListQuery
import com.melnolor.nav.ProductDetailsParams
import com.melnolor.nav.QueryParams
import com.melnolor.products.productdetail.HtmlBottomSheetDialogFragmentArgs
import com.melnolor.products.productdetail.ProductDetailFragmentArgs
import com.melnolor.products.reviews.ProductReviewsFragmentArgs
import com.melnolor.search.SearchFragmentArgs
import com.norvotec.api.ApiClient
import com.norvotec.api.CompatUtils
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.refactormodel.RefactorProduct
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import customer.CustomerSource
import java.io.Serializable
import okhttp3.HttpUrl
import reporting.ErrorReporter

class NavigationManager(private val mainActivity:MainActivity,private val customerManager: CustomerSource, remoteConfigRepository:RemoteConfigRepository,private val apiClient:ApiClient):ComposeViewOwner{

    /**
     * Both lateinit fields must be assigned before any navigation method runs; otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var navController: NavController
    lateinit var bottomNavigationView: BottomNavigationView

    fun navigateBack(){
        // A G_2 controller is popped through the NavigationController helper instead of through
        // its own popBackStack.
        if(navController !is G_2){
            navController.popBackStack()
        }else{
            NavigationController.popBackStack(navController as G_2);
        }
    }

    fun navigateToProductList(query:ProductListQuery?){

        // The tab changes to 2131362419 only when neither that id nor 2131361970 is selected, so a
        // current selection of either one is kept.
        if(bottomNavigationView.getSelectedItemId() != 2131362419){
            if(bottomNavigationView.selectedItemId!=2131361970){
                this.bottomNavigationView.setSelectedItemId(2131362419)
            }
        }


        val bundleOf = Bundle()
        // The check runs on the class, not on the value, so a null query is stored as a null
        // "query" entry. A class that is neither type throws before any navigation happens.
        if (Parcelable::class.java.isAssignableFrom(ProductListQuery::class.java)) {
            bundleOf.putParcelable("query", query as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductListQuery::class.java)) {
            bundleOf.putSerializable("query", query as Serializable?)
        } else {
            throw UnsupportedOperationException(ProductListQuery::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
        }


        this.navController.navigate(2131362719,bundleOf,NavOptions.Builder().build())
    }

    fun navigateToProductDetails(params:ProductDetailsParams){
        val selectedItemId = bottomNavigationView.selectedItemId
        val i = 2131361855
        // Only a selection of 2131361855 is first moved to 2131362419; any other selection is left
        // unchanged.
        if (selectedItemId == i) {
            bottomNavigationView.selectedItemId = 2131362419
        }

        navController.navigate(
            2131362717,
            ProductDetailFragmentArgs(params)
                .toBundle(),
            null
        )
    }
    override fun onError(message:String?) {
        showError(message)
    }


    fun navigateToProduct(product:RefactorProduct){
        var params: ProductDetailsParams?

        val idOrSlug: String?
        if(product.isGroupVariant) {
            idOrSlug = product.slug
        } else {
            val id2 = product.id2
            idOrSlug = if (id2 != null) id2.toString() else null

        }

        var qp:HttpUrl?
        var qp2 = product.url2
        // Referral parameters come from url2 resolved against the API client. For example, a
        // resolved URL with ?ref_source=x gives ref_source "x" and ref_influencer null. Without
        // url2 both are null and QueryParams is empty.
        if (qp2 != null) {
            qp= CompatUtils.resolveUrl(apiClient, qp2);
        }else{
            qp = null
        }

        if (idOrSlug != null) {
            params = ProductDetailsParams(idOrSlug, qp?.queryParameter("ref_influencer"), qp?.queryParameter("ref_source"), if(qp!=null) QueryParams.fromUrl(qp) else QueryParams.empty())
        }else{
            params=null
        }

        if (params != null) {
            this.navigateToProductDetails(params)
        }else{
            // With no id or slug nothing navigates. The product is recorded as an exception, and
            // string 2132017904 (or an empty string when resources are null) is passed to d0_2.z.
            val error = "No product id: $product"
            val impl = ErrorReporter.getInstance()
            impl.recordException(IllegalStateException(error))
            val string = this.mainActivity.resources?.getString(2132017904) ?: ""
            d0_2.z(Handler(Looper.getMainLooper()), string, true)
        }
    }

    fun navigateToProductReviews(idOrSlug:String,title:String?){
        this.navController.navigate(2131362720, ProductReviewsFragmentArgs(idOrSlug,title).toBundle(), null)
    }

    fun navigateToAccountTab(){
        // Selects tab 2131361855, then pops back to 2131361853 without removing it (not inclusive)
        // and without saving state.
        this.bottomNavigationView.setSelectedItemId(2131361855);
        this.navController.popBackStack(2131361853,false,false);
    }

    fun navigateToAffiliateShop(){
        this.bottomNavigationView.setSelectedItemId(2131361855);
        // Popping to 2131361855 before navigating to the URI places the affiliate shop directly
        // above that destination.
        this.navController.popBackStack(2131361855,false,false);
        val parse = Uri.parse("melnolor://account/affiliate_shop");
        navController.navigate(parse);
    }

    fun navigateToAffiliateShopLink(){
        // Unlike navigateToAffiliateShop, this leaves the tab and the back stack as they are and
        // navigates on top of them.
        val parse = Uri.parse("melnolor://account/affiliate_shop");
        this.navController.navigate(parse);

    }

    fun navigateToSectionTab(){
        this.bottomNavigationView.setSelectedItemId(2131362008);
        this.navController.popBackStack(2131362008,false,false);
    }

    fun showCheckoutDialog(flag:Boolean){
        val newInstance = CheckoutComposables.newInstance(flag)
        val supportFragmentManager =  mainActivity.supportFragmentManager
        // The dialog is added to the activity's fragment manager under the tag checkout_dialog.
        newInstance.show(supportFragmentManager, "checkout_dialog")
    }
    fun navigateToHomeTab(){
        // This only pops the back stack; the bottom navigation selection does not change.
        this.navController.popBackStack(2131362419,false,false)
    }


    fun navigateToHtmlPage(html:String){
       this.navController.navigate(2131362429, HtmlBottomSheetDialogFragmentArgs(html).toBundle(), null)
    }

    fun navigateToSearch(query:String?){
        val bundle =  SearchFragmentArgs(query).buildBundle()
        this.navController.navigate(2131362803, bundle, null)
    }

    fun navigateToContactDetails(){
        // Unlike navigateToAffiliateShop, the tab selection is not changed before popping to
        // 2131361855.
        this.navController.popBackStack(2131361855,false, false)
        val parse = Uri.parse("melnolor://account/contact_details")
        this.navController.navigate(parse)
    }

    fun navigateToWebUrl(url:HttpUrl){
        var string = WebViewArguments.createArguments(url.toString(),false)
        this.navController.navigate(2131363066,string,null)
    }

    fun handleDeepLink(link: String?){
        // A null link is recorded and ignored. Otherwise it is parsed with the activity's API
        // client and passed to navigateToDeepLink with false.
        if(link==null){
            ErrorReporter.getInstance().recordException(IllegalStateException("Got a null link"))
            return
        }
        this.mainActivity.navigateToDeepLink(DeepLinkParser.parseAction(mainActivity.apiClient,link),false)
    }

    fun openInChrome(s:String?){
        val action = "android.intent.action.VIEW"
        val data = Uri.parse(s)

        val i = Intent(action, data)
        // The intent is limited to the Chrome package. If no such activity exists, the
        // ActivityNotFoundException is caught and only recorded.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.setPackage("com.android.chrome")
        try {
            this.mainActivity.startActivity(i)
        } catch (exception:ActivityNotFoundException ) {
            ErrorReporter.getInstance().recordException(IllegalStateException("Chrome not installed"))

        }
    }

    fun openInBrowser(url:String){
        val context = this.mainActivity
        try {
            val i = Intent("android.intent.action.VIEW")
            i.data = Uri.parse(url)
            context.startActivity(i);
        } catch (e:ActivityNotFoundException) {
            // 1 is Toast.LENGTH_LONG. This fallback runs only when no activity handles the VIEW
            // intent.
            val makeText = Toast.makeText(context, "Couldn't open browser", 1)
            val p1 = makeText;
            (p1).show()
        }
    }

    fun showToast(message:String?){
       val makeText = Toast.makeText(this.mainActivity, message, 0)
        (makeText).show()
    }

    fun navigateToOrderHistory(code:String?){
        // The cast throws unless the customer source is a CustomerManagerImpl.
        val isCustomerSignedIn = (customerManager as CustomerManagerImpl).isCustomerSignedIn
        if(isCustomerSignedIn){
            val string = Uri.parse("melnolor://account/order_history_list").buildUpon()
            if(code!=null){
                string.appendQueryParameter("orderCode", code)
            }
            val uri:String = string.build().toString();

            try {
                this.bottomNavigationView.setSelectedItemId(2131361855);
                this.navController.navigate(Uri.parse(uri));
            } catch (e:RuntimeException ) {
                ErrorReporter.getInstance().recordException(e)
                d0_2.z(Handler(Looper.getMainLooper()),"Unable to open link",true)
            }
        }else{
            // Signed-out customers are sent to the orders dashboard path in a web view.
            openWebView(path = "/account/dashboard/orders/")
        }

    }

}
