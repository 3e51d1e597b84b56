// Stand-in for the obfuscated find-child-view helper com.onesignal.g3: a(id, view) hands on to
// androidx.viewbinding.ViewBindings.findChildViewById(view, id). The typed overload serves
// callers that name or expect the view type (Kotlin picks the plain one when nothing does).
package com.onesignal;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class g3 {
  private g3() {}

  public static View a(int id, View view) {
    return ViewBindings.findChildViewById(view, id);
  }

  public static <T extends View> T a(int id, View view, Void... typed) {
    return ViewBindings.findChildViewById(view, id);
  }
}
