/*
 * Holds one breadcrumb's TextView binding and the NavigationManager that kind-0 clicks use for
 * deep links.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.melnolor.NavigationManager
import databinding.TextViewBinding

class BreadcrumbViewHolder(
  val binding: TextViewBinding,

  val navigationManager: NavigationManager) : RecyclerView.ViewHolder(

  binding.rootView)
