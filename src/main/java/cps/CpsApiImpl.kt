/*
 * Builds the GalvenorInAppApi from one Retrofit instance. Each property holds an api2 client
 * wrapped around a Retrofit interface created for it. All clients share the same session provider,
 * 401 handler and HTTP data storage. Every client is created once, when this object is built, not
 * on first use.
 */
package cps

import api2.ConfirmPhoneApiImpl
import api2.DepositApiImpl
import api2.FastIdentificationApiImpl
import api2.IdentificationApiImpl
import api2.InnApiImpl
import api2.RePrepareApiImpl
import api2.UserAgreementApiImpl
import api2.WithdrawalApiImpl
import app.api2.SessionProvider
import app.httpdata.HttpDataStorage
import error401handler.api.Error401Handler
import galvenor.config.GalvenorInAppApi
import quatelix.DepositApi
import quatelix.EcupsDocsApi
import quatelix.EcupsSmsApi
import quatelix.IdentificationApi
import quatelix.InnApi
import quatelix.ReprepareApi
import quatelix.UserInfoApi
import quatelix.WithdrawApi
import retrofit2.Retrofit

/** The CPS API: one api2 client per part, all on the one Retrofit, session provider and 401 handler. */
class CpsApiImpl(
    galvenorConfig: GalvenorInAppApi.GalvenorConfig,
    retrofit: Retrofit,
    configSource: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
) : GalvenorInAppApi {
    /**
     * Stores the value read from the config at construction.
     */
    override val url: String = galvenorConfig.url
    override val cache = ConfirmPhoneApiImpl(configSource, error401Handler, httpDataStorage, galvenorConfig, retrofit.create(EcupsSmsApi::class.java))
    override val logger = FastIdentificationApiImpl(configSource, error401Handler, httpDataStorage, galvenorConfig, retrofit.create(UserInfoApi::class.java))
    override val clock = IdentificationApiImpl(configSource, error401Handler, httpDataStorage, galvenorConfig, retrofit.create(IdentificationApi::class.java))
    /**
     * UserAgreementApiImpl here and InnApiImpl below are built without galvenorConfig; the other
     * six clients get it.
     */
    override val sessionStore = UserAgreementApiImpl(configSource, error401Handler, httpDataStorage, retrofit.create(EcupsDocsApi::class.java))
    override val network = DepositApiImpl(configSource, error401Handler, httpDataStorage, galvenorConfig, retrofit.create(DepositApi::class.java))
    override val settings = WithdrawalApiImpl(configSource, error401Handler, httpDataStorage, galvenorConfig, retrofit.create(WithdrawApi::class.java))
    override val requestQueue = RePrepareApiImpl(configSource, error401Handler, httpDataStorage, galvenorConfig, retrofit.create(ReprepareApi::class.java))
    override val eventStore = InnApiImpl(configSource, error401Handler, httpDataStorage, retrofit.create(InnApi::class.java))
}
