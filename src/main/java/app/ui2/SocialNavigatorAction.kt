/*
 * On invoke, calls C() on socialNavigator when action is 0 and D() for every other action value.
 */
package app.ui2

import com.google.common.reflect.w_2

class SocialNavigatorAction(val socialNavigator: w_2, val action: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> socialNavigator.C()
            else -> socialNavigator.D()
        }
    }
}
