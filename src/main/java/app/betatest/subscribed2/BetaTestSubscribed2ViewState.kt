/*
 * Display name and flags that decide whether the two billing links are shown.
 */
package app.betatest.subscribed2

import com.welteza.app.model.textWrapper.TextWrapper

class BetaTestSubscribed2ViewState(
    val nameTW: TextWrapper,
    val hasFirstLink: Boolean,
    val hasSecondLink: Boolean,
)
