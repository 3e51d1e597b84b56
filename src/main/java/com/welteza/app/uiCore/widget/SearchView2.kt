/*
 * A search field widget that inflates its own layout, wraps the child views in a binding, and
 * reports each text change to an optional listener. Every edit runs updateVisibility, which shows
 * the hint text and hint icon while the field is empty and shows the clear icon once it holds
 * text. setSearchableInfo stores the voice-search configuration and decides whether the voice icon
 * may appear. Clicking that icon launches either the web-search intent or the speech-recognizer
 * intent, both prepared by initIntents during init.
 */
package com.welteza.app.uiCore.widget

import android.app.PendingIntent
import android.app.SearchableInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.bet.R
import app.ui.binding.SearchFieldBinding2
import app.util.AndroidUtils
import app.util.setEditTextWithCursorAtEnd
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class SearchView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface SearchListener {
        fun onQueryChanged(query: String)
    }

    private var listener: SearchListener? = null

    /**
     * Assigned once in init; the private setter lets callers read the views but not replace the
     * binding.
     */
    lateinit var binding: SearchFieldBinding2
        private set

    private var searchableInfo: SearchableInfo? = null
    /**
     * Stays false until setSearchableInfo finds an activity that can handle the chosen voice
     * intent; it only affects the voice icon while the field is empty.
     */
    private var voiceAvailable = false
    private var webSearchIntent: Intent? = null
    private var recognizeSpeechIntent: Intent? = null

    fun setListener(listener: SearchListener) {
        this.listener = listener
    }

    /**
     * Returns an empty string when the field has no Editable.
     */
    fun getQuery(): String = binding.inputField.text?.toString() ?: ""
    fun setQuery(query: String?) {
        binding.inputField.setEditTextWithCursorAtEnd(query)
    }

    init {
        // The layout is attached to this view, so the lookups below search it; a missing id fails
        // at construction with the resource name in the message.
        inflate(context, R.layout.widget_search_view, this)
        val leftIcon: AppCompatImageView = findViewById<AppCompatImageView>(R.id.close_image_view)
            ?: throw missingViewError(R.id.close_image_view)
        // The barrier is looked up only to require its presence; the result is not kept.
        findViewById<Barrier>(R.id.end_barrier)
            ?: throw missingViewError(R.id.end_barrier)
        val rightIcon: AppCompatImageView = findViewById<AppCompatImageView>(R.id.hint_image_view)
            ?: throw missingViewError(R.id.hint_image_view)
        val titleText: AppCompatTextView = findViewById<AppCompatTextView>(R.id.hint_text_view)
            ?: throw missingViewError(R.id.hint_text_view)
        val inputField: AppCompatEditText = findViewById<AppCompatEditText>(R.id.search_edit_text)
            ?: throw missingViewError(R.id.search_edit_text)
        val actionIcon: AppCompatImageView = findViewById<AppCompatImageView>(R.id.voice_image_view)
            ?: throw missingViewError(R.id.voice_image_view)

        binding = SearchFieldBinding2(
            this,
            leftIcon,
            rightIcon,
            titleText,
            inputField,
            actionIcon
        )

        setBackgroundResource(R.drawable.background_search_view)
        // Must run in init, because the voice click handler dereferences these intents with !! and
        // setSearchableInfo reads them.
        initIntents()

        // When search field IME-input-action (search)
        inputField.setImeActionCallback {
            // Focus is cleared before the keyboard is hidden, so the field does not stay focused
            // with the keyboard gone.
            binding.inputField.clearFocus()
            // Just close keyboard
            AndroidUtils.hideViewKeyboard(binding.inputField)
        }

        inputField.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val query = s?.toString().orEmpty()
                    listener?.onQueryChanged(query)
                    // Also runs after the clear icon's setText(null), so clearing the text brings
                    // the hint views back.
                    updateVisibility()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            }
        )

        // When "voice" action clicked
        actionIcon.setOnClickAction {
            // Does nothing until setSearchableInfo has been given a non-null value; any failure
            // while starting the activity is caught and ignored.
            searchableInfo?.let { searchInfo ->
                try {
                    if (searchInfo.voiceSearchLaunchWebSearch) {
                        val searchIntent: Intent = webSearchIntent!!
                        // The shared web-search intent is copied so the extra added below does not
                        // accumulate on the stored instance.
                        val intent = Intent(searchIntent)
                        val searchActivity = searchInfo.searchActivity
                        intent.putExtra(
                            RecognizerIntent.EXTRA_CALLING_PACKAGE,
                            searchActivity.flattenToShortString()
                        )
                        context.startActivity(intent)
                    } else if (searchInfo.voiceSearchLaunchRecognizer) {
                        val voiceSearchIntent = this.buildVoiceIntent(recognizeSpeechIntent!!, searchInfo)
                        context.startActivity(voiceSearchIntent)
                    }
                } catch (t: Throwable) {
                    // nothing to do
                }
            }
        }

        // When "close(X)" action clicked
        leftIcon.setOnClickAction {
            // Clear search query
            binding.inputField.setText(null)
            // After the text is cleared, focus and the keyboard return so the user can type a new
            // query at once.
            binding.inputField.requestFocus()
            AndroidUtils.showKeyboard(binding.inputField)
        }
    }

    /**
     * getResourceName gives the full "package:type/entry" form, which identifies the missing view.
     */
    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    private fun initIntents() {
        webSearchIntent = Intent(RecognizerIntent.ACTION_WEB_SEARCH).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
            )
        }
        recognizeSpeechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Prepare a voice-search Intent.
     */
    fun buildVoiceIntent(
        intent: Intent,
        searchable: SearchableInfo
    ): Intent {
        // The component receiving the results comes from the searchable configuration, not from
        // this view.
        val searchActivity = searchable.searchActivity
        val queryIntent = Intent(Intent.ACTION_SEARCH)
        queryIntent.setComponent(searchActivity)
        // The recognizer delivers its results through this PendingIntent, which fires
        // ACTION_SEARCH at the searchable activity. FLAG_MUTABLE allows result extras to be filled
        // in, and FLAG_ONE_SHOT limits it to a single use.
        val pending = PendingIntent.getActivity(
            context, 0, queryIntent,
            PendingIntent.FLAG_ONE_SHOT
                    or PendingIntent.FLAG_MUTABLE
        )

        // Sent as the results bundle; it is empty here.
        val queryExtras = Bundle()

        // The caller's intent is copied and left unmodified.
        val voiceIntent = Intent(intent)

        // Now read the built-in defaults, using voice search config where defined
        val metaData = searchable
        // Defaults used when the configuration leaves a value unset: free-form model, no prompt,
        // no language and one result.
        var model = RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        var prompt: String? = null
        var language: String? = null
        var maxResults = 1

        val resources = resources
        // A zero resource id or count means the value was not configured. For example,
        // voiceMaxResults 5 sends 5, while 0 keeps the default of 1.
        if (metaData.voiceLanguageModeId != 0) {
            model = resources.getString(metaData.voiceLanguageModeId)
        }
        if (metaData.voicePromptTextId != 0) {
            prompt = resources.getString(metaData.voicePromptTextId)
        }
        if (metaData.voiceLanguageId != 0) {
            language = resources.getString(metaData.voiceLanguageId)
        }
        if (metaData.voiceMaxResults != 0) {
            maxResults = metaData.voiceMaxResults
        }

        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, model)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, maxResults)
        voiceIntent.putExtra(
            RecognizerIntent.EXTRA_CALLING_PACKAGE,
            searchActivity?.flattenToShortString()
        )

        // Add the values that configure forwarding the results
        voiceIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, pending)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT_BUNDLE, queryExtras)

        return voiceIntent
    }

    fun setSearchableInfo(searchable: SearchableInfo?) {
        searchableInfo = searchable

        // Voice counts as available only if voice search is enabled, a launch mode is chosen and
        // an activity resolves for its intent. Example: voiceSearchEnabled and
        // voiceSearchLaunchRecognizer give recognizeSpeechIntent, and the result is false if no
        // installed app handles ACTION_RECOGNIZE_SPEECH.
        voiceAvailable = if (searchable?.voiceSearchEnabled == true) {
            // Use built-in recognizer if available
            var voiceIntent: Intent? = null
            if (searchable.voiceSearchLaunchWebSearch) {
                voiceIntent = webSearchIntent
            } else if (searchable.voiceSearchLaunchRecognizer) {
                voiceIntent = recognizeSpeechIntent
            }
            (voiceIntent != null) &&
                    (context.packageManager.resolveActivity(voiceIntent, PackageManager.MATCH_DEFAULT_ONLY) != null)
        } else {
            false
        }

        // Refreshes the icons at once, so a change in voice availability shows without waiting for
        // the next edit.
        updateVisibility()
    }

    /**
     * The two states are mutually exclusive. Empty text shows the hint text, the hint icon and, if
     * available, the voice icon. Non-empty text shows only the clear icon.
     */
    fun updateVisibility() {
        val current = binding.inputField.text?.toString().orEmpty()

        if (current.isEmpty()) {
            binding.titleText.setVisibleOrGone(true)
            binding.rightIcon.setVisibleOrGone(true)
            binding.leftIcon.setVisibleOrGone(false)
            binding.actionIcon.setVisibleOrGone(voiceAvailable)
        } else {
            binding.titleText.setVisibleOrGone(false)
            binding.rightIcon.setVisibleOrGone(false)
            binding.leftIcon.setVisibleOrGone(true)
            binding.actionIcon.setVisibleOrGone(false)
        }
    }
}
