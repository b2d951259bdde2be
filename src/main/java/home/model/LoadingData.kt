package home.model

/**
 * A home section that loads a list: its id, its title (null when it has none) and its items.
 */
interface LoadingData {
    val id: String
    val title: String?
    val items: List<Any?>
}
