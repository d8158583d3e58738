/*
 * Assembles an AddPushTokenBindingReq for one push token. It sets the user id, the IMEI read
 * through the application context, the current location when one is available, and a one-element
 * token list built from the token bytes. It then logs a summary of these values and returns the
 * request.
 */
package com.dallevex.mtp.push.wup;

import android.content.Context;
import android.location.Location;

import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushToken;
import com.duowan.HYMP.UserLocation;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.LocationUtil;

import java.util.ArrayList;

public class AddPushToken {
    public static AddPushTokenBindingReq getAddPushTokenBindingReq(Context context, int tokenType, byte[] token,
                                                                   BizUserId tId) {
        AddPushTokenBindingReq req = new AddPushTokenBindingReq();
        // tId and tId.tToken must be non-null, because the log summary below reads tToken's
        // fields.
        req.setTId(tId);
        req.setSIMEI(DeviceUtils.getImei(context.getApplicationContext()));
        // Location
        UserLocation userLocation = new UserLocation();
        // When getLocation returns null, the UserLocation is still attached, with its latitude and
        // longitude left as its constructor set them.
        Location sysLocation = LocationUtil.getLocation();
        if (sysLocation != null) {
            userLocation.setDLat(sysLocation.getLatitude());
            userLocation.setDLon(sysLocation.getLongitude());
        }
        req.setTLocation(userLocation);

        // PushToken
        PushToken pushToken = new PushToken();
        pushToken.setIType(tokenType);
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        // A null token array throws NullPointerException.
        pushToken.setSToken(new String(token));
        ArrayList<PushToken> tokenList = new ArrayList<>();
        tokenList.add(pushToken);
        req.setVToken(tokenList);

        // the user's token value is not written to the log
        String tidStr = "uid:" + tId.lUid
                + ";guid:" + tId.sGuid
                + ";bizId:" + tId.sBizId
                + ";huYaUA:" + tId.sUA
                + ";token.iType:" + tId.tToken.iType
                + ";token.sToken:" + (tId.tToken.sToken == null ? "null" : "<hidden>");
        String locationStr = "location:" + userLocation.sLocation
                + ";lon:" + userLocation.dLon
                + ";lat" + userLocation.dLat;
        String pushTokenStr = "type:" + tokenType
                + "token:" + pushToken.sToken;

        MTPApi.LOGGER.info("AddPushTokenBinding", "tid: (%s); imei: %s; location: (%s); pushToken: (%s)",
                tidStr, req.sIMEI, locationStr, pushTokenStr);

        return req;
    }
}
