package com.dallevex.stubserver;

import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement server: the upgrade SDK's servant "upgradeui". The releases of each app (seed
 * "releases": appId, version, content, url; operators add more with release()) answer whether a
 * newer build than the caller's (the version in its UA, "appId&version&channel") exists; install
 * reports are kept.
 */
public final class UpgradeArea implements Area {
    /** One published build. */
    public static final class Release {
        String appId;
        String version;
        String content;
        String url;
    }

    private final List<Release> mReleases = new CopyOnWriteArrayList<>();
    private final List<ReportAppUpdateResultReq> mReports = new CopyOnWriteArrayList<>();

    UpgradeArea(Store store) {
        mReleases.addAll(store.seed.list("releases", Release.class));
    }

    @Override
    public void register(Wup wup) {
        wup.on("upgradeui", "getAppUpdateInfo", GetAppUpdateInfoReq.class, this::getAppUpdateInfo);
        wup.on("upgradeui", "reportAppUpdateResult", ReportAppUpdateResultReq.class, req -> {
            mReports.add(req);
            return null;
        });
    }

    /** Operator: publishes a build of the app. */
    public void release(String appId, String version, String content, String url) {
        Release release = new Release();
        release.appId = appId;
        release.version = version;
        release.content = content;
        release.url = url;
        mReleases.add(release);
    }

    /** The install reports received so far. */
    public List<ReportAppUpdateResultReq> reports() {
        return mReports;
    }

    private GetAppUpdateInfoRsp getAppUpdateInfo(GetAppUpdateInfoReq req) {
        String[] ua = req.sUA == null ? new String[0] : req.sUA.split("&");
        String current = ua.length > 1 ? ua[1] : "0";
        Release newest = null;
        for (Release release : mReleases) {
            if (release.appId.equals(req.sAppId) && compare(release.version, newest == null ? current : newest.version) > 0) {
                newest = release;
            }
        }
        GetAppUpdateInfoRsp rsp = new GetAppUpdateInfoRsp();
        if (newest != null) {
            rsp.iIsUpdate = 1;
            rsp.vDownloadUrl.add(newest.url);
            rsp.sContent = newest.content;
        }
        return rsp;
    }

    /** Compares dotted versions part by part as numbers ("1.4.10" is after "1.4.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
