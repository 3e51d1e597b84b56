/*
 * Contract for storing and reading back a single integer count.
 */
package app.livechat2

interface CounterStorage {
    fun setCount(count: Int)
    fun getCount(): Int
}
