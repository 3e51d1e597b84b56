// Stand-in for the obfuscated androidx.appcompat AppCompatResources (g.a_2): a(context, id) hands
// on to AppCompatResources.getDrawable.
package g;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
  private a_2() {}

  public static Drawable a(Context context, int resId) {
    return AppCompatResources.getDrawable(context, resId);
  }
}
