/*
 * Receives refresh-button clicks from the web-view toolbars.
 */
package app.toolbar8

interface OnRefreshListener {
    fun onRefresh()
}
