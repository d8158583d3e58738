/*
 * Binds an account to an app with a fixed field order: app id, account and app version as String16
 * values, SDK version, the two token byte arrays, then the token type mask.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Request 19: bind the account to the app on this device, with the device's tokens.
 */
public class RegPushAppV2Req extends Marshallable {
    public int mAppID;
    public String mAccount;
    public String mAppVer;
    public int mSdkVer;
    public byte[] mToken;
    public byte[] mThirdTokenForNonSys;
    public int mTokenTypeMask;

    public RegPushAppV2Req() {
        setType(19);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushString16(mAccount);
        pushString16(mAppVer);
        pushInt(mSdkVer);
        // Both tokens are byte arrays, so swapping their order here or in unmarshall would still
        // decode but would mix up the tokens.
        pushBytes(mToken);
        pushBytes(mThirdTokenForNonSys);
        pushInt(mTokenTypeMask);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mAppID = popInt();
        mAccount = popString16();
        mAppVer = popString16();
        mSdkVer = popInt();
        mToken = popBytes();
        mThirdTokenForNonSys = popBytes();
        mTokenTypeMask = popInt();
    }
}
