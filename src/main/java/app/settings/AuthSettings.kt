package app.settings

import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

data class AuthSettings(
    val oldAuthConditions: AvailabilityCondition,
    /** Whether registration sends that the captcha was passed (no remote key known: the default). */
    val captchaSettings: AvailabilityCondition = AvailabilityCondition.default,
) : Serializable {
    /**
     * OLD is chosen while the condition check passes; otherwise NEW.
     */
    fun resolveAuthFlowType(): AuthFlowType {
        return if (oldAuthConditions.check()) {
            AuthFlowType.OLD
        } else {
            AuthFlowType.NEW
        }
    }
}
