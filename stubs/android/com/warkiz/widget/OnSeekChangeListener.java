// Stand-in for the IndicatorSeekBar library's listener (not served); IndicatorSeekBar calls it
// from Android's SeekBar callbacks.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
