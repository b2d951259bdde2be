/*
 * Turns a breadcrumb into its title, or empty text when null.
 */
package com.melnolor.list.analytics

import com.norvotec.refactormodel.RestListBreadcrumb

private val BreadcrumbLabel: (RestListBreadcrumb) -> CharSequence = { it.title.orEmpty() }
