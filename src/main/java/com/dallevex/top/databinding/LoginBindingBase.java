/*
 * Gives callers direct, final access to the ten views that a subclass maps out of its layout: one
 * logo image, four more images and five text views. The constructor hands the component, root and
 * observable-field count to ViewDataBinding first, then stores each view. Its parameter order is
 * the order in which the subclass passes slots 1 to 10, so adding or moving a view means changing
 * both.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One-tap login page: the masked number of this phone, the login button, other ways to log in and the policy links.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    public final ImageView imgLogo;
    public final TextView tvPhoneNum;
    public final TextView quickLogin;
    public final TextView otherLogin;
    public final ImageView huyaLogin;
    public final ImageView qqLogin;
    public final ImageView weiboLogin;
    public final ImageView weixinLogin;
    public final TextView userAgreement;
    public final TextView privacyPolicy;

    protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgLogo
        , TextView tvPhoneNum
        , TextView quickLogin
        , TextView otherLogin
        , ImageView huyaLogin
        , ImageView qqLogin
        , ImageView weiboLogin
        , ImageView weixinLogin
        , TextView userAgreement
        , TextView privacyPolicy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.tvPhoneNum = tvPhoneNum;
        this.quickLogin = quickLogin;
        this.otherLogin = otherLogin;
        this.huyaLogin = huyaLogin;
        this.qqLogin = qqLogin;
        this.weiboLogin = weiboLogin;
        this.weixinLogin = weixinLogin;
        this.userAgreement = userAgreement;
        this.privacyPolicy = privacyPolicy;
    }
}
