package app.settings

import java.io.Serializable

/**
 * Дополнительные настройки для разных АПИ
 *
 * @param fnsApiUrl юрл для фнс апи
 * @param cpsApiUrl юрл cps апи
 * @param cpsApiV2Url юрл для cpsApiV2
 * @param cpsApiV3Url юрл для cpsApiV3
 * @param cpsDevApiUrl юрл tst cpsApi
 * @param cpsDevApiV2Url юрл tst cpsApiV2
 * @param cpsDevApiV3Url юрл tst cpsApiV3
 * @param galvenorApiSettings настройки galvenor api
 * @param identificationApiUrl URL сервиса идентификации
 */
data class AdditionalApiSettings(
    val fnsApiUrl: String,
    val cpsApiUrl: String,
    val cpsApiV2Url: String,
    val cpsApiV3Url: String,
    val cpsDevApiUrl:String,
    val cpsDevApiV2Url:String,
    val cpsDevApiV3Url:String,
    val galvenorApiSettings: ApiCredentials,
    val identificationApiUrl: String,
    val identificationDevApiUrl: String
) : Serializable
