package model

import model.Competitor.Side.AWAY
import model.Competitor.Side.HOME

object Defaults2 {
    /**
     * One shared fallback timeline with no points and neither side holding the ball.
     */
    val DEFAULT = Timeline(visitorBallPossession = false,
            homeBallPossession = false,
            points = emptyList(),
            home = Competitor("", "", HOME),
            away = Competitor("", "", AWAY))
}
