/*
 * Implemented by page fragments that update in place on payload binds.
 */
package adapter

interface PayloadRefreshable {
    fun refresh()
}
