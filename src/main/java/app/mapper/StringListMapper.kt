/*
 * Contract producing a mutable string list from a key and list.
 */
package app.mapper

interface StringListMapper {
    fun mapStringList(key: String, list: List<String>): ArrayList<String>
}
