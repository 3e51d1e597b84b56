/*
 * Immutable record of a named event, its timestamp and string parameters.
 */
package app.events

class Event2(
    val name: String,
    val timestamp: Long,
    val parameters: Map<String, String>
)
