/*
 * Stand-in for the share/login SDK's share content (outside code): what is shared, as the send
 * intent a client app takes.
 */
package kale.sharelogin.content;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;

public abstract class ShareContent {
    /**
     * The send intent carrying this content; files it needs are written under tempDir.
     */
    public abstract Intent buildIntent(Context context, File tempDir) throws IOException;
}
