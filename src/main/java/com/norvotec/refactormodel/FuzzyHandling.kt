package com.norvotec.refactormodel

import com.squareup.moshi.JsonQualifier

/**
 * 兼容 string/object 的 message 字段.
 */
@JsonQualifier
annotation class FuzzyHandling
