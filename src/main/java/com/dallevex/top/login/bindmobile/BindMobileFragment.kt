/*
 * Drives a two-step phone binding screen: the user requests an SMS code for a phone number, logs
 * in with that code, and the resulting login is then bound to a third-party account given by the
 * fragment arguments. Screen state lives in four BehaviorSubjects (phone valid, SMS sent, SMS
 * valid, countdown) that text watchers and network callbacks push into, and subscriptions made in
 * onViewCreated map them onto visibility and enabled flags. The only order of calls is
 * requestSmsCode, then loginWithSms, whose uiAction 0 branch calls bindThirdParty. The outcome
 * goes back to the hosting activity through BindListener, if the activity implements it.
 */
package com.dallevex.top.login.bindmobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.duowan.topplayer.TopUserInfo
import com.dallevex.core.BaseFragment
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.DimenUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.top.R
import com.dallevex.top.user.UserManager
import com.huyaudbunify.bean.ResBindAuth
import com.huyaudbunify.core.AuthEvent
import com.huyaudbunify.inter.HuyaAuthCallBack
import com.huyaudbunify.inter.IResponseCallBack
import com.huyaudbunify.msg.response.MsgLoginPhoneSmsRes
import com.hysdkproxy.LoginProxy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class BindMobileFragment : BaseFragment() {

    /**
     * Implemented by the host activity; every call is made through an `as?` cast, so a host that
     * does not implement it receives nothing.
     */
    interface BindListener {
        fun onBindFinished(loginEvent: AuthEvent.LoginEvent?, userInfo: TopUserInfo?)
        fun close()
    }

    companion object Factory {
        /**
         * Stores the values under the argument keys that the lazy initStateView, openId and type
         * properties read back.
         */
        fun create(accessToken: String, openId: String, type: Int) = BindMobileFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_ACCESS_TOKEN", accessToken)
                putString("EXTRA_OPEN_ID", openId)
                putInt("EXTRA_TYPE", type)
            }
        }
    }

    override fun getContentView(): Int = R.layout.fragment_bind_mobile

    /**
     * BehaviorSubjects replay their latest value to each new subscriber, so the views take the
     * default state (send hidden, login disabled) as soon as onViewCreated subscribes.
     */
    private val phoneValid = BehaviorSubject.createDefault(false)
    private val smsSent = BehaviorSubject.createDefault(false)
    private val smsValid = BehaviorSubject.createDefault(false)
    /**
     * Seconds left before a resend is allowed; 0 means resend is enabled.
     */
    private val countdown = BehaviorSubject.createDefault(0L)
    private var resendSmsButton: TextView? = null
    private var sendSmsButton: TextView? = null
    private var loginButton: TextView? = null
    private var phoneEdit: EditText? = null
    private var smsEdit: EditText? = null
    private var hintText: TextView? = null
    private var divider: View? = null

    /**
     * Holds the running one-second ticker so that a new send can replace it and the countdown can
     * stop it when it reaches 0.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Holds the EXTRA_ACCESS_TOKEN argument, or an empty string when arguments or the key are
     * missing; it is passed as the `option` parameter of bindThirdParty.
     */
    private val initStateView by lazy { arguments?.getString("EXTRA_ACCESS_TOKEN") ?: "" }

    private val openId by lazy { arguments?.getString("EXTRA_OPEN_ID") ?: "" }

    private val type by lazy { arguments?.getInt("EXTRA_TYPE") ?: 0 }

    /**
     * Login is enabled only when both the phone and the code have a valid length.
     */
    private object ValidityCombiner : BiFunction<Boolean, Boolean, Boolean> {
        override fun apply(phone: Boolean, sms: Boolean): Boolean {
            return phone && sms
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UmengEvent.sys_show_bindphone.report()

        sendSmsButton = view.findViewById(R.id.btn_send_sms)
        resendSmsButton = view.findViewById(R.id.btn_resend_sms)
        loginButton = view.findViewById(R.id.btn_login)
        phoneEdit = view.findViewById(R.id.edit_phone)
        smsEdit = view.findViewById(R.id.edit_sms)
        hintText = view.findViewById(R.id.txt_hint)
        divider = view.findViewById(R.id.divider_sms)

        // Size the resend button so that the longest countdown text fits
        val lp = resendSmsButton!!.layoutParams
        // Measures the button with this text, not the live countdown text, so that its width stays
        // fixed while the seconds change; 6dp of padding is then added on each side.
        resendSmsButton!!.text = "重新获取(60s)"
        resendSmsButton!!.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        lp.width = resendSmsButton!!.measuredWidth + DimenUtils.dpToPx(activity!!, 6f) * 2

        resendSmsButton!!.layoutParams = lp
        resendSmsButton!!.setOnClickListener {
            requestSmsCode(true)
        }

        sendSmsButton!!.setOnClickListener {
            requestSmsCode(false)
        }

        loginButton!!.setOnClickListener {
            loginWithSms()
        }

        // When true, switches from the phone-entry layout to the code-entry layout and restarts
        // the 60 second countdown; when false, restores the phone-entry layout.
        smsSent.`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    if (it) {
                        sendSmsButton?.visibility = View.INVISIBLE
                        loginButton?.visibility = View.VISIBLE
                        hintText?.visibility = View.INVISIBLE
                        smsEdit?.visibility = View.VISIBLE
                        resendSmsButton?.visibility = View.VISIBLE
                        divider?.visibility = View.VISIBLE
                        countdown.onNext(60)
                        // Disposes any earlier ticker so that a resend does not run two intervals
                        // against the same countdown subject.
                        countdownDisposable?.dispose()
                        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                                .subscribe {
                                    // The interval emits 0 after the first second, so the values
                                    // go 59, 58 and so on; at tick 59 it pushes 0, which
                                    // re-enables resend.
                                    countdown.onNext(60 - it - 1)
                                }
                    } else {
                        sendSmsButton?.visibility = View.VISIBLE
                        loginButton?.visibility = View.INVISIBLE
                        hintText?.visibility = View.VISIBLE
                        smsEdit?.visibility = View.INVISIBLE
                        resendSmsButton?.visibility = View.INVISIBLE
                        divider?.visibility = View.INVISIBLE
                    }
                }

        // The first value, replayed at subscription, is the default 0, so the button starts
        // enabled with the bare label.
        countdown.`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    if (it > 0) {
                        resendSmsButton?.text = "重新获取${it}s"
                        resendSmsButton?.isEnabled = false
                    } else {
                        resendSmsButton?.text = "重新获取"
                        resendSmsButton?.isEnabled = true
                        // Stops the ticker once it reaches 0, so it never pushes negative values.
                        countdownDisposable?.dispose()
                    }
                }

        phoneValid.`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    sendSmsButton?.isEnabled = it
                }

        // combineLatest emits only after both sources have a value; the BehaviorSubject defaults
        // supply these at once, so the login button starts disabled.
        Observable.combineLatest(
                phoneValid,
                smsValid,
                ValidityCombiner)
                .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    loginButton?.isEnabled = it
                }

        phoneEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only the length is checked: any 11 characters enable the send button, whatever
                // they are.
                phoneValid.onNext(s.toString().length == 11)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        smsEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same length-only rule for the code: exactly 6 characters.
                smsValid.onNext(s.toString().length == 6)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Closing reports a finished bind with null event and null user info before asking the
        // host to close.
        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            (activity as? BindListener)?.onBindFinished(null, null)
            (activity as? BindListener)?.close()
        }

    }

    /**
     * Both the first send and a resend go through this method; the flag is not read, so both paths
     * behave the same. The subscription ends at the fragment's ON_DESTROY, not at the view's.
     */
    private fun requestSmsCode(isResend: Boolean) {
        val phoneNumber = phoneEdit!!.text.toString()
        CommonLoadingDialog.showLoading(activity!!)
        UserManager.getInstance().sendLoginSms(phoneNumber)
                .`as`(autoDisposable<Any>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(
                        {
                            CommonLoadingDialog.dismissLoading(activity!!)
                            ToastUtils.showToast("已发送验证码")
                            // Re-emitting true on a resend resets the countdown to 60 and replaces
                            // the ticker.
                            smsSent.onNext(true)
                            smsEdit?.requestFocus()
                        },
                        { error ->
                            CommonLoadingDialog.dismissLoading(activity!!)
                            ToastUtils.showToast(error.message)
                            // A failed resend also emits false, which hides the code field and
                            // shows the send button again.
                            smsSent.onNext(false)
                        })
    }

    /**
     * Reads the phone and code from the fields and shows the loading dialog, which stays up while
     * the binding continues on success.
     */
    private fun loginWithSms() {
        val phoneNumber = phoneEdit!!.text.toString()
        val code = smsEdit!!.text.toString()
        CommonLoadingDialog.showLoading(activity!!)
        val rockback = object : IResponseCallBack<MsgLoginPhoneSmsRes>(MsgLoginPhoneSmsRes::class.java) {
            override fun onResponse(retData: MsgLoginPhoneSmsRes) {
                retData.loginEvent.apply {
                    // uiAction 0 is the only case that goes on to binding; any other value reports
                    // status 2, logs the action, error code and description, and shows the
                    // description in a toast.
                    if (uiAction == 0) {
                        bindThirdParty(this, initStateView, openId, type)
                    } else {
                        UmengEvent.usr_status_bindphone.report("status", "2")
                        CommonLoadingDialog.dismissLoading(activity!!)
                        KLog.error("BindMobileFragment", "loginPhone failed action=%d, errCode=%d, desc=%s", uiAction, errCode, description)
                        ToastUtils.showToast("绑定失败：$description")
                    }
                }
            }
        }
        // The login result comes back only through rockback.onResponse.
        LoginProxy.getInstance().loginPhoneSms(phoneNumber, code, 0, false, "loginPhoneSms",
                rockback)
    }

    /**
     * Binds the third-party account given by the access token, open id and type arguments to the
     * session that the SMS login has just created.
     */
    private fun bindThirdParty(loginEvent: AuthEvent.LoginEvent, option: String, openId: String, type: Int) {
        LoginProxy.getInstance().thridBindAuth(1, "", option, openId, type,
                object : HuyaAuthCallBack<ResBindAuth>(ResBindAuth::class.java) {
                    override fun hyCallBack(retData: ResBindAuth) {
                        val header = retData.header

                        // A header ret of 0 is the only success case; on success the loading
                        // dialog is left to the host and the event goes to onBindFinished.
                        if (header.ret == 0) {
                            UmengEvent.usr_status_bindphone.report("status", "1")
                            KLog.info("UserManager", "thirdLogin ---> bindMobile ---> callback ---> auth return 0 %s", retData.thirdParams)
                            var userInfo: TopUserInfo? = null
                            // User info is built only when thirdParams is present, using its
                            // nickName and headImage entries; otherwise the listener receives null
                            // user info.
                            if (retData.thirdParams != null) {
                                KLog.info("UserManager", "thirdBindAuth thirdParam = %s", JsonUtils.toJson(retData.thirdParams))
                                // 头像、昵称从授权里拿
                                userInfo = TopUserInfo()
                                userInfo.nickname = retData.thirdParams["nickName"] as String?
                                userInfo.avatarUrl = retData.thirdParams["headImage"] as String?
                            }

                            // TopUserInfo可能为null
                            (activity as? BindListener)?.onBindFinished(loginEvent, userInfo)
                        } else {
                            UmengEvent.usr_status_bindphone.report("status", "2")
                            CommonLoadingDialog.dismissLoading(activity!!)
                            KLog.error("UserManager", "bindAuth failed: %d", header.ret)
                            // Logs out of the session that the SMS login created, so a failed bind
                            // does not leave that login active.
                            LoginProxy.getInstance().loginOut()
                            // This return code gets its own toast text; any other nonzero code is
                            // shown in brackets in a generic failure toast.
                            if (header.ret == 60057) {
                                ToastUtils.showToast("该手机号已绑定过相同类型的账号，请直接用该手机号登录~")
                            } else {
                                ToastUtils.showToast("绑定失败，请稍后重试(${header.ret})")
                            }
                        }
                    }
                })
    }


    /**
     * Only calls the base class; the view-bound subscriptions end on their own at the view's
     * ON_DESTROY through autoDisposable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
