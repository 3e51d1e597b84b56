/*
 * Serializable base for code-check data: subclasses supply the phone, initial message id and
 * continue-button type, while code length and input type are copied once from the settings item at
 * construction. getTitle picks a title string by the length rule, a fixed length adding its value
 * beside the phone, and parses the result as HTML.
 */
package com.welteza.app.model

import android.content.Context
import app.settings.CheckCodeSettingsItem
import app.settings.LimitType
import app.util.fromHtml
import app.util.getFormattedString
import com.welteza.app.bet.R
import java.io.Serializable

abstract class CheckCodeBundle(checkCodeSettingsItem: CheckCodeSettingsItem) : Serializable {
    abstract val phoneModel: PhoneModel
    abstract val initMessageId: String
    abstract val buttonContinueType: ButtonContinueType

    val codeLength: LimitType = checkCodeSettingsItem.codeLength
    val codeInputType: CodeInputType = checkCodeSettingsItem.codeInputType

    fun getTitle(context: Context?): CharSequence {
        return when (val cl = codeLength) {
            is LimitType.Fixed -> context.getFormattedString(R.string.check_code_title_phone_fixed_length, cl.value, phoneModel.uiPhone).fromHtml()
            LimitType.Unlimited -> context.getFormattedString(R.string.check_code_title_phone_any_length, phoneModel.uiPhone).fromHtml()
        }
    }
}
