/*
 * Runs a phone-number and SMS-code login screen: the user types a phone number, requests a code,
 * types the code and logs in. Four BehaviorSubjects hold the screen state. Text watchers push
 * validity flags into them, network callbacks push whether a code was sent, and subscriptions made
 * in onViewCreated map each subject onto view visibility, button text and enabled flags. A
 * successful send reveals the code field and starts a 60-second countdown that controls the resend
 * button. Third-party login, closing and the final login result are passed to the hosting activity
 * through LoginHost.
 */
package com.dallevex.top.login.bindmobile

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.dallevex.core.BaseFragment
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.DimenUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.top.R
import com.dallevex.top.user.UserManager
import com.dallevex.top.web.WebActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * The view fields are nullable and filled in onViewCreated. The subjects are fields of the
 * fragment itself, so their last values outlive a view and are replayed to the subscriptions of
 * the next one.
 */
class SmsLoginFragment : BaseFragment() {

    private var sendSmsButton: TextView? = null
    private var resendSmsButton: TextView? = null
    private var loginButton: TextView? = null
    private var phoneEdit: EditText? = null
    private var smsEdit: EditText? = null
    private var hintText: TextView? = null
    private var divider: View? = null

    /**
     * Handle of the running one-second ticker, kept so the ticker can be stopped when the
     * countdown reaches zero or a new one starts.
     */
    private var timerDisposable: Disposable? = null

    /**
     * True after a code was sent successfully. The false default makes the first subscription show
     * the phone-entry layout.
     */
    private val codeSentSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false!!)
    /**
     * The phone and code flags start false, so the send and login buttons stay disabled until
     * valid text is typed.
     */
    private val phoneValidSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false!!)
    private val codeValidSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false!!)

    /**
     * Seconds left before a resend is allowed; any value of 0 or below re-enables the resend
     * button.
     */
    private val countdownSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L!!)

    override fun getContentView(): Int {
        return R.layout.fragment_sms_login
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UmengEvent.LOGINPAGE2_SHOW.report()
        sendSmsButton = view.findViewById(R.id.btn_send_sms)
        resendSmsButton = view.findViewById(R.id.btn_resend_sms)
        loginButton = view.findViewById(R.id.btn_login)
        phoneEdit = view.findViewById(R.id.edit_phone)
        smsEdit = view.findViewById(R.id.edit_sms)
        hintText = view.findViewById(R.id.txt_hint)
        divider = view.findViewById(R.id.divider_sms)

        view.findViewById<View>(R.id.img_login_huya)?.setOnClickListener {
            UmengEvent.usr_click_huya_loginpage2.report()
            (activity as? LoginHost)?.loginWithHuya()
        }
        view.findViewById<View>(R.id.img_login_qq)?.setOnClickListener {
            UmengEvent.usr_click_qq_loginpage2.report()
            (activity as? LoginHost)?.loginWithQq()
        }
        view.findViewById<View>(R.id.img_login_weibo)?.setOnClickListener {
            UmengEvent.usr_click_weibo_loginpage2.report()
            (activity as? LoginHost)?.loginWithWeibo()
        }
        view.findViewById<View>(R.id.img_login_wechat)?.setOnClickListener {
            UmengEvent.usr_click_weixin_loginpage2.report()
            (activity as? LoginHost)?.loginWithWeixin()
        }

        phoneEdit?.onFocusChangeListener = PhoneFocusListener()
        smsEdit?.onFocusChangeListener = CodeFocusListener()

        view.findViewById<View>(R.id.txt_user_policy)?.setOnClickListener {
            UmengEvent.LOGINPAGE2_USER_CLICK.report()
            WebActivity.start(activity!!, Uri.parse("https://policy.example/pages/8977/mobile/index.html"))
        }
        view.findViewById<View>(R.id.txt_privacy_policy)?.setOnClickListener {
            UmengEvent.LOGINPAGE2_PRIVACY_CLICK.report()
            WebActivity.start(activity!!, Uri.parse("https://policy.example/pages/8975/mobile/index.html"))
        }

        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            UmengEvent.LOGINPAGE2_CLOSE_CLICK.report()
            (activity!! as? LoginHost)?.onCloseClicked()
        }

        // size the resend button for its longest text so it does not jump while counting down
        val layoutParams = resendSmsButton!!.layoutParams
        // This text is set only to be measured. The countdown subscription below replaces it at
        // once, because countdownSubject replays its current value on subscribe.
        resendSmsButton!!.text = "重新获取(60s)"
        resendSmsButton!!.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Adds a 6dp margin on each side, converted to pixels. For example, a measured width of
        // 200px plus 2 × 12px at a density of 2 gives 224px.
        layoutParams.width = resendSmsButton!!.measuredWidth + 2 * DimenUtils.dpToPx(activity!!, 6f)
        resendSmsButton!!.layoutParams = layoutParams

        // Send and resend make the same request; the flag only selects which analytics event is
        // reported.
        resendSmsButton!!.setOnClickListener { requestSmsCode(true) }
        sendSmsButton!!.setOnClickListener { requestSmsCode(false) }
        loginButton!!.setOnClickListener { triggerLogin() }

        codeSentSubject.`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)).subscribe { sent ->
            if (sent) {
                sendSmsButton?.visibility = View.INVISIBLE
                loginButton?.visibility = View.VISIBLE
                hintText?.visibility = View.INVISIBLE
                smsEdit?.visibility = View.VISIBLE
                resendSmsButton?.visibility = View.VISIBLE
                divider?.visibility = View.VISIBLE

                // count down 60 seconds before the code may be requested again
                countdownSubject.onNext(60)
                // Stops any earlier ticker first, so two timers never write into countdownSubject
                // at the same time after a resend.
                timerDisposable?.dispose()
                // Interval emits 0 after the first second, giving 60 - 0 - 1 = 59. Tick 58 gives 1
                // and tick 59 gives 0, which the countdown subscriber turns into an enabled button
                // and a disposed timer.
                timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                        .subscribe { tick -> countdownSubject.onNext(60 - tick - 1) }
            } else {
                sendSmsButton?.visibility = View.VISIBLE
                loginButton?.visibility = View.INVISIBLE
                hintText?.visibility = View.VISIBLE
                smsEdit?.visibility = View.INVISIBLE
                resendSmsButton?.visibility = View.INVISIBLE
                divider?.visibility = View.INVISIBLE
            }
        }

        countdownSubject.`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)).subscribe {
            // While time remains, the button shows the seconds and stays disabled so the code
            // cannot be requested again early.
            if (it > 0) {
                resendSmsButton?.text = "重新获取" + it + "s"
                resendSmsButton?.isEnabled = false
            } else {
                resendSmsButton?.text = "重新获取"
                resendSmsButton?.isEnabled = true
                timerDisposable?.dispose()
            }
        }

        phoneValidSubject.`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)).subscribe { valid ->
            sendSmsButton?.isEnabled = valid
        }
        // Both subjects have initial values, so combineLatest emits at once. Login is enabled only
        // when the phone has 11 characters and the code has 6.
        Observable.combineLatest(phoneValidSubject, codeValidSubject, BiFunction<Boolean, Boolean, Boolean> { t1, t2 ->
            t1 && t2
        }).`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)).subscribe { enabled ->
            loginButton?.isEnabled = enabled
        }

        phoneEdit?.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                // Only the length is checked, so any 11 characters, digits or not, enable sending.
                phoneValidSubject.onNext(s.toString().length == 11)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        smsEdit?.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                codeValidSubject.onNext(s.toString().length == 6)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Reads the phone number at click time and shows a loading dialog that both callbacks dismiss.
     * The request is bound to the fragment's lifecycle rather than the view's, so it can still
     * finish while the view is being recreated.
     */
    private fun requestSmsCode(isResend: Boolean) {
        val phone = phoneEdit!!.text.toString()
        CommonLoadingDialog.showLoading(activity!!)
        UserManager.getInstance().sendLoginSms(phone).`as`(autoDisposable<Any>(this, Lifecycle.Event.ON_DESTROY)).subscribe(Action {
            if (isResend) {
                UmengEvent.LOGINPAGE2_GETCODE2_CLICK.report("status", "success")
            } else {
                UmengEvent.LOGINPAGE2_GETCODE_CLICK.report("status", "success")
            }
            CommonLoadingDialog.dismissLoading(activity!!)
            ToastUtils.showToast("已发送验证码")
            // Emitting true also restarts the countdown at 60 through the codeSentSubject
            // subscriber.
            codeSentSubject.onNext(true)
            // Moves focus to the code field, which fires the code-focus analytics event.
            smsEdit?.requestFocus()
        }, Consumer { e ->
            if (isResend) {
                UmengEvent.LOGINPAGE2_GETCODE2_CLICK.report("status", "fail")
            } else {
                UmengEvent.LOGINPAGE2_GETCODE_CLICK.report("status", "fail")
            }
            CommonLoadingDialog.dismissLoading(activity!!)
            ToastUtils.showToast(e.message)
            // On a failed resend this switches the screen back to phone entry, hiding the code
            // field the user already saw.
            codeSentSubject.onNext(false!!)
        })
    }

    /**
     * Sends the phone and code as they are typed now. On success, the Boolean from the login call
     * is forwarded to the host. On failure, only a toast is shown and the screen stays as it is.
     */
    private fun triggerLogin() {
        val phone = phoneEdit!!.text.toString()
        val sendSms = smsEdit!!.text.toString()
        CommonLoadingDialog.showLoading(activity!!)
        UserManager.getInstance().loginWithPhoneSms(phone, sendSms)
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(Consumer { b: Boolean? ->
                    UmengEvent.LOGINPAGE2_LOGIN_CLICK.report("status", "success")
                    CommonLoadingDialog.dismissLoading(activity!!)
                    ToastUtils.showToast("登录成功")
                    (activity!! as? LoginHost)?.onLoginResult(b!!)
                }, Consumer { e: Throwable ->
                    UmengEvent.LOGINPAGE2_LOGIN_CLICK.report("status", "fail")
                    CommonLoadingDialog.dismissLoading(activity!!)
                    ToastUtils.showToast("登录失败: " + e.message)
                })
    }

    /**
     * Nothing to clean up here, because every view subscription was bound to the view lifecycle's
     * ON_DESTROY.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reports an analytics event only when the phone field gains focus, not when it loses it.
     */
    private class PhoneFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, b: Boolean) {
            if (b) UmengEvent.LOGINPAGE2_PHONE_EDIT_FOCUS.report()
        }
    }

    /**
     * Does the same for the SMS code field.
     */
    private class CodeFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, b: Boolean) {
            if (b) UmengEvent.LOGINPAGE2_CODE_EDIT_FOCUS.report()
        }
    }

    /**
     * Contract the hosting activity implements. Every call goes through a safe cast, so if the
     * activity does not implement it, these clicks and the login result are silently dropped.
     */
    interface LoginHost {
        fun onLoginResult(login: Boolean)
        fun onCloseClicked()
        fun loginWithHuya()
        fun loginWithWeibo()
        fun loginWithQq()
        fun loginWithWeixin()
    }

    companion object
}
