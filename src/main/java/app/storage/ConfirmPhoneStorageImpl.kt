/*
 * Binds SbaHintPreferences to the given preferences and user repository; no members are added, so
 * all behaviour comes from that superclass.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.livechat2.SbaHintPreferences
import app.repository.impl.UserRepositoryImpl

class ConfirmPhoneStorageImpl(
    application: Application,
    preferences: SharedPreferences,
    userRepository: UserRepositoryImpl,
) : SbaHintPreferences(
    preferences = preferences,
    userRepository = userRepository,
)
