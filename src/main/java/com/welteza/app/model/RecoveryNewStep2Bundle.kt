/*
 * Check-code bundle that carries a phone model and a message id, and passes its settings item to
 * the base class.
 */
package com.welteza.app.model

import app.settings.CheckCodeSettingsItem

data class RecoveryNewStep2Bundle(
    override val phoneModel: PhoneModel,
    override val initMessageId: String,
    private val checkCodeSettingsItem: CheckCodeSettingsItem
) : CheckCodeBundle(checkCodeSettingsItem) {
    /**
     * This is set in the body, not the constructor, so every instance gets YELLOW and data-class
     * equals and copy ignore it.
     */
    override val buttonContinueType: ButtonContinueType = ButtonContinueType.YELLOW
}
