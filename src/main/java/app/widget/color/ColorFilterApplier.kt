package app.widget.color

import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.compose.ui.graphics.C_2
import androidx.core.widget.n_2
import androidx.glance.appwidget.A0_2
import color.ControlGroup
import color.PayPalListener

/**
 * Applies color filters to views inside [RemoteViews] for Glance widgets.
 */
object ColorFilterApplier {

  /**
   * Applies a color filter to the specified [viewId] in the [remoteViews].
   *
   * [colorProvider] may be either:
   * - [PayPalListener], whose fixed color is applied directly
   * - any other [ControlGroup], in which case its color resolved against the context of
   *   [glanceAppWidgetScope] is used as the color filter
   *
   * @param glanceAppWidgetScope Provides the context used to resolve the color.
   * @param remoteViews The [RemoteViews] instance containing the target view.
   * @param colorProvider A [ControlGroup] that resolves to the color filter to apply.
   * @param viewId The resource ID of the view to which the color filter should be applied.
   */
  fun applyColorFilter(
      glanceAppWidgetScope: A0_2,
      remoteViews: RemoteViews,
      colorProvider: ControlGroup,
      @IdRes viewId: Int,
  ) {
    // A fixed color needs no context, so it is applied without resolving against the widget scope.
    if (colorProvider is PayPalListener) {
      // Single color
      n_2.d(remoteViews, viewId, "setColorFilter", colorProvider.color)
    } else {
      // Other providers are resolved on every call against the scope's context, so the applied
      // color follows whatever that context gives.
      remoteViews.setInt(
          viewId,
          "setColorFilter",
          C_2.x(colorProvider.getColor(glanceAppWidgetScope.a)))
    }
  }
}
