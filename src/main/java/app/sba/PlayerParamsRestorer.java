package app.sba;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.e0_2;

public final class PlayerParamsRestorer implements ViewPager2.g_2, com.google.android.exoplayer2.f_2.a_2 {
  @Override
  public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
    int windowIndex = bundle.getInt(e0_2.b_2.h, 0);
    // Defaults to Long.MIN_VALUE + 1 when the key is absent.
    long positionMs = bundle.getLong(e0_2.b_2.i, -9223372036854775807L);
    long durationMs = bundle.getLong(e0_2.b_2.j, 0L);
    boolean isPlaying = bundle.getBoolean(e0_2.b_2.k, false);
    Bundle headersBundle = bundle.getBundle(e0_2.b_2.l);
    // Without the nested bundle, the static g is used and nothing is parsed.
    f6.b_2 adState = headersBundle != null ? (f6.b_2) f6.b_2.m.c(headersBundle) : f6.b_2.g;
    e0_2.b_2 result = new e0_2.b_2();
    result.k(null, null, windowIndex, positionMs, durationMs, adState, isPlaying);
    return result;
  }
}
