// Stand-in for Firebase Cloud Firestore (Google's hosted document database, which is not rebuilt here):
// the remote-config collection as documents held in memory. `a()` is the obfuscated name of the
// app's config collection; `get()` answers with the documents held now, as a server answer (not from cache).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import store.DocumentItem

class FirebaseFirestore {
    val documents = ArrayList<DocumentItem>()

    fun a(): CollectionReference = CollectionReference(this)

    /** The settings applied last (setFirestoreSettings). */
    var settings: FirebaseFirestoreSettings? = null
    fun c(settings: FirebaseFirestoreSettings) { this.settings = settings }

    companion object {
        /** Builds the instance of a database from its component's parts (which the stand-in does not need). */
        @JvmStatic fun b(vararg parts: Any?) = FirebaseFirestore()
    }
}

class CollectionReference(private val firestore: FirebaseFirestore) {
    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(ArrayList(firestore.documents), SnapshotMetadata(false)))
}

class QuerySnapshot(val documents: ArrayList<DocumentItem>, val metadata: SnapshotMetadata)

class SnapshotMetadata(val isFromCache: Boolean)
