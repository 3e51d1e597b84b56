// Stand-in for android.os.Handler.Callback under the obfuscated name that R8 gave it.
package n7

import android.os.Handler

interface g_2 : Handler.Callback
