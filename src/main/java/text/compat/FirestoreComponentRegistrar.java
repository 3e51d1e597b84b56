/*
 * Implements f_2 by passing the container to FirestoreRegistrar.a, and carries two static helpers:
 * a three-string concatenation and a method that throws.
 */
package text.compat;

import com.google.firebase.firestore.FirestoreRegistrar;

import ra.f_2;
import ra.w_2;

public final class FirestoreComponentRegistrar implements f_2 {
    /**
     * A null argument is rendered as the text null.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // Always throws a NullPointerException.
    public static void throwNullPointer(int first, int second, Class type) {
        throw null;
    }

    @Override
    public Object b(w_2 container) {
        // Returns the result of FirestoreRegistrar.a for the container given.
        return FirestoreRegistrar.a(container);
    }
}
