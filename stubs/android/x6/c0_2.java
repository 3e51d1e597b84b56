// Stand-in for the obfuscated ExoPlayer TrackSelectionOverride name (x6.c0_2): keys c and d are
// the override's bundle keys, and the real TrackSelectionOverride does the work.
package x6;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import e6.b0_2;
import java.util.List;

public final class c0_2 implements Bundleable {
  public static final String c = Integer.toString(0, Character.MAX_RADIX);
  public static final String d = Integer.toString(1, Character.MAX_RADIX);

  public final TrackSelectionOverride override;

  public c0_2(b0_2 trackGroup, List<Integer> trackIndices) {
    override = new TrackSelectionOverride(trackGroup.group, trackIndices);
  }

  @Override
  public Bundle toBundle() {
    return override.toBundle();
  }
}
