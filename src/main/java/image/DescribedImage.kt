package image

/**
 * Something shown as an image: its URL and the text that describes it for accessibility.
 */
interface DescribedImage {
    val imageUrl: String?
    val contentDescription: String?
}
