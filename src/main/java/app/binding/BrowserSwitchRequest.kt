package app.binding

/**
 * The views of fragment_product_detail_k1modal, as ProductDetailK1ModalFragment looks them up and
 * fills them in; the fragment casts each to its view type where it uses it.
 */
class BrowserSwitchRequest {
    var button: Any? = null
    var bottomLinearLayout: Any? = null
    var contentScrollView: Any? = null
    var errorMessage: Any? = null
    var textDescription: Any? = null
    var k1WebView: Any? = null
    var progressContainer: Any? = null
    var toolbar: Any? = null
}
