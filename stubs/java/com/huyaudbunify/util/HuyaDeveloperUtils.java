/*
 * Stand-in for the sign-in SDK's developer switch (outside code).
 */
package com.huyaudbunify.util;

public class HuyaDeveloperUtils {
    private static final HuyaDeveloperUtils INSTANCE = new HuyaDeveloperUtils();
    private boolean developer;

    public static HuyaDeveloperUtils getInstance() {
        return INSTANCE;
    }

    public void setDeveloper(boolean developer) {
        this.developer = developer;
    }

    public boolean isDeveloper() {
        return developer;
    }
}
