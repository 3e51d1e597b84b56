/*
 * Records a banner tap, sending the screen's analytics value and the banner's id and title.
 */
package app.analytics2

import com.welteza.app.model.Banner
import com.welteza.app.model.Screen
import java.io.Serializable

internal class ClickBannerEvent(
    val banner: Banner,
    val screen: Screen
) : AnalyticsEvent() {

    override val name = eventName

    /**
     * A blank title is sent as null, so a title of only spaces yields banner_name = null rather
     * than whitespace.
     */
    override fun getParameters(): Map<String, Serializable?>
        = mapOf(
            "screen" to screen.analyticsValue,
            "banner_id" to banner.id,
            "banner_name" to banner.title.ifBlank { null }
        )

    companion object {
        const val eventName = "click_banner"
    }
}
