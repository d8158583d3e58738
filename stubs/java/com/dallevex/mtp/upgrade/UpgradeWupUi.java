/*
 * Stand-in for the upgrade SDK's server calls (outside code): the update query and the install
 * report, on the replacement server's "upgradeui" servant.
 */
package com.dallevex.mtp.upgrade;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;

@NSApi(WupProtocol.class)
@WupServant("upgradeui")
public interface UpgradeWupUi {

    @WupFunc("getAppUpdateInfo")
    NSCall<GetAppUpdateInfoRsp> getAppUpdateInfo(GetAppUpdateInfoReq request);

    @WupFunc("reportAppUpdateResult")
    NSCall<Object> reportAppUpdateResult(ReportAppUpdateResultReq request);
}
