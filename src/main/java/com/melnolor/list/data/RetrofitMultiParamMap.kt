package com.melnolor.list.data

// Backed by a set of entries so the same key can appear more than once.
class RetrofitMultiParamMap(pairs: List<FilterQueryParameter>) : HashMap<String, String>() {
    /**
     * The map's own storage stays empty, so get and size do not see these pairs. HashSet keeps no
     * order.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, String>> = HashSet(
        pairs.map { StringMapEntry(it.name.value, it.value) }
    )
}
