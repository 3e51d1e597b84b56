/*
 * Contract for setting and reading a single ObroNo api sign value.
 */
package app.livechat2

import com.welteza.app.model.ObroNo

interface ApiSignStorage {
    fun getApiSign(): ObroNo
    fun setApiSign(apiSign: ObroNo)
}
