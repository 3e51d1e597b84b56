/*
 * Lists the feedback flow's navigation commands in order: step one, step two with a true flag,
 * then the result.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.FeedbackResultNavCmd
import com.welteza.app.model.navCmd.FeedbackStep1NavCmd
import com.welteza.app.model.navCmd.FeedbackStep2NavCmd
import com.welteza.app.model.navCmd.NavCmd

val feedbackModuleTestNavCmdList: List<NavCmd> =
    listOf(
        FeedbackStep1NavCmd(),
        FeedbackStep2NavCmd(true),
        FeedbackResultNavCmd(),
    )
