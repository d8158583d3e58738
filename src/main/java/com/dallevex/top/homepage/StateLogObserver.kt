/*
 * Logs each loadFlags value it observes, including null, under the homepage fragment's log tag.
 */
package com.dallevex.top.homepage

import androidx.lifecycle.Observer
import com.dallevex.mtp.logwrapper.KLog

object StateLogObserver:Observer<Int> {
    override fun onChanged(integer: Int?) {
       logState(integer)
    }

    private fun logState(integer:Int?){
        KLog.info(HomepageTagFragment.TAG,"state is " + integer)
        when(integer){
        }
    }

}
