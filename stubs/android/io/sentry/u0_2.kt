package io.sentry

/** Stand-in for an obfuscated Sentry type whose f0() gives the value BoundPermissionListener
 *  hands on. */
interface u0_2 {
    fun f0(): Any?
}
