/*
 * Home section for the notification permission prompt, with string items.
 */
package home.model

data class HomeNotificationPermissionModel(
    override val id: String,
    override val title: String?,
    override val items: List<String>
) : HomeSection
