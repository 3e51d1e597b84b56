package app.request

import oc.b_2

/**
 * lastname is the only nullable field; originalPromoCode goes under the key "code".
 */
class RegistrationRequest(
    @b_2("lang_id") val langId: Int,
    @b_2("name") val name: String,
    @b_2("login") val login: String,
    @b_2("lastname") val lastname: String?,
    @b_2("code") val originalPromoCode: String,
)
