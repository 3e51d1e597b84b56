package app.search2

/**
 * Results hold display items of mixed types, hence the untyped list.
 */
interface SearchSource {
    fun search(query: String): ArrayList<Any>
}
