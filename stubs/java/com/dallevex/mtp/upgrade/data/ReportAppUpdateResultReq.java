/*
 * Stand-in for the upgrade SDK's install report (outside code): who reports that a downloaded update
 * got installed.
 */
package com.dallevex.mtp.upgrade.data;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class ReportAppUpdateResultReq extends JceStruct {
    public long lUid = 0;
    public String sGuid = "";
    public String sUA = "";
    public String sSystemInfo = "";
    public int iTokenType = 0;
    public String sAppId = "";

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public void setSSystemInfo(String sSystemInfo) {
        this.sSystemInfo = sSystemInfo;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        os.write(sGuid, 1);
        os.write(sUA, 2);
        os.write(sSystemInfo, 3);
        os.write(iTokenType, 4);
        os.write(sAppId, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lUid = is.read(lUid, 0, false);
        sGuid = is.readString(1, false);
        sUA = is.readString(2, false);
        sSystemInfo = is.readString(3, false);
        iTokenType = is.read(iTokenType, 4, false);
        sAppId = is.readString(5, false);
    }
}
