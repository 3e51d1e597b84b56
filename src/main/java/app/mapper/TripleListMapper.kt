package app.mapper

interface TripleListMapper {
    /**
     * Three string lists are merged into one mutable ArrayList.
     */
    fun mergeThreeLists(
        listFirst: List<String>,
        listSecond: List<String>,
        listThird: List<String>
    ): ArrayList<String>
}
