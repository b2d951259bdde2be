/*
 * Supplies a composable that renders one fixed HTML sample through MelnolorRichText, covering
 * bold, styled spans, links, images by alt text and by drawable source, line breaks, a class-only
 * span and a list.
 */
package com.melnolor.richtext

import androidx.compose.runtime.Composable

internal val MelnolorRichTextPreviewContent: @Composable () -> Unit = {
    MelnolorRichText(
        """
        <p>Hello, <b>bold</b></p>
        <p>Hello, <span style="color: primary; font-weight: medium">color</span></p>
        <p>Hello, <a href="link">Link</a></p>
        <p>Hello, <img alt="Example Plus" /></p>
        <p>Hello, <img src="drawable://melnolor_first" width="100" /></p>
        <p>Hello, <br />new line</p>
        <p><span class="free" /> shipping</p>
        <ul><li>Item 1</li><li>Item 2</li></ul>
        """.trimIndent()
    )
}
