// Stand-in for Firebase's Timestamp (Firestore is not served): a point in time as seconds and nanoseconds.
package com.google.firebase

import java.util.Date

data class Timestamp(val seconds: Long, val nanoseconds: Int) {
    fun toDate(): Date = Date(seconds * 1000 + nanoseconds / 1_000_000)
}
