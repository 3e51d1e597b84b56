package app.request

import oc.b_2

/**
 * A single login field, keyed "login" as in most requests here.
 */
class UserRequest(
    @b_2("login") val login: String,
)
