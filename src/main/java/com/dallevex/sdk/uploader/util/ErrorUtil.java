package com.dallevex.sdk.uploader.util;

import com.dallevex.sdk.uploader.model.RecordUploadException;

/**
 * Error codes for reports: stage * 100 plus 2 for a server (business) error or 1 for a transport
 * error, e.g. 202 for a refused init and 201 for a failed connection during init.
 */
public class ErrorUtil {
    public static int parseErrorCode(int stage, Exception e) {
        if (stage < 1 || stage > 4) {
            return -1;
        }
        return stage * 100 + (e instanceof RecordUploadException ? 2 : 1);
    }
}
