/*
 * Synchronous, non-suspending transformation from one non-null String to another.
 */
package api3

interface StringMapper {
    fun map(value: String): String
}
