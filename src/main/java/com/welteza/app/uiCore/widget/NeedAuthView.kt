/*
 * Shows a placeholder with a title, an animation and two buttons that start login or registration.
 * The constructor inflates the layout and requires all four children. Each button's click resolves
 * an Activity, preferring the activity field and falling back to findActivity(), and runs a
 * navigation command on it.
 */
package com.welteza.app.uiCore.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import app.ui.binding.PlaceholderBinding
import app.util.findActivity
import app.util.setOnClickAction

class NeedAuthView : ConstraintLayout {

    /**
     * Set from outside to choose the Activity the button commands run on; when it is null,
     * findActivity() is used instead.
     */
    var activity: Activity? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_need_auth, this)

        val loginButtonView = findViewById<AppCompatTextView>(R.id.login_button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.login_button))
        // Looked up only to require it in the layout; the result is not kept.
        findViewById<LottieAnimationView>(R.id.lottie_animation_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lottie_animation_view))
        val registerButtonView = findViewById<AppCompatTextView>(R.id.register_button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.register_button))
        findViewById<AppCompatTextView>(R.id.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title_text_view))

        // The binding is created but not stored; the buttons are used directly below.
        PlaceholderBinding(
            this,
            loginButtonView,
            registerButtonView,
        )

        // If no Activity can be resolved, the click does nothing.
        loginButtonView.setOnClickAction {
            ((activity ?: findActivity())?.let { AuthorizeNavCmd().execute(it) })
        }

        registerButtonView.setOnClickAction {
            ((activity ?: findActivity())?.let { RegistrationNavCmd(null, null, false).execute(it) })
        }
    }
}
