// Stand-in for Firebase's Timestamp (Firestore is not served): a point in time as seconds and nanoseconds.
package com.google.firebase

data class Timestamp(val seconds: Long, val nanoseconds: Int)
