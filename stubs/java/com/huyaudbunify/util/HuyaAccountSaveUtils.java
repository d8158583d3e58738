/*
 * Stand-in for the sign-in SDK's account storage setting (outside code).
 */
package com.huyaudbunify.util;

public class HuyaAccountSaveUtils {
    private static final HuyaAccountSaveUtils INSTANCE = new HuyaAccountSaveUtils();
    private boolean home;

    public static HuyaAccountSaveUtils getInstance() {
        return INSTANCE;
    }

    /** Whether accounts are kept in the app's own (home) storage. */
    public void setHome(boolean home) {
        this.home = home;
    }

    public boolean isHome() {
        return home;
    }
}
