/*
 * Stand-in for the upgrade SDK's notification view factory (outside code); the app overrides
 * getRemoteView to set its own icons.
 */
package com.dallevex.mtp.upgrade.factory;

public class DefaultRemoteViewFactory {
    public DefaultNotificationDloadViews getRemoteView() {
        return new DefaultNotificationDloadViews();
    }
}
