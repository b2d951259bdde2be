package com.melnolor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File

/** Shared by the test and the ShowApp launcher. */
object Screens {
    fun visibleTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView) out += v.text.toString()
        if (v is ViewRootForTest) composeTexts(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
        return out
    }

    private fun composeTexts(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.children.forEach { composeTexts(it, out) }
    }

    /** Draws the whole window (needs @GraphicsMode(NATIVE) for real pixels). */
    fun screenshot(activity: Activity, file: File): Bitmap {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bmp
    }

    fun distinctColors(bmp: Bitmap): Int {
        val seen = HashSet<Int>()
        for (y in 0 until bmp.height step 4) for (x in 0 until bmp.width step 4) seen += bmp.getPixel(x, y)
        return seen.size
    }
}
