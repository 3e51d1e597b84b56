/*
 * Immutable data class that groups display texts, a button link, a list of report keys and
 * availability conditions.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.textWrapper.TextWrapper

data class HelpOfUserSettings(
    val titleText: TextWrapper,
    val buttonLink: String,
    val buttonText: TextWrapper,
    val reportKeys: List<String>,
    val descriptionText: TextWrapper,
    val conditions: AvailabilityCondition
)
