/*
 * Shows a timer header with days, hours, minutes and seconds, uppercase unit labels and a
 * background image chosen by theme and language. createBinding inflates the layout and builds the
 * binding by hand, checking that each expected child view exists. The view model is built lazily
 * from the start_time argument and exposes the timer LiveData. bindComponents observes that
 * LiveData for the lifetime of the view, and on each emission it writes the values and labels and
 * loads the background image again.
 */
package app.mivotia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.CropType
import com.welteza.app.model.Global
import com.welteza.app.model.Screen
import com.welteza.app.model.UITheme
import com.welteza.app.model.getLanguageText
import com.welteza.app.uiCore.widget.TimerParts
import databinding.FragmentDriveHeaderTimerBinding
import params.ParamsFactory
import scope.FragmentScopeProvider
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.isDarkTheme
import app.util.loadImage
import app.util.setTextIfChanged
import app.viewmodel2.ScopedViewModels
import java.util.Locale

class JalbeLiaTimerFragment : BaseFragment<FragmentDriveHeaderTimerBinding>() {

    /**
     * Read once, on first access; if the arguments hold no start_time, the value is 0L.
     */
    private val startTime: Long by lazy {
        safeArguments.getLong("start_time", 0L)
    }

    // View model taken from the fragment's scope, created with the start time as parameter
    private val viewModel: MivoTiaViewModel by run {
        // This is a lambda, so startTime is read only when the factory builds the view model.
        val parameters = { ParamsFactory.create(startTime) }
        val ownerProducer: () -> Fragment = { this }
        // The view model is created on first access and kept in this fragment's own
        // ViewModelStore.
        createViewModelLazy(
                MivoTiaViewModel::class,
                { ownerProducer().viewModelStore },
                factoryProducer = {
                    val owner = ownerProducer()
                    val scope = FragmentScopeProvider.getScope(this)
                    ScopedViewModels.createFactory(owner, MivoTiaViewModel::class, parameters, scope)
                }
        )
    }

    override fun getScreen(): Screen? = null
    override fun getRootComponent(): BaseViewModel
        = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDriveHeaderTimerBinding {
        // attachToRoot is false, so the inflated tree is not added to container here; container
        // only supplies layout parameters.
        val view = inflater.inflate(R.layout.fragment_drive_header_timer, container, false)
        // id of the view that is looked up at the moment, reported if it is missing
        var missingId = R.id.background_image_view
        // run is inline, so the return inside it returns from createBinding itself. Each
        // return@run leaves the block at the first missing view and falls through to the exception
        // below. For example, if colon_2 is absent, missingId holds colon_2 when the block exits.
        run {
            val backgroundImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.background_image_view) ?: return@run
            missingId = R.id.colon_1
            // The three colon views are only checked for presence; they are not passed to the
            // binding.
            ViewBindings.findChildViewById(view, R.id.colon_1) as AppCompatTextView? ?: return@run
            missingId = R.id.colon_2
            ViewBindings.findChildViewById(view, R.id.colon_2) as AppCompatTextView? ?: return@run
            missingId = R.id.colon_3
            ViewBindings.findChildViewById(view, R.id.colon_3) as AppCompatTextView? ?: return@run
            missingId = R.id.days_label_text_view
            val daysLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.days_label_text_view) ?: return@run
            missingId = R.id.days_value_text_view
            val days = ViewBindings.findChildViewById<TimerParts>(view, R.id.days_value_text_view) ?: return@run
            missingId = R.id.hours_label_text_view
            val hoursLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.hours_label_text_view) ?: return@run
            missingId = R.id.hours_value_text_view
            val hours = ViewBindings.findChildViewById<TimerParts>(view, R.id.hours_value_text_view) ?: return@run
            missingId = R.id.minutes_label_text_view
            val minutesLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.minutes_label_text_view) ?: return@run
            missingId = R.id.minutes_value_text_view
            val minutes = ViewBindings.findChildViewById<TimerParts>(view, R.id.minutes_value_text_view) ?: return@run
            // If the root is any type other than ConstraintLayout, this line throws
            // ClassCastException rather than the missing-view exception.
            val root = view as ConstraintLayout
            missingId = R.id.seconds_label_text_view
            val secondsLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.seconds_label_text_view) ?: return@run
            missingId = R.id.seconds_value_text_view
            val seconds = ViewBindings.findChildViewById<TimerParts>(view, R.id.seconds_value_text_view) ?: return@run
            return FragmentDriveHeaderTimerBinding(
                    root,
                    backgroundImageView,
                    daysLabel,
                    days,
                    hoursLabel,
                    hours,
                    minutesLabel,
                    minutes,
                    secondsLabel,
                    seconds
            )
        }
        // Reached only when a lookup returned null; the resource name makes the message identify
        // the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindComponents() {
        super.bindComponents()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; if
        // timerLiveData is null, nothing is observed.
        viewModel.timerLiveData?.observe(viewLifecycleOwner, Observer { timer ->
            if (timer == null) return@Observer
            // A null timer state or a null binding skips the whole update.
            val timerBinding = binding ?: return@Observer
            with(timerBinding) {
                days.setText(timer.days)
                // Locale.ROOT keeps the uppercasing independent of the device locale. The labels
                // use setTextIfChanged, while the TimerParts values use setText.
                daysLabel.setTextIfChanged(timer.daysLabel.uppercase(Locale.ROOT))
                hours.setText(timer.hours)
                hoursLabel.setTextIfChanged(timer.hoursLabel.uppercase(Locale.ROOT))
                minutes.setText(timer.minutes)
                minutesLabel.setTextIfChanged(timer.minutesLabel.uppercase(Locale.ROOT))
                seconds.setText(timer.seconds)
                secondsLabel.setTextIfChanged(timer.secondsLabel.uppercase(Locale.ROOT))
                val driveSettings = settings.localeConfig.driveSettings
                val context = requireContext()
                val languageSettings = betting
                // DARK and LIGHT choose their map directly. SYSTEM follows the context's current
                // dark mode, so a later emission can load a different image after the system theme
                // changes.
                val timerImages = when (Global.uiTheme) {
                    UITheme.DARK -> driveSettings.timerImageUrlDarkLangMap
                    UITheme.SYSTEM -> if (context.isDarkTheme()) {
                        driveSettings.timerImageUrlDarkLangMap
                    } else {
                        driveSettings.timerImageUrlLightLangMap
                    }
                    UITheme.LIGHT -> driveSettings.timerImageUrlLightLangMap
                }
                // getLanguageText takes the entry for the current language from the chosen map,
                // and loadImage receives that value.
                val languageText = timerImages.getLanguageText(languageSettings.getLanguage())
                // This runs on every timer emission, not only when the theme or language changes.
                backgroundImageView.loadImage(languageText, CropType.NON, R.mipmap.drive_default_timer_image)
            }
        })
    }
}
