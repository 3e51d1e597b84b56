// Stand-in for an obfuscated callback interface of a library that R8 merged into the app's
// ReferralTabCallbacks: accept(value) hands on one value.
package p4

interface h_2 {
    fun accept(value: Any?)
}
