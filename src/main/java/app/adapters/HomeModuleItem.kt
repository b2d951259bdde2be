package app.adapters

/**
 * A home screen module, read by its "type" label into one of the com.norvotec.model.home items.
 */
interface HomeModuleItem {
    val id: String
}
