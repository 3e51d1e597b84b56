/*
 * Contract for anything that returns a map of values for a named key.
 */
package app.config

interface MapSource {
fun getMap(key: String): Map<String, Any?>
}
