/*
 * Keeps the signed-in user's session and profile in one process-wide instance. On first access it
 * restores uid, udbId, nickname, avatar and sex from MmkvStore, registers a login SDK handler and,
 * if a uid was stored, refreshes credentials through LoginProxy.credLogin. Each login entry point
 * (SMS code, quick mobile login, third-party credential, access-code exchange) first authenticates
 * with the LoginProxy SDK. It then passes the resulting udbId and the SDK's default ticket to
 * loginServer, which calls the UI service and ends in onLoginSuccess or onLoginFailed. Both
 * outcomes go through setters that write MmkvStore and push values into BehaviorSubjects, and
 * setUid notifies UserChangeListeners when the uid changes. Profile edits change local state
 * first, then save to the server and roll back on error.
 */
package com.dallevex.top.user;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.topplayer.GetHuyaAccessReq;
import com.duowan.topplayer.GetHuyaAccessRsp;
import com.duowan.topplayer.LoginWithInfoReq;
import com.duowan.topplayer.LoginWithInfoRsp;
import com.duowan.topplayer.TopUserInfo;
import com.duowan.topplayer.UserBaseAndDetailReq;
import com.duowan.topplayer.UserBaseAndDetailRsp;
import com.duowan.topplayer.UserId;
import com.duowan.topplayer.UserReq;
import com.duowan.topplayer.UserRsp;
import com.duowan.topplayer.api.UI;
import com.dallevex.core.util.AppInfoUtils;
import com.dallevex.core.util.RxUtils;
import com.dallevex.report.EventReporter;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.top.OnlinePushManager;
import com.dallevex.top.router.BaseApp;
import com.dallevex.top.storage.MmkvStore;
import com.dallevex.top.util.ChannelUtils;
import com.huyaudbunify.bean.ResGetTicket;
import com.huyaudbunify.bean.ThirdLoginOption;
import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.core.LoginEvent;
import com.huyaudbunify.handler.HYHandler;
import com.huyaudbunify.handler.ProxyEventHandlerEx;
import com.huyaudbunify.inter.IResponseCallBack;
import com.huyaudbunify.msg.response.MsgLoginCredRes;
import com.huyaudbunify.msg.response.MsgLoginInfoRes;
import com.huyaudbunify.msg.response.MsgLoginPhoneSmsRes;
import com.huyaudbunify.msg.response.MsgLoginThirdRes;
import com.huyaudbunify.msg.response.MsgSendLoginPhoneSms;
import com.hysdkproxy.LoginProxy;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 封装登录逻辑，单例实现
 */
public class UserManager {
    private static final String TAG = "UserManager";

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a reference only
     * after the manager has been fully loaded.
     */
    private static volatile UserManager instance;
    /**
     * Copy-on-write list, so setUid can iterate while listeners are added or removed from another
     * thread, or by a listener during its own notification.
     */
    private CopyOnWriteArrayList<UserChangeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Mutable profile shared by reference through getUserInfo and sent whole by saveUserInfo. The
     * private setters keep this object, MmkvStore and the subjects in step.
     */
    private final TopUserInfo userInfo = new TopUserInfo();
    /**
     * Identity sent with server requests. A nonzero lUid is all that isLoggedIn checks. sToken and
     * udbId are replaced on login, logout and session clearing.
     */
    private final UserId userId = new UserId();

    /**
     * BehaviorSubjects replay their latest value to new subscribers, so a screen that subscribes
     * after loadSavedState still gets the restored avatar, nickname and sex at once.
     */
    private final BehaviorSubject<String> avatarUrlSubject = BehaviorSubject.create();
    private final BehaviorSubject<String> nicknameSubject = BehaviorSubject.create();
    private final BehaviorSubject<Integer> sexSubject = BehaviorSubject.create();
    /**
     * Seeded once in loadSavedState, then emitted on every setUid call even when the uid is
     * unchanged, so subscribers can see the same value repeated.
     */
    private final BehaviorSubject<Boolean> loginStateSubject = BehaviorSubject.create();


    /**
     * Double-checked locking. The unsynchronized read skips the lock once an instance exists, and
     * the second check inside the lock stops two racing threads from both building and loading a
     * manager.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    UserManager manager = new UserManager();
                    // Runs once, only for the first instance. It registers the login handler and
                    // may start a credential refresh, so calling it again would register the
                    // handler twice. The instance is published only once its state is loaded.
                    manager.loadSavedState();  // 第一次创建时尝试登录
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Each getter returns the live subject, not a copy. A value pushed into it directly reaches
     * subscribers but bypasses userInfo and MmkvStore.
     */
    public BehaviorSubject<String> getAvatarUrlSubject() {
        return avatarUrlSubject;
    }

    public BehaviorSubject<String> getNicknameSubject() {
        return nicknameSubject;
    }

    public BehaviorSubject<Integer> getSexSubject() {
        return sexSubject;
    }

    public BehaviorSubject<Boolean> getLoginStateSubject() {
        return loginStateSubject;
    }

    /**
     * 从本地存储中读取用户信息
     */
    private void loadSavedState() {
        MmkvStore store = MmkvStore.getInstance();
        // Missing keys default to 0 or "". With lUid left at 0, isLoggedIn reports false and the
        // credential refresh below is skipped.
        long udbId = store.getLong("udbId", 0L);

        userInfo.uid = store.getLong("uid", 0L);
        userInfo.nickname = store.getString("nickName", "");
        userInfo.avatarUrl = store.getString("avatar", "");
        // Sex is written with putLong by setSex and narrowed back to int here.
        userInfo.sex = (int) store.getLong("sex", 0L);

        userId.lUid = userInfo.uid;
        userId.udbId = udbId;

        // The token comes from the SDK's current ticket, not from MmkvStore.
        userId.sToken = getDefaultTicket();

        userId.sGuid = EventReporter.getGuid(BaseApp.getInstance());
        userId.sHuYaUA = String.format(Locale.ENGLISH,
                "os=android;appChannel=%s/android;appVerName=%s;appVerCode=%s",
                ChannelUtils.getChannel(BaseApp.getInstance()),
                AppInfoUtils.getVersionName(BaseApp.getInstance()),
                String.valueOf(AppInfoUtils.getVersionCode(BaseApp.getInstance())));
        userId.sCookie = "1.0";
        userId.iTokenType = 2;


        // The handler field is already set here, because instance field initializers run during
        // construction and getInstance calls this method afterwards. It stays registered for the
        // life of the process.
        LoginProxy.getInstance().addHandler(handler);

        KLog.info("UserManager", "init uid=%d udbId=%d", userId.lUid, userId.udbId);

        // Seeds the profile subjects from storage. The login state subject is seeded in the branch
        // below.
        avatarUrlSubject.onNext(userInfo.avatarUrl);
        nicknameSubject.onNext(userInfo.nickname);
        sexSubject.onNext(userInfo.sex);

        // A stored uid means an earlier session. The refresh is asynchronous: login state is
        // reported true immediately, before the SDK answers.
        if (userId.lUid != 0) {
            // 如果已经登录则刷新一次凭证
            KLog.info(TAG, "credLogin");
            LoginProxy.getInstance().credLogin(udbId,
                    "",
                    "",
                    false, "credLogin", new IResponseCallBack<MsgLoginCredRes>(MsgLoginCredRes.class) {
                        @Override
                        public void onResponse(MsgLoginCredRes msgLoginCredRes) {
                            handleCredLoginResponse(msgLoginCredRes);
                        }

                        // A missing event or a nonzero uiAction clears the session, which emits
                        // false through setUid(0). On success loginServer gets a null emitter,
                        // because no subscriber waits on this refresh and only the side effects of
                        // onLoginSuccess or onLoginFailed apply.
                        public void handleCredLoginResponse(MsgLoginCredRes msgLoginCredRes) {
                            if (msgLoginCredRes == null || msgLoginCredRes.getLoginEvent() == null) {
                                KLog.error(TAG, "credLogin failed: no login event");
                                clearSession();
                                return;
                            }
                            AuthEvent.LoginEvent event = msgLoginCredRes.getLoginEvent();
                            if (event.uiAction == 0) {
                                // 登录成功
                                try {
                                    // If the uid string is not numeric, parseLong throws. The
                                    // catch only logs it, so the restored session stays as loaded.
                                    long udbId = Long.parseLong(event.getUid());
                                    String ticket = getDefaultTicket();
                                    loginServer(udbId, ticket, null);
                                } catch (Exception e) {
                                    KLog.error(TAG, e);
                                }
                            } else {
                                // 登录失败
                                KLog.error(TAG, "credLogin failed action=%d, errCode=%d, desc=%s",
                                        event.uiAction,
                                        event.errCode,
                                        event.description);
                                clearSession();
                            }

                        }
                    });

            // Analytics sign-in and the push start are based only on the stored uid and run
            // without waiting for credLogin to answer.
            MobclickAgent.onProfileSignIn(String.valueOf(udbId));

            OnlinePushManager.Companion.getInstance().start();

            loginStateSubject.onNext(true);
        } else {
            loginStateSubject.onNext(false);
        }
    }

    /**
     * The login SDK's current ticket, or "" when it holds none.
     */
    private static String getDefaultTicket() {
        ResGetTicket defaultToken = LoginProxy.getInstance().getDefaultToken();
        return defaultToken != null ? defaultToken.getToken() : "";
    }

    public long getUid() {
        return userId.lUid;
    }

    public long getUdbId() {
        return userId.udbId;
    }

    /**
     * Static and reads storage directly, so calling it never creates the instance or runs
     * loadSavedState. It can briefly differ from getUdbId, because onLoginSuccess writes udbId to
     * storage on an io thread.
     */
    public static long getStoredUdbId() {
        return MmkvStore.getInstance().getLong("udbId", 0L);
    }

    public String getNickname() {
        return userInfo.getNickname();
    }

    /**
     * Optimistic update: the field, storage and nicknameSubject change at call time, before
     * anything is subscribed. An error from the save restores the previous value through the same
     * setter. An equal value, including two nulls under TextUtils.equals, completes without a
     * request.
     */
    public Completable updateNickname(String nickname) {
        if (!TextUtils.equals(userInfo.nickname, nickname)) {
            final String previous = userInfo.nickname;
            setNickname(nickname);
            // The whole userInfo is sent, not only the changed field, so any other pending local
            // changes go along with it.
            return saveUserInfo(userInfo)
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            setNickname(previous);
                        }
                    });
        } else {
            return Completable.complete();
        }
    }

    /**
     * Writes the field, storage and subject together. Both the update path and the rollback path
     * rely on this.
     */
    private void setNickname(String nickname) {
        userInfo.nickname = nickname;
        MmkvStore.getInstance().putString("nickName", nickname);
        nicknameSubject.onNext(nickname);
    }

    public String getAvatarUrl() {
        return userInfo.avatarUrl;
    }

    /**
     * Same pattern as updateNickname. For example, changing "a" to "b" emits "b" at once and, if
     * the save fails, emits "a" again and stores it back.
     */
    public Completable updateAvatarUrl(String avatarUrl) {
        if (!TextUtils.equals(userInfo.avatarUrl, avatarUrl)) {
            final String previous = userInfo.avatarUrl;
            setAvatarUrl(avatarUrl);
            return saveUserInfo(userInfo)
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            setAvatarUrl(previous);
                        }
                    });
        } else {
            return Completable.complete();
        }
    }

    private void setAvatarUrl(String avatarUrl) {
        userInfo.avatarUrl = avatarUrl;
        MmkvStore.getInstance().putString("avatar", avatarUrl);
        avatarUrlSubject.onNext(avatarUrl);
    }

    public int getSex() {
        return userInfo.sex;
    }

    /**
     * Ints are compared with !=, so updateSex(0) while sex is already 0 completes without a
     * request.
     */
    public Completable updateSex(int sex) {
        if (userInfo.sex != sex) {
            final int previous = userInfo.sex;
            setSex(sex);
            return saveUserInfo(userInfo)
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            setSex(previous);
                        }
                    });
        } else {
            return Completable.complete();
        }
    }

    /**
     * Stored as a long to match the getLong read in loadSavedState.
     */
    private void setSex(int sex) {
        userInfo.sex = sex;
        MmkvStore.getInstance().putLong("sex", sex);
        sexSubject.onNext(sex);
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per uid change.
     */
    public void addListener(UserChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(UserChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Based only on lUid. During the startup credential refresh this is already true before the
     * server has confirmed anything.
     */
    public boolean isLoggedIn() {
        return userId.lUid != 0;
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Unlike clearSession, this also signs the SDK out, sets sToken to "" rather than the SDK
        // ticket, and writes udbId to storage on the calling thread.
        LoginProxy.getInstance().loginOut();

        userId.sToken = "";
        userId.udbId = 0;

        setAvatarUrl("");
        setNickname("");
        setSex(0);
        // setUid comes after the profile is cleared, so listeners see an empty profile. If lUid
        // was already 0, userInfo.uid is left as it was.
        setUid(0);

        // Resets the uid held by Warehouse, which onLoginSuccess sets to the udbId.
        Warehouse.INSTANCE.setUid(0);

        MobclickAgent.onProfileSignOff();

        MmkvStore.getInstance().putLong("udbId", 0);
    }
    /**
     * 保存用户资料
     */
    private Completable saveUserInfo(TopUserInfo info) {
        // Sends the shared userId with the given info. Any emitted item is reduced to completion,
        // so only a stream error fails, and that error triggers the callers' rollback.
        UserBaseAndDetailReq req = new UserBaseAndDetailReq();
        req.setTId(getUserId());
        req.setTInfo(info);
        return NS.get(UI.class)
                .setUserInfoWithVerify(req)
                .map(UserManager::mapSaveResult)
                .compose(RxUtils.newTransformer())
                .flatMapCompletable(new Function<Integer, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Integer integer) throws Exception {
                        return Completable.complete();
                    }
                });
    }

    private static Integer mapSaveResult(UserBaseAndDetailRsp rsp) throws Exception {
        // TODO 解析结果
        return 1;
    }

    /**
     * 发送验证码
     */
    public Completable sendLoginSms(final String phone) {
        // Completable.create defers the SDK call until subscription, so each subscription sends
        // its own SMS request. It completes when the response header's ret is 0. A null response,
        // data or header fails with a generic message, and any other ret fails with the header
        // description appended.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                LoginProxy.getInstance().sendLoginPhoneSms(phone,
                        0, 0, "", new IResponseCallBack<MsgSendLoginPhoneSms>(MsgSendLoginPhoneSms.class) {
                    @Override
                    public void onResponse(MsgSendLoginPhoneSms msgSendLoginPhoneSms) {
                        handleSmsResponse(msgSendLoginPhoneSms);
                    }

                    public void handleSmsResponse(MsgSendLoginPhoneSms msgSendLoginPhoneSms) {
                        if (msgSendLoginPhoneSms == null
                                || msgSendLoginPhoneSms.getRetData() == null
                                || msgSendLoginPhoneSms.getRetData().getHeader() == null) {
                            RxUtils.emitCompletableError(emitter, new RuntimeException("发送验证码失败，请稍后重试"));
                            return;
                        }
                        int ret = msgSendLoginPhoneSms.getRetData().getHeader().getRet();
                        if (ret == 0) {
                            // 发送成功
                            RxUtils.emitComplete(emitter);
                        } else {
                            KLog.error(TAG, "sendLoginPhoneSms failed: ret=%d",
                                    msgSendLoginPhoneSms.getRetData().getHeader().getRet());
                            RxUtils.emitCompletableError(emitter, new RuntimeException("发送验证码失败："
                                    + msgSendLoginPhoneSms.getRetData().getHeader().getDescription()));
                        }

                    }
                });
            }
        });
    }

    /**
     * 手机验证码登录
     *
     * @param phone 手机号
     * @param code  验证码
     * @return Observable. true表示新用户
     */
    public Observable<Boolean> loginWithPhoneSms(final String phone, String code) {
        // Emits one Boolean, the server's new-user flag, through loginServer and onLoginSuccess,
        // or an error. An SDK rejection fails with event.description and leaves the current
        // session as it is. Only a server-side failure clears it, through onLoginFailed.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                LoginProxy.getInstance().loginPhoneSms(phone, code,
                        0, false, "loginPhoneSms", new IResponseCallBack<MsgLoginPhoneSmsRes>(MsgLoginPhoneSmsRes.class) {
                            @Override
                            public void onResponse(MsgLoginPhoneSmsRes msgLoginPhoneRes) {
                                handleLoginResponse(msgLoginPhoneRes);
                            }

                            public void handleLoginResponse(MsgLoginPhoneSmsRes msgLoginPhoneRes) {
                                if (msgLoginPhoneRes == null || msgLoginPhoneRes.getLoginEvent() == null) {
                                    RxUtils.emitError(emitter, new RuntimeException("登录失败，请稍后重试"));
                                    return;
                                }
                                AuthEvent.LoginEvent event = msgLoginPhoneRes.getLoginEvent();
                                // uiAction 0 counts as success. The SDK uid string becomes the
                                // udbId, and the SDK's current ticket is read just after the
                                // login.
                                if (event.uiAction == 0) {
                                    // 登录成功
                                    long udbId = Long.valueOf(event.getUid());
                                    String ticket = getDefaultTicket();
                                    loginServer(udbId, ticket, emitter);
                                } else {
                                    // 登录失败
                                    KLog.error(TAG, "loginPhone failed action=%d, errCode=%d, desc=%s",
                                            event.uiAction,
                                            event.errCode,
                                            event.description);
                                    RxUtils.emitError(emitter, new RuntimeException(event.description));
                                }
                            }
                        });
            }
        });
    }

    /**
     * 一键登录
     *
     * @param type       移动参数
     * @param quickToken 鉴权token
     */
    public Observable<Boolean> loginWithMobileQuick(int type, String quickToken) {
        // Same flow as loginWithPhoneSms, but uses the SDK's quick mobile login, whose callback
        // delivers MsgLoginInfoRes.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                LoginProxy.getInstance().loginMobileQuick(type, quickToken,
                        false, "loginMobileQuick", new IResponseCallBack<MsgLoginInfoRes>(MsgLoginInfoRes.class) {
                            @Override
                            public void onResponse(MsgLoginInfoRes msgLoginPasswdRes) {
                                handleLoginResponse(msgLoginPasswdRes);
                            }

                            public void handleLoginResponse(MsgLoginInfoRes msgLoginPasswdRes) {
                                if (msgLoginPasswdRes == null || msgLoginPasswdRes.getLoginEvent() == null) {
                                    RxUtils.emitError(emitter, new RuntimeException("登录失败，请稍后重试"));
                                    return;
                                }
                                AuthEvent.LoginEvent event = msgLoginPasswdRes.getLoginEvent();
                                if (event.uiAction == 0) {
                                    // 登录成功
                                    long udbId = Long.valueOf(event.getUid());
                                    String ticket = getDefaultTicket();
                                    loginServer(udbId, ticket, emitter);
                                } else {
                                    // 登录失败
                                    KLog.error(TAG, "loginPassport failed action=%d, errCode=%d, desc=%s",
                                            event.uiAction,
                                            event.errCode,
                                            event.description);
                                    RxUtils.emitError(emitter, new RuntimeException(event.description));
                                }
                            }
                        });
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param loginType   第三方登录类型
     * @param credential  token 必填
     * @param partnerUid  第三方用户id
     * @param allowBind   是否允许绑定交互. 传一个callback进来进行绑定交互
     * @return true表示新用户
     */
    public Observable<Boolean> loginWithThirdParty(int loginType, String credential, String partnerUid, Consumer<ThirdLoginParams> allowBind) {
        // Three outcomes from the SDK. uiAction 0 logs into the server, passing any third-party
        // nickname and avatar so that loginServer uses loginWithInfo. Otherwise errCode 2001 hands
        // a ThirdLoginParams to allowBind and waits. Any other result fails with the description.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                ThirdLoginOption option = new ThirdLoginOption();
                option.partnerUid = partnerUid;
                LoginProxy.getInstance().thirdLogin(loginType,
                        credential,
                        option,
                        "", false, "thirdLogin",
                        new IResponseCallBack<MsgLoginThirdRes>(MsgLoginThirdRes.class) {
                            @Override
                            public void onResponse(MsgLoginThirdRes msgLoginThirdRes) {
                                handleThirdLoginResponse(msgLoginThirdRes);
                            }

                            public void handleThirdLoginResponse(MsgLoginThirdRes msgLoginThirdRes) {
                                if (msgLoginThirdRes == null || msgLoginThirdRes.getLoginEvent() == null) {
                                    RxUtils.emitError(emitter, new RuntimeException("登录失败，请稍后重试"));
                                    return;
                                }
                                AuthEvent.LoginEvent event = msgLoginThirdRes.getLoginEvent();
                                KLog.info(TAG, "thirdLogin return uiAction=%s errCode=%s", event.uiAction, event.errCode);
                                if (event.uiAction == 0) {
                                    // 登录成功
                                    TopUserInfo userInfo = null;
                                    // Only nickname and imageUrl are copied. Gender is logged
                                    // below but not put into the submitted profile.
                                    if (event.thirdPartyInfo != null) {
                                        userInfo = new TopUserInfo();
                                        userInfo.nickname = event.thirdPartyInfo.nickname;
                                        userInfo.avatarUrl = event.thirdPartyInfo.imageUrl;
                                    }
                                    if (event.thirdPartyInfo != null) {
                                        KLog.info(TAG, "thirdLogin thirPartyInfo: nick=%s avatar=%s gender=%s",
                                                event.thirdPartyInfo.nickname, event.thirdPartyInfo.imageUrl, event.thirdPartyInfo.gender);
                                    } else {
                                        KLog.info(TAG, "thirdLogin thirdPartyInfo == null");
                                    }
                                    long udbId = Long.valueOf(event.getUid());
                                    String ticket = getDefaultTicket();
                                    loginServer(udbId, ticket, userInfo, emitter);
                                } else if (event.errCode == 2001) {  // 手机未绑定
                                    KLog.info(TAG, "thirdLogin " +
                                            "---> bindMobile");
                                    try {
                                        // 需要走绑定流程
                                        ThirdLoginParams param = new ThirdLoginParams();
                                        param.loginType = loginType;
                                        param.credential = credential;
                                        param.partnerUid = partnerUid;
                                        // The bind flow must call this with a pair. A non-null
                                        // event logs into the server with pair.second as the
                                        // profile, and a null pair.second selects the plain login
                                        // request. A null event ends the stream with
                                        // CancellationException.
                                        param.callback = new Consumer<Pair<AuthEvent.LoginEvent, TopUserInfo>>() {
                                            @Override
                                            public void accept(Pair<AuthEvent.LoginEvent, TopUserInfo> pair) throws Exception {
                                                AuthEvent.LoginEvent event = pair.first;
                                                KLog.info(TAG, "thirdLogin ---> bindMobile ---> callback %s", event);
                                                if (event != null) {
                                                    // 绑定成功
                                                    long udbId = Long.valueOf(event.getUid());
                                                    String ticket = getDefaultTicket();
                                                    loginServer(udbId, ticket, pair.second, emitter);
                                                } else {
                                                    // 取消绑定, 返回失败
                                                    RxUtils.emitError(emitter, new CancellationException());
                                                }
                                            }
                                        };
                                        // 返回出去
                                        allowBind.accept(param);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // 登录失败
                                    KLog.error(TAG, "loginThird failed action=%d, errCode=%d, desc=%s",
                                            event.uiAction,
                                            event.errCode,
                                            event.description);
                                    RxUtils.emitError(emitter, new RuntimeException(event.description));
                                }
                            }

                        });
            }
        });
    }

    // 直接调用三方授权登录
    public Observable<Boolean> loginWithHuyaAccess(String code, Consumer<ThirdLoginParams> allowBind) {
        GetHuyaAccessReq req = new GetHuyaAccessReq();
        req.authCode = code;
        // Exchanges an authorization code for an access token and open id through the UI service,
        // then continues as a third-party login with that token as the credential and the open id
        // as the partner uid.
        return NS.get(UI.class)
                .getHuyaAccessToken(req)
                .map(new Function<GetHuyaAccessRsp, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> apply(GetHuyaAccessRsp rsp) throws Exception {
                        // rsp.result is a JSON string. For example,
                        // {"code":0,"data":{"access_token":"t","open_id":"o"}} yields
                        // Pair("t","o"). A nonzero code throws with msg, or "" if absent, through
                        // optString. A missing code, data, access_token or open_id throws
                        // JSONException. Either way the stream fails before any SDK login.
                        String body = rsp.result;
                        JSONObject json = new JSONObject(body);
                        // This local code shadows the method's code parameter inside map.
                        int code = json.getInt("code");
                        KLog.info(TAG, "getAccessToken success, code = %d", code);
                        if (code != 0) {
                            throw new RuntimeException(json.optString("msg"));
                        } else {
                            JSONObject bodyJson = json.getJSONObject("data");
                            String token = bodyJson.getString("access_token");
                            String openId = bodyJson.getString("open_id");
                            KLog.info(TAG, "getAccessToken success");
                            return Pair.create(token, openId);
                        }
                    }
                })
                .compose(RxUtils.newTransformer())
                .flatMap(new Function<Pair<String, String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Pair<String, String> pair) throws Exception {
                        // flatMap subscribes to the third-party login Observable, so its single
                        // Boolean or its error becomes this stream's result.
                        return loginWithThirdParty(29, pair.first,
                                pair.second,
                                allowBind);
                    }
                });
    }


    /**
     * Returns the live shared object, which login, logout and clearSession change in place.
     */
    public UserId getUserId() {
        return userId;
    }

    public TopUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Listeners fire only on a real change, such as 0 to 1234 or 1234 to 0. The login state
     * subject emits on every call, so setUid(0) while already logged out still emits false. A
     * listener that throws stops the loop for the listeners after it.
     */
    private void setUid(long newUid) {
        if (userId.lUid != newUid) {
            userId.lUid = newUid;
            userInfo.uid = newUid;
            MmkvStore.getInstance().putLong("uid", newUid);
            for (UserChangeListener listener : listeners) {
                listener.onUserChanged();
            }
        }

        loginStateSubject.onNext(newUid != 0);
    }

    /**
     * The userInfo parameter shadows the field. It is the server's profile (rsp.tInfo), and its
     * fields are read directly, so it must not be null. Token and udbId are set first, then the
     * profile, then the uid, then the emitter is signaled.
     */
    private void onLoginSuccess(long uid, long udbId, String token, TopUserInfo userInfo, boolean isNewUser, ObservableEmitter<Boolean> emitter) {
        KLog.info(TAG, "onLoginSuccess %d %d", uid, udbId);
        userId.sToken = token;
        userId.udbId = udbId;

        Warehouse.INSTANCE.setUid(udbId);
        MobclickAgent.onProfileSignIn(String.valueOf(udbId));

        setAvatarUrl(userInfo.avatarUrl);
        setNickname(userInfo.nickname);
        setSex(userInfo.sex);

        // The uid is set after the profile fields, so listeners in setUid see the new uid together
        // with the new user's avatar, nickname and sex.
        setUid(uid);

        // setUid copies the uid into userInfo only when lUid changes. This line keeps userInfo.uid
        // equal to lUid in every case.
        this.userInfo.uid = userId.lUid;

        // The subscriber sees success before udbId reaches storage, so getStoredUdbId can still
        // return the old value right afterwards.
        RxUtils.emitSuccess(emitter, isNewUser);

        // Keeps the disk write off the calling thread. The Runnable reads userId.udbId when it
        // runs, not when it is scheduled.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                MmkvStore.getInstance().putLong("udbId", userId.udbId);
            }
        });
    }

    /**
     * A server login failure wipes the whole session, including a user who was logged in before,
     * and then fails the emitter with the given error.
     */
    private void onLoginFailed(Throwable error, ObservableEmitter<Boolean> emitter) {
        KLog.warn(TAG, "onLoginFailed");
        clearSession();
        RxUtils.emitError(emitter, error);
    }

    /**
     * Unlike logout, it does not sign the SDK out, keeps the SDK's current ticket in sToken, and
     * zeroes udbId in storage on an io thread.
     */
    private void clearSession() {
        userId.sToken = getDefaultTicket();
        userId.udbId = 0;

        // Cleared here directly, because setUid(0) leaves userInfo.uid alone when lUid is already
        // 0.
        userInfo.uid = 0;
        setAvatarUrl("");
        setNickname("");
        setSex(0);
        setUid(0);

        Warehouse.INSTANCE.setUid(0);

        MobclickAgent.onProfileSignOff();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                MmkvStore.getInstance().putLong("udbId", 0);
            }
        });
    }

    /**
     * Only logs: the event class name, plus a line each for SMS verify and timeout events. The
     * login flows get their results from their own per-request callbacks.
     */
    private void onAuthEvent(AuthEvent.AuthBaseEvent event) {
        KLog.info(TAG, "onLoginEvent event=%s", event.getClass().getSimpleName());
        if (event instanceof AuthEvent.LoginEvent) {
            // 登录回调
        } else if (event instanceof AuthEvent.VerifySmsCodeEvent) {
            // 验证短信回调
            KLog.info(TAG, "VerifySmsCodeEvent");
        } else if (event instanceof AuthEvent.TimeoutEvent) {
            KLog.error(TAG, "onAuthRes TimeoutEvent failed");
        } else if (event instanceof AuthEvent.SendSmsEvent) {
            // 发送短信回调
            AuthEvent.SendSmsEvent sendEvent = (AuthEvent.SendSmsEvent) event;
        }
    }

    /**
     * For flows with no profile to submit. A null userInfo selects the plain login request.
     */
    private void loginServer(long udbId, String ticket, ObservableEmitter<Boolean> emitter) {
        loginServer(udbId, ticket, null, emitter);
    }

    /**
     * 用udb凭证登录业务服务器，userInfo不为空时一并提交用户资料
     */
    private void loginServer(long udbId, String ticket, TopUserInfo userInfo, ObservableEmitter<Boolean> emitter) {
        // Each branch builds a new UserId that copies guid, UA, cookie, token type and the current
        // lUid from the shared userId, with the new udbId and ticket. The shared identity is
        // changed only later, in onLoginSuccess. The subscription's Disposable is not kept.
        KLog.info(TAG, "loginServer %d", udbId);
        if (userInfo == null) {
            UserId id = new UserId();
            id.lUid = userId.lUid;
            id.sGuid = userId.sGuid;
            id.sHuYaUA = userId.sHuYaUA;
            id.sCookie = userId.sCookie;
            id.iTokenType = userId.iTokenType;
            id.udbId = udbId;
            id.sToken = ticket;
            UserReq req = new UserReq();
            req.tId = id;
            // A random UUID gives each plain login request its own sequence id.
            req.sSeq = UUID.randomUUID().toString();
            NS.get(UI.class)
                    .login(req)
                    .compose(RxUtils.newTransformer())
                    .subscribe(new Consumer<UserRsp>() {
                        @Override
                        public void accept(UserRsp rsp) throws Exception {
                            KLog.debug(TAG, "loginServer success rsp=%s", rsp);
                            // isNewUser == 1 turns the int flag into the Boolean the login
                            // Observables emit. Any other value counts as false.
                            onLoginSuccess(rsp.tId.lUid, udbId, ticket, rsp.tInfo, rsp.isNewUser == 1, emitter);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            KLog.error(TAG, "loginServer failed");
                            KLog.error(TAG, e);
                            // The original error is only logged. The emitter receives a generic
                            // RuntimeException.
                            onLoginFailed(new RuntimeException("login server failed"), emitter);
                        }
                    });
        } else {
            UserId id = new UserId();
            id.lUid = userId.lUid;
            id.sGuid = userId.sGuid;
            id.sHuYaUA = userId.sHuYaUA;
            id.sCookie = userId.sCookie;
            id.iTokenType = userId.iTokenType;
            id.udbId = udbId;
            id.sToken = ticket;
            // This request carries the third-party profile. No sequence id is set on this path.
            LoginWithInfoReq req = new LoginWithInfoReq();
            req.tId = id;
            req.userInfo = userInfo;
            NS.get(UI.class)
                    .loginWithInfo(req)
                    .compose(RxUtils.newTransformer())
                    .subscribe(new Consumer<LoginWithInfoRsp>() {
                        @Override
                        public void accept(LoginWithInfoRsp rsp) throws Exception {
                            KLog.debug(TAG, "loginServer success rsp=%s", rsp);
                            onLoginSuccess(rsp.tId.lUid, udbId, ticket, rsp.tInfo, rsp.isNewUser == 1, emitter);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            KLog.error(TAG, "loginServer failed");
                            KLog.error(TAG, e);
                            onLoginFailed(new RuntimeException("login server failed"), emitter);
                        }
                    });
        }
    }

    /**
     * Built on the main looper, so SDK messages delivered through it run on the main thread. Only
     * results with uSrvResCode 4 go on to onAuthEvent, and the cast expects the SDK to send a
     * ProxyLoginResNGEvent for them.
     */
    private HYHandler handler = new HYHandler(Looper.getMainLooper()) {

        @MessageHandler(message = 110004)
        public void onAuthRes(LoginEvent.LoginResNGEvent res) {
            KLog.debug(TAG, "onAuthRes %s", res.uSrvResCode);
            if (res.uSrvResCode == 4) {  // RES_UAUTH
                KLog.debug(TAG, "onAuthRes RES_UAUTH");
                // 鉴权请求回调
                ProxyEventHandlerEx.ProxyLoginResNGEvent oNewEvent = (ProxyEventHandlerEx.ProxyLoginResNGEvent) res;
                onAuthEvent(oNewEvent.event);
            }
        }
    };

    /**
     * Given to the allowBind consumer when a third-party login needs a bound phone. It holds the
     * original login type, credential and partner uid, and its callback resumes or cancels the
     * pending login.
     */
    public static class ThirdLoginParams {
        public int loginType;
        public String credential;
        public String partnerUid;
        public Consumer<Pair<AuthEvent.LoginEvent, TopUserInfo>> callback;
    }

    /**
     * Called synchronously from setUid, on whichever thread changed the uid, and only when the uid
     * value actually changes.
     */
    public interface UserChangeListener {
        void onUserChanged();
    }
}
