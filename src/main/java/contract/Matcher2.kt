/*
 * Matcher that tests any value, null included, and can describe itself.
 */
package contract

interface Matcher2<T> {
    fun matches(item: Any?): Boolean
    fun describe(): String
}
