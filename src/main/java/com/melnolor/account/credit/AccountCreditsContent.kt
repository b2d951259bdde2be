package com.melnolor.account.credit

import androidx.compose.runtime.Composable
import com.melnolor.MainActivity
import com.melnolor.compose.MelnolorLocal

private val AccountCreditsFragment.content: @Composable () -> Unit
    get() = {
        val context = requireActivity() as MainActivity
        MelnolorLocal(context.navigationManager) {
            // A missing customer, missing credits or an empty list all pass null to the screen.
            val credits = customerManager.value.customer?.credits
            AccountCreditsScreen(credits?.firstOrNull())

        }
    }
