/*
 * Handles the outcome of a Tinker patch attempt sent to this service: onHandleIntent unpacks the
 * PatchResult from the intent and passes it to onPatchResult. That method stops the patch service
 * process and reports a result code with the current rule id and user identity through
 * HotFixManager. It then tells the SDK callback 0 on success or 1 on failure. On success it also
 * deletes the raw patch file, sets the static isPatchSuccess flag and kills the package's
 * ":loaddex" process. When the SDK controls the process life cycle, it kills the current process,
 * either at once in the background or when the screen next turns off.
 */
package com.dallevex.mtp.hyhotfix.tinker.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyhotfix.basic.HotFixManager;
import com.dallevex.mtp.hyhotfix.basic.HotFixSdk;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyhotfix.tinker.util.TinkerManager;
import com.dallevex.mtp.hyhotfix.tinker.util.Utils;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * we can use this service to handle the result of patch
 *
 */

public class SampleResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.SampleResultService";
    /**
     * Set to true when a successful result arrives; nothing in this class resets it, so it stays
     * true for the rest of the process's life.
     */
    public static boolean isPatchSuccess = false;

    @Override
    public void onPatchResult(PatchResult result) {
        if (result == null) {
            MTPApi.LOGGER.error(TAG,"SampleResultService received null result!!!!");
            return;
        }
        MTPApi.LOGGER.info(TAG,"SampleResultService receive result: %s", result.toString());

        // Ends the separate Tinker patch process now that its result has been delivered here.
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        showToast(result.isSuccess);
        // Report code: a successful result maps to 2 and a failed one to 3.
        int hotFixResult = result.isSuccess ? 2:3;
        // Any exception while reading the rule id or sending the report is logged and swallowed,
        // so the callback and cleanup below still run.
        try {
            int rule_id = HotFixManager.readCurRuleId(this);
            UserId userId = new UserId();
            userId.lUid = HotFixSdk.getInstance().getUid();
            userId.sGuid = HotFixSdk.getInstance().getGuid();
            userId.sHuYaUA = HotFixSdk.getInstance().getUa();
            MTPApi.LOGGER.debug(TAG, "report patch reslut, rule id="+rule_id);
            HotFixManager.reportInMainProc(this, userId, rule_id, hotFixResult);
        } catch (Exception e) {
            MTPApi.LOGGER.info(TAG,"report patch fail");
        }


        MTPApi.LOGGER.error(TAG, result.rawPatchFilePath);
        if (result.isSuccess) {
            // The raw patch file is removed only on success; after a failure it is left in place.
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            isPatchSuccess = true;

            HotFixSdk.Callback callback = HotFixSdk.getInstance().getCallback();
            if (callback != null)
            {
                callback.onPatchResult(0);
            }

            // The ":loaddex" process is killed before deciding whether this process should go too.
            killServiceProc(TinkerManager.getTinkerApplicationLike().getApplication());

            //restart only when at background, or once the screen turns off
            if (checkIfNeedKill(result)) {
                // Reached only when the inherited checkIfNeedKill returned true; if the SDK does
                // not own the process life cycle, the process is left running.
                if (!HotFixSdk.getInstance().needRestartProcBySdk())
                {
                    MTPApi.LOGGER.info(TAG,"proc life cycle is not controled by sdk, do nothing");
                }else if (Utils.isBackground()) {
                    MTPApi.LOGGER.info(TAG,"it is in background, just restart process");
                    restartProcess();
                } else {
                    //restart when the screen turns off
                    MTPApi.LOGGER.info(TAG,"tinker wait screen to restart process");
                    // The listener calls restartProcess only once the screen turns off, so a
                    // foreground app is not killed while in use.
                    new Utils.ScreenState(getApplicationContext(), new Utils.ScreenState.IOnScreenOff() {
                        @Override
                        public void onScreenOff() {
                            restartProcess();
                        }
                    });
                }
            } else {
                MTPApi.LOGGER.info(TAG,"I have already install the newly patch version!");
            }
        }
        else
        {
            HotFixSdk.Callback callback = HotFixSdk.getInstance().getCallback();
            if (callback != null)
            {
                callback.onPatchResult(1);
            }
        }
    }

    /**
     * Kills the current process outright; it is used both in the background case and from the
     * screen-off listener, although the log text always mentions background.
     */
    private void restartProcess() {
        MTPApi.LOGGER.info(TAG,"app is background now, i can kill quietly");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Kills this package's :loaddex process.
     */
    private void killServiceProc(Context context)
    {
        // Returns without killing anything if the system service or its process list is
        // unavailable.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return;

        List<ActivityManager.RunningAppProcessInfo> listProcs = am.getRunningAppProcesses();
        if (listProcs == null) return;

        int pid = 0;
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = listProcs.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo proc = iterator.next();
            // Every running process whose name equals the package name plus ":loaddex" is killed;
            // the loop does not stop after the first match.
            String procName = context.getPackageName() + ":loaddex";
            if (proc.processName.equals(procName)) {
                pid = proc.pid;
                MTPApi.LOGGER.info(TAG,"kill pid "+pid+"proc name " + proc.processName + " after patch success");
                android.os.Process.killProcess(pid);
            }
        }
    }


    // logs the patch result in debug builds
    private void showToast(boolean isSuccess) {
        // Does nothing unless the SDK's debuggable flag is set; it only writes a log line and
        // shows nothing on screen.
        if (!HotFixSdk.getInstance().debuggable) {
            return;
        }
        MTPApi.LOGGER.info(TAG,"Patch Result is: " + isSuccess + ", " + (isSuccess ? "patch success, please restart process" : "patch fail, please check reason"));
    }

    /**
     * we get the serializable from intent extra named "result_extra"
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            TinkerLog.e(TAG, "AbstractResultService received a null intent, ignoring.");
            return;
        }
        // An extra of another type throws ClassCastException and is dropped without calling
        // onPatchResult.
        try {
            PatchResult result = (PatchResult) ShareIntentUtil.getSerializableExtra(intent, "result_extra");
            onPatchResult(result);
        } catch (ClassCastException e) {
            // ignored
        }
    }
}
