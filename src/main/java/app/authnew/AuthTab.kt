package app.authnew

/**
 * The tabs of the new auth screen: log in by phone, or by login/e-mail. [id] keys the tab's page,
 * [index] is its position in the pager.
 */
enum class AuthTab(val id: Int, val index: Int) {
    PHONE(1, 0),
    LOGIN(2, 1),
}
