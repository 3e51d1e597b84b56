/*
 * Stores login-related state and, when resumed, saves the incoming result, marks itself resumed
 * and runs a quick login.
 */
package app.repository.impl

import com.welteza.app.model.LoginBy
import api.LoginApi

class QuickLoginContinuation(
    private val repository: LoginRepositoryImpl
) {
    var loginBy: LoginBy? = null

    var savedFirst: Any? = null

    var savedSecond: Any? = null

    var savedThird: Any? = null

    var loginApi: LoginApi? = null

    var result: Any? = null

    var resumeFlags: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed.
        this.resumeFlags = resumeFlags or Int.MIN_VALUE
        // The stored loginBy and saved values are not used here, because both arguments are passed
        // as null.
        return repository.quickLogin(null, null)
    }
}
