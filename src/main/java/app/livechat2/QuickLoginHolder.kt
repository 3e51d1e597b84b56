package app.livechat2

import com.welteza.app.model.QuickLogin
import r10.e_2

/**
 * The quick-login subset shared with QuickLoginStorage and QuickLoginAuthStorage.
 */
interface QuickLoginHolder {
    fun getQuickLogin(): QuickLogin?
    fun setQuickLogin(quickLogin: QuickLogin?)
    fun quickLoginFlow(): e_2<QuickLogin?>
}

/** The stored quick login as its callers read and write it. */
var QuickLoginHolder.quickLogin: QuickLogin?
    get() = getQuickLogin()
    set(value) = setQuickLogin(value)
