package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;

/**
 * Stand-in for the network SDK's starter (outside code): takes the app's identity (guid, user)
 * from the config and starts the long link. The oversea/test flags pick no other server here:
 * NSServer's setting does.
 */
public final class NSEasy {
    private NSEasy() {
    }

    public static void initNSSignal(HalConfigWrapper config, boolean oversea, boolean testEnv) {
        NSService.INSTANCE.init(config);
    }
}
