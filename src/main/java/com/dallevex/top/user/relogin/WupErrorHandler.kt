/*
 * Reports whether an error was handled as a relogin case. Only an NSException is parsed, and the
 * result is true only when the listener receives code 101 while parseError runs; any other error
 * returns false.
 */
package com.dallevex.top.user.relogin

import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.wup.WupParser
import com.dallevex.top.lifecycle.ActivityStack
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.user.UserManager
import kotlin.jvm.internal.Ref

class WupErrorHandler {
    companion object ErrorChecker {

        fun handleError(error: Throwable): Boolean {
            if (error is NSException) {
                // The flag is shared with the listener and read right after parseError returns, so
                // only codes reported during that call can set it.
                val connected = Ref.BooleanRef()
                connected.element = false
                WupParser.parseError(error, WupCodeListener(connected))
                return connected.element
            }
            return false
        }

        class WupCodeListener(private val handled: Ref.BooleanRef) : WupParser.OnWupCodeParseListener {
            override fun onWupCodeParse(code: Int) {
                // Code 101: log the user out and open the login screen on the top activity
                if (code == 101) {
                    handled.element = true
                    UserManager.getInstance().logout()
                    ActivityStack.getTopActivity()?.let { LoginActivity.showDefaultLogin(it) }
                }
            }
        }
    }
}
