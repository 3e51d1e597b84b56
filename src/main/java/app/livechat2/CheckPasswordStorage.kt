/*
 * Saves CheckPasswordTo entries and answers whether a given one was saved.
 */
package app.livechat2

import com.welteza.app.model.CheckPasswordTo

interface CheckPasswordStorage {
    fun saveCheckPassword(checkPasswordTo: CheckPasswordTo)
    fun hasCheckPassword(checkPasswordTo: CheckPasswordTo): Boolean
}
