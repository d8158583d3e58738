package com.dallevex.mtp.feedback.api;

import java.util.List;

/**
 * The app's own files (paths) to send with the logs of a feedback.
 */
public interface IGetLog {
    List<String> getCustomFiles();
}
