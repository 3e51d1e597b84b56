/*
 * Not carries no data; every other case carries an analytics event, with WithNavCmd adding a
 * navigation command and WithErrorState adding an error state.
 */
package com.welteza.app.model

import app.analytics2.AnalyticsEvent
import com.welteza.app.model.navCmd.NavCmd
import lansavo.component.LansaVoType

sealed class LansaVoProblem {

    object Not : LansaVoProblem()

    class WithNavCmd(val navCmd: NavCmd, val event: AnalyticsEvent) : LansaVoProblem()
    class WithErrorState(
        val event: AnalyticsEvent,
        val lansaVoErrorState: LansaVoType.Error,
    ) : LansaVoProblem()

    class Other(val event: AnalyticsEvent) : LansaVoProblem()
}
