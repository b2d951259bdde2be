package com.norvotec.refactormodel

import com.squareup.moshi.JsonQualifier

/**
 * 网关 token 列表字段：数组中的每个对象按字符串键值读取.
 */
@JsonQualifier
annotation class GatewayTokens
