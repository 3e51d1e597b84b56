/*
 * Handler bound to a given Looper whose messages go to the supplied callback first.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
