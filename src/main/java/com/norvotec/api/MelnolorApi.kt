package com.norvotec.api

/**
 * A single type exposing the members of both MelnolorApi2 and MelnolorApiService.
 */
interface MelnolorApi : MelnolorApi2, MelnolorApiService
