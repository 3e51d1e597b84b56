/*
 * A MapSource that answers every key with an empty map.
 */
package app.config

object EmptyMapSource : MapSource {
    override fun getMap(key: String): Map<String, Any?> {
        return emptyMap()
    }
}
