/*
 * Starts an activity for a result and delivers that result through LiveData instead of an
 * onActivityResult override. On construction the wrapper adds, or reuses by tag, a headless
 * retained fragment on the activity's fragment manager. startForResult forwards to that fragment,
 * which launches the intent, returns a fresh LiveData, and posts an ActivityResultBean to it when
 * a result with the matching request code arrives.
 */
package com.dallevex.core.permission

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

class ActivityResultLiveData(activity: AppCompatActivity) {

    @Volatile
    private var proxyFragment: ProxyFragment? = null

    init {
        proxyFragment = obtainFragment(activity.supportFragmentManager)
    }

    /**
     * Double-checked lookup: the volatile field is read once without the lock and again inside it,
     * and a fragment already registered under TAG is reused rather than added a second time.
     */
    private fun obtainFragment(fm: FragmentManager): ProxyFragment {
        var mProxyFragment = proxyFragment
        mProxyFragment?.let {
            return it
        }
        synchronized(this) {
            mProxyFragment = proxyFragment
            if (mProxyFragment == null) {
                //for问题防护,不能同时add两个Fragment
                if (fm.findFragmentByTag(TAG) == null) {
                    mProxyFragment = ProxyFragment()
                    // commitNow attaches the fragment synchronously, so it can launch intents as
                    // soon as the constructor returns.
                    fm.beginTransaction().add(mProxyFragment!!, TAG).commitNow()
                } else {
                    mProxyFragment = fm.findFragmentByTag(TAG) as ProxyFragment
                }
            }
            return mProxyFragment!!
        }
    }

    /**
     * start activity for result
     */
    fun startForResult(intent: Intent, requestCode: Int): MutableLiveData<ActivityResultBean> {
        return proxyFragment!!.startForResult(intent, requestCode)
    }

    class ProxyFragment : Fragment() {

        private lateinit var liveData: MutableLiveData<ActivityResultBean>

        private var requestCode: Int = -1

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            retainInstance = true
        }

        fun startForResult(intent: Intent, requestCode: Int): MutableLiveData<ActivityResultBean> {
            // Each call replaces the stored code and LiveData, so only the latest request is
            // answered.
            this.requestCode = requestCode
            liveData = MutableLiveData()
            startActivityForResult(intent, requestCode)
            return liveData
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == this.requestCode) {
                liveData.value = ActivityResultBean(resultCode, data)
            }
        }
    }

    companion object {
        private const val TAG = "LiveDataActivityResult"
    }

}
