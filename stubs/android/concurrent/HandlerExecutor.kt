// Stand-in: androidx.core's Handler-backed Executor under the obfuscated name the code calls;
// hands on to ExecutorCompat.
package concurrent

import android.os.Handler
import androidx.core.os.ExecutorCompat
import java.util.concurrent.Executor

class HandlerExecutor(handler: Handler) : Executor by ExecutorCompat.create(handler)
