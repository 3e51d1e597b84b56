/*
 * Gives the views of the top match and top outright bindings the names their holders use. Each
 * name is a getter that returns a view already held by the binding; for example, topTitleView is
 * the dateTextView.
 */
package app.banner

import app.ui.binding.ItemTopMatchBinding
import app.ui.binding.ItemTopMatchOutrightBinding

// The top match holder reads the views of its item's binding under these names.
internal val ItemTopMatchBinding.topLayout get() = content
/**
 * If a layout id is renamed, only the right-hand side changes, and callers keep the left-hand
 * name.
 */
internal val ItemTopMatchBinding.bottomLayout get() = fakeActionView
internal val ItemTopMatchBinding.topAnimationView get() = fakeActionLottieView
internal val ItemTopMatchBinding.topTitleView get() = dateTextView
internal val ItemTopMatchBinding.bottomTitleView get() = infoTextView
internal val ItemTopMatchBinding.bottomValueView get() = liveLabelTextView
internal val ItemTopMatchBinding.bottomSubtitleView get() = score1TextView
internal val ItemTopMatchBinding.bottomLabelView get() = score2TextView
/**
 * The first team's name is read as the footer title, and the second team's as the footer subtitle.
 */
internal val ItemTopMatchBinding.footerTitleView get() = team1NameTextView
internal val ItemTopMatchBinding.footerSubtitleView get() = team2NameTextView
internal val ItemTopMatchBinding.footerBadgeIcon get() = videoImageView
internal val ItemTopMatchBinding.footerIconView get() = timelineImageView
internal val ItemTopMatchBinding.badgeIconView get() = statusImageView
internal val ItemTopMatchBinding.footerDivider get() = bottomDividerView
internal val ItemTopMatchBinding.topDivider get() = topDividerView
internal val ItemTopMatchBinding.bottomDivider get() = favouriteView

// The top outright holder reads the views of its item's binding under these names.
internal val ItemTopMatchOutrightBinding.contentLayout get() = content
/**
 * The info text serves as the outright item's value text.
 */
internal val ItemTopMatchOutrightBinding.valueText get() = infoTextView
internal val ItemTopMatchOutrightBinding.extraIcon get() = videoImageView
internal val ItemTopMatchOutrightBinding.startIcon get() = statusImageView
internal val ItemTopMatchOutrightBinding.endIcon get() = timelineImageView
internal val ItemTopMatchOutrightBinding.bottomDivider get() = bottomDividerView
/**
 * The match name is the caption, and the championship name is the title.
 */
internal val ItemTopMatchOutrightBinding.captionText get() = matchNameTextView
internal val ItemTopMatchOutrightBinding.titleText get() = champNameTextView
internal val ItemTopMatchOutrightBinding.topDivider get() = topDividerView
internal val ItemTopMatchOutrightBinding.middleDivider get() = favouriteView
internal val ItemTopMatchOutrightBinding.detailText get() = liveLabelTextView
/**
 * The same dateTextView is the subtitle here but the top title in the match binding, so shared
 * code cannot rely on one name per view.
 */
internal val ItemTopMatchOutrightBinding.subtitleText get() = dateTextView
