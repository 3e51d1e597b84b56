/*
 * Adds no members to BaseViewModel, so all behaviour is inherited.
 */
package app.ui.feedbackresult

import app.uicore.BaseViewModel

class FeedbackResultViewModel : BaseViewModel()
