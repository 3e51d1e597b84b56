/*
 * Defines a component interface that hands out API implementation instances as abstract
 * properties. A few aliases are default members that forward to those properties. Implementers
 * must supply only the abstract properties; the aliases need no override.
 */
package api3

import api.impl.BonusInfoApiImpl
import api.impl.CaptchaApiImpl
import api.impl.ChampsApiImpl
import api.impl.CouponApiClient
import api.impl.CouponApiImpl
import api.impl.DriveApiImpl
import api.impl.EmailApiImpl
import api.impl.FavouritesApiImpl
import api.impl.GamesApiImpl
import api.impl.LanguagesApi
import api.impl.LoginApiImpl
import api.impl.MatchApiImpl
import api.impl.RecoveryApiImpl
import api.impl.ReferralsApiImpl
import api.impl.SmsAuthApiImpl
import api.impl.SportsApiImpl
import api.impl.TicketApiClient
import api.impl.TimelineApiImpl
import api.impl.TopMatchesApiImpl
import api.impl.UserApiImpl
import api.impl.UserApiImpl2
import api.impl.ApiService
import app.httpdata.TelroRaApi

/**
 * Exposes each API implementation as a read-only property, alongside the TelroRaApi members.
 * couponApi and couponApiClient are separate members, as are userApi and userApi2, so
 * implementations must supply each pair independently.
 */
interface AppComponent : TelroRaApi {
    val gamesApi: GamesApiImpl
    val bonusInfoApi: BonusInfoApiImpl
    val referralsApi: ReferralsApiImpl
    val timelineApi: TimelineApiImpl
    val userApi2: UserApiImpl2
    val topMatchesApi: TopMatchesApiImpl
    val languagesApi: LanguagesApi
    val loginApi: LoginApiImpl
    val userApi: UserApiImpl
    val captchaApi: CaptchaApiImpl
    val couponApiClient: CouponApiClient
    val favouritesApi: FavouritesApiImpl
    val champsApi: ChampsApiImpl
    val apiService: ApiService
    val recoveryApi: RecoveryApiImpl
    val couponApi: CouponApiImpl
    val smsAuthApi: SmsAuthApiImpl
    val driveApi: DriveApiImpl
    val sportsApi: SportsApiImpl
    val emailApi: EmailApiImpl
    val ticketApiClient: TicketApiClient
    val matchApi: MatchApiImpl

    /**
     * Forwards to matchApi on every call, so liveApi() and resultsApi return whatever matchApi
     * yields at that moment rather than holding an instance of their own.
     */
    fun liveApi(): MatchApiImpl = matchApi
    /**
     * This getter has no backing field: each read re-reads emailApi, so overriding emailApi also
     * changes emailService.
     */
    val emailService: EmailApiImpl get() = emailApi
    val resultsApi: MatchApiImpl get() = matchApi
    /**
     * Likewise re-reads favouritesApi on each access.
     */
    val favouritesStore: FavouritesApiImpl get() = favouritesApi
}
