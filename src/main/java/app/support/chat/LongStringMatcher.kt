/*
 * Declares a single yes-or-no test on a Long and String pair.
 */
package app.support.chat

interface LongStringMatcher {
    fun accepts(i: Long, str: String): Boolean
}
