/*
 * Builds the rows of a lazy list of collection points: it returns a LazyListScope extension lambda
 * that the caller runs inside a lazy list, and that lambda emits one row per point. Each row works
 * out its own selected state by comparing selectedAddress with the point. A tap only reports the
 * point through onCollectionPointSelected. The highlight moves only when the caller passes a new
 * selectedAddress that matches. Text comes from the point's own fields plus the caller's
 * formattedAddress. The opening-hours block and the distance badge depend on nullable fields.
 */
package com.melnolor.checkout.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.checkout.R
import com.melnolor.compose.composables.ComposableWidgets.RadioButton as AppRadioButton
import com.melnolor.compose.composables.MelnolorRadioButtonVariant
import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RestCustomerAddress
import com.melnolor.compose.composables.appColors
import com.melnolor.compose.composables.appTypography

/**
 * This is not a composable. It only captures the arguments, and the composables run when the
 * returned lambda is applied to a LazyListScope. items() is called without a key, so rows are
 * identified by position.
 */
@Suppress("ktlint:standard:function-naming")
fun CollectionPointItem(
    items: List<CollectionPoint>,
    selectedAddress: RestCustomerAddress?,
    onCollectionPointSelected: (CollectionPoint) -> Unit,
    formattedAddress: (CollectionPoint) -> String,
): LazyListScope.() -> Unit =
    {
        items(items = items) { collectionPoint ->
            val isSelected = selectedAddress?.matchesAddress(collectionPoint) == true

            // isSelected is true only when selectedAddress is non-null and matchesAddress yields
            // true, so a null address means no row is highlighted. clip comes before background
            // and clickable so that both the fill and the ripple keep the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isSelected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface)
                    .clickable {
                        // The whole card is the tap target. The selection shown does not change
                        // here; it waits for a new selectedAddress from the caller.
                        onCollectionPointSelected(collectionPoint)
                    },
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The radio only mirrors isSelected. Taps on the row are handled by the
                    // enclosing Box's clickable.
                    AppRadioButton(
                        Modifier.align(Alignment.CenterVertically),
                        MelnolorRadioButtonVariant.PRIMARY,
                        isSelected,
                    )

                    // weight(1f) gives this text column all the width left after the radio and the
                    // 64dp distance badge, so long text wraps rather than pushing the badge out.
                    Column(
                        modifier = Modifier.weight(1f, fill = true).padding(vertical = 4.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // A null address renders as an empty first line instead of removing it.
                        Text(
                            collectionPoint.address ?: "",
                            color = MaterialTheme.colorScheme.onSurface,
                            style = appTypography().title,
                        )
                        // This line's text comes entirely from the caller's formatter.
                        Text(
                            formattedAddress(collectionPoint),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        val openingHours = collectionPoint.openingHours
                        // Both null and an empty list hide the whole row, clock icon included.
                        if (!openingHours.isNullOrEmpty()) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                Icon(
                                    imageVector = Icons.Default.AccessTime,
                                    tint = MaterialTheme.colorScheme.onSurface,
                                    contentDescription = "",
                                    modifier = Modifier.size(14.dp),
                                )
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(6.dp),
                                ) {
                                    // Each list entry becomes its own line, in list order.
                                    openingHours.forEach {
                                        Text(
                                            text = it,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Column(
                        modifier = Modifier.align(Alignment.Top),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // The fixed 64dp width plus maxLines = 1 keeps every badge the same size,
                        // whatever its text length.
                        Box(
                            modifier = Modifier
                                .width(64.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(appColors().primary),
                            contentAlignment = Alignment.Center,
                        ) {
                            // A missing distance is formatted as 0f, so the badge always shows a
                            // value rather than disappearing.
                            val distance = stringResource(R.string.collection_point_distance, collectionPoint.distance ?: 0f)
                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 8.dp, vertical = 6.dp),
                                text = distance,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
