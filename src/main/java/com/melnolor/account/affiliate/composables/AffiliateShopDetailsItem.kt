/*
 * Renders a full-width header block for a lazy list item: the username as a small headline above
 * the description in a medium title style, both on the theme's surface color. The class is itself
 * a composable function type with a LazyItemScope receiver, so an instance can be passed where a
 * list builder expects item content. The scope argument is not used.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AffiliateShopDetailsItem(
    private val username: String,
    private val description: String,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxWidth(),
            Arrangement.Top,
            Alignment.Start,
        ) {

            // The 32dp top padding here and the 32dp bottom padding on the description frame the
            // pair, with 16dp between them.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
                style = MaterialTheme.typography.headlineSmall,
                text = username
            )

            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp
                ),
                style = MaterialTheme.typography.titleMedium,
                text = description
            )
        }
    }
}
