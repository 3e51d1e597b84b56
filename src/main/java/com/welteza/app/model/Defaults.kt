/*
 * Holds one shared placeholder instance for each of many app models. Property initializers run top
 * to bottom the first time the object is touched, so later defaults are assembled from earlier
 * ones. For example, sport, matchInfo and championship feed match, match feeds ordinarItem and
 * lockedStakeModel, and system, ordinar and express feed coupon, which couponWrapper then wraps.
 */
package com.welteza.app.model

import app.util2.AmountUtils
import model.BallOwner
import model.Championship
import model.LightMatch
import model.Match
import model.Score
import model.MatchInfo
import model.MatchStatus
import model.MatchType
import model.Sport
import model.Stake
import model.StakeName
import app.logging.HttpLogEntry
import app.settings.LogSettings
import app.match2.MatchResult2
import java.math.BigDecimal

// так дефолты могут использовать и другие дефолты
object Defaults {

    /**
     * Private base stake with empty strings, zero and nulls, shared by ordinarItem, couponItem and
     * lockedStakeModel; its amount is BigDecimal.ONE passed through AmountUtils.formatAmount
     * rather than a literal string.
     */
    private val stake = Stake(
        "",
        StakeName("", "", "", "", ""),
        null,
        0L,
        null,
        "",
        "",
        AmountUtils.formatAmount(BigDecimal.ONE),
        ""
    )

    val sport = Sport(0, "", null)

    val matchInfo = MatchInfo("", null, "", BallOwner.UNKNOWN)

    /** The score of a timeline event that carries none: nil all. */
    val DEFAULT_SCORE = Score("0", "0")
    val matchChain = MatchChain(items = emptyList())
    val championship =
        Championship(id = 0L, name = "", comment = "", matchesCount = null)
    /**
     * Line match with NORMAL status and zero ids and date; it must stay declared below sport,
     * matchInfo and championship, because their values are read while this one initializes.
     */
    val match = Match(
        date = 0,
        id = 0L,
        name = "",
        type = MatchType.LINE,
        sport = sport,
        status = MatchStatus.NORMAL,
        team1Name = "",
        team2Name = "",
        matchInfo = matchInfo,
        betRadarId = 0L,
        championship = championship,
        onlySingleBets = false,
        hasEventCentreUFC = false
    )
    val ordinarItem = OrdinarItem(
        stake = stake,
        match = match
    )
    private val screen = Screen("")

    /**
     * Logging is off here; when enabled with this config, request and response bodies are each
     * limited to 128 and the full URL is used for the key.
     */
    val logSettings = LogSettings(
        key = null,
        config = HttpLogEntry.FormMessageConfig(maxRequestBodyLength = 128, maxResponseBodyLength = 128, isFullUrlForKey = true),
        isEnabled = false,
        conditions = AvailabilityCondition.default
    )

    val lightMatch = LightMatch(
        date = 0,
        name = "",
        id = 0L,
        type = MatchType.LINE,
        sport = sport,
        status = MatchStatus.NORMAL,
        championship = championship,
    )

    private val system = System2(items = emptyList(), maxBet = null)
    /**
     * Both coefficients are formatted from zero, and NotEnoughItems agrees with the coupon below
     * holding no items.
     */
    private val express = Express(
        maxBet = null,
        coefficient = AmountUtils.formatAmount(BigDecimal.ZERO),
        bonusStrategy = Express.BonusStrategy.NotEnoughItems,
        coefficientWithBonus = AmountUtils.formatAmount(BigDecimal.ZERO),
    )
    private val ordinar = Ordinar(selected = null)
    val systemItem = System2.Item(
        k = 1,
        n = 1,
        id = "1.1",
        combinations = 1,
    )

    val coupon = Coupon(
        items = emptyList(),
        system = system,
        ordinar = ordinar,
        express = express,
    )
    /**
     * Wraps the empty coupon with no pending additions, deletions or in-progress items; its bonus
     * coefficient is formatted from one, while express above uses zero.
     */
    val couponWrapper = CouponWrapper(
        coupon = coupon,
        addingItems = emptyMap(),
        deletingItems = emptySet(),
        progressItems = emptySet(),
        expressCoefficientWithBonus = AmountUtils.formatAmount(BigDecimal.ONE)
    )
    val couponItemConstraints = CouponItemConstraints(
        forMulti = CouponItemConstraints.ForMulti.NOTHING,
        linkedIds = emptyList(),
        forOrdinar = CouponItemConstraints.ForOrdinar.NOTHING
    )
    val couponItem = CouponItem(
        id = "",
        stake = stake,
        match = lightMatch,
        constraints = couponItemConstraints,
        allowForExtra = false
    )

    val ordinarAnalyticsBundle = OrdinarAnalyticsBundle(
        screen = screen,
        isLansaVo = false,
        fromScreen = null,
        baseMatchId = null,
        matchEventTypeId = null
    )
    /**
     * Locked variant: the model and its NotAdded state each receive a CLOSED copy of the default
     * match from two separate copy calls, and inProgress is false.
     */
    val lockedStakeModel = StakeModel(
        stake = stake,
        match = match.copy(status = MatchStatus.CLOSED),
        canLansaVo = true,
        couponItemState = CouponItemState.NotAdded(
            inProgress = false,
            stake = stake,
            match = match.copy(status = MatchStatus.CLOSED)
        )
    )

    private val matchVideoInfoError = MatchResult2.Error(text = "", type = -1, matchId = 0L)

    /**
     * hashTimestamp is read once, when the object first initializes, so every use of this default
     * sees that same moment rather than the time of use.
     */
    val mainStateSuccess = MainState.Success(
        hash = "default_hash",
        hashTimestamp = System.currentTimeMillis(),
        mainBannersList = emptyList(),
        brireMexSection = null,
        source = MainSource.ADMIN
    )

    val externalSectionStateLoaded = ExternalSectionState.Loaded(0L, null)

}
