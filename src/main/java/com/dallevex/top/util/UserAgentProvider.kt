package com.dallevex.top.util

import android.os.Build
import com.dallevex.top.router.BaseApp

class UserAgentProvider{
    companion object {
        fun getUserAgent(): String {
            val channel = ChannelUtils.getChannel(BaseApp.getInstance())
            val s = "adr_top" + "&" +
                    "1.4.6.561" + "&" +
                    channel + "&" +
                    Build.VERSION.SDK_INT
            return s
        }
    }
}
