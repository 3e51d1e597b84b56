/*
 * Takes an optional login in a suspending call and returns a ValidationResult.
 */
package app.repository

import validation.ValidationResult

interface UserInfoLoader {
    suspend fun loadUserInfo(login: String?): ValidationResult
}
