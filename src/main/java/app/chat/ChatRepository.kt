package app.chat

import app.verification3.ChatRoomRequest
import app.verification3.FullIdentOrder

interface ChatRepository {
  /**
   * matchId may be null.
   */
  suspend fun fetchMatch(matchId: Long?): ChatMatchState
  /**
   * All parameters except the last are Strings, so swapped arguments still compile; pass them by
   * name.
   */
  suspend fun createChatRoom(fizzCustomerId: String, matchUserToken: String, cacheKey: String, correlationId: String, firstName: String, lastName: String, phoneNumber: String, userEmail: String, chatRoomId: String, isFromOnChatRoomClosedRejoin: Boolean): ChatRoomResponse
  /**
   * Returns Any?, so callers must check the type.
   */
  suspend fun fetchState(): Any?
  suspend fun sendMessage(order: FullIdentOrder)
  suspend fun fetchProfile(matchUserToken: String): ChatProfileState
  suspend fun fetchRoom(roomId: String): ChatRoomState
  suspend fun submitReport(request: ChatRoomRequest)
}
