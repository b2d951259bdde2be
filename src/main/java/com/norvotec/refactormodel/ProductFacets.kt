/*
 * Qualifier selecting ProductFacetsAdapter; runtime retention lets Moshi find it reflectively.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ProductFacets
