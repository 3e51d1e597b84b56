package app.livechat2

import com.welteza.app.model.QuickLogin
import kotlinx.coroutines.flow.Flow

/**
 * The quick-login subset shared with QuickLoginStorage and QuickLoginAuthStorage.
 */
interface QuickLoginHolder {
    fun getQuickLogin(): QuickLogin?
    fun setQuickLogin(quickLogin: QuickLogin?)
    fun quickLoginFlow(): Flow<QuickLogin?>
}

/** The stored quick login as its callers read and write it. */
var QuickLoginHolder.quickLogin: QuickLogin?
    get() = getQuickLogin()
    set(value) = setQuickLogin(value)
