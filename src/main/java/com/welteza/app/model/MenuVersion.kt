/*
 * Groups the menu's version display state: three text wrappers, a nullable update strategy for
 * each, and the version button's dot flag.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.TextWrapper

data class MenuVersion(
    val updateButtonTW: TextWrapper,
    val versionLabelTW: TextWrapper,
    val versionButtonTW: TextWrapper,
    val versionLabelUpdateStrategy: UpdateStrategy?,
    val updateButtonUpdateStrategy: UpdateStrategy?,
    val isDotOnVersionButtonVisible: Boolean,
    val versionButtonUpdateStrategy: UpdateStrategy?
)
