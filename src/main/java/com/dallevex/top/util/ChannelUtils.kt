package com.dallevex.top.util

import android.content.Context
import com.g.a.b.a_2

class ChannelUtils {
    companion object {
        @JvmStatic
        fun getChannel(context: Context): String {
            // A null or empty result from this lookup falls back to "official".
            val reader = a_2.a(context.applicationContext)
            return if (reader.isNullOrEmpty()) {
                "official"
            } else {
                reader
            }
        }
    }
}
