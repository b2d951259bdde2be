package com.melnolor.compose.composables

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import customer.CustomerSource
import org.koin.compose.koinInject

// The small pieces that ComposableWidgets draws with.

/** The label of a text input, in the body style. */
@Composable
fun BodyTextLabel(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodyLarge)
}

/** The box shown while an image loads: the modifier's area in the surface-variant colour. */
@Composable
fun ImagePlaceholder(modifier: Modifier = Modifier) {
    Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant))
}

/** Puts this text on the primary clipboard as plain text, then shows [message] as a short toast. */
fun String.copyToClipboardWithToast(context: Context, message: String) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", this))
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Whether the signed-in customer has Melnolor First (the customer source of the Koin graph). */
@Composable
fun isMelnolorFirst(): Boolean = koinInject<CustomerSource>().hasMelnolorFirstAccess()

/** A members' label icon followed by [text]. */
@Composable
fun MembersLabelWithText(@DrawableRes labelRes: Int, text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(labelRes), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The first number in this text ("$25.50 bonus credit" gives "25.50"), or "" when there is none. */
fun String.extractNumberOrEmpty(): String = Regex("\\d+(?:[.,]\\d+)?").find(this)?.value.orEmpty()

/** The Melnolor First label of a shipping benefit: its label text, then [description] if given. */
@Composable
fun KfShippingBenefitLabel(kfShippingBenefit: KfShippingBenefit, description: String? = null) {
    MembersLabelWithText(
        labelRes = R.drawable.ic_kf_green,
        text = listOfNotNull(stringResource(kfShippingBenefit.labelId), description).joinToString(" "),
    )
}
