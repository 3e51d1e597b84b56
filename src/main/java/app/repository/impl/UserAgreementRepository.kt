package app.repository.impl

import app.api.ApiScope
import app.repository.SettingsLoader
import app.verification3.Settings
import java.util.Collections

/**
 * Loads the offer and the user agreement from the identification (CPS) API once per [loadSettings]
 * key (a screen's own tag) and hands that screen the same documents afterwards.
 */
class UserAgreementRepository(private val apiScope: ApiScope) : SettingsLoader {
    private val docs = Collections.synchronizedMap(HashMap<String?, Settings>())

    override suspend fun loadSettings(key: String?): Settings =
        docs[key] ?: apiScope.mainApi().provide().userAgreementApi.getUserAgreementDocs().also { docs[key] = it }
}
