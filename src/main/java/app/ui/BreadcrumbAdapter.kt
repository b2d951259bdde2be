/*
 * Shows a list of breadcrumbs, one inflated TextView per item. Binding sets the title, indents
 * only the first item, and attaches a kind-0 ActionClickListener, so a click deep-links through
 * the holder's navigation manager.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerImpl
import com.melnolor.R
import com.norvotec.refactormodel.RestBreadcrumb
import databinding.TextViewBinding

class BreadcrumbAdapter(
  val breadcrumbs: List<RestBreadcrumb>,

  navigationManager: NavigationManagerImpl) : RecyclerView.Adapter<BreadcrumbViewHolder>() {

  val navigationManager: NavigationManager = navigationManager

  override fun getItemCount() = breadcrumbs.size

  override fun onBindViewHolder(holder: BreadcrumbViewHolder, position: Int) {
    val breadcrumb = breadcrumbs[position]
    // Despite its name, this flag only chooses the start margin: position 0 gets breadcrumb_margin
    // and the rest get 0. Setting the margin on every bind keeps recycled views from carrying over
    // an old indent.
    val bold = position == 0
    val textView = holder.binding.textView
    textView.text = breadcrumb.title
    val margin = if (bold) textView.resources.getDimension(R.dimen.breadcrumb_margin) else 0f
    val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.marginStart = margin.toInt()
    textView.setLayoutParams(layoutParams)
    textView.setOnClickListener(ActionClickListener(0, holder, breadcrumb))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreadcrumbViewHolder {
    // The layout's root must itself be a TextView, which the binding uses both as its root and as
    // its text view.
    val view = LayoutInflater.from(parent.context).inflate(R.layout.text_view, parent, false)
      ?: throw NullPointerException("rootView")
    val textView = view as TextView
    return BreadcrumbViewHolder(
      TextViewBinding(textView, textView),
      navigationManager)
  }
}
