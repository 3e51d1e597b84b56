/*
 * Gives the match page's names to the views of the shared MainScreenBinding, so the page's code
 * reads in match terms while the binding keeps its generic names. Each property is a getter that
 * returns the binding's field on every read and keeps no state.
 */
package com.welteza.app.ui.matchFlow

import app.ui.binding.MainScreenBinding

// The match page reads the views of its screen binding under these names.
internal val MainScreenBinding.rootLayout get() = rootView
internal val MainScreenBinding.appBarLayoutContent get() = appBar
internal val MainScreenBinding.coordinatorLayoutContent get() = coordinator
internal val MainScreenBinding.toolbarContent get() = toolbar
internal val MainScreenBinding.toolbarFixedContent get() = bottomLayout
internal val MainScreenBinding.toolbarContainer get() = frameLayout
internal val MainScreenBinding.favouriteAddedLottieAnimationView get() = lottieView
internal val MainScreenBinding.infoTextView get() = titleText
internal val MainScreenBinding.timeTextView get() = subtitleText
/**
 * The time badge and the favourite and share backgrounds are the binding's three divider views.
 */
internal val MainScreenBinding.timeBadgeView get() = topDivider
internal val MainScreenBinding.favouriteBackgroundView get() = headerDivider
internal val MainScreenBinding.shareBackgroundView get() = bottomDivider
/**
 * The arrows to the neighbouring matches use the left and right icons. The favourite and share
 * buttons use the back and close icons.
 */
internal val MainScreenBinding.toLeftMatchImageView get() = leftIcon
internal val MainScreenBinding.toRightMatchImageView get() = rightIcon
internal val MainScreenBinding.favouriteImageView get() = backIcon
internal val MainScreenBinding.shareImageView get() = closeIcon
/**
 * The info, video, timeline and statistics buttons map to icon1, icon2, icon3 and iconView, in
 * that order.
 */
internal val MainScreenBinding.infoImageView get() = icon1
internal val MainScreenBinding.videoImageView get() = icon2
internal val MainScreenBinding.timelineImageView get() = icon3
internal val MainScreenBinding.statisticsImageView get() = iconView
