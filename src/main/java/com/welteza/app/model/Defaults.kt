package com.welteza.app.model

import app.util2.AmountUtils
import model.BallOwner
import model.Championship
import model.LightMatch
import model.Match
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
     * Must stay above every default that uses it, because object properties initialize in textual
     * order and a later reference would not be set yet.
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
    val matchChain = MatchChain(matches = emptyList())
    val championship =
        Championship(id = 0L, category = "", title = "", parentChampionshipId = null)
    /**
     * Placeholder match with zero ids and times, empty names, a LINE match type and NORMAL status.
     * Other defaults copy it.
     */
    val match = Match(
        date = 0,
        gameId = 0L,
        leagueId = "",
        matchType = MatchType.LINE,
        sport = sport,
        status = MatchStatus.NORMAL,
        team1 = "",
        team2 = "",
        matchInfo = matchInfo,
        timestamp = 0L,
        championship = championship,
        isLive = false,
        isOutright = false
    )
    val ordinarItem = OrdinarItem(
        stake = stake,
        match = match
    )
    private val screen = Screen("")

    val logSettings = LogSettings(
        timestamp = null,
        formMessageConfig = HttpLogEntry.FormMessageConfig(maxItemSize = 128, maxSize = 128, formResponseMessage = true),
        hasSocket = false,
        availabilityCondition = AvailabilityCondition.default
    )

    val lightMatch = LightMatch(
        date = 0,
        leagueId = "",
        gameId = 0L,
        matchType = MatchType.LINE,
        sport = sport,
        status = MatchStatus.NORMAL,
        championship = championship,
    )

    private val system = System2(items = emptyList(), sizes = null)
    /**
     * The express defaults use zero for the coefficient and the payout, while the stake and
     * systemFail defaults use one.
     */
    private val express = Express(
        items = null,
        expressCoef = AmountUtils.formatAmount(BigDecimal.ZERO),
        bonusStrategy = Express.BonusStrategy.NotEnoughItems,
        maxPayoutAmount = AmountUtils.formatAmount(BigDecimal.ZERO),
    )
    private val ordinar = Ordinar(items = null)
    val systemItem = System2.Item(
        order = 1,
        scale = 1,
        coeffs = "1.1",
        combStake = 1,
    )

    val coupon = Coupon(
        oCoupon = emptyList(),
        system = system,
        ordinar = ordinar,
        express = express,
    )
    /**
     * Every collection starts empty, so nothing is focused or shown by default.
     */
    val couponWrapper = CouponWrapper(
        coupon = coupon,
        itemById = emptyMap(),
        focusedItemIdQueue = emptySet(),
        impressionItemIds = emptySet(),
        systemFail = AmountUtils.formatAmount(BigDecimal.ONE)
    )
    val couponItemConstraints = CouponItemConstraints(
        forMulti = CouponItemConstraints.ForMulti.NOTHING,
        forSystem = emptyList(),
        forOrdinar = CouponItemConstraints.ForOrdinar.NOTHING
    )
    val couponItem = CouponItem(
        betId = "",
        stake = stake,
        lightMatch = lightMatch,
        constraints = couponItemConstraints,
        isFocused = false
    )

    val ordinarAnalyticsBundle = OrdinarAnalyticsBundle(
        screen = screen,
        isFreeBet = false,
        item = null,
        lockedStakeModel = null,
        onLocked = null
    )
    /**
     * The same CLOSED copy of the default match goes into both the model and its NotAdded state,
     * so the two never disagree.
     */
    val lockedStakeModel = StakeModel(
        stake = stake,
        match = match.copy(status = MatchStatus.CLOSED),
        isLocked = true,
        couponItemState = CouponItemState.NotAdded(
            isFreeStakesAvailable = false,
            stake = stake,
            match = match.copy(status = MatchStatus.CLOSED)
        )
    )

    private val matchVideoInfoError = MatchResult2.Error(message = "", code = -1, gameId = 0L)

    /**
     * The timestamp is taken once, when Defaults is first touched, and is not refreshed on later
     * reads.
     */
    val mainStateSuccess = MainState.Success(
        initProjectId = "default_hash",
        timestamp = System.currentTimeMillis(),
        sections = emptyList(),
        toolbarBalanceTitle = null,
        mainSource = MainSource.ADMIN
    )

    val externalSectionStateLoaded = ExternalSectionState.Loaded(0L, null)

}
