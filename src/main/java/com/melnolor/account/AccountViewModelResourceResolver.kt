/*
 * Supplies a ResourceResolver by repeating the lookup through viewModel.k() on every invoke, so
 * nothing is cached.
 */
package com.melnolor.account

import com.melnolor.common.utils.ResourceResolver

internal class AccountViewModelResourceResolver(
    private val viewModel: AccountViewModel,
) : () -> ResourceResolver {
    override fun invoke(): ResourceResolver = viewModel.k().a_2.d.b(null, ResourceResolver::class, null)
}
