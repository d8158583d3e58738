/*
 * Shows a one-tap login screen that displays the phone number from SsoLoginManager and offers
 * third-party login buttons, the user agreement and privacy policy pages. Each button reports an
 * analytics event and then hands its action to the host activity through LoginCallback. The
 * quick-login button instead runs the whole mobile login here and passes only the result to the
 * host.
 */
package com.dallevex.top.login.bindmobile

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.top.R
import com.dallevex.top.databinding.LoginBindingBase
import com.dallevex.top.login.sso.SsoLoginManager
import com.dallevex.top.user.UserManager
import com.dallevex.top.web.WebActivity

class QuickLoginFragment : BaseBindingFragment<LoginBindingBase>() {

    companion object {

        fun newInstance(): QuickLoginFragment {
            return QuickLoginFragment()
        }
    }

    /**
     * The host activity implements this; every call goes through a safe cast, so a host that does
     * not implement it simply gets no callback.
     */
    interface LoginCallback {
        fun initStateView()
        fun loginWithHuya()
        fun loginWithWeibo()
        fun loginWithQq()
        fun loginWithWeixin()
        fun onLoginResult(succeed: Boolean)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_mobile_quick_login
    }

    /**
     * The views must exist before initViews binds them, so the call comes after super, and the
     * page-shown event is reported once per view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        UmengEvent.LOGINPAGE1_SHOW.report()
    }

    private fun initViews() {
        mBinding.imgLogo.loadCorner(R.mipmap.ic_launcher, resources.getDimensionPixelSize(R.dimen.sw_16dp))
        mBinding.tvPhoneNum.text = SsoLoginManager.getPhoneNumber()
        // Switching to other login methods is left entirely to the host's initStateView.
        mBinding.otherLogin.setOnClickListener() {
            (activity!! as? LoginCallback)?.initStateView()
            UmengEvent.LOGINPAGE1_OTHER_CLICK.report()
        }
        mBinding.huyaLogin.setOnClickListener {
            UmengEvent.usr_click_huya_loginpage1.report()
            (activity as? LoginCallback)?.loginWithHuya()
        }
        mBinding.qqLogin.setOnClickListener() {
            UmengEvent.usr_click_qq_loginpage1.report()
            (activity as? LoginCallback)?.loginWithQq()
        }
        mBinding.weiboLogin.setOnClickListener() {
            UmengEvent.usr_click_weibo_loginpage1.report()
            (activity as? LoginCallback)?.loginWithWeibo()
        }
        mBinding.weixinLogin.setOnClickListener() {
            UmengEvent.usr_click_weixin_loginpage1.report()
            (activity as? LoginCallback)?.loginWithWeixin()
        }

        mBinding.userAgreement.setOnClickListener() {
            UmengEvent.LOGINPAGE2_USER_CLICK.report()
            WebActivity.start(activity!!, Uri.parse("https://pages.example/topic/8977/mobile/index.html"))
        }
        mBinding.privacyPolicy.setOnClickListener() {
            UmengEvent.LOGINPAGE2_PRIVACY_CLICK.report()
            WebActivity.start(activity!!, Uri.parse("https://pages.example/topic/8975/mobile/index.html"))
        }

        // The loading dialog stays up until either the success or the error handler dismisses it.
        mBinding.quickLogin.setOnClickListener {
            CommonLoadingDialog.showLoading(activity!!)
            // The SSO token is paired with the device carrier and sent to loginWithMobileQuick;
            // its emitted Boolean becomes succeed. The chain is disposed when the view lifecycle
            // reaches ON_DESTROY, so neither handler runs after the view is gone.
            SsoLoginManager.getLoginToken().flatMap { uuid ->
                val carrier = SsoLoginManager.getCarrier(activity!!)
                UserManager.getInstance().loginWithMobileQuick(carrier, uuid)
            }.`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)).subscribe({ succeed ->
                UmengEvent.LOGINPAGE1_LOGIN_CLICK.report("status","success")
                // The dialog is dismissed before the host callback, and the Boolean is forwarded
                // unchanged.
                CommonLoadingDialog.dismissLoading(activity!!)
                ToastUtils.showToast("登录成功")
                (activity!! as? LoginCallback)?.onLoginResult(succeed)
            }, { throwable ->
                UmengEvent.LOGINPAGE1_LOGIN_CLICK.report("status","fail")
                // On error the host is not notified, so the user stays on this screen with the
                // error message shown.
                CommonLoadingDialog.dismissLoading(activity!!)
                ToastUtils.showToast("登录失败: ${throwable.message}")
            })
        }
    }
}
