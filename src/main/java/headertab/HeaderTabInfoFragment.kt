/*
 * Renders the match header tab from a stream of view model states. The fragment gets its view
 * model lazily through Koin and passes it the match repository of the enclosing MatchFragment.
 * When components are bound, it observes the state for the lifetime of the view. An Empty emission
 * shows the loading container and clears and hides every header field except the championship name
 * view. A Normal emission hides the loading container and copies each text and visibility flag
 * from the state into its view.
 */
package headertab

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.Screen
import com.welteza.app.ui.matchFlow.MatchFragment
import databinding.HeaderTabInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.loadResourceImage
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText

class HeaderTabInfoFragment : BaseFragment<HeaderTabInfoBinding>() {

    /**
     * The parent fragment must be a MatchFragment. If it is not, or if it is null, the cast throws
     * when this lazy value is first read. The repository goes in as a Koin parameter, so the view
     * model uses the parent's repository instance rather than one of its own.
     */
    private val viewModelLazy: Lazy<HeaderTabInfoViewModel> = viewModel(parameters = { parametersOf((parentFragment as MatchFragment).viewModel.matchRepository) })

    /**
     * Reading value here forces the lazy creation above, so the fragment must already have its
     * parent when this runs.
     */
    override fun getRootComponent(): BaseViewModel = viewModelLazy.value
    override fun getScreen(): Screen? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HeaderTabInfoBinding.inflate(inflater, container, false)

    override fun bindComponents() {
        super.bindComponents()

        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so emissions
        // stop reaching it once that view is destroyed.
        viewModelLazy.value.state?.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            // If the binding is gone by the time a value arrives, the emission is dropped instead
            // of touching released views.
            val headerBinding = binding as HeaderTabInfoBinding? ?: return@observe
            with(headerBinding) {
                // A MatchHeaderState subclass other than Empty or Normal matches neither branch
                // and leaves the views as they were.
                val isEmptyState = state is MatchHeaderState.Empty
                if (isEmptyState) {
                    // Loading state: show the shimmer and clear every header field
                    loadContainer.setVisibleOrGone(true)
                    // The championship name view stays visible here even though its text is
                    // cleared, unlike every other field.
                    champNameTextView.setVisibleOrGone(true)
                    champNameTextView.setTextIfChanged(null)
                    outrightNameTextView.setTextIfChanged(null)
                    outrightNameTextView.setVisibleOrGone(false)
                    dateTextView.setTextIfChanged(null)
                    dateTextView.setVisibleOrGone(false)
                    score1TextView.setTextIfChanged(null)
                    score1TextView.setVisibleOrGone(false)
                    score2TextView.setTextIfChanged(null)
                    score2TextView.setVisibleOrGone(false)
                    scoreSeparatorTextView.setVisibleOrGone(false)
                    // The status view takes a plain empty string here, while the Normal branch
                    // sets it through setWrappedText from a text wrapper.
                    matchStatusTextView.setTextIfChanged("")
                    matchStatusTextView.setVisibleOrGone(false)
                    // Both submission images load resource id 0 before being hidden, the same
                    // value the view model passes as sportIconResId for outrights and finished
                    // matches.
                    team1SubmissionImageView.loadResourceImage(0)
                    team1SubmissionImageView.setVisibleOrGone(false)
                    team2SubmissionImageView.loadResourceImage(0)
                    team2SubmissionImageView.setVisibleOrGone(false)
                    team1NameTextView.setTextIfChanged(null)
                    team1NameTextView.setVisibleOrGone(false)
                    team2NameTextView.setTextIfChanged(null)
                    team2NameTextView.setVisibleOrGone(false)
                    additionalScoreTextView.setTextIfChanged(null)
                    additionalScoreDescriptionTextView.setTextIfChanged(null)
                    additionalScoreTextView.setVisibleOrGone(false)
                    additionalScoreDescriptionTextView.setVisibleOrGone(false)
                } else if (state is MatchHeaderState.Normal) {
                    // Each field gets its text first and then its visibility from the matching
                    // flag on the state, so a hidden view still holds the latest text.
                    loadContainer.setVisibleOrGone(false)
                    champNameTextView.setVisibleOrGone(true)
                    champNameTextView.setTextIfChanged(state.champNameText)
                    outrightNameTextView.setTextIfChanged(state.outrightNameText)
                    outrightNameTextView.setVisibleOrGone(state.hasOutrightName)
                    dateTextView.setTextIfChanged(state.dateText)
                    dateTextView.setVisibleOrGone(state.hasDate)
                    score1TextView.setTextIfChanged(state.score1Text)
                    // Both scores and the separator share hasScores, so they appear or disappear
                    // together.
                    score1TextView.setVisibleOrGone(state.hasScores)
                    score2TextView.setTextIfChanged(state.score2Text)
                    score2TextView.setVisibleOrGone(state.hasScores)
                    scoreSeparatorTextView.setVisibleOrGone(state.hasScores)
                    matchStatusTextView.setWrappedText(state.matchStatusText)
                    matchStatusTextView.setVisibleOrGone(state.hasMatchStatus)
                    // Both images load the same sport icon, and only their visibility differs,
                    // driven by the per-team flags the view model sets from the ball owner.
                    team1SubmissionImageView.loadResourceImage(state.sportIconResId)
                    team1SubmissionImageView.setVisibleOrGone(state.isTeam1SubmissionVisible)
                    team2SubmissionImageView.loadResourceImage(state.sportIconResId)
                    team2SubmissionImageView.setVisibleOrGone(state.isTeam2SubmissionVisible)
                    team1NameTextView.setTextIfChanged(state.team1NameText)
                    team1NameTextView.setVisibleOrGone(state.hasTeamNames)
                    team2NameTextView.setTextIfChanged(state.team2NameText)
                    team2NameTextView.setVisibleOrGone(state.hasTeamNames)
                    additionalScoreTextView.setTextIfChanged(state.additionalScoreText)
                    additionalScoreDescriptionTextView.setTextIfChanged(state.additionalScoreDescriptionText)
                    // The additional score and its description share one flag, and the view model
                    // always fills or clears the two together.
                    additionalScoreTextView.setVisibleOrGone(state.hasAdditionalScore)
                    additionalScoreDescriptionTextView.setVisibleOrGone(state.hasAdditionalScore)
                }
            }
        }
    }
}
