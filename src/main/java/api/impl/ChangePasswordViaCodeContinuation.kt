/*
 * Forwards a password reset request and its code to the user Retrofit API.
 */
package api.impl

import app.api.request.PasswordResetRequest

internal suspend fun UserApiImpl.changePasswordViaCode(
    request: PasswordResetRequest,
    code: String,
) = userRetrofitApi.changePasswordByCode(
    request,
    code,
)
