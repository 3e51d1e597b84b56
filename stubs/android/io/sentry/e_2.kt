package io.sentry

/** Stand-in for an obfuscated URL helper: the base URL without its trailing slashes, to be joined with a path. */
object e_2 {
    @JvmStatic
    fun a(url: String): String = url.trimEnd('/')
}
