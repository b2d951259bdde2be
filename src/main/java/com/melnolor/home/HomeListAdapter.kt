/*
 * Builds the home page as one vertical list: a fixed run of section rows, one per entry of
 * HomeListModel.viewTypes, followed by one row per trending product. Each section row hosts its
 * own horizontal RecyclerView, whose layout manager and adapter are rebuilt on every bind from the
 * model's current list, and a section whose list is empty is collapsed to zero size instead of
 * being removed. When a section row is recycled, its horizontal scroll index is saved into
 * model.positionList, and the next bind restores it. The update methods replace one model list
 * first and then notify only the affected row, or, for trending products, the changed range of
 * rows.
 */
package com.melnolor.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.melnolor.MainActivity
import com.melnolor.R
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestMenuItem
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * an adapter for homepages list
 */
class HomeListAdapter(private val model: HomeListModel,
                      private val analytics: HomeAnalytics,
                      private val isMelnolorFirstUrl:((String)->Boolean)): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    ///////////////////////////////////////////////////////////////////////////
    // View Types
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Number of section rows ahead of the trending products; adapter positions below it are
         * sections, and the rest index into model.trending.
         */
        val sectionsCount = HomeListModel.viewTypes.size //how many sections we have on top (eg. banner, deals, etc.)
    }

    /**
     * Sections take their type code straight from viewTypes at the same position, and every later
     * position gets 1000; if viewTypes had 9 entries, position 9 would be type 1000 and trending
     * index 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < sectionsCount) {
            HomeListModel.viewTypes[position]
        } else {
            1000 //trending product
        }
    }

    /**
     * Only code 1000 gets a product holder; every section code, known or not, shares the
     * home_list_row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1000 -> HomeProductViewHolder(parent)
            else -> HomeSectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_list_row, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // Sections are always counted, even with empty data, because they are collapsed by
        // setIsVisible rather than dropped, which keeps every section position fixed.
        return sectionsCount + model.trending.size
    }

    ///////////////////////////////////////////////////////////////////////////
    // Scroll To Position
    ///////////////////////////////////////////////////////////////////////////

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {

        when (vh) {
            is HomeSectionViewHolder -> {
                bindSection(vh, position)
            }
            is HomeProductViewHolder -> { //trending products
                // With 9 sections, position 12 gives trending index 3, which is odd, so
                // bindProduct receives false as its second argument.
                val trendingIndex = position - sectionsCount
                val product = model.trending[trendingIndex]
                // The click handler reports the product with its trending index, then reaches
                // navigationManager by casting the item view's context to MainActivity and opens
                // the product URL.
                vh.bindProduct(product, trendingIndex % 2 == 0) {
                    analytics.trackProductClicked(product, trendingIndex, HomeItemType.trending())
                    (vh.itemView.context as MainActivity).navigationManager.openLink(product.url)
                }
            }
        }
        // Runs for every bound row, section or product alike.
        FS.unmask(vh.itemView)
    }

    private fun bindSection(vh: HomeSectionViewHolder, position: Int) {
        // Dispatches on the holder's view type, which is the viewTypes code from getItemViewType,
        // not on position; a code with no branch renders nothing, but the scroll restore below
        // still runs.
        when (vh.itemViewType) {
            100 -> { //banner
                renderBanner(vh)
            }
            200 -> { //browse
                renderBrowse(vh)
            }
            300 -> { //deals
                renderDeals(vh)
            }
            400 -> { //popular categories
                renderCategories(vh)
            }
            500 -> { //popular brands
                renderBrands(vh)
            }
            900 -> { //trending
                renderTrending(vh)
            }
            600 -> { //recently viewed
                renderRecent(vh)
            }
            700 -> { //wishlist
                renderWishlist(vh)
            }
            800 -> { // recommended
                renderRecommended(vh)
            }
        }

        // Applied after whichever render method ran, so it holds for every section type.
        vh.recyclerView.isNestedScrollingEnabled = false


        // Reads the first visible item index saved for this adapter position by onViewRecycled,
        // falling back to 0 when nothing was stored.
        val rowPosition = model.positionList[position, 0]
        // A saved -1 (no visible item when it was recycled) is skipped, so the row keeps whatever
        // position the new layout manager starts at.
        if (rowPosition >= 0) {
            // The trending row sets no layout manager, so for it this block does nothing; all
            // other rows get a HomeHorizontalLayoutManager, which passes the cast.
            vh.recyclerView.layoutManager?.let {
                (it as? LinearLayoutManager)?.scrollToPositionWithOffset(rowPosition, 0)
            }
        }
    }

    /**
     * Keeps each section's horizontal scroll index across recycling; product rows have no inner
     * list and are ignored.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder !is HomeSectionViewHolder) {
            return
        }
        val position = holder.bindingAdapterPosition
        val layoutManager = holder.recyclerView.layoutManager

        if (layoutManager is LinearLayoutManager) {
            // Only the item index is kept, not its pixel offset, and the restore uses offset 0, so
            // an item that was half scrolled off comes back aligned to its start edge.
            val sectionPosition = layoutManager.findFirstVisibleItemPosition()
            model.positionList.put(position, sectionPosition)
        }
        super.onViewRecycled(holder)
    }

    ///////////////////////////////////////////////////////////////////////////
    // View Holders
    ///////////////////////////////////////////////////////////////////////////

    class HomeSectionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.rowTitleView)
        val pageIndicator: ScrollingPagerIndicator = view.findViewById(R.id.pageIndicator)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val bottomSpace: Space = view.findViewById(R.id.home_list_row_bottom_space)

        /**
         * Hiding swaps in 0x0 layout params so the row keeps its adapter slot; showing resets it
         * to full width and wrap-content height, replacing any params from the layout file.
         */
        fun setIsVisible(isVisible: Boolean) {
            if (isVisible) {
                view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            } else {
                view.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Render Sections
    ///////////////////////////////////////////////////////////////////////////

    private fun renderBanner(holder: HomeSectionViewHolder) {

        ///
        //attach the snap helper only once
        ///
        if (holder.recyclerView.onFlingListener == null) {
            // A PagerSnapHelper installs itself as the list's fling listener, so a non-null
            // listener means one is already attached; attaching another would throw
            // IllegalStateException.
            PagerSnapHelper().attachToRecyclerView(holder.recyclerView)
        }

        ///
        //setup the section
        ///
        holder.recyclerView.layoutManager = HomeHorizontalLayoutManager(holder.recyclerView.context)
        // A fresh adapter is created on every bind, so after refreshRow the row always reflects
        // the model's current banners.
        holder.recyclerView.adapter = HomeRowAdapter(model.banners, HomeItemType.banner(), analytics)
        holder.titleTextView.visibility = View.GONE
        // The banner row has no title; it is collapsed while model.banners is empty.
        holder.setIsVisible(model.banners.isNotEmpty())

        ///
        //listen to banner scroll
        ///

        holder.pageIndicator.attachToRecyclerView(holder.recyclerView)

    }

    /**
     * Browse uses a menu adapter that receives the isMelnolorFirstUrl predicate; it gets no
     * HomeItemType or analytics.
     */
    private fun renderBrowse(holder: HomeSectionViewHolder) {

        ///
        //setup the section
        ///

        holder.recyclerView.layoutManager = HomeHorizontalLayoutManager(holder.recyclerView.context)
        holder.recyclerView.adapter = HomeMenuAdapter(model.browse, isMelnolorFirstUrl)
        holder.setIsVisible(model.browse.isNotEmpty())

        holder.titleTextView.setText(R.string.homepage_browse)
        // Among the render methods, only the banner row leaves the page indicator visible.
        holder.pageIndicator.visibility = View.GONE
    }

    private fun renderDeals(holder: HomeSectionViewHolder) {

        ///
        //setup the section
        ///

        holder.recyclerView.layoutManager = HomeHorizontalLayoutManager(holder.recyclerView.context)
        holder.recyclerView.adapter = HomeRowAdapter(model.deals, HomeItemType.deals(), analytics)
        holder.setIsVisible(model.deals.isNotEmpty())

        holder.titleTextView.setText(R.string.homepage_deals)
        holder.pageIndicator.visibility = View.GONE
    }

    /**
     * Categories, brands, recent, wishlist and recommended follow the deals pattern: a new
     * HomeRowAdapter over their model list, a title string, and collapse when empty.
     */
    private fun renderCategories(holder: HomeSectionViewHolder) {

        ///
        //setup the section
        ///

        holder.recyclerView.layoutManager = HomeHorizontalLayoutManager(holder.recyclerView.context)
        holder.recyclerView.adapter = HomeRowAdapter(model.categories, HomeItemType.categories(), analytics)
        holder.setIsVisible(model.categories.isNotEmpty())

        holder.titleTextView.setText(R.string.homepage_popular_categories)
        holder.pageIndicator.visibility = View.GONE
    }

    private fun renderBrands(holder: HomeSectionViewHolder) {

        ///
        //setup the section
        ///

        holder.recyclerView.layoutManager = HomeHorizontalLayoutManager(holder.recyclerView.context)
        holder.recyclerView.adapter = HomeRowAdapter(model.brands, HomeItemType.brands(), analytics)
        holder.setIsVisible(model.brands.isNotEmpty())

        holder.titleTextView.setText(R.string.homepage_brands)
        holder.pageIndicator.visibility = View.GONE
    }

    /**
     * The trending row is only a header: its products are separate type-1000 rows after it, so its
     * inner list and bottom spacing are hidden and it never gets an adapter.
     */
    private fun renderTrending(holder: HomeSectionViewHolder) {
        holder.setIsVisible(model.trending.isNotEmpty())
        holder.pageIndicator.visibility = View.GONE
        holder.recyclerView.visibility = View.GONE
        holder.bottomSpace.visibility = View.GONE
        holder.titleTextView.setText(R.string.homepage_trending)
    }

    private fun renderRecent(holder: HomeSectionViewHolder) {
        ///
        //setup the section
        ///

        holder.recyclerView.layoutManager = HomeHorizontalLayoutManager(holder.recyclerView.context)
        holder.recyclerView.adapter = HomeRowAdapter(model.recent, HomeItemType.recent(), analytics)
        holder.setIsVisible(model.recent.isNotEmpty())

        holder.titleTextView.setText(R.string.homepage_recent)
        holder.pageIndicator.visibility = View.GONE
    }

    private fun renderWishlist(holder: HomeSectionViewHolder) {
        ///
        //setup the section
        ///

        holder.recyclerView.layoutManager = HomeHorizontalLayoutManager(holder.recyclerView.context)
        holder.recyclerView.adapter = HomeRowAdapter(model.wishlist, HomeItemType.wishlist(), analytics)
        holder.setIsVisible(model.wishlist.isNotEmpty())

        holder.titleTextView.setText(R.string.homepage_wishlist)
        holder.pageIndicator.visibility = View.GONE
    }

    private fun renderRecommended(holder: HomeSectionViewHolder) {
        ///
        //setup the section
        ///

        holder.recyclerView.layoutManager = HomeHorizontalLayoutManager(holder.recyclerView.context)
        holder.recyclerView.adapter = HomeRowAdapter(model.recommended, HomeItemType.recommended(), analytics)
        holder.setIsVisible(model.recommended.isNotEmpty())

        holder.titleTextView.setText(R.string.homepage_recommended)
        holder.pageIndicator.visibility = View.GONE
    }

    private fun refreshRow(type: Int) {
        // model.positionOf maps a view type code to its adapter position; rebinding that row makes
        // its render method build a fresh inner adapter from the updated model.
        notifyItemChanged(model.positionOf(type))
    }

    ///////////////////////////////////////////////////////////////////////////
    // Update Absolute Data
    ///////////////////////////////////////////////////////////////////////////

    fun updateBrowseByList(browseByList: List<RestMenuItem>) {
        // Each update assigns the model list before refreshing, so the rebind reads the new data.
        model.browse = browseByList
        refreshRow(200)
    }

    fun updateDeals(deals: List<RestBanner>) {
        model.deals = deals
        refreshRow(300)
    }

    fun updateRecentlyViewedProducts(products: List<RefactorProduct>) {
        model.recent = products
        refreshRow(600)
    }

    fun updateWishlist(products: List<RefactorProduct>) {
        model.wishlist = products
        refreshRow(700)
    }

    /**
     * Upsells are stored as the recommended list and shown in row 800.
     */
    fun updateUpsells(products: List<RefactorProduct>) {
        model.recommended = products
        refreshRow(800)
    }

    fun updateCategories(categories: List<RestBanner>) {
        model.categories = categories
        refreshRow(400)
    }

    /**
     * Brands is the only section backed by RestBrandListModel rather than banners, menu items or
     * products.
     */
    fun updateBrands(brands: List<RestBrandListModel>) {
        model.brands = brands
        refreshRow(500)
    }


    ///////////////////////////////////////////////////////////////////////////
    // Update Paging Trending Products + Banners Data
    ///////////////////////////////////////////////////////////////////////////


    fun updateList(trending: List<RefactorProduct>, banners: List<RestBanner>) {

        // Every flag below is computed before the model is overwritten, because each one compares
        // against the old lists.
        val wasTrendingEmpty = model.trending.isEmpty()
        val isTrendingNowEmpty = trending.isEmpty()
        val areTrendingNowAvailable = wasTrendingEmpty && !isTrendingNowEmpty //trending products were not loaded but now we have some
        // Changes are detected by size alone: a new list of the same length is stored but triggers
        // no notification for that row.
        val didBannerChange = banners.size != model.banners.size
        val didTrendingChange = trending.size != model.trending.size

        // trendingStart is the old adapter end and trendingSize the new end; with 9 sections,
        // going from 20 to 40 products inserts 20 rows at 29, and going to 10 removes 10 rows
        // starting at 19.
        val trendingStart = sectionsCount + model.trending.size
        val trendingSize = sectionsCount + trending.size



        // The model is replaced before any notify call, so getItemCount already reports the new
        // size when the range notifications below arrive.
        model.trending = trending
        model.banners = banners

        ///
        //notify banner
        ///

        if (didBannerChange) {
            // The banner row is rebuilt only when the banner count differs.
            refreshRow(100)
        }

        ///
        //notify trending products
        ///

        if (areTrendingNowAvailable) {
            // The trending header is refreshed only on the first move from empty to non-empty,
            // which is when setIsVisible stops collapsing it.
            refreshRow(900)
        }

        if (didTrendingChange) {
            // A longer list is treated as an append at the end of the list: existing products keep
            // their positions. A shorter one (a refresh) removes the products past its new end.
            if (trendingSize > trendingStart) notifyItemRangeInserted(trendingStart, trendingSize - trendingStart)
            else notifyItemRangeRemoved(trendingSize, trendingStart - trendingSize)
        }

    }

}
