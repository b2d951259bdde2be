/*
 * Defines the closed set of analytics parameter keys, each a singleton object holding its string
 * key; calling an instance as a function returns that string.
 */
package com.norvotec.analytics.firebase

sealed class ParamName(val name: String) {
    /**
     * So ParamName.Tax() yields "tax", the same value as ParamName.Tax.name.
     */
    operator fun invoke() = name

    object Type : ParamName("type")
    object Slug : ParamName("slug")

    object Items : ParamName("items")
    object Result : ParamName("result")
    object Shipping : ParamName("shipping")

    object Tax : ParamName("tax")
    object Showing : ParamName("showing")
    object OrderCode : ParamName("order_code")
    object FreightProtection : ParamName("freight_protection")

    object Index : ParamName("index")
    /**
     * Here the object name differs from its key: Id maps to "item_id", and Brand, Name and
     * Creative below likewise map to prefixed or suffixed keys.
     */
    object Id : ParamName("item_id")

    object Price : ParamName("price")

    object Brand : ParamName("item_brand")

    object Name : ParamName("item_name")

    object Affiliation : ParamName("affiliation")

    object Term : ParamName("term")
    object Page : ParamName("page")

    object Promotions : ParamName("promotions")

    object Creative : ParamName("creative_name")

    object Content : ParamName("content")

    object Quantity : ParamName("quantity")

    object Source : ParamName("source")
    object Medium : ParamName("medium")
    object Campaign : ParamName("campaign")

    object ContentType : ParamName("content_type")
    object Method : ParamName("method")
    object Sku : ParamName("sku")
    object Value : ParamName("value")

    object ExternalId : ParamName("external_id")
    object Times : ParamName("times")
}
