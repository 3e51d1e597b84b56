// Stand-in for an obfuscated failure callback of a library that R8 merged into the app's
// ReferralTabCallbacks: a(e) is told of a failure.
package z6

interface h_2 {
    fun a(e: Exception)
}
