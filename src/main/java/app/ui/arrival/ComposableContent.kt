/*
 * Calls one of seven composables again with arguments stored when the instance was built, acting
 * as the Function2 a composer can invoke. The kind chooses the target. Each branch casts the three
 * stored arguments back to that target's parameter types and passes the stored flags, with bit 1
 * set, through u.J. The changed argument of invoke is never read.
 */
package app.ui.arrival

import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.E_2
import androidx.lifecycle.P_2
import androidx.work.impl.model.f_2

import com.melnolor.ActionClickedHandler
import com.melnolor.browse.BrowseComposeLambda
import com.melnolor.browse.childdepartments.ChildDepartmentBrandClick
import com.melnolor.browse.childdepartments.DepartmentCategoryExpandedHandler
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.compose.composables.paging.LoadingStatePagingComposables
import com.melnolor.home.HomeCallbackLambda
import com.melnolor.home.HomeComposables2
import com.melnolor.loading.LoadingState
import com.norvotec.refactormodel.DepartmentMenuCategory

import app.util3.CommonHelpers
import util.ComposeUtils

/**
 * Re-invokes one of several composables with its captured arguments and updated changed flags;
 * [kind] selects the composable.
 */
public final class ComposableContent(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Function2<j_2, Int, Unit> {

    // The function argument is stored as the second argument, the other one as the third.
    constructor(firstArg: Any?, thirdArg: Any?, function: Function<*>?, changedFlags: Int, kind: Int) :
        this(firstArg, function, thirdArg, changedFlags, kind)

    override fun invoke(composer: j_2, changed: Int) {
        when (kind) {
            // A stored argument of the wrong type makes its cast throw, and so does a null in any
            // slot cast to a non-null type. Only kind 5 and the default branch accept a null
            // Modifier.
            0 -> CommonHelpers.arrivalMessage(
                firstArg as P_2,
                secondArg as () -> Unit,
                thirdArg as ActionClickedHandler,
                composer,
                u.J(changedFlags or 1)
            )
            // For kinds 1 and 2 the argument order is first, third, second: the lambda-typed value
            // is kept in secondArg but passed last.
            1 -> f_2.e(
                firstArg as DepartmentMenuCategory,
                thirdArg as DepartmentCategoryExpandedHandler,
                secondArg as BrowseComposeLambda,
                composer,
                u.J(changedFlags or 1)
            )
            2 -> com.google.firebase.b_2.e(
                firstArg as String,
                thirdArg as E_2,
                secondArg as ChildDepartmentBrandClick,
                composer,
                u.J(changedFlags or 1)
            )
            3 -> ComposeUtils.buttonContainer(
                firstArg as Modifier,
                secondArg as MelnolorButtonWidthPolicy,
                thirdArg as a_2,
                composer,
                u.J(changedFlags or 1)
            )
            4 -> LoadingStatePagingComposables.loadStateContent(
                firstArg as LoadingState<*>,
                secondArg as () -> Unit,
                thirdArg as String,
                composer,
                u.J(changedFlags or 1)
            )
            // Kind 5 and the default both call HomeComposables2, but with different slots. Here
            // secondArg is the optional Modifier. The default branch, taken for any kind above 5
            // or below 0, casts thirdArg to Modifier? and secondArg to HomeCallbackLambda.
            5 -> HomeComposables2.itemList(
                firstArg as List<*>,
                secondArg as Modifier?,
                thirdArg as a_2,
                composer,
                u.J(changedFlags or 1)
            )
            else -> HomeComposables2.menuItems(
                firstArg as List<*>,
                secondArg as HomeCallbackLambda,
                thirdArg as Modifier?,
                composer,
                u.J(changedFlags or 1)
            )
        }
    }
}
