/*
 * Packs two callbacks into one class: kind 0 sets the view model's refreshing state, and the other
 * kind runs a back action. Each public constructor pairs its kind with the matching target type,
 * so the cast in invoke holds.
 */
package com.melnolor.cart

internal class CartCallbackLambda2 private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val target: Any,
) : Function0<Unit> {
    public constructor(viewModel: CartViewModel, isRefreshing: Boolean) : this( kind = 0,
        flag = isRefreshing,
        target = viewModel,
    )

    public constructor(isRefreshing: Boolean, onBackPressed: () -> Unit) : this( kind = 1,
        flag = isRefreshing,
        target = onBackPressed,
    )

    public override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as CartViewModel
                // Stores the inverse of the captured flag, so false becomes true.
                viewModel.refreshing.value = flag.not()
                return
            }
            else -> {
                val onBackPressed = target as Function0<Unit>
                // The back action runs only when the captured flag is false.
                if (!flag) {
                    onBackPressed()
                }
                return
            }
        }
    }
}
