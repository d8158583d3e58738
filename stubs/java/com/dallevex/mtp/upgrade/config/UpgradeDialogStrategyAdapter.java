/*
 * Stand-in for the upgrade SDK's dialog strategy (outside code): the app overrides getDialogConfig
 * to style the upgrade dialog.
 */
package com.dallevex.mtp.upgrade.config;

import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;

public class UpgradeDialogStrategyAdapter {
    public UpgradeDialogConfig getDialogConfig() {
        return new UpgradeDialogConfig();
    }
}
