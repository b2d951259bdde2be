package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.melnolor.browse.BrowseContent
import com.melnolor.browse.BrowseNavigator
import com.melnolor.browse.BrowseTopBar
import com.melnolor.browse.BrowseViewModel
import com.melnolor.compose.composables.MelnolorScaffold

// BrowseScreen moved out of CommonHelpers.kt: another copy of com/melnolor/browse/BrowseScreen.kt
// (the built browse screen, shown by BrowseFragment). Its only caller is the lowered
// com/melnolor/browse/BrowseLambda.java, and it needs a BrowseNavigator, BrowseTopBar,
// MelnolorScaffold and BrowseViewModel members (childDepartments, banners) that exist nowhere; the
// file is kept out of the build (README, reason a).
object CommonHelpersScreens {
    @JvmStatic
    @Composable
    public fun BrowseScreen(viewModel: BrowseViewModel, navigator: BrowseNavigator) {
      // childDepartments starts as an empty list. The other states start from the LiveData's
      // current value and may be null.
      val childDepartments = viewModel.childDepartments.observeAsState(emptyList())
      val loading = viewModel.loading.observeAsState()
      val errorMessage = viewModel.errorMessage.observeAsState()
      val banners = viewModel.banners.observeAsState()
      MelnolorScaffold(topBar = { BrowseTopBar() }) {
        BrowseContent(
          navigator,
          viewModel,
          loading.value,
          errorMessage.value,
          childDepartments.value,
          banners.value,
        )
      }
    }
}
