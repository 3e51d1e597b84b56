/*
 * Pairs a button's display text with the navigation command it triggers.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper

data class ButtonModel(
    val text: TextWrapper,
    val navCmd: NavCmd
)
