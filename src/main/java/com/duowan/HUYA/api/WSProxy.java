/*
 * Declares one remote call, test, with no result payload, served over the Wup protocol by the
 * hysignalconfig servant.
 */
package com.duowan.HUYA.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("hysignalconfig")
public interface WSProxy {
    NSCall<Void> test();
}
