/*
 * Toolbar navigation action that closes the update activity by finishing it.
 */
package com.melnolor.account

class UpdateQffToolbarNavigation(private val owner: UpdateQFFNumberActivity) : () -> Unit {
    override fun invoke() {
        owner.finish()
    }
}
