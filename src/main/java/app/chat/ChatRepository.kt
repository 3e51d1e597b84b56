/*
 * Suspending contract for chat work: fetching a match, profile or room, creating a room from
 * caller and match details, sending an order, and checking notifications.
 */
package app.chat

import app.verification3.ChatRoomRequest
import app.verification3.FullIdentOrder

interface ChatRepository {
  /**
   * matchId is nullable, so implementations must accept a missing id.
   */
  suspend fun fetchMatch(matchId: Long?)
  suspend fun createChatRoom(fizzCustomerId: String, matchUserToken: String, cacheKey: String, correlationId: String, firstName: String, lastName: String, phoneNumber: String, userEmail: String, chatRoomId: String, isFromOnChatRoomClosedRejoin: Boolean)
  suspend fun checkFastIdentPossibility(): Boolean
  suspend fun sendMessage(order: FullIdentOrder)
  suspend fun fetchProfile(matchUserToken: String): String
  suspend fun fetchRoom(roomId: String): String
  suspend fun checkNotification(request: ChatRoomRequest)
}
