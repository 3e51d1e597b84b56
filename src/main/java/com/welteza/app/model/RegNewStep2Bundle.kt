/*
 * Feeds the outcome of the first registration step into CheckCodeBundle, taking the check-code
 * settings from the constructor.
 */
package com.welteza.app.model

import app.settings.CheckCodeSettingsItem

data class RegNewStep2Bundle(
    val regNewStep1Result: RegNewStep1Result,
    private val checkCodeSettingsItem: CheckCodeSettingsItem,
) : CheckCodeBundle(checkCodeSettingsItem) {

    /**
     * Both overrides are read once, at construction, from the wrapped step-one result; the
     * continue button is always GREEN.
     */
    override val phoneModel: PhoneModel = regNewStep1Result.regOrder.phoneModel
    override val initMessageId: String = regNewStep1Result.messageId
    override val buttonContinueType: ButtonContinueType = ButtonContinueType.GREEN
}
