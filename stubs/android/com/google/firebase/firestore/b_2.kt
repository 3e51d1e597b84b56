// Stand-in for an obfuscated name of FirebaseFirestoreSettings: `a_2` is its Builder.
package com.google.firebase.firestore

@Suppress("ClassName")
class b_2 {
    @Suppress("ClassName")
    class a_2 : FirebaseFirestoreSettings.Builder()
}
