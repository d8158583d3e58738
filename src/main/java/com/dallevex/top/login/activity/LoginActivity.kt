package com.dallevex.top.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.duowan.topplayer.TopUserInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.ContainerLayoutBindingBase
import com.dallevex.top.login.bindmobile.BindMobileFragment
import com.dallevex.top.login.bindmobile.QuickLoginFragment
import com.dallevex.top.login.bindmobile.SmsLoginFragment
import com.dallevex.top.login.sso.SsoLoginManager
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.NewUserInfoSettingActivity
import com.huyaudbunify.core.AuthEvent
import io.reactivex.functions.Consumer

/**
 * The login screen every login gate opens. It shows the one-tap login when this phone's number is
 * known, otherwise (or on "other login") the SMS login; a third-party login whose account has no
 * phone yet goes on to the bind-mobile step. A successful login closes the screen with RESULT_OK;
 * a new user is sent on to complete the profile.
 */
class LoginActivity : BaseDataBindingActivity<ContainerLayoutBindingBase>(), QuickLoginFragment.LoginCallback,
    SmsLoginFragment.LoginHost, BindMobileFragment.BindListener {

    /** Set while a third-party login waits for the bind-mobile step to finish. */
    private var pendingBind: UserManager.ThirdLoginParams? = null

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun needToolbar(): Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            return
        }
        val quick = !intent.getBooleanExtra(EXTRA_DEFAULT_LOGIN, false) && SsoLoginManager.getPhoneNumber().isNotEmpty()
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, if (quick) QuickLoginFragment.newInstance() else SmsLoginFragment())
            .commitNow()
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** "Other login" on the one-tap page: go on to the SMS login. */
    override fun initStateView() {
        show(SmsLoginFragment())
    }

    override fun onLoginResult(succeed: Boolean) {
        KLog.info(TAG, "login done, new user: %s", succeed)
        // The login result is true for a user the server has just created
        if (succeed) {
            startActivity(Intent(this, NewUserInfoSettingActivity::class.java))
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCloseClicked() {
        finish()
    }

    override fun loginWithHuya() = loginWithThirdParty(TYPE_HUYA)

    override fun loginWithWeibo() = loginWithThirdParty(TYPE_WEIBO)

    override fun loginWithQq() = loginWithThirdParty(TYPE_QQ)

    override fun loginWithWeixin() = loginWithThirdParty(TYPE_WEIXIN)

    /**
     * A third-party login needs the provider's authorisation (its app), which this build has no
     * client for.
     */
    private fun loginWithThirdParty(type: Int) {
        KLog.warn(TAG, "no client for third-party login type %d", type)
        ToastUtils.showToast("未安装对应客户端，请使用手机号登录")
    }

    /**
     * Called by UserManager when a third-party account has no phone bound: ask for the phone.
     */
    private fun requestBind(params: UserManager.ThirdLoginParams) {
        pendingBind = params
        CommonLoadingDialog.dismissLoading(this)
        show(BindMobileFragment.create(params.credential, params.partnerUid, params.loginType))
    }

    /**
     * Starts a third-party login with the provider's token; the server login follows at once, or
     * after the bind-mobile step.
     */
    fun loginWithThirdParty(type: Int, accessToken: String, openId: String) {
        CommonLoadingDialog.showLoading(this)
        UserManager.getInstance().loginWithThirdParty(type, accessToken, openId, Consumer { requestBind(it) })
            .`as`(autoDisposable<Boolean>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({ newUser ->
                CommonLoadingDialog.dismissLoading(this)
                ToastUtils.showToast("登录成功")
                onLoginResult(newUser)
            }, { e ->
                CommonLoadingDialog.dismissLoading(this)
                KLog.error(TAG, e)
                ToastUtils.showToast("登录失败: ${e.message}")
            })
    }

    override fun onBindFinished(loginEvent: AuthEvent.LoginEvent?, userInfo: TopUserInfo?) {
        val params = pendingBind ?: return
        pendingBind = null
        // A null event cancels the third-party login
        params.callback.accept(Pair.create(loginEvent, userInfo))
    }

    override fun close() {
        supportFragmentManager.popBackStack()
    }

    companion object {
        private const val TAG = "LoginActivity"
        private const val EXTRA_DEFAULT_LOGIN = "EXTRA_DEFAULT_LOGIN"

        /** Third-party login types as the sign-in SDK numbers them. */
        const val TYPE_QQ = 1
        const val TYPE_WEIXIN = 2
        const val TYPE_WEIBO = 3
        const val TYPE_HUYA = 29

        fun buildIntent(context: Context): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        fun start(context: Context) {
            context.startActivity(buildIntent(context))
        }

        /**
         * Opens the SMS login directly, e.g. after the server ended the session.
         */
        fun showDefaultLogin(activity: Activity) {
            activity.startActivity(buildIntent(activity).putExtra(EXTRA_DEFAULT_LOGIN, true))
        }
    }
}
