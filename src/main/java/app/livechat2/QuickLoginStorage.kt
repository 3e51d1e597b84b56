/*
 * Extends QuickLoginHolder with the last login, the login method and its model, and a login-key
 * loader. The extension properties below wrap each getter and setter pair as Kotlin properties, so
 * reads and writes call straight through to the storage.
 */
package app.livechat2

import com.welteza.app.model.LastLogin
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.LoginMethodModel
import com.welteza.app.model.QuickLogin
import kotlinx.coroutines.flow.Flow

interface QuickLoginStorage : QuickLoginHolder {
    override fun getQuickLogin(): QuickLogin?
    override fun setQuickLogin(quickLogin: QuickLogin?)
    override fun quickLoginFlow(): Flow<QuickLogin?>

    fun getLastLoginType(): LastLogin.Type
    fun setLastLogin(lastLogin: LastLogin)
    fun getLastLogin(): LastLogin?

    fun getLoginMethod(): LoginMethod
    fun setLoginMethod(loginMethod: LoginMethod)

    fun getLoginMethodModel(): LoginMethodModel
    fun setLoginMethodModel(loginMethodModel: LoginMethodModel)

    fun loadLoginKey(key: String): String
}

/** The login method, its form values and the last login as their callers read and write them. */
var QuickLoginStorage.loginMethod: LoginMethod
    get() = getLoginMethod()
    set(value) = setLoginMethod(value)

/**
 * Each access calls getLoginMethodModel or setLoginMethodModel, so the property itself caches no
 * value.
 */
var QuickLoginStorage.loginMethodModel: LoginMethodModel
    get() = getLoginMethodModel()
    set(value) = setLoginMethodModel(value)

/**
 * Non-null even when no last login is stored, because getLastLoginType returns a non-null Type
 * while getLastLogin may return null.
 */
val QuickLoginStorage.lastLoginType: LastLogin.Type get() = getLastLoginType()

/**
 * Has no setter, so writes go through setLastLogin.
 */
val QuickLoginStorage.lastLogin: LastLogin? get() = getLastLogin()
