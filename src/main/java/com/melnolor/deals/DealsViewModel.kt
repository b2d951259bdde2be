/*
 * Fetches the deals for one slug as soon as the view model is built, and flattens the response
 * into the DealsListItem rows that DealsListAdapter renders. Rows follow a fixed order: an
 * optional highlight pill with its summary header, the featured products, and a footer header,
 * then the plain products, then a headline with the related results. Every label comes through
 * stringResolver, and metaTitle is bolded inside the header texts. The finished list replaces
 * items in one assignment.
 */
package com.melnolor.deals

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import com.melnolor.R
import androidx.lifecycle.viewModelScope
import com.norvotec.api.MelnolorApi
import com.norvotec.refactorresponse.RefactorDealsMeta
import com.norvotec.refactorresponse.RefactorDealsResponse
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

/**
 * stringResolver returns Any, and callers cast its result to String or CharSequence, so it must
 * return text for these resource ids.
 */
internal class DealsViewModel constructor(
  private val slug: String,
  private val stringResolver: Function1<Int, Any>,
  private val apiProvider: MelnolorApi
) : EventViewModel() {

  val items: MutableLiveData<List<DealsListItem>> = MutableLiveData()

  /**
   * Resolved once at construction and never changed.
   */
  val title: MutableLiveData<Any> = MutableLiveData(stringResolver.invoke(R.string.label_deals))

  /**
   * items is declared above this block, so it is initialized before loadData can write to it.
   */
  init {
    loadData()
  }

  private fun loadData() {
    viewModelScope.launch {
      // A null response still reaches buildItems, and every section is skipped, which posts an
      // empty list.
      buildItems(apiProvider.getDealsBySlug(slug))
    }
  }

  private fun buildItems(response: RefactorDealsResponse?) {
    val items = ArrayList<DealsListItem>()
    val featured = response?.featured

    if (!featured.isNullOrEmpty()) {
      // A null meta gives null here, which is not None, so this block still runs with all three
      // texts falling back to empty strings.
      if (response?.meta?.getDisplayType() != RefactorDealsMeta.DisplayType.None) {
        val groupHeader = when (response?.meta?.getDisplayType()) {
          RefactorDealsMeta.DisplayType.Cheap -> {
            stringResolver.invoke(R.string.label_hot_deals_headline) as String
          }
          RefactorDealsMeta.DisplayType.Best -> {
            stringResolver.invoke(R.string.label_chilled_deals_headline) as String
          }
          else -> ""
        }
        val text = when (response?.meta?.getDisplayType()) {
          RefactorDealsMeta.DisplayType.Cheap -> {
            // The featured count fills the format; for example, 5 featured products pass 5.
            String.format(stringResolver.invoke(R.string.label_hot_deals_format) as String, response?.featured?.size)
          }
          RefactorDealsMeta.DisplayType.Best -> {
            String.format(stringResolver.invoke(R.string.label_chilled_deals_format) as String, response?.featured?.size)
          }
          else -> ""
        }

        val spannable = SpannableStringBuilder()
        spannable.append(text)
        val span = StyleSpan(Typeface.BOLD)
        val start = spannable.length
        // The bold span starts before the space, so it covers the space and metaTitle.
        spannable.append(" " + response?.metaTitle)
        spannable.setSpan(span, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val locationWord = when (response?.meta?.getDisplayType()) {
          RefactorDealsMeta.DisplayType.Cheap -> {
            stringResolver.invoke(R.string.label_calculated_by_your_current_location) as String
          }
          RefactorDealsMeta.DisplayType.Best -> {
            stringResolver.invoke(R.string.label_chilled_by_your_current_location) as String
          }
          else -> ""
        }

        // Text appended after an INCLUSIVE_EXCLUSIVE span's end is not covered by it, so the
        // location words stay regular weight.
        spannable.append(locationWord)

        // The pill goes first, then the header, which matches view types 2 and 1 in the adapter.
        items.add(HighlightPillListItem(groupHeader))
        items.add(HeaderListItem(SpannedString(spannable)))
      }

      // The !! cannot fail here, because featured was checked to be non-empty.
      items.addAll(response?.featured!!.map { ProductListItem(it) })

      val footer = SpannableStringBuilder()
      footer.append(stringResolver.invoke(R.string.label_deals_more_on) as CharSequence)
      footer.append(" ")
      val span = StyleSpan(Typeface.BOLD)
      val start = footer.length
      footer.append(response?.metaTitle)
      footer.setSpan(span, start, footer.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      items.add(HeaderListItem(SpannedString(footer)))
    }

    // Plain products are added with no header of their own.
    if (!response?.products.isNullOrEmpty()) {
      items.addAll(response?.products!!.map { ProductListItem(it) })
    }

    if (!response?.relatedResults.isNullOrEmpty()) {
      val spannable = SpannableStringBuilder()

      // A missing perPage counts as 0. With perPage 10, 8 results use the plain label, while 12
      // results use the format filled with 10.
      val headlineText = when (response?.relatedResults!!.size <= (response?.meta?.perPage ?: 0)) {
        true -> {
          stringResolver.invoke(R.string.label_recently_liked) as String
        }
        else -> {
          String.format(stringResolver.invoke(R.string.label_recently_liked_format) as String, response?.meta?.perPage)
        }
      }

      spannable.append(headlineText)
      spannable.append(" ")
      val span = StyleSpan(Typeface.BOLD)
      val start = spannable.length
      spannable.append(response?.metaTitle)
      spannable.setSpan(span, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

      items += HeaderListItem(SpannedString(spannable))

      items.addAll(response?.relatedResults!!.map { ProductListItem(it) })
    }

    // Replaces the whole list, so observers get one update per load.
    this.items.value = items
  }
}
