/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException when the
 * fragment has none.
 */
package com.melnolor.menu

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class AccountFragmentNavArgsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
  override operator fun invoke(): Bundle {
    val result = fragment.arguments
    return result ?: error("Fragment ${fragment} has null arguments")
  }
}
