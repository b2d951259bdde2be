// Stand-in for the Zoomy library (com.ablanco.zoomy), which no registry here serves. Only the
// members the app calls; taps on a registered view reach its TapListener, pinch zoom is not done.
package com.ablanco.zoomy

import android.app.Activity
import android.view.View

fun interface TapListener {
    fun onTap(v: View?)
}

class Zoomy private constructor() {
    class Builder(private val activity: Activity) {
        private var target: View? = null
        private var tapListener: TapListener? = null

        fun target(target: View): Builder = apply { this.target = target }
        fun enableImmersiveMode(enable: Boolean): Builder = this
        fun animateZooming(animate: Boolean): Builder = this
        fun tapListener(listener: TapListener): Builder = apply { tapListener = listener }

        fun register() {
            val view = target ?: return
            val listener = tapListener ?: return
            view.setOnClickListener { listener.onTap(it) }
        }
    }
}
