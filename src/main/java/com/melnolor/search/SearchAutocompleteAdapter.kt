/*
 * RecyclerView adapter that lists search suggestions as either recent searches or autocomplete
 * results. The mode is fixed at construction and decides the row icon and which analytics events a
 * click logs. A click saves the item to RecentSearch, logs it to Google Analytics and Firebase,
 * then opens its url through MainActivity's navigation manager. update and clear swap the whole
 * list and redraw every row.
 */
package com.melnolor.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fullstory.FS
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.databinding.SearchCompletionItemBinding
import com.norvotec.analytics.firebase.FirebaseEvent
import com.norvotec.managers.MelnolorAnalyticsManager
import com.norvotec.refactormodel.RefactorProductListSuggestion

import java.util.ArrayList

class SearchAutocompleteAdapter(private var items: ArrayList<RefactorProductListSuggestion>?, private var isRecentSearch: Boolean): RecyclerView.Adapter<SearchAutocompleteAdapter.ViewHolder>() {

    class ViewHolder(private val binding: SearchCompletionItemBinding, private val isRecentSearch: Boolean) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set by bindItem and read by onClick, so after a recycle a click opens whatever item was
         * bound last.
         */
        var item: RefactorProductListSuggestion? = null

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindItem(item: RefactorProductListSuggestion?) {
            this.item = item

            binding.searchItemTitle.text = item?.title
            val img = if (isRecentSearch) R.drawable.ic_action_clock else R.drawable.ic_search
            binding.searchImageView.setBackgroundResource(img)

            // Shows the department only when it is longer than three characters: "Shoes" shows "in
            // Shoes", while "" or "Men" shows nothing.
            if (item?.department != null && item.department!!.length > 3) {
                binding.searchItemDepartment.text = "in ${item.department}"
            }
            else {
                // Needed because holders are recycled, so text from an earlier item would
                // otherwise stay on the row.
                binding.searchItemDepartment.text = ""
            }
        }

        override fun onClick(v: View?) {
            val url = item?.url
            val title = item?.title
            val context = v?.context

            // The click does nothing unless url, title, item and the view's context are all
            // present.
            if (url != null && item != null && context != null && title != null) {
                // Clicking a recent search saves it again, which moves it to the front of the
                // history.
                RecentSearch(context).add(item)

                val melnolorAnalytics = MelnolorAnalyticsManager.melnolorAnalytics

                if (isRecentSearch) {
                    SearchAnalytics(context).trackRecentSearch(title)
                    melnolorAnalytics.logFirebaseEvent(
                        FirebaseEvent.SearchRecentClicked(title)
                    )
                }
                else {
                    SearchAnalytics(context).trackAutoComplete(title)
                    melnolorAnalytics.logFirebaseEvent(
                        FirebaseEvent.SearchAutoComplete(title)
                    )
                }
                (context as MainActivity).navigationManager.openLink(url)
            }
        }
    }

    // Creates a new view for a recycler view item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SearchCompletionItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, isRecentSearch)
    }

    fun update(items: ArrayList<RefactorProductListSuggestion>) {
        this.items = items
        // Redraws all rows, because the new list can differ anywhere from the old one.
        this.notifyDataSetChanged()
    }

    fun clear() {
        this.items = arrayListOf()
        this.notifyDataSetChanged()
    }

    // Gets the number of items in the list
    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are shown.
        return items?.size ?: 0
    }

    // Replaces the contents of a view
    override fun onBindViewHolder(holder: SearchAutocompleteAdapter.ViewHolder, position: Int) {
        holder.bindItem(items?.get(position))
        FS.unmask(holder.itemView)
    }
}
