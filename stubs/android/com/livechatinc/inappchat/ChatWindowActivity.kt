// Stand-in for the LiveChat in-app chat SDK's ChatWindowActivity (the SDK is on JitPack, which is not
// served; the vendor's web chat window can't be had). A plain screen that shows which chat the app
// asked for (licence, group, visitor), so the web-chat command runs through.
package com.livechatinc.inappchat

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class ChatWindowActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        title = "Live chat"
        setContentView(TextView(this).apply {
            text = "Live chat\nlicence ${extras?.getString("KEY_LICENCE_NUMBER")}, group ${extras?.get("KEY_GROUP_ID")}\n" +
                "visitor ${extras?.getString("KEY_VISITOR_NAME")}"
            setPadding(48, 48, 48, 48)
        })
    }
}
