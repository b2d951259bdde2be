/*
 * Creates an array of nulls with one slot per flow, so a combine step has one entry for each flow.
 */
package com.melnolor.home.loader

import sections.SectionData
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.Flow

class LegacyHomePageLoaderCombineFlows2(
    val flows: Array<Flow<LoadingState<SectionData>>>,
) : Function0<Array<LoadingState<SectionData>?>> {
    override fun invoke(): Array<LoadingState<SectionData>?> = arrayOfNulls<LoadingState<SectionData>>(flows.size)
}
