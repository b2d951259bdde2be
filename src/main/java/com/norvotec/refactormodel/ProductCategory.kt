/*
 * Moshi qualifier, kept at runtime, that routes strings to ProductCategoryAdapter.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductCategory
