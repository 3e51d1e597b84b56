package app.stake.view

/**
 * Implemented by components that can refresh their content on request.
 */
interface Reloadable {
    fun reload()
}
