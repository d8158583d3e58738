/*
 * Sends favor or unfavor requests for moments and subscribe or unsubscribe requests for themes for
 * the logged-in user, and reports each outcome through a consumer the caller supplies. Both
 * methods first check login; if the user is logged out they open the login screen and return
 * without ever calling the consumer. Otherwise they launch in viewModelScope, build the request
 * and block on the single RxJava result on the IO dispatcher, then switch to Main and pass 0. On
 * failure the consumer gets the server error code when one can be extracted, or null.
 */
package com.dallevex.top.moment.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.SubThemeReq
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.TopFavorMomentReq
import com.duowan.topplayer.TopFavorMomentRsp
import com.duowan.topplayer.UnSubThemeReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.relogin.WupErrorHandler.ErrorChecker as UserErrorChecker
import com.dallevex.top.util.WupErrorHandler
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MomentActionViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "MomentActionViewModel"
    }

    /**
     * The consumer receives 0 on success, a server error code, or null, so callers must handle all
     * three values.
     */
    fun favorMoment(context: Context, isFavor: Boolean, momentId: String, consumerFavor: Consumer<Int?>) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(context)
            return
        }

        viewModelScope.safeLaunch {
            block = {
                var rsp: TopFavorMomentRsp? = null
                withContext(Dispatchers.IO) {
                    val req = TopFavorMomentReq()
                    req.tId = UserManager.getInstance().userId
                    // The option is 1 to favor and 0 to unfavor.
                    req.iOpt = if (isFavor) 1 else 0
                    req.sMomid = momentId
                    KLog.info(TAG, "req is $req")
                    // blockingSingle suspends nothing and holds the thread, which is why this runs
                    // inside the IO context rather than on Main.
                    rsp = NS.get(UI::class.java).favorMoment(req).blockingSingle()
                }
                withContext(Dispatchers.Main) {
                    KLog.info(TAG, "favour moment rsp  is  $rsp")
                    // The response is only logged; any reply that arrives without an error counts
                    // as success and yields 0.
                    consumerFavor.accept(0)
                }
            }

            // This path also hands the error to the user error checker before translating it,
            // which the subTheme path does not do.
            onError = { e ->
                UserErrorChecker.handleError(e)
                // Returns false when the error carries no server error code
                val isHandled = WupErrorHandler.handleWupError(e) { code, msg ->
                    KLog.error(TAG, "isFavor is $isFavor favorMoment error code is $code")
                    consumerFavor.accept(code)
                }

                if (!isHandled) {
                    // Null tells the caller the failure carried no usable error code.
                    consumerFavor.accept(null)
                }

                KLog.error(TAG, "isFavor is $isFavor favorMoment error $e")
            }
        }
    }


    fun subTheme(context: Context, isSubscript: Boolean, themeInfo: ThemeInfo, consumer: Consumer<Int?>) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(context)
            return
        }

        viewModelScope.safeLaunch {
            block = {
                var rsp: Any? = null
                withContext(Dispatchers.IO) {
                    // One service handle serves both branches; only the request type and the call
                    // differ.
                    val ns = NS.get(UI::class.java)
                    if (isSubscript) {
                        val req = SubThemeReq()
                        req.tId = UserManager.getInstance().userId
                        req.themeId = themeInfo.id
                        // The sequence value is the epoch time in milliseconds as a decimal
                        // string, so two requests in the same millisecond get the same value.
                        req.seq = System.currentTimeMillis().toString()
                        KLog.info(TAG, "isSubscript = $isSubscript subTheme req  is  $req")
                        rsp = ns.subTheme(req).blockingSingle()
                    } else {
                        val req = UnSubThemeReq()
                        req.tId = UserManager.getInstance().userId
                        req.themeId = themeInfo.id
                        req.seq = System.currentTimeMillis().toString()
                        KLog.info(TAG, "isSubscript = $isSubscript subTheme req  is  $req")
                        rsp = ns.unsubTheme(req).blockingSingle()
                    }
                }
                withContext(Dispatchers.Main) {
                    KLog.info(TAG, "isSubscript = $isSubscript  subTheme rsp  is  $rsp")
                    // The response is not inspected, so 0 is passed whether it subscribed or
                    // unsubscribed.
                    consumer.accept(0)
                }
            }

            onError = { e ->
                val isHandled = WupErrorHandler.handleWupError(e) { code, msg ->
                    KLog.error(TAG, "isSubscript = $isSubscript subTheme error code is $code")
                    consumer.accept(code)
                }

                if (!isHandled) {
                    // As in favorMoment, null marks an error with no extractable code.
                    consumer.accept(null)
                }
                KLog.error(TAG, "isSubscript = $isSubscript subTheme error $e")
            }
        }
    }
}
