// Stand-in for the find-child-view helper com.onesignal.ViewFinder (no OneSignal class): both
// members hand on to androidx.viewbinding.ViewBindings.findChildViewById(view, id). The typed
// overloads serve Kotlin callers that name the view type.
package com.onesignal;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
  private ViewFinder() {}

  public static View findChildViewById(int id, View view) {
    return ViewBindings.findChildViewById(view, id);
  }

  public static <T extends View> T findChildViewById(int id, View view, Void... typed) {
    return ViewBindings.findChildViewById(view, id);
  }

  @SuppressWarnings("MethodNameSameAsClassName")
  public static View ViewFinder(int id, View view) {
    return findChildViewById(id, view);
  }
}
