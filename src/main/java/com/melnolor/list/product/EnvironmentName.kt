package com.melnolor.list.product

import com.norvotec.api.EnvironmentProvider

/**
 * The store code of the current environment ("au" for /au/... shop URLs), which the API takes as
 * its store parameter and path segment.
 */
fun getEnvironmentName(environmentProvider: EnvironmentProvider): String =
    environmentProvider.environmentState.value.store.code

/** Same as [getEnvironmentName], called on the provider. */
@JvmName("environmentNameOf")
fun EnvironmentProvider.getEnvironmentName(): String = getEnvironmentName(this)
