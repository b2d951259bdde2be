/*
 * Declares one format string whose single %s slot is filled by String.format.
 */
package com.norvotec.api

const val UNEXPECTED_MISMATCH_ERROR = "Server Error - Unexpected MediaType: %s"
