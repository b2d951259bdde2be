/*
 * Registers a Koin factory that builds a DealsViewModel for each id passed in.
 */
package com.melnolor.deals

import com.norvotec.api.MelnolorApi
import org.koin.dsl.module

val dealsModule = module {
    factory { (id: String) -> DealsViewModel(id, get(), get<MelnolorApi>()) }
}
