/*
 * Stand-in for the hotfix SDK's Tinker log bridge (outside code): Tinker's log lines go to MTPApi.LOGGER.
 */
package com.dallevex.mtp.hyhotfix.tinker.Log;

import com.dallevex.mtp.api.MTPApi;
import com.tencent.tinker.lib.util.TinkerLog;

public class MyLogImp implements TinkerLog.TinkerLogImp {
    private static String text(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    @Override
    public void v(String tag, String msg, Object... args) {
        MTPApi.LOGGER.verbose(tag, text(msg, args));
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        MTPApi.LOGGER.info(tag, text(msg, args));
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        MTPApi.LOGGER.warn(tag, text(msg, args));
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        MTPApi.LOGGER.debug(tag, text(msg, args));
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        MTPApi.LOGGER.error(tag, text(msg, args));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        MTPApi.LOGGER.error(tag, text(format, args), tr);
    }
}
