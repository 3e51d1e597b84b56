package app.recovery2

import android.os.Bundle
import com.welteza.app.model.RecoveryNewStep2Bundle

/**
 * Arguments of the second new password-recovery step: the RecoveryNewStep2Bundle under
 * "recoveryNewStep2Bundle", as RecoveryNewStep2NavCmd writes it.
 */
class RecoveryNewStep2Args(val arguments: Map<String, Any?>) {

    val recoveryNewStep2Bundle: RecoveryNewStep2Bundle
        get() = arguments["recoveryNewStep2Bundle"] as RecoveryNewStep2Bundle

    companion object {
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = RecoveryNewStep2Args(mapOf("recoveryNewStep2Bundle" to bundle.getSerializable("recoveryNewStep2Bundle")))
    }
}
