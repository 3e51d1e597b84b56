// Stand-in for the obfuscated Firestore document snapshot (see com/google/firebase/firestore/FirebaseFirestore.kt):
// a document of the config collection, its key's path and its fields.
package store

class DocumentItem(val key: DocumentKey, private val data: Map<String, Any?>?) {
    fun getData(): Map<String, Any?>? = data
}

class DocumentKey(val path: ResourcePath)

class ResourcePath(private val segments: List<String>) {
    fun lastSegment(): String = segments.last()
}
