/*
 * Page and VerificationMethod are import aliases, so getBalance, cancelOrder and submitPassport
 * all return an IdentInfo, the same type that fetchUser and setIdentInfo take. submitOrder returns
 * a Serializable that callers must cast. isLoggedIn, getUserId and getOrderStatus suspend, while
 * setVerificationMethod and setIdentInfo do not.
 */
package app.repository

import com.welteza.app.model.DalriDexIdentOrder
import com.welteza.app.model.User

import app.verification3.FullIdentOrder
import app.verification3.IdentInfo
import app.verification3.IdentInfo as Page
import app.verification3.IdentMethod as VerificationMethod

import java.io.Serializable

interface UserRepository {

    suspend fun isLoggedIn(): Boolean
    suspend fun fetchUser(info: IdentInfo): User

    suspend fun getUserId(token: String): String?
    suspend fun saveUser(schedule: User, callback: Long?)
    fun setVerificationMethod(verificationMethod: VerificationMethod)

    fun setIdentInfo(info: IdentInfo)
    suspend fun getOrderStatus(item: String): String?
    suspend fun getBalance(order: Long?): Page

    suspend fun submitOrder(verificationMethod: VerificationMethod, phone: Boolean): Serializable
    suspend fun cancelOrder(currentDescription: FullIdentOrder): Page
    suspend fun submitPassport(
        patronymic: DalriDexIdentOrder,
        screenName: Boolean
    ): Page
}
