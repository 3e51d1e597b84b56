/*
 * Lets back-key handlers be added to and removed from a host.
 */
package app.stake.view

interface BackKeyHandlerRegistry {
    fun register(handler: BackKeyHandler)
    fun unregister(handler: BackKeyHandler)
}
