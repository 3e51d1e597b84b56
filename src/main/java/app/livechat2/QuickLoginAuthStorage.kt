/*
 * Extends QuickLoginHolder with the last auth info and a login-key loader. The quick login members
 * are redeclared with the same signatures as in QuickLoginHolder.
 */
package app.livechat2

import com.welteza.app.model.LastAuthInfo
import com.welteza.app.model.QuickLogin
import kotlinx.coroutines.flow.Flow

interface QuickLoginAuthStorage : QuickLoginHolder {
    override fun getQuickLogin(): QuickLogin?
    override fun setQuickLogin(quickLogin: QuickLogin?)
    override fun quickLoginFlow(): Flow<QuickLogin?>

    fun getLastAuthInfo(): LastAuthInfo?
    fun setLastAuthInfo(lastAuthInfo: LastAuthInfo?)

    fun loadLoginKey(key: String): String
}
