package io.sentry

/** Stand-in for an obfuscated Sentry holder: its lazily evaluated value, as the app's shared
 *  callback BoundPermissionListener supplies one. */
class t0_2 {
    fun interface b_2 {
        fun b(): Any?
    }
}
