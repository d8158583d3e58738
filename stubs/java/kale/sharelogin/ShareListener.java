/*
 * Stand-in for the share/login SDK's share callback (outside code): how a share ended. The app
 * overrides the outcomes it cares about.
 */
package kale.sharelogin;

public abstract class ShareListener {
    public void onSuccess() {
    }

    public void onCancel() {
    }

    public void onError(String msg) {
    }

    /**
     * Called last, whatever the outcome.
     */
    public void onComplete() {
    }
}
