/*
 * Requests runtime permissions from an activity or fragment and reports the outcome as a
 * PermissionResult in LiveData. Each constructor adds, or reuses by tag, a headless retained
 * LiveFragment on the matching fragment manager. requestAndObserve has that fragment request the
 * permissions under a fixed code and returns its fresh LiveData. The fragment's result callback
 * sorts the grant results into one Granted, ShowRationale or Denied value.
 */
package com.dallevex.core.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

class PermissionRequester {
    @Volatile
    private var liveFragment: LiveFragment? = null

    constructor(activity: AppCompatActivity) {
        liveFragment = obtainFragment(activity.supportFragmentManager)
    }

    constructor(fragment: Fragment) {
        liveFragment = obtainFragment(fragment.childFragmentManager)
    }

    /**
     * Same double-checked lookup as the activity-result wrapper: the lock-free read comes first,
     * then the tag lookup inside the lock, so one manager never gets two LiveFragments.
     */
    private fun obtainFragment(fm: FragmentManager): LiveFragment {
        var mProxyFragment = liveFragment
        mProxyFragment?.let { return it }
        synchronized(this) {
            mProxyFragment = liveFragment
            if (mProxyFragment == null) {
                //for问题防护,不能同时add两个Fragment
                if (fm.findFragmentByTag(TAG) == null) {
                    mProxyFragment = LiveFragment()
                    fm.beginTransaction().add(mProxyFragment!!, TAG).commitNow()
                } else {
                    mProxyFragment = fm.findFragmentByTag(TAG) as LiveFragment
                }
            }
            return mProxyFragment!!
        }
    }

    fun requestPermissions2(vararg permissions: String): MutableLiveData<PermissionResult> {
        return requestAndObserve(permissions)
    }

    fun requestAndObserve(permissions: Array<out String>): MutableLiveData<PermissionResult> {
        // The request must come before reading liveData, because requestPermissionsFor creates the
        // LiveData; reading first would give an uninitialized lateinit or an earlier request's
        // instance.
        liveFragment!!.requestPermissionsFor(permissions)

        return liveFragment!!.liveData
    }

    class LiveFragment : Fragment() {
        lateinit var liveData: MutableLiveData<PermissionResult>

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            retainInstance = true
        }

        fun requestPermissionsFor(permissions: Array<out String>) {
            // A new LiveData per request, so observers of a previous request receive nothing more.
            liveData = MutableLiveData()
            requestPermissions(permissions, REQUEST_CODE)
        }

        override fun onRequestPermissionsResult(requestCode: Int,
                                                permissions: Array<out String>,
                                                grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) {
                val denied = ArrayList<String>()
                val showRationale = ArrayList<String>()

                // Denied entries are split by rationale: grants [GRANTED, DENIED] for [A, B], with
                // no rationale for B, give denied = [B] and an empty showRationale.
                grantResults.indices.forEach {
                    if (grantResults[it] == PackageManager.PERMISSION_DENIED) {
                        if (shouldShowRequestPermissionRationale(permissions[it])) {
                            showRationale += permissions[it]
                        } else {
                            denied += permissions[it]
                        }
                    }
                }

                // An empty grantResults, as for a cancelled request, is reported as Denied for
                // the requested permissions.
                if (grantResults.isNotEmpty() && denied.isEmpty() && showRationale.isEmpty()) {
                    liveData.value = PermissionResult.Granted
                } else {
                    // ShowRationale wins: if any permission needs a rationale, plainly denied ones
                    // from the same request are not reported.
                    if (showRationale.isNotEmpty()) {
                        liveData.value = PermissionResult.ShowRationale(showRationale.toTypedArray())
                    }else if (denied.isNotEmpty()) {
                        liveData.value = PermissionResult.Denied(denied.toTypedArray())
                    } else {
                        liveData.value = PermissionResult.Denied(arrayOf(*permissions))
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "LiveDataPermissions"
        private const val REQUEST_CODE = 100
    }
}
