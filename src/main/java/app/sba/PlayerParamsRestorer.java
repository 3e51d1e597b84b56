package app.sba;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Util;

/**
 * The SBA level pager's page transformer, which also reads a player timeline period back from its
 * bundle (keys 0 to 4 in ExoPlayer's radix form, as Timeline.Period writes them).
 */
public final class PlayerParamsRestorer implements ViewPager2.PageTransformer, Bundleable.Creator<Timeline.Period> {
  @Override
  public Timeline.Period fromBundle(Bundle bundle) {
    int windowIndex = bundle.getInt(Util.intToStringMaxRadix(0), 0);
    // Defaults to Long.MIN_VALUE + 1 when the key is absent.
    long positionMs = bundle.getLong(Util.intToStringMaxRadix(1), -9223372036854775807L);
    long durationMs = bundle.getLong(Util.intToStringMaxRadix(2), 0L);
    boolean isPlaying = bundle.getBoolean(Util.intToStringMaxRadix(3), false);
    Bundle headersBundle = bundle.getBundle(Util.intToStringMaxRadix(4));
    // Without the nested bundle, AdPlaybackState.NONE is used and nothing is parsed.
    AdPlaybackState adState = headersBundle != null ? AdPlaybackState.CREATOR.fromBundle(headersBundle) : AdPlaybackState.NONE;
    Timeline.Period result = new Timeline.Period();
    result.set(null, null, windowIndex, positionMs, durationMs, adState, isPlaying);
    return result;
  }

  /** The pages keep the place the pager gives them (the sources hold no transform of their own). */
  @Override
  public void transformPage(@NonNull View page, float position) {
  }
}
