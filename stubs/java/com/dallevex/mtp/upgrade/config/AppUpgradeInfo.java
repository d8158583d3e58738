/*
 * Stand-in for the upgrade SDK's upgrade record (outside code): the query, its answer and the name
 * of the app it is for.
 */
package com.dallevex.mtp.upgrade.config;

import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;

public class AppUpgradeInfo {
    private GetAppUpdateInfoReq requestInfo;
    private GetAppUpdateInfoRsp responseInfo;
    private String name;

    public AppUpgradeInfo setRequestInfo(GetAppUpdateInfoReq requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    public AppUpgradeInfo setResponseInfo(GetAppUpdateInfoRsp responseInfo) {
        this.responseInfo = responseInfo;
        return this;
    }

    public AppUpgradeInfo setName(String name) {
        this.name = name;
        return this;
    }

    public GetAppUpdateInfoReq getRequestInfo() {
        return requestInfo;
    }

    public GetAppUpdateInfoRsp getResponseInfo() {
        return responseInfo;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AppUpgradeInfo{name=" + name + ", responseInfo=" + responseInfo + "}";
    }
}
