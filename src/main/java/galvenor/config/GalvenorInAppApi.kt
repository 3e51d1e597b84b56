/*
 * Extends TelroRaApi and ApiScope.MainApi with eight api2 client properties and answers three
 * inherited members from them. GalvenorConfig is a Serializable url, secret and platform triple.
 * cpsApi asks the scope's main API provider for its instance and casts it, throwing
 * ClassCastException if the instance is not this interface.
 */
package galvenor.config

import api2.ConfirmPhoneApiImpl as ConfirmPhoneApi
import api2.DepositApiImpl
import api2.FastIdentificationApiImpl
import api2.IdentificationApiImpl
import api2.InnSearchApi
import api2.RePrepareApiImpl as RePrepareApi
import api2.UserAgreementApiImpl as UserAgreementApi
import api2.WithdrawalApiImpl
import app.api.ApiScope
import app.httpdata.TelroRaApi
import java.io.Serializable

/**
 * Adds one api2 client per property on top of TelroRaApi.
 */
interface GalvenorInAppApi : TelroRaApi, ApiScope.MainApi {

    val cache: ConfirmPhoneApi
    val logger: FastIdentificationApiImpl
    val clock: IdentificationApiImpl
    val sessionStore: UserAgreementApi
    val network: DepositApiImpl
    val settings: WithdrawalApiImpl
    val requestQueue: RePrepareApi
    val eventStore: InnSearchApi

    /**
     * identificationApi, innSearchApi and userAgreementApi are getters over clock, eventStore and
     * sessionStore, so implementers need not override these three.
     */
    override val identificationApi get() = clock
    override val innSearchApi get() = eventStore
    override val userAgreementApi get() = sessionStore

    data class GalvenorConfig(
        val url: String,
        val secret: String,
        val platform: String,
    ) : Serializable {

        override fun toString(): String =
            "Config(url=$url, secret=$secret, platform=$platform)"
    }
}

/** The CPS API that the provider of [ApiScope.mainApi] (CpsApiProvider) builds. */
suspend fun ApiScope.cpsApi(): GalvenorInAppApi = mainApi().provide() as GalvenorInAppApi
