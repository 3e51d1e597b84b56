/*
 * Marks string flags as set and checks whether a given one is set.
 */
package app.livechat2

interface StringFlagStorage {
    fun hasFlag(flag: String): Boolean
    fun setFlag(flag: String)
}
