package app.regstep1

import android.os.Bundle
import com.welteza.app.model.RegNewStep1Bundle

/**
 * Arguments of the first new-registration step: the RegNewStep1Bundle under "regNewStep1Bundle",
 * as RegNewNavCmd writes it.
 */
class RegNewStep1NavArgs(val arguments: Map<String, Any?>) {

    val regNewStep1Bundle: RegNewStep1Bundle
        get() = arguments["regNewStep1Bundle"] as RegNewStep1Bundle

    companion object {
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = RegNewStep1NavArgs(mapOf("regNewStep1Bundle" to bundle.getSerializable("regNewStep1Bundle")))
    }
}
