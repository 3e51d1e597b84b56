package app.settings

import app.verification3.IdentMethod
import java.io.Serializable

/**
 * Параметры идентификации
 *
 * @param defaultRedirectUrl URL перенаправления по умолчанию
 * @param ixberixAgreementUrl URL соглашения Госуслуг
 * @param identMethodSettingsList список параметров верификации и идентификации по методам
 */
data class IdentSettings(
    val defaultRedirectUrl: String,
    val ixberixAgreementUrl: String,
    val identMethodSettingsList: Map<IdentMethod, IdentMethodSettings>
) : Serializable
