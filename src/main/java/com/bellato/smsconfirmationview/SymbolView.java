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
public class SymbolView extends AppCompatTextView {

    /** A symbol's colours: e is the text colour, f the line colour. */
    public static final class Style {
        public final int e;
        public final int f;

        public Style(int e, int f) {
            this.e = e;
            this.f = f;
        }

        /**
         * Copy with new values; a set bit of mask keeps the old value (bit 4 for e, bit 5 for f),
         * as the callers pass it.
         */
        public static Style a(Style style, int e, int f, int mask) {
            return new Style((mask & 16) != 0 ? style.e : e, (mask & 32) != 0 ? style.f : f);
        }
    }

    public SymbolView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(Math.round(48 * context.getResources().getDisplayMetrics().density));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    }

    /** size is the screen's density in dpi; the line is 2dp high, faded while the box is empty. */
    void bind(char symbol, Style style, int size) {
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
