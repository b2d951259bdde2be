/*
 * Text helpers: fallbacks for null or empty strings, joining a list into a phrase, and counting
 * words. Word counting runs only when the locale string resource reads English.
 */
package com.melnolor.common.ext

import com.melnolor.common.R
import com.melnolor.common.utils.ResourceResolver
import java.util.Locale

fun String?.ifNullOrEmpty(value: String): String {
  return if (this.isNullOrEmpty()) {
    value
  } else {
    this
  }
}

fun String?.ifNullOrEmptyNullable(value: String?): String? {
  return if (this.isNullOrEmpty()) {
    value
  } else {
    this
  }
}

fun List<String>.asSentence(): String {
  return when (size) {
    0 -> ""
    1 -> first()
    else -> {
      // Every item but the last is joined with commas and the last with an ampersand, so
      // ["a","b","c"] gives "a, b & c".
      dropLast(1)
        .joinToString(", ") + " & " + last()
    }
  }
}

private fun isEnglishLocale(resourceResolver: ResourceResolver): Boolean {
  val locale = resourceResolver.getString(R.string.locale)
  return Locale.ENGLISH.language.equals(other = locale, ignoreCase = true)
}

fun String.wordCount(resourceResolver: ResourceResolver): Int {
  // Throws IllegalStateException unless the locale resource matches English, ignoring case.
  check(isEnglishLocale(resourceResolver)) {
    "String.countLatinWords() called whilst app is not in English"
  }
  val trimmedInput = trim()
  if (trimmedInput.isEmpty()) {
    return 0
  }
  // collapse runs of whitespace so each gap between words counts once
  val sb = StringBuilder()
  for (i in trimmedInput.indices) {
    val char = trimmedInput[i]
    // Keeps the first whitespace of each run and drops the rest, so "a  \t b" becomes "a b".
    if (!char.isWhitespace() || i > 0 && !trimmedInput[i - 1].isWhitespace()) {
      sb.append(char)
    }
  }
  val collapsedWhitespaceInput = sb.toString()
  // The input is trimmed, so each remaining whitespace separates two words: "a b c" has 2 gaps,
  // giving 3.
  return collapsedWhitespaceInput.count { it.isWhitespace() } + 1
}
