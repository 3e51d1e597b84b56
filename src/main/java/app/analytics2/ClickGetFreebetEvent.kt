/*
 * Builds the click_get_freebet event, sending the current user's bonus level, which is null when
 * there is no user or any nested info step is null.
 */
package app.analytics2

import app.repository.getUser
import com.welteza.app.model.KoinHelper
import java.io.Serializable

class ClickGetFreebetEvent : AnalyticsEvent() {
    override val name: String = "click_get_freebet"
    override fun getParameters(): Map<String, Serializable?> {
        val user = KoinHelper.userRepository.getUser()
        val bonusLevel = user?.additionalInfo?.sbaInfo?.levelNumber

        return mapOf("bonus_level" to bonusLevel)
    }
}
