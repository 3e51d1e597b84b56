// Stand-in for FirebaseFirestoreSettings (firebase-firestore, not served): the settings the app applies
// to its Firestore instance. `c` is the one flag the app sets (obfuscated name); `a()` builds.
package com.google.firebase.firestore

class FirebaseFirestoreSettings(val c: Boolean) {
    open class Builder {
        var c = false
        fun a() = FirebaseFirestoreSettings(c)
    }
}
