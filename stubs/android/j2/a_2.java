// Stand-in for the obfuscated ViewBinding type (j2.a_2): b() is the root view. It extends
// androidx.viewbinding.ViewBinding, so the bindings serve callers that take either type.
package j2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
  @NonNull
  View b();

  @NonNull
  @Override
  default View getRoot() {
    return b();
  }
}
