/*
 * Pairs an activity's result code with its returned Intent, which may be null.
 */
package com.melnolor.expresscheckout.model

import android.content.Intent

data class GooglePayActivityResult(val resultCode: Int, val data: Intent?)
