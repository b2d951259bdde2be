/*
 * Extension helpers for views: show or hide the soft keyboard for an EditText, switch visibility
 * between VISIBLE and GONE, and add divider decorations to a RecyclerView.
 */
package com.melnolor.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun EditText.showKeyboard() {
	// Posting runs the work later on the view's message queue, so focus and the keyboard request
	// are not made straight away from the calling code.
	post {
		requestFocus()
		val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		keyboard.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
	}
}

fun EditText.hideKeyboard() {
	post {
		requestFocus()
		val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		keyboard.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
	}
}

fun View.gone() {
	visibility = View.GONE
}

fun View.visible() {
	visibility = View.VISIBLE
}

fun View.visibleIf(visible: Boolean) {
	visibility = if (visible) {
		View.VISIBLE
	} else {
		View.GONE
	}
}

/** Add dividers between items inside a [RecyclerView] */
fun RecyclerView.addDividers() {
	// Any other layout manager, or none, falls back to vertical dividers; a null layoutManager
	// gives VERTICAL.
	val orientation = when (layoutManager) {
		is LinearLayoutManager -> (layoutManager as LinearLayoutManager).orientation
		else -> LinearLayoutManager.VERTICAL
	}
	addItemDecoration(DividerItemDecoration(context, orientation))
}
