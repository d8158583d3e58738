/*
 * Walks a throwable and its chain of causes to find the first WupError, passing its code and
 * message to the handler. It returns true when one was found and handled, and false when the chain
 * runs out without one.
 */
package com.dallevex.top.util

import com.dallevex.mtp.hyns.wup.WupError

/**
 * 处理Wup错误
 */
class WupErrorHandler {
    companion object {

        fun handleWupError(throwable: Throwable, handler: (code:Int?, msg:String) -> Unit):Boolean {
            //wup异常都是包装WupError
            var ex:Throwable? = throwable
            // The throwable itself is checked before its causes, so the outermost WupError wins.
            while (ex != null) {
                if(ex is WupError) {
                    //拿到真正的
                    handler.invoke(ex.mCode, ex.mMsg)
                    return true
                }
                ex = ex.cause
            }

            return false
        }
    }
}
