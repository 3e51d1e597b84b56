/*
 * Turns digits from key events, the soft keyboard or a consented SMS into one code string, which
 * setEnteredCode filters, cuts to the style's length, stores and reports to onChangeListener.
 * render keeps one SymbolView child per code position and redraws each from the stored code, so
 * the paths that change the code or the style end in render. Attaching to a ComponentActivity
 * registers a consent launcher and an SMS receiver and starts the consent request; detaching
 * undoes both, and a non-null launcher marks that this registration happened.
 */
package com.bellato.smsconfirmationview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import com.bellato.smsconfirmationview.smsretriever.SmsRetrieverReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Code entry as a row of symbol boxes (SymbolView): digits typed while it has focus fill the boxes, DEL
 * removes the last one, and onChangeListener hears every change and whether the code is complete.
 */
public class SmsConfirmationView extends LinearLayout {

    /** Hears each change of the entered code. */
    public interface OnChangeListener {
        void onCodeChange(String code, boolean isComplete);
    }

    /** The view's style: a is the code length, d the symbols' style. */
    public static final class Style {
        public final int a;
        public final SymbolView.Style d;

        public Style(int a, SymbolView.Style d) {
            this.a = a;
            this.d = d;
        }

        /**
         * Copy with new values; a set bit of mask keeps the old value (bit 0 for a, bit 3 for d),
         * as the callers pass it.
         */
        public static Style a(Style style, int a, SymbolView.Style d, int mask) {
            // For example a(style, 6, d, 8) gives a code length of 6 and keeps style.d.
            return new Style((mask & 1) != 0 ? style.a : a, (mask & 8) != 0 ? style.d : d);
        }
    }

    private Style style = new Style(4, new SymbolView.Style(Color.BLACK, Color.GRAY));
    /**
     * Holds only digits and is never longer than style.a; empty means every box is blank.
     */
    private String enteredCode = "";
    private OnChangeListener onChangeListener;
    private ActivityResultLauncher<Intent> consentLauncher;
    /** Hears the SMS that Play services found while the view is attached and asks the user's consent to read it. */
    private final SmsRetrieverReceiver smsReceiver = new SmsRetrieverReceiver() {
        @Override
        public void launchConsentIntent(Intent intent) {
            if (consentLauncher != null) consentLauncher.launch(intent);
        }
    };

    public SmsConfirmationView(Context context) {
        this(context, null);
    }

    public SmsConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(new SmsConfirmationClickListener(0, this));
        render();
    }

    public Style getStyle$library_release() {
        return style;
    }

    public void setStyle$library_release(Style style) {
        this.style = style;
        // Shrinking the code length cuts the stored code, e.g. "123456" with a length of 4 becomes
        // "1234"; the listener is not told of this cut.
        if (enteredCode.length() > style.a) {
            enteredCode = enteredCode.substring(0, style.a);
        }
        render();
    }

    public String getEnteredCode() {
        return enteredCode;
    }

    /** Non-digits are dropped and the code is cut to the code length. */
    public void setEnteredCode(String code) {
        String digits = code.replaceAll("[^0-9]", "");
        String value = digits.length() > style.a ? digits.substring(0, style.a) : digits;
        // An unchanged result skips render and the listener, so with length 4 and code "1234",
        // typing 5 gives "12345", which is cut back to "1234" and reports nothing.
        if (value.equals(enteredCode)) return;
        enteredCode = value;
        render();
        if (onChangeListener != null) {
            onChangeListener.onCodeChange(enteredCode, enteredCode.length() == style.a);
        }
    }

    public OnChangeListener getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    /**
     * While attached to an activity, waits for an SMS (user consent API): the first run of code-length digits of an SMS
     * the user lets the app read becomes the entered code.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        // Unwraps ContextWrapper layers until it reaches the ComponentActivity whose result
        // registry the launcher needs.
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Without an activity nothing is registered and consentLauncher stays null, which
        // onDetachedFromWindow checks before unregistering.
        if (!(context instanceof ComponentActivity)) return;
        // The key includes hashCode so that views of one activity register under keys that differ
        // by instance hash.
        consentLauncher = ((ComponentActivity) context).getActivityResultRegistry().register("sms_consent_" + hashCode(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    String sms = result.getData() == null ? null : result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    if (result.getResultCode() != Activity.RESULT_OK || sms == null) return;
                    // Takes the first run of style.a digits: with length 4, "Code 48213 sent"
                    // gives "4821".
                    Matcher code = Pattern.compile("\\d{" + style.a + "}").matcher(sms);
                    if (code.find()) setEnteredCode(code.group());
                });
        // Only broadcasts sent with SmsRetriever.SEND_PERMISSION reach the receiver, whose
        // launchConsentIntent hands the intent to the launcher registered above.
        ContextCompat.registerReceiver(getContext(), smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        // A null sender lets the SMS come from any number.
        SmsRetriever.getClient(getContext()).startSmsUserConsent(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The receiver and launcher were registered together, so a non-null launcher means both
        // need undoing.
        if (consentLauncher != null) {
            getContext().unregisterReceiver(smsReceiver);
            consentLauncher.unregister();
            consentLauncher = null;
        }
        super.onDetachedFromWindow();
    }

    private void render() {
        // Children are rebuilt only when their count differs from the code length, so a plain code
        // change just rebinds the existing boxes.
        if (getChildCount() != style.a) {
            removeAllViews();
            // A 4dp gap on each side, converted to pixels with the screen density, e.g. 8 px at
            // density 2.
            int gap = Math.round(4 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < style.a; i++) {
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
                params.setMargins(gap, 0, gap, 0);
                addView(new SymbolView(getContext()), params);
            }
        }
        for (int i = 0; i < style.a; i++) {
            // Positions past the entered code get char 0, which SymbolView.bind shows as an empty
            // box with a faded line.
            char symbol = i < enteredCode.length() ? enteredCode.charAt(i) : 0;
            ((SymbolView) getChildAt(i)).bind(symbol, style.d, getResources().getDisplayMetrics().densityDpi);
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Committed text is appended and then filtered and cut by setEnteredCode, so
                // pasted letters vanish and extra digits are dropped.
                setEnteredCode(enteredCode + text);
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes one digit however many the keyboard asks to delete; an empty code is
                // left alone.
                if (!enteredCode.isEmpty()) setEnteredCode(enteredCode.substring(0, enteredCode.length() - 1));
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            setEnteredCode(enteredCode + (keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL && !enteredCode.isEmpty()) {
            setEnteredCode(enteredCode.substring(0, enteredCode.length() - 1));
            return true;
        }
        // DEL on an empty code and every other key fall through to LinearLayout's handling.
        return super.onKeyDown(keyCode, event);
    }
}
