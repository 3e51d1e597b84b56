/*
 * Languages the app supports, each with default phone and remote codes and a server id.
 */
package com.welteza.app.model

enum class SupportedLanguage(
    val defaultPhoneCode: String,
    val defaultServerId: Int,
    val defaultRemoteKey: String,
) {
    RU(defaultPhoneCode = "ru", defaultServerId = 0, defaultRemoteKey = "ru"),
    /**
     * KZ uses "kk" as its phone code but "kz" as its remote key; in every other language the two
     * codes match.
     */
    KZ(defaultPhoneCode = "kk", defaultServerId = 1, defaultRemoteKey = "kz"),
    EN(defaultPhoneCode = "en", defaultServerId = 2, defaultRemoteKey = "en"),
    UZ(defaultPhoneCode = "uz", defaultServerId = 22, defaultRemoteKey = "uz"),
    AZ(defaultPhoneCode = "az", defaultServerId = 23, defaultRemoteKey = "az")
}
