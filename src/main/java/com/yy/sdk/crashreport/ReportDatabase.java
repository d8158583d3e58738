package com.yy.sdk.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The reports of one kind (a table) still to be sent, kept across runs: one file per report, named
 * by its crash id, in files/TABLE. Adding a report again replaces it.
 */
public class ReportDatabase<T extends CrashInfo> {
    private final File dir;

    public ReportDatabase(Context context, String tableName) {
        dir = new File(context.getFilesDir(), tableName);
        dir.mkdirs();
    }

    public synchronized void add(T record) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, record.crashId)))) {
            out.writeObject(record);
        } catch (Exception e) {
            CrashLogger.error("ReportDatabase", "add " + record.crashId + " failed", e);
        }
    }

    /** Every report kept; one that can't be read is left out. */
    @SuppressWarnings("unchecked")
    public synchronized List<T> getAll() {
        List<T> records = new ArrayList<>();
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                records.add((T) in.readObject());
            } catch (Exception e) {
                CrashLogger.error("ReportDatabase", "read " + file + " failed", e);
            }
        }
        return records;
    }

    public synchronized void remove(CrashInfo record) {
        removeById(record.crashId);
    }

    public synchronized void removeById(String crashId) {
        new File(dir, crashId).delete();
    }
}
