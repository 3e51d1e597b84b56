/*
 * Fetches the Messaging instance from a ComponentRegistry, with the lock held on Messaging.class.
 * Subclasses implement handleIntent, which returns an IntentTask for an Intent.
 */
package messaging;

import android.content.Intent;

import androidx.annotation.NonNull;

import c9.IntentTask;

import ja.ComponentRegistry;

public abstract class Messaging {

  @NonNull
  public static synchronized Messaging getInstance(@NonNull ComponentRegistry componentManager) {
    return componentManager.get(Messaging.class);
  }

  @NonNull
  public abstract IntentTask handleIntent(Intent intent);
}
