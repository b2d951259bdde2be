/*
 * Static helpers shared across the app: Bundle reads that use the typed getters on API 34 and up
 * and the older untyped ones below, View visibility toggling, a few Compose building blocks, and
 * an analytics map helper. Every member sits in the companion object with @JvmStatic, so Java code
 * can call them directly on CommonHelpers. Some composables build on others: SeeAllRow draws a
 * MelnolorTextButton, and ProductRatingSummary places RatingCountText next to a ProductRatingBar.
 * putSource writes two fixed keys into a map the caller passes in.
 */
package app.util3

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBindings
import com.melnolor.ArrivalMessageCard
import com.melnolor.ArrivalMessageHandler
import com.melnolor.analytics.AnalyticsSource
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.list.product.ProductRatingBar
import com.norvotec.model.message.AppArrivalMessage
import com.norvotec.refactormodel.RefactorProduct
import formatting.CountFormatter
import app.format.PriceFormatter

public abstract class CommonHelpers {

  public companion object {

    @JvmStatic
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    public fun <T> getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<T>): T? {
      // On API 34 and up the typed overload filters by class. Below that, the untyped read is
      // followed by an isInstance check, so a missing key or a value of another type gives null
      // rather than a ClassCastException.
      if (Build.VERSION.SDK_INT >= 34) {
        return bundle.getParcelable(key, clazz)
      }
      val parceled = bundle.getParcelable<Parcelable>(key)
      return if (!clazz.isInstance(parceled)) null else parceled as T
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    public fun <T : Parcelable> getParcelableArrayListCompat(
      bundle: Bundle,
      key: String?,
      clazz: Class<out T>,
    ): ArrayList<T>? {
      // clazz is only passed on when the API level is 34 or higher; below that the list is
      // returned as stored.
      if (Build.VERSION.SDK_INT >= 34) {
        return bundle.getParcelableArrayList(key, clazz)
      }
      return bundle.getParcelableArrayList(key)
    }

    @JvmStatic
    public fun setVisible(view: View, visible: Boolean) {
      // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
      view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Same behaviour as setVisible under a second name; both end in the same visibility
     * assignment.
     */
    @JvmStatic
    public fun setVisibleOrGone(view: View, visible: Boolean): Unit = setVisible(view, visible)

    /**
     * Looks through rootView's descendants for the id and returns null when none has it.
     */
    @JvmStatic
    public fun <T : View> findChildViewById(rootView: View, id: Int): T? =
      ViewBindings.findChildViewById(rootView, id)

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    public fun ArrivalMessageDialog(
      arrivalMessage: LiveData<AppArrivalMessage>,
      onDismiss: () -> Unit,
      handler: ArrivalMessageHandler,
    ) {
      // observeAsState gives null until the LiveData emits and recomposes on each new value, so
      // the dialog appears only once a message is present. Both a dismiss request and the card
      // itself are given the same onDismiss.
      val value = arrivalMessage.observeAsState().value
      if (value != null) {
        BasicAlertDialog(onDismissRequest = { onDismiss() }) {
          ArrivalMessageCard(value, onDismiss, handler)
        }
      }
    }

    @JvmStatic
    @Composable
    public fun SeeAllRow(departmentTitle: String, navigateHeadingAction: () -> Unit) {
      // One centred text button; with departmentTitle "Toys" the label reads "See all Toys".
      Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        MelnolorTextButton(
          onClick = { navigateHeadingAction.invoke() },
          text = "See all $departmentTitle",
          textStyle = MaterialTheme.typography.titleMedium,
        )
      }
    }

    @JvmStatic
    @Composable
    public fun MelnolorDivider(modifier: Modifier = Modifier) {
      // A full-width 1 dp line in the theme's outline colour; the caller's modifier is applied
      // before width and height are set.
      HorizontalDivider(
        modifier = modifier.fillMaxWidth().height(1.dp),
        color = MaterialTheme.colorScheme.outline,
      )
    }

    @JvmStatic
    @Composable
    public fun PriceText(
      price: Double,
      modifier: Modifier = Modifier,
      textStyle: TextStyle,
      color: Color = LocalContentColor.current,
      fontWeight: FontWeight? = null,
      smallTextScale: Float = 0.6f,
      baselineShift: Float = 0.26f,
    ) {
      // A negative price draws nothing at all.
      if (price < 0.0) return
      // The text is rebuilt when price, the font size of textStyle, smallTextScale or
      // baselineShift changes.
      val text = remember(price, textStyle.fontSize, smallTextScale, baselineShift) {
        val formatted = PriceFormatter.formatPrice(false, price)
        buildAnnotatedString {
          // Worked example: if formatPrice returned "$1,234.50", firstDigit is 1 and the last '.'
          // is at 6, so "$" is small, "1,234" is full size and ".50" is small. Using the last dot
          // keeps any grouping separators in the large part. With a 20 sp style and the default
          // 0.6 scale, the small parts are 12 sp and raised by 0.26 of the baseline shift unit.
          val firstDigit = formatted.indexOfFirst { Character.isDigit(it) }
          // When the formatted string has no digit, nothing is appended and the empty-text check
          // below returns before drawing.
          if (firstDigit >= 0) {
            val decimalPoint = formatted.indexOfLast { it == '.' }
            // The part before the first digit and the decimal part are drawn smaller and shifted.
            val smallStyle = SpanStyle(
              fontSize = textStyle.fontSize * smallTextScale,
              baselineShift = BaselineShift(baselineShift),
            )
            if (firstDigit > 0) {
              withStyle(smallStyle) {
                append(formatted.substring(0, firstDigit))
              }
            }
            // Without a decimal point, everything from the first digit on stays full size.
            if (decimalPoint >= 0) {
              append(formatted.substring(firstDigit, decimalPoint))
              withStyle(smallStyle) {
                append(formatted.substring(decimalPoint))
              }
            } else {
              append(formatted.substring(firstDigit))
            }
          }
        }
      }
      // Skips the Text entirely when the price string contained no digit.
      if (text.text.isEmpty()) return
      Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        style = textStyle,
      )
    }

    @JvmStatic
    @Composable
    public fun MelnolorTextButton(
      modifier: Modifier = Modifier,
      type: MelnolorTextButtonType = MelnolorTextButtonType.SecondaryUnderlined,
      onClick: () -> Unit,
      text: String,
      textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    ) {
      // Primary uses the default text-button colours, while both Secondary kinds use the scheme's
      // secondary colour. Only SecondaryUnderlined adds an underline, and it is the default type,
      // so SeeAllRow's button is underlined.
      val colors = when (type) {
        MelnolorTextButtonType.Primary -> ButtonDefaults.textButtonColors()
        MelnolorTextButtonType.Secondary, MelnolorTextButtonType.SecondaryUnderlined ->
          ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.secondary)
      }
      val textDecoration = when (type) {
        MelnolorTextButtonType.Primary, MelnolorTextButtonType.Secondary -> null
        MelnolorTextButtonType.SecondaryUnderlined -> TextDecoration.Underline
      }
      TextButton(onClick = { onClick() }, modifier = modifier, colors = colors) {
        Text(text = text, textDecoration = textDecoration, style = textStyle)
      }
    }

    @JvmStatic
    @Composable
    public fun RatingCountText(modifier: Modifier = Modifier, count: Int) {
      // The count goes through CountFormatter rather than being shown as a raw number.
      Text(
        text = CountFormatter.formatCount(count),
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall,
      )
    }

    @JvmStatic
    @Composable
    public fun ProductRatingSummary(product: RefactorProduct, modifier: Modifier = Modifier) {
      Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        val rating = product.averageRating
        // The rating bar and count appear only when the rating is non-null and non-zero and
        // numRatings is non-null. Otherwise the Row is still laid out, but empty.
        if (rating != null && rating != 0.0f) {
          val ratingCount = product.numRatings
          if (ratingCount != null) {
            ProductRatingBar(rating)
            RatingCountText(count = ratingCount)
          }
        }
      }
    }

    @JvmStatic
    public fun MutableMap<String, Any?>.putSource(source: AnalyticsSource) {
      put("sourceId", source.sourceId)
      put("sourceName", source.sourceName)
    }

  }
}
