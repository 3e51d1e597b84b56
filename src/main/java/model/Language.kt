package model

import com.welteza.app.model.SupportedLanguage
import java.io.Serializable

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
}
