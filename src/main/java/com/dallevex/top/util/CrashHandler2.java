/*
 * Handles an uncaught exception by logging it and then writing a text report to a file named with
 * a millisecond timestamp in the app's external "crash" files directory. The report is the device,
 * app, memory and storage snapshot from getDeviceInfo, followed by the full stack trace from
 * stackTraceToString. Any Exception or OutOfMemoryError raised while the report is built or
 * written is printed and swallowed. That way the crash still reaches the handler given at
 * construction, or the process is killed when that handler is null. To take effect, an instance
 * has to be registered as an uncaught-exception handler, with the previously installed handler
 * passed as defHandler so normal crash handling still follows.
 */
package com.dallevex.top.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    private static final String TAG = CrashHandler2.class.getName();
    private Context context;
    /**
     * Handler that receives the crash after the report is written; when it is null,
     * uncaughtException ends the process itself.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;


    public CrashHandler2(final Context context, Thread.UncaughtExceptionHandler defHandler) {
        this.context = context;
        defaultHandler = defHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The exception is logged first, before any file or system queries that could fail on
        // their own.
        KLog.error("Crash", e);
        e.printStackTrace();

        // The whole report step is guarded so that no failure here can block the delegation below.
        // For example, getExternalFilesDir returns null when external storage is unavailable, and
        // the resulting NullPointerException is caught and printed.
        try {
            String message = getDeviceInfo(context);
            message += stackTraceToString(e);

            //创建保存目录
            String path = context.getExternalFilesDir("crash").getAbsolutePath() + "/";
            File dir = new File(path);
            // The result of mkdirs is not checked; if the directory can't be created, the open in
            // writeToFile fails with an IOException that is printed and ignored.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Each crash gets its own file, named in the pattern yyyyMMddHHmmss_SSS.txt, so two
            // crashes within the same second still get different names.
            writeToFile(message, path + createFileName());
        } catch (Exception e1) {
            e1.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }

        // Delegation comes only after the report is on disk, so the file exists before the process
        // is handed on to be ended.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            // With no handler to delegate to, the process kills its own pid; System.exit runs only
            // if killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /*
     * 返回Throwable的完整堆栈信息
     */
    private String stackTraceToString(Throwable e) {

        // printStackTrace already includes the "Caused by" sections. The loop below adds each
        // cause's own complete trace after a single newline separator, walking down the chain
        // until getCause returns null.
        StringWriter writer = null;
        PrintWriter pw = null;
        try {
            writer = new StringWriter();
            pw = new PrintWriter(writer);
            //获取堆栈信息
            e.printStackTrace(pw);
            //逐层输出cause的堆栈
            Throwable cause = e.getCause();
            // The separator is written only when there is a cause chain to append.
            if (cause != null) {
                pw.append("\n");
            }
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            return writer.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
        // An empty string is returned when printing the trace failed, so the report then holds
        // only the device snapshot.
        return "";
    }

    /**
     * Builds four blocks (system, machine, app and status), each a header line followed by "Label:
     * value" lines. The blocks are separated by blank lines, come after a "# millis(formatted
     * time)" line, and end with two newlines so the stack trace starts after a blank line.
     */
    private String getDeviceInfo(Context context) {
        long timeStamp = System.currentTimeMillis();
        //设备信息
        String timeStampMsg = "# " + timeStamp
                + "(" + formatCurrentTime() + ")";

        // Release string plus API level, for example release 11 on API 30 reads "11(R30)".
        String version = Build.VERSION.RELEASE + "(R" + Build.VERSION.SDK_INT + ")";
        String system = "Android Version: " + version;
        String display = "Display: " + Build.DISPLAY;
        String fingerPrint = "FingerPrint: " + Build.FINGERPRINT;
        String type = "Type: " + Build.TYPE;
        // Build.TIME is in epoch milliseconds and is printed both raw and formatted by formatTime.
        String buildTime = "BuildTime: " + Build.TIME
                + "(" + formatTime(Build.TIME) + ")";

        String systemInfo = "SystemInfo:\n"
                + system + "\n"
                + display + "\n"
                + fingerPrint + "\n"
                + type + "\n"
                + buildTime;

        //机型信息
        String model = "Model: " + Build.MODEL;
        String manufacturer = "Manufacturer: " + Build.MANUFACTURER;
        String deviceId = "DeviceId: " + DeviceUtils.getAndroidId(context);
        String boardMsg = "Board: " + Build.BOARD;
        String deviceMsg = "Device: " + Build.DEVICE;
        String cpuAbi = "CPU ABI: " + Build.CPU_ABI;
        String hardware = "Hardware: " + Build.HARDWARE;
        String prodect = "Product: " + Build.PRODUCT;

        // See getResolution: the larger dimension is always printed first, whatever the
        // orientation.
        String resolution = "Resolution: " + getResolution(context);
        String machineInfo = "MachineInfo: \n"
                + model + "\n"
                + manufacturer + "\n"
                + deviceId + "\n"
                + boardMsg + "\n"
                + deviceMsg + "\n"
                + cpuAbi + "\n"
                + hardware + "\n"
                + prodect + "\n"
                + resolution;

        //应用状态
        String packageName = "PackageName: " + context.getPackageName();
        // The version comes from getAppVersion, which returns fixed values rather than reading the
        // installed package.
        String versionName = "App Version: " + getAppVersion();

        String appInfo = "AppInfo: \n"
                + packageName + "\n"
                + versionName;

        // Each figure is printed raw in bytes and again through formatSize, the heap with 0
        // decimals and the rest with 2. The storage helpers return 0 when StatFs can't be created,
        // which shows as "0 Bytes(0.00 B)".
        long heapSize = Runtime.getRuntime().maxMemory(); // 获取虚拟机的HeapSize，即堆内存的最大值
        long appMemory = getAppMemory(context); // 获取app占有的内存
        long systemAvailMemory = getSystemAvailMemory(context); // 获取系统可用内存
        long systemTotalMemory = getSystemTotalMemory(); // 获取系统的最大内存
        long ipAvailable = getAvailableInternalMemory(); // 获取内部存储可用空间
        long ipTotal = getTotalInternalMemory(); // 获取内部存储的最大可用空间
        long epAvailable = getAvailableExternalMemory(context); // 获取外部存储可用空间
        long epTotal = getTotalExternalMemory(); // 获取外部存储的最大可用空间
        String heapSizeMsg = "HeapSize: " + heapSize + " Bytes(" + formatSize(heapSize, 0) + ")";
        String appMemoryMsg = "AppMemory: " + appMemory + " Bytes(" + formatSize(appMemory, 2) + ")";
        String systemAvailMemoryMsg = "SystemAvailMemory: " + systemAvailMemory + " Bytes(" + formatSize(systemAvailMemory, 2) + ")";
        String systemTotalMemoryMsg = "SystemTotalMemory: " + systemTotalMemory + " Bytes(" + formatSize(systemTotalMemory, 2) + ")";
        String ipMsg = "InnerPartitionAvail: " + ipAvailable + " Bytes(" + formatSize(ipAvailable, 2) + ")";
        String ipTotalMsg = "InnerPartitionTotal: " + ipTotal + " Bytes(" + formatSize(ipTotal, 2) + ")";
        String epMsg = "ExternalPartitionAvail: " + epAvailable + " Bytes(" + formatSize(epAvailable, 2) + ")";
        String epTotalMsg = "ExternalPartitionTotal: " + epTotal + " Bytes(" + formatSize(epTotal, 2) + ")";
        String memoryMsg = "StatusInfo: \n"
                + heapSizeMsg + "\n"
                + appMemoryMsg + "\n"
                + systemAvailMemoryMsg + "\n"
                + systemTotalMemoryMsg + "\n"
                + ipMsg + "\n"
                + ipTotalMsg + "\n"
                + epMsg + "\n"
                + epTotalMsg;
        String deviceStatusInfo = timeStampMsg
                + "\n" + systemInfo
                + "\n\n" + machineInfo
                + "\n\n" + appInfo
                + "\n\n" + memoryMsg + "\n\n";
        return deviceStatusInfo;
    }

    private static String createFileName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss_SSS", Locale.US);
        Date d = new Date();
        return sdf.format(d) + ".txt";
    }

    /*
    格式化数据大小的数据单位与保留的小数位数
     */
    private static String formatSize(long size, int pointCount) {
        // Picks the unit by thresholds of 1024, 1024² (1048576) and 1024³ (1073741824). For M and
        // G, the whole units are split from the remainder before the division. Example with
        // pointCount 2: 1536 gives "1.50 K", and 1572864 gives a = 1 and b = 524288, so 1 + 0.5
        // prints "1.50 M". A negative pointCount returns an empty string. String.format uses the
        // default locale, so the decimal separator follows the device.
        String message = "";
        if (pointCount < 0)
            return "";
        // Builds a pattern such as "%.2f" from the requested number of decimals.
        String pointCountStr = "%." + pointCount + "f";
        if (size < 1024) {
            message = String.format(pointCountStr + " B", (float) size);
        } else if (size < 1048576) {
            message = String.format(pointCountStr + " K", (float) size / 1024);
        } else if (size < 1073741824) {
            long a = size / 1048576L;
            long b = size - (1024L * 1024L) * a;
            message = String.format(pointCountStr + " M", (float) a + ((float) b / (float) 1048576));
        } else {
            long a = size / (1024L * 1024L * 1024L);
            long b = size - (1024L * 1024L * 1024L) * a;
            message = String.format(pointCountStr + " G", (float) a + ((float) b / (float) (1048576L * 1024L)));
        }
        return message;
    }

    // 获取内部存储可用空间
    private static long getAvailableInternalMemory() {
        // Measures the data partition. If StatFs can't be constructed for the path, the error is
        // logged and 0 is returned.
        File path = Environment.getDataDirectory();
        StatFs stat = null;
        try {
            stat = new StatFs(path.getPath());
        } catch (Exception e) {
            KLog.error(TAG, e);
            return 0;
        }
        long blockSize;
        long availableBlocks;
        // The long getters exist only from API 18; on older platforms the call throws
        // NoSuchMethodError and the int getters are used instead.
        try {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } catch (NoSuchMethodError e) {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        // Both factors are held as long, so even values from the int fallback are widened before
        // multiplying and the byte count can't overflow int.
        return availableBlocks * blockSize;
    }

    // 获取内部存储的最大可用空间
    private static long getTotalInternalMemory() {
        // Same approach as getAvailableInternalMemory, but multiplies the total block count
        // instead of the available blocks.
        File path = Environment.getDataDirectory();
        StatFs stat = null;
        try {
            stat = new StatFs(path.getPath());
        } catch (Exception e) {
            KLog.error(TAG, e);
            return 0;
        }
        long blockSize;
        long totalBlocks;
        try {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        } catch (NoSuchMethodError e) {
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        }
        return totalBlocks * blockSize;
    }

    // 获取外部存储可用空间
    private static long getAvailableExternalMemory(Context context) {
        StatFs stat = null;
        try {
            // Measures the shared external storage root; any failure, including an unmounted path
            // rejected by StatFs, yields 0.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            stat = new StatFs(new File(path).getPath());
        } catch (Exception e) {
            KLog.error(TAG, e);
            return 0;
        }
        long blockSize;
        long availableBlocks;
        try {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } catch (NoSuchMethodError e) {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        return availableBlocks * blockSize;
    }

    // 获取外部存储的最大可用空间
    private static long getTotalExternalMemory() {
        // Total size of the shared external storage root, with the same 0-on-failure and API 18
        // fallback rules as the other storage helpers.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = null;
        try {
            stat = new StatFs(path.getPath());
        } catch (Exception e) {
            KLog.error(TAG, e);
            return 0;
        }
        long blockSize;
        long totalBlocks;
        try {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        } catch (NoSuchMethodError e) {
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        }
        return totalBlocks * blockSize;
    }

    /**
     * 格式化当前时间
     */
    private String formatCurrentTime() {
        Calendar c = Calendar.getInstance();
        // The single "S" prints milliseconds with no padding, so 5 ms appears as ".5" and 123 ms
        // as ".123".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US);
        return format.format(c.getTime());

    }

    private String formatTime(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US);
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so no
        // Date needs to be built.
        return format.format(timeStamp);
    }

    /*
     * 获取屏幕分辨率
     */
    private String getResolution(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Ordering by size makes the string independent of orientation: a 1080 by 2340 screen
        // reads "2340*1080" whether held in portrait or landscape.
        if (width >= height) {
            return String.valueOf(width) + "*" + String.valueOf(height);
        } else {
            return String.valueOf(height) + "*" + String.valueOf(width);
        }
    }

    private String getAppVersion() {
        String version = "1.4.6";
        int versionCode = 561;

        return String.format("%s", version)
                + "(R" + String.valueOf(versionCode) + ")";
    }

    /*
     * 获取app内存的大小(Byte)
     */
    private long getAppMemory(Context context) {
        //pss(proportional set size) 实际使用的物理内存（比例分配共享库占用的内存）
        //uss(unique set size) 进程独自占用的物理内存（不包含共享库占用的内存）
        // rss(resident set size)实际使用的物理内存（包含共享库占用的内存）
        //vss(virtual set size) 虚拟内存（包含共享库占用的内存）

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取当前进程的pid的内存信息
        Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        // The Pss fields are in kilobytes, so their sum times 1024 gives bytes; index 0 is the
        // only entry, because exactly one pid was requested.
        long memSize = (memInfo[0].dalvikPss + memInfo[0].nativePss + memInfo[0].otherPss) * 1024;
        return memSize;
    }

    /*
     * 获取系统的可用内存大小(Byte)
     */
    private long getSystemAvailMemory(Context context) {
        //普通的内存信息，可以获取到availMem，totalMem，threshold等内存信息
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(memInfo);
        // availMem is already in bytes.
        return memInfo.availMem;
    }

    /*
     * 获取系统的最大内存大小(Byte)
     */
    private long getSystemTotalMemory() {
        String str1 = "/proc/meminfo";//系统内存信息文件
        String str2;
        String[] arrayOfString;
        long totalMemorySize = 0;
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            // The first line of /proc/meminfo has the form "MemTotal: <n> kB". Splitting on
            // whitespace puts the number at index 1, and multiplying by 1024L in long arithmetic
            // converts kilobytes to bytes without overflow. An IOException leaves the result at 0.
            // A parse failure propagates out to the catch in uncaughtException, which means the
            // report is not written.
            str2 = localBufferedReader.readLine();//读取meminfo第一行，系统总内存大小

            arrayOfString = str2.split("\\s+");
            //获得系统总内存，单位是KB
            totalMemorySize = Integer.valueOf(arrayOfString[1]) * 1024L;
            localBufferedReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return totalMemorySize;
    }

    //写入文件
    private void writeToFile(String info, String file) {
        // Writes with the platform default charset. Closing the writer flushes it and closes the
        // underlying stream; if the file can't be opened, the writer stays null and there is
        // nothing to close.
        OutputStreamWriter writer = null;
        try {
            File outputFile = new File(file);
            FileOutputStream outStream = new FileOutputStream(outputFile);
            writer = new OutputStreamWriter(outStream);
            writer.write(info);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
