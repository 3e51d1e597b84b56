package app.handler;

import android.os.Handler;
import android.os.Looper;

import n7.g_2;

/**
 * Messages sent through this handler run on the thread of the given looper.
 */
public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper, g_2 callback) {
        super(looper, callback);
    }
}
