package app.repository

import app.verification3.ChatRoomRequest
import app.verification3.FullIdentOrder
import app.verification3.IdentInfo
import app.verification3.IdentMethod
import com.welteza.app.model.DalriDexIdentOrder
import com.welteza.app.model.User

/**
 * Identification (KYC) orders of the signed-in user: each send method posts one method's order and
 * answers the user's identification state after it; the init methods answer the page of an outside
 * identification service that the app opens.
 */
interface IdentificationRepository {
    suspend fun sendFastIdentOrder(fastIdentId: Long?): IdentInfo
    suspend fun sendIxberixFullIdentOrder(order: FullIdentOrder): IdentInfo
    suspend fun sendDalriDexIdentOrder(dalriDexIdentOrder: DalriDexIdentOrder, manual: Boolean): IdentInfo
    suspend fun getUserAfterCheckNotification(checkNotificationType: ChatRoomRequest): User?
    suspend fun initAndGetGosusslugiSimpleIdentUrl(redirectUrl: String): String
    suspend fun initAndGetTinkoffFullIdentUrl(redirectUrl: String): String
    fun cancelOrder(identMethod: IdentMethod)
    suspend fun checkFastIdentPossibility(): Boolean
    suspend fun submitOrder(identMethod: IdentMethod, isFirstStep: Boolean): IdentInfo
    fun checkNotification(checkNotificationType: ChatRoomRequest)
    suspend fun postRegister(user: User, fastIdentId: Long?)
}
