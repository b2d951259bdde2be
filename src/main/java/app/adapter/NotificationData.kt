/*
 * Carries nullable, mutable notification fields: links, mobile scheme, title, thumbnail, object id
 * and product slug.
 */
package app.adapter

data class NotificationData(
    var url: String?,
    var imageUrl: String?,
    var mobileScheme: String?,
    var title: String?,
    var thumbnailUrl: String?,
    var objectId: String?,
    var productSlug: String?
) {
    /**
     * Lists all seven fields, with null ones printed as null.
     */
    override fun toString(): String =
        "RefactorNotificationData(url=$url, imageUrl=$imageUrl, mobileScheme=$mobileScheme, title=$title, " +
                "thumbnailUrl=$thumbnailUrl, objectId=$objectId, productSlug=$productSlug)"
}
