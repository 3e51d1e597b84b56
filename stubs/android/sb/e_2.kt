// Stand-in for an obfuscated name of Firestore's per-app component (firebase-firestore, not served):
// `a` holds the Firestore instance of each database name; `b`..`f` are what a new instance is built
// from (context, app, auth and app-check providers, metadata), none of which the in-memory stand-in needs.
package sb

import com.google.firebase.firestore.FirebaseFirestore

@Suppress("ClassName")
class e_2 {
    @JvmField val a = HashMap<String, FirebaseFirestore>()
    @JvmField val b: Any? = null
    @JvmField val c: Any? = null
    @JvmField val d: Any? = null
    @JvmField val e: Any? = null
    @JvmField val f: Any? = null
}
