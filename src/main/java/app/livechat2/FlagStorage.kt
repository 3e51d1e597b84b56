/*
 * Contract for storing and reading a single boolean flag.
 */
package app.livechat2

interface FlagStorage {
    fun isFlag(): Boolean
    fun setFlag(isFlag: Boolean)
}
