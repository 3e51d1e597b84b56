/*
 * One PlatformImplementations instance, created once and shared by all callers.
 */
package app.util.suppress

import b10.PlatformImplementations

object PlatformImplementationsHolder {
    @JvmField
    val implementations = PlatformImplementations()
}
