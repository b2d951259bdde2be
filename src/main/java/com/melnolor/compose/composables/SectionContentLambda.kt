package com.melnolor.compose.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnolor.browse.childdepartments.DepartmentTopBrands
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu

// Content lambdas: padded column content (kind 0), optional animated content (kind 1)
// and the section of a second-level department menu (any other kind).
@Suppress("UNCHECKED_CAST")
internal class SectionContentLambda(
    private val content: Any?,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit>
{
    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int,
    )
    {
        val body: @Composable () -> Unit = {
        // content is cast differently per kind. It must be a Function2 for kinds 0 and 1, and a
        // RestSecondLevelDepartmentMenu otherwise.
        when (kind) {
            0 -> {
                // For kind 0 the scope must be PaddingValues, or this cast throws
                // ClassCastException.
                val padding = scope as PaddingValues
                Column(Modifier.padding(padding)) {
                    (content as @Composable () -> Unit).invoke()
                }
            }
            // A null content emits nothing here.
            1 -> {
                (content as (@Composable () -> Unit)?)?.invoke()
            }
            else -> {
                // A null topBrands throws NullPointerException here, before the section runs.
                val topBrands = (content as RestSecondLevelDepartmentMenu).topBrands!!
                DepartmentTopBrands(topBrands = topBrands)
            }
        }
        }
        @Suppress("UNCHECKED_CAST")
        // The changed bits describe the scope argument, not this body, so none are passed on.
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
