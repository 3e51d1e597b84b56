package dordavel

import android.os.Bundle
import com.welteza.app.model.RecoveryNewStep1Bundle

/**
 * Arguments of the first new password-recovery step: the RecoveryNewStep1Bundle under
 * "recoveryNewStep1Bundle", as RecoveryNewNavCmd writes it.
 */
class RecoveryNewNavArgs(val arguments: Map<String, Any?>) {

    val recoveryNewStep1Bundle: RecoveryNewStep1Bundle
        get() = arguments["recoveryNewStep1Bundle"] as RecoveryNewStep1Bundle

    companion object {
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = RecoveryNewNavArgs(mapOf("recoveryNewStep1Bundle" to bundle.getSerializable("recoveryNewStep1Bundle")))
    }
}
