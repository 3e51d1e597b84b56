/*
 * Reads the File stored as the imageFile extra of an Intent, using the typed getSerializableExtra
 * lookup.
 */
package imageViewer;

import android.content.Intent;

import java.io.File;
import java.io.Serializable;

public final class ImageFileIntents {

    public static Serializable getImageFile(Intent intent) {
        return intent.getSerializableExtra("imageFile", File.class);
    }
}
