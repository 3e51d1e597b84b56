package app.mapper

interface MapListMapper {
    /**
     * Combines a key list with a string map into a mutable list.
     */
    fun mergeMaps(listWithKeys: List<String>, map: Map<String, String>): ArrayList<String>
}
