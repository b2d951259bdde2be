/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.melnolor.products.productdetail.variants

val NullItemLambda: (Any?) -> Any? = { null }
