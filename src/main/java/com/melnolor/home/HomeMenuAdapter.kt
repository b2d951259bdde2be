/*
 * Lists browse-menu entries as Compose pills in a RecyclerView, with one ComposeView per holder. A
 * tap opens the entry's URL through the activity's navigation manager. If the predicate accepts
 * the URL, a source query parameter is added first. A composition is dropped when its holder is
 * recycled.
 */
package com.melnolor.home

import android.net.Uri
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.MainActivity
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.composables.MenuPill
import com.norvotec.refactormodel.RestMenuItem

class HomeMenuAdapter(private val menuList: List<RestMenuItem>,
                      private val isMelnolorFirstUrl: (String) -> Boolean
) : RecyclerView.Adapter<HomeMenuAdapter.ViewHolder>() {

    class ViewHolder(val composeView: ComposeView, private val isMelnolorFirstUrl: (String) -> Boolean) : RecyclerView.ViewHolder(composeView) {
        /**
         * The view's context must be a MainActivity; any other context makes this cast throw when
         * the holder is built.
         */
        val navigationManager = (composeView.context as MainActivity).navigationManager

        init {
            // Keeps the composition through window detach and disposes it only when the view
            // tree's lifecycle owner is destroyed.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        fun bindItem(item: RestMenuItem, position: Int, lastPosition: Int) {
            composeView.setContent {
                MelnolorWrapper(
                    navigationManager,
                ) {
                    MenuPill(
                        item.title,
                        MaterialTheme.typography.labelMedium,
                        position,
                        lastPosition,
                    ) {
                        val url = Uri.parse(item.url)
                        val fromParam="browse-by"
                        // For example, an accepted /sale becomes /sale?from=browse-by, while
                        // rejected URLs open unchanged.
                        val finalUrl = if(isMelnolorFirstUrl(item.url) && url != null) {
                            url
                                .buildUpon()
                                .appendQueryParameter("from", fromParam)
                                .build()
                                .toString()
                        } else item.url
                        navigationManager.openLink(finalUrl)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        return ViewHolder(ComposeView(context), isMelnolorFirstUrl)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Disposes the composition here, because the strategy above would otherwise keep it until
        // the lifecycle ends.
        holder.composeView.disposeComposition()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last index is passed with the item's own position, for example 4 when there are five
        // entries.
        holder.bindItem(menuList[position], position, lastPosition = menuList.size-1)
    }

    override fun getItemCount(): Int = menuList.size
    fun getItemByPosition(pos: Int): RestMenuItem = menuList[pos]
}
