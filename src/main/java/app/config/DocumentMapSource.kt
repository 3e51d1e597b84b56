/*
 * Returns the data of the first document whose key path ends in the requested key.
 */
package app.config

import store.DocumentItem

class DocumentMapSource(
documents: ArrayList<DocumentItem>
) : MapSource {
    val documents: List<DocumentItem> = documents

    override fun getMap(key: String): Map<String, Any?> {
        val findKey = { document: DocumentItem ->
            document.key.path.lastSegment() == key
        }
        val first = documents.firstOrNull(findKey)
        val document = first
        val data = document?.getData()
        // If no document matches or the match has no data, the result is an empty map.
        return data ?: emptyMap()
    }
}
