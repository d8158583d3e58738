/*
 * Stand-in for ObjectBox's data browser (see io.objectbox.BoxStore): there is no browser, so it doesn't start.
 */
package io.objectbox.android;

import io.objectbox.BoxStore;

public class AndroidObjectBrowser {
    public AndroidObjectBrowser(BoxStore store) {
    }

    public boolean start(Object context) {
        return false;
    }
}
