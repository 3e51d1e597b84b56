package app.authnew

import com.welteza.app.bet.R

/**
 * The tabs of the new auth screen: log in by phone, or by login/e-mail. [id] keys the tab's page,
 * [index] is the string resource of its tab title.
 */
enum class AuthTab(val id: Int, val index: Int) {
    PHONE(1, R.string.auth_tab_phone),
    LOGIN(2, R.string.auth_tab_login);

    val phoneVisible: Boolean get() = this == PHONE
    val emailVisible: Boolean get() = this == LOGIN
}
