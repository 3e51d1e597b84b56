package model

import com.welteza.app.model.SupportedLanguage
import java.io.Serializable
import java.util.Locale

/**
 * Data-class equality compares both id and name, not id alone.
 */
data class Language(
    val id: Int,
    val name: String
) : Serializable {
    /** The app language whose server id is [id]; the first one for an id the app does not know. */
    val supportedLanguage: SupportedLanguage
        get() = SupportedLanguage.entries.firstOrNull { it.defaultServerId == id } ?: SupportedLanguage.entries.first()

    /** The key of this language in the remote settings' per-language maps. */
    val remoteKey: String
        get() = supportedLanguage.defaultRemoteKey

    companion object {
        val RU = of(SupportedLanguage.RU)
        val KZ = of(SupportedLanguage.KZ)
        val EN = of(SupportedLanguage.EN)

        private fun of(supported: SupportedLanguage) = Language(supported.defaultServerId, supported.name)

        /** The app language stored under [name]; null for a missing or unknown name. */
        fun valueOfName(name: String?): Language? =
            SupportedLanguage.entries.firstOrNull { it.name == name }?.let(::of)

        /** Whether [id] is the server id of a language the app supports. */
        fun hasServerId(id: Int?): Boolean = SupportedLanguage.entries.any { it.defaultServerId == id }

        /** The app language whose remote-settings key is [key]; null for a key the app does not know. */
        fun findByRemoteKey(key: String): Language? =
            SupportedLanguage.entries.firstOrNull { it.defaultRemoteKey == key }?.let(::of)

        /** The app language of the device's locale; RU where the app does not support it. */
        fun provideDefaultLanguage(): Language =
            of(SupportedLanguage.entries.firstOrNull { it.defaultPhoneCode == Locale.getDefault().language } ?: SupportedLanguage.RU)
    }
}
