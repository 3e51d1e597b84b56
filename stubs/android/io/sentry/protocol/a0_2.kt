// Stand-in for an obfuscated name of Sentry's protocol User: b is the user id, handed to the real User by h2_2.f.
package io.sentry.protocol

@Suppress("ClassName")
class a0_2 {
    var b: String? = null
}
