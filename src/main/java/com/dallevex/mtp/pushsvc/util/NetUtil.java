package com.dallevex.mtp.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.pushsvc.PushState;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The network as the push service sees it.
 */
public class NetUtil {
    /**
     * Stored by ordinal in the service DB and handed to the transport, so the order stays.
     */
    public enum ENetworkState {
        NET_DISABLE, WIFI, MOBILE
    }

    public enum ENetworkAccess {
        ACCESSIBLE, INACCESSIBLE, UNKNOWN
    }

    private static final int ACCESS_TIMEOUT_MS = 3000;

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static ENetworkState getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return ENetworkState.NET_DISABLE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? ENetworkState.WIFI : ENetworkState.MOBILE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkState(context) != ENetworkState.NET_DISABLE;
    }

    /**
     * Whether the push server's access point (PushState's "host:port", known after a connection)
     * can be reached now; UNKNOWN before any connection. Blocks up to 3 s: call it off the main
     * thread.
     */
    public static ENetworkAccess getAccessToCurrentNetwork(Context context) {
        if (!isNetworkAvailable(context)) {
            return ENetworkAccess.INACCESSIBLE;
        }
        String ap = PushState.getInstance().getApIp();
        int colon = ap == null ? -1 : ap.lastIndexOf(':');
        if (colon <= 0) {
            return ENetworkAccess.UNKNOWN;
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ap.substring(0, colon), Integer.parseInt(ap.substring(colon + 1))),
                    ACCESS_TIMEOUT_MS);
            return ENetworkAccess.ACCESSIBLE;
        } catch (Exception e) {
            return ENetworkAccess.INACCESSIBLE;
        }
    }
}
