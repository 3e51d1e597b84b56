package com.bellato.smsconfirmationview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One symbol box of SmsConfirmationView: the entered character over a line in its own colours.
 */
public class q_2 extends AppCompatTextView {

    /** A symbol's colours: e is the text colour, f the line colour. */
    public static final class b_2 {
        public final int e;
        public final int f;

        public b_2(int e, int f) {
            this.e = e;
            this.f = f;
        }

        /**
         * Copy with new values; a set bit of mask keeps the old value (bit 4 for e, bit 5 for f),
         * as the callers pass it.
         */
        public static b_2 a(b_2 style, int e, int f, int mask) {
            return new b_2((mask & 16) != 0 ? style.e : e, (mask & 32) != 0 ? style.f : f);
        }
    }

    public q_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(Math.round(48 * context.getResources().getDisplayMetrics().density));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    }

    /** size is the screen's density in dpi; the line is 2dp high, faded while the box is empty. */
    void bind(char symbol, b_2 style, int size) {
        setText(symbol == 0 ? "" : String.valueOf(symbol));
        setTextColor(style.e);
        GradientDrawable line = new GradientDrawable();
        line.setColor(symbol == 0 ? (style.f & 0x00FFFFFF) | 0x66000000 : style.f);
        LayerDrawable box = new LayerDrawable(new Drawable[] {line});
        box.setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        box.setLayerHeight(0, Math.max(1, size * 2 / 160));
        setBackground(box);
    }
}
