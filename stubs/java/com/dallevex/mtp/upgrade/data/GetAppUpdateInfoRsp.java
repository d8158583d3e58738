/*
 * Stand-in for the upgrade SDK's update answer (outside code): whether a newer build exists
 * (iIsUpdate not 0), where to download it and the text shown with it.
 */
package com.dallevex.mtp.upgrade.data;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public class GetAppUpdateInfoRsp extends JceStruct {
    private static ArrayList<String> cacheDownloadUrl;

    public int iIsUpdate = 0;
    public ArrayList<String> vDownloadUrl = new ArrayList<>();
    public String sContent = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iIsUpdate, 0);
        if (vDownloadUrl != null) {
            os.write(vDownloadUrl, 1);
        }
        os.write(sContent, 2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        iIsUpdate = is.read(iIsUpdate, 0, false);
        if (cacheDownloadUrl == null) {
            cacheDownloadUrl = new ArrayList<>();
            cacheDownloadUrl.add("");
        }
        vDownloadUrl = (ArrayList<String>) is.read((Object) cacheDownloadUrl, 1, false);
        sContent = is.readString(2, false);
    }

    @Override
    public String toString() {
        return "GetAppUpdateInfoRsp{iIsUpdate=" + iIsUpdate + ", vDownloadUrl=" + vDownloadUrl + ", sContent=" + sContent + "}";
    }
}
