/*
 * Koin definition that returns a shared FirebaseFirestore instance. A component is looked up and
 * must be non-null. An instance stored under the key "(default)" is reused, or the value from
 * FirebaseFirestore.b is stored there. A builder is then filled by FirestoreSettingsConfigurer,
 * and what it produces is handed to the instance before returning.
 */
package app.di

import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Single definition: returns the default [FirebaseFirestore] instance (created and cached on first use)
 * and applies the settings built by [FirestoreSettingsConfig].
 */
class FirestoreDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        receiver as Scope
        parameters as ParametersHolder
        val component = ja.c_2.d().b(sb.e_2::class.java)
        Preconditions.checkNotNull(component, "Firestore component is not present.")
        // Locking on the component keeps two first-time callers from each creating and storing
        // their own instance under the same key.
        val firestore: FirebaseFirestore = synchronized(component) {
            component.a.get("(default)") as FirebaseFirestore?
                ?: FirebaseFirestore.b(component.c, component.b, component.d, component.e, component.f).also {
                    component.a.put("(default)", it)
                }
        }
        val init = FirestoreSettingsConfigurer
        val builder = com.google.firebase.firestore.b_2.a_2()
        init.invoke(builder)
        firestore.c(builder.a())
        return firestore
    }

    companion object {
        @JvmField
        val INSTANCE = FirestoreDefinition()
    }
}
