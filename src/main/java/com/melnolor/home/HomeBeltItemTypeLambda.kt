package com.melnolor.home

class HomeBeltItemTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is only read; no content type is reported
        items[index]
        // Null for every index puts all items in one content type.
        return null
    }
}
