/*
 * Changes one flag on a Firestore settings builder and returns nothing.
 */
package app.di

import com.google.firebase.firestore.FirebaseFirestoreSettings

object FirestoreSettingsConfigurer : Function1<FirebaseFirestoreSettings.Builder, Unit> {
    override fun invoke(
        p1: FirebaseFirestoreSettings.Builder
    ) {
        p1.c = true
    }
}
