/*
 * Saves, reads and clears one ConfirmPhoneSavableModel; reading may return null.
 */
package app.livechat2

import com.welteza.app.model.ConfirmPhoneSavableModel

interface ConfirmPhoneStorage {
    fun saveModel(model: ConfirmPhoneSavableModel)
    fun getModel(): ConfirmPhoneSavableModel?
    fun clear()
}
