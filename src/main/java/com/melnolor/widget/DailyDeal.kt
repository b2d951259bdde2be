/*
 * Holds one deal's link, image address and headline as a value.
 */
package com.melnolor.widget

data class DailyDeal(val url : String, val imageUrl : String, val headline: String)
