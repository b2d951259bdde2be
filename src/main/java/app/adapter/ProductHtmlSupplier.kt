/*
 * Builds HTML text for a product, with the kind chosen at construction deciding the output when
 * invoked. Kind 0 produces a full page: it fills the template with the description and in-the-box
 * text, then calls a kind 1 instance of this class for the terms span. Any other kind returns just
 * that span, or an empty string. Each call rebuilds the text, and nothing is cached or shared
 * between calls.
 */
package app.adapter

import com.norvotec.refactormodel.RefactorProduct

/**
 * Being a Function0, an instance can be passed wherever a no-argument String supplier is expected.
 */
class ProductHtmlSupplier(val kind: Int, val product: RefactorProduct) : Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> {
                val p = product
                // The description, in-the-box text and terms span (kind 1) are joined with no
                // separator and put where %@ stands in the template.
                (
                    "\n" +
                            "<html>\n" +
                            "    <head>\n" +
                            "        <link rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Figtree:wght@400,400italic,600&display=swap\">\n" +
                            "        <style type=\"text/css\">\n" +
                            "            body {\n" +
                            "                font-family: \"Figtree\";\n" +
                            "                font-size: 16px;\n" +
                            "                line-height: 1.5;\n" +
                            "            }\n" +
                            "            img {\n" +
                            "                width: 100%;\n" +
                            "                display: block;\n" +
                            "            }\n" +
                            "            .tncFontSize * {\n" +
                            "                font-size: 12px;\n" +
                            "            }\n" +
                            "        </style>\n" +
                            "    </head>\n" +
                            "    <body>   \n" +
                            "        <div class='fs-unmask'>%@</div>\n" +
                            "    </body>\n" +
                            "</html>\n      "
                ).replace("%@", p.productDescription + p.inTheBox.orEmpty() + ProductHtmlSupplier(1, p).invoke(), false)
            }
            else -> {
                val p = product
                // Stays empty unless the product has no supplier name and does have terms text.
                var suffix = ""
                var combined = p.supplierName
                // The literal text null counts as missing too; for example, a null supplierName
                // and a productTnC of "See terms" give <span class="tncFontSize">See terms</span>.
                if (combined == null || combined == "null") {
                    combined = p.productTnC
                    if (combined != null) suffix = "<span class=\"tncFontSize\">${combined}</span>"
                }
                suffix
            }
        }
    }
}
