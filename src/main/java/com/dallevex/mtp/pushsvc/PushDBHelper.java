/*
 * Keeps the push service's persistent data in one SQLite file, which onCreate builds at version 1
 * on first open. Every public method is synchronized on the helper, so calls from different
 * threads run one at a time; the private time-table helpers rely on that lock and take none of
 * their own. Device info sits in a one-row table that each save replaces. Received message ids are
 * capped by insert time, repeats are rejected by the primary key, and per-message state rows are
 * kept in a separate table. The five time tables share one schema and one set of private helpers:
 * a caller adds a row for a status, moves that newest row's end forward as time passes, and trims
 * old rows by start time.
 */
package com.dallevex.mtp.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The push service's database: the device's token, the accounts waiting for a bind, the messages
 * received (to drop repeats) and their states, and time tables of what the state collection
 * records (app running status, network, service running time, TCP link, network access), each row
 * a status from start to end in seconds.
 */
public class PushDBHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares DB_VERSION with the version stored in the file to choose between
     * onCreate and onUpgrade.
     */
    private static final String DB_NAME = "yypush.db";
    private static final int DB_VERSION = 1;

    private static final String T_DEVICE = "device_info";
    private static final String T_ACCOUNT = "account";
    private static final String T_MSG = "received_msg";
    private static final String T_MSG_STATE = "msg_state";
    private static final String T_APP_RUNNING = "app_running_status";
    private static final String T_NET = "network_status";
    private static final String T_SVC_RUNNING = "push_svc_running_time";
    private static final String T_TCP = "tcp_status";
    private static final String T_NET_ACCESS = "app_net_access";
    /**
     * getTypeStates reports the tables in this order, and onCreate gives each of them the same
     * id/status/start/end schema.
     */
    private static final String[] TIME_TABLES = {T_APP_RUNNING, T_NET, T_SVC_RUNNING, T_TCP, T_NET_ACCESS};

    /**
     * How many received message ids are kept for spotting repeats.
     */
    private static final int MAX_RECEIVED_MSGS = 500;

    public static class PushDeviceInfo {
        public String mToken;
        public String mDeviceID;
        public String mMac;

        public PushDeviceInfo(String token, String deviceID, String mac) {
            mToken = token;
            mDeviceID = deviceID;
            mMac = mac;
        }
    }

    /**
     * Nothing is opened here; the file is opened or created on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public PushDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the file does not exist yet, inside a transaction opened by SQLiteOpenHelper,
     * so all nine tables appear together.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key; it holds at most one row because savePushDeviceInfo, its only
        // writer here, deletes before inserting.
        db.execSQL("CREATE TABLE " + T_DEVICE + " (token TEXT, device_id TEXT, mac TEXT)");
        db.execSQL("CREATE TABLE " + T_ACCOUNT + " (account TEXT PRIMARY KEY)");
        // The primary key on msg_id is what makes a repeated id fail the insert in
        // saveReceivedMsg. time holds milliseconds.
        db.execSQL("CREATE TABLE " + T_MSG + " (msg_id INTEGER PRIMARY KEY, app_key INTEGER, time INTEGER)");
        // The table has no key, so one message may have several state rows, e.g. for different
        // states or channels.
        db.execSQL("CREATE TABLE " + T_MSG_STATE + " (msg_id INTEGER, state INTEGER, channel INTEGER)");
        for (String table : TIME_TABLES) {
            // AUTOINCREMENT never reuses an id, so MAX(id) and ORDER BY id DESC find the newest
            // row even after older rows are deleted.
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, status INTEGER, start INTEGER, end INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // device info

    public synchronized void savePushDeviceInfo(PushDeviceInfo info) {
        // Deleting first keeps the table at one row. If the insert then fails, the table stays
        // empty and getPushDeviceInfo reports null.
        SQLiteDatabase db = getWritableDatabase();
        db.delete(T_DEVICE, null, null);
        ContentValues values = new ContentValues();
        values.put("token", info.mToken);
        values.put("device_id", info.mDeviceID);
        values.put("mac", info.mMac);
        db.insert(T_DEVICE, null, values);
    }

    /**
     * The saved device info, or null before the first login.
     */
    public synchronized PushDeviceInfo getPushDeviceInfo() {
        try (Cursor cursor = getReadableDatabase().query(T_DEVICE, new String[]{"token", "device_id", "mac"},
                null, null, null, null, null)) {
            // Only the first row is read. The column indexes follow the projection order: token,
            // device_id, mac.
            return cursor.moveToFirst() ? new PushDeviceInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)) : null;
        }
    }

    /**
     * After this, getPushDeviceInfo returns null until the next savePushDeviceInfo.
     */
    public synchronized void resetPushDeviceInfo() {
        getWritableDatabase().delete(T_DEVICE, null, null);
    }

    // accounts waiting for a bind

    /**
     * One saved account (the first), or null.
     */
    public synchronized String getAccountFromPersistence() {
        // With no ORDER BY, SQLite decides which row the limit of one returns when several
        // accounts are saved.
        try (Cursor cursor = getReadableDatabase().query(T_ACCOUNT, new String[]{"account"}, null, null, null, null, null, "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public synchronized boolean isContainAccountInDB(String account) {
        // A null account returns false without running a query.
        return account != null && DatabaseUtils.queryNumEntries(getReadableDatabase(), T_ACCOUNT, "account = ?", new String[]{account}) > 0;
    }

    public synchronized void removeAccountFromDB(String account) {
        getWritableDatabase().delete(T_ACCOUNT, "account = ?", new String[]{account});
    }

    // received messages and their states

    /**
     * Records a message as received (state 1 on the channel); false when it was received before.
     */
    public synchronized boolean saveReceivedMsg(long msgId, int appKey, int channel) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msg_id", msgId);
        values.put("app_key", appKey);
        values.put("time", System.currentTimeMillis());
        // CONFLICT_IGNORE makes a duplicate msg_id return -1 instead of throwing. Nothing else is
        // written in that case, so a repeat adds no second state row.
        if (db.insertWithOnConflict(T_MSG, null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
            return false;
        }
        // Runs after each new message and keeps only the 500 newest by time. For example, the
        // 501st insert deletes the oldest id, and a later message with that id would be accepted
        // again.
        db.delete(T_MSG, "msg_id NOT IN (SELECT msg_id FROM " + T_MSG + " ORDER BY time DESC LIMIT ?)",
                new String[]{String.valueOf(MAX_RECEIVED_MSGS)});
        ContentValues state = new ContentValues();
        state.put("msg_id", msgId);
        // State 1 marks the message as received. clearMsgState removes rows by msg id and state.
        state.put("state", 1);
        state.put("channel", channel);
        db.insert(T_MSG_STATE, null, state);
        return true;
    }

    public synchronized void clearMsgState(long msgId, long state) {
        // Deletes every state row that matches both the id and the state, whatever its channel.
        getWritableDatabase().delete(T_MSG_STATE, "msg_id = ? AND state = ?", new String[]{String.valueOf(msgId), String.valueOf(state)});
    }

    public synchronized void clearMsgStateInfos(long msgId, int state) {
        // Same as clearMsgState; the int state widens to long.
        clearMsgState(msgId, state);
    }

    public synchronized void printReceivedMsgs() {
        StringBuilder ids = new StringBuilder();
        // Ids are logged oldest first by receive time, separated by spaces.
        try (Cursor cursor = getReadableDatabase().query(T_MSG, new String[]{"msg_id"}, null, null, null, null, "time")) {
            while (cursor.moveToNext()) {
                ids.append(cursor.getLong(0)).append(' ');
            }
        }
        PushLog.inst().log("PushDBHelper.printReceivedMsgs " + ids);
    }

    // time tables

    private void addTimeRow(String table, int status, long start, long end) {
        // Called only from synchronized public methods, so the helper's lock is already held.
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("start", start);
        values.put("end", end);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Moves the end of the table's newest row to end.
     */
    private void updateLastEnd(String table, long end) {
        // Only the row with the largest id, the newest insert, changes. On an empty table the
        // subquery yields NULL, no row matches, and nothing changes. With ids 3 and 4, row 4 gets
        // the new end.
        getWritableDatabase().execSQL("UPDATE " + table + " SET end = ? WHERE id = (SELECT MAX(id) FROM " + table + ")",
                new Object[]{end});
    }

    /**
     * 1 when the table has no rows, 0 otherwise.
     */
    private int isEmpty(String table) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table) == 0 ? 1 : 0;
    }

    /**
     * The status of the newest row, -1 when there is none.
     */
    private int lastStatus(String table) {
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"status"}, null, null, null, null, "id DESC", "1")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    private void clearBefore(String table, long start) {
        // Removes rows whose start is strictly before the cutoff, whatever their end. With a
        // cutoff of 1000, a row starting at 999 goes and one starting at 1000 stays.
        getWritableDatabase().delete(table, "start < ?", new String[]{String.valueOf(start)});
    }

    public synchronized void addAppRunningStatusToTimeTable(int status, long start, long end) {
        addTimeRow(T_APP_RUNNING, status, start, end);
    }

    /**
     * Pairs with addAppRunningStatusToTimeTable: the add opens a row for a status, and this
     * extends that row's end. It acts on the newest row even if that row has a different status.
     */
    public synchronized void updateAppRunningStatusToTimeTable(long end) {
        updateLastEnd(T_APP_RUNNING, end);
    }

    public synchronized int getLastAppRunningStatus() {
        return lastStatus(T_APP_RUNNING);
    }

    public synchronized int isAppRunningStatusTableEmpty() {
        return isEmpty(T_APP_RUNNING);
    }

    public synchronized void clearAppRunningStatusBeforeStart(long start) {
        clearBefore(T_APP_RUNNING, start);
    }

    public synchronized void addNetworkStatusToTimeTable(int status, long start, long end) {
        addTimeRow(T_NET, status, start, end);
    }

    public synchronized void updateNetworkStatusToTimeTable(long end) {
        updateLastEnd(T_NET, end);
    }

    public synchronized int getLastNetStatus() {
        return lastStatus(T_NET);
    }

    public synchronized int isNetworkStatusTableEmpty() {
        return isEmpty(T_NET);
    }

    public synchronized void clearNetStatusTimeTableBeforeStart(long start) {
        clearBefore(T_NET, start);
    }

    public synchronized void addPushSvcRunningTime(long start, long end) {
        // Status is always 1 in this table; only start and end carry information.
        addTimeRow(T_SVC_RUNNING, 1, start, end);
    }

    public synchronized void updatePushSvcRunningTime(long end) {
        updateLastEnd(T_SVC_RUNNING, end);
    }

    public synchronized int isPushSvcRunningTimeTableEmpty() {
        return isEmpty(T_SVC_RUNNING);
    }

    public synchronized void clearPushSvcRunningTimeBeforeStart(long start) {
        clearBefore(T_SVC_RUNNING, start);
    }

    public synchronized void addTcpStatusToTimetable(boolean connected, long start, long end) {
        // connected is stored as status 1, otherwise 0.
        addTimeRow(T_TCP, connected ? 1 : 0, start, end);
    }

    public synchronized void updateTcpStatusToTimetable(long end) {
        updateLastEnd(T_TCP, end);
    }

    public synchronized int isTcpStatusTableEmpty() {
        return isEmpty(T_TCP);
    }

    public synchronized void clearTcpStatusTimeTableBeforeStart(long start) {
        clearBefore(T_TCP, start);
    }

    /**
     * A network access check's result (NetUtil.ENetworkAccess ordinal) at time.
     */
    public synchronized void addAppNetAccess(int access, long time) {
        // A point in time, so start and end both hold the check time, and
        // clearAppNetAccessBeforeStart trims by that time.
        addTimeRow(T_NET_ACCESS, access, time, time);
    }

    public synchronized void clearAppNetAccessBeforeStart(long start) {
        clearBefore(T_NET_ACCESS, start);
    }

    /**
     * Every row of the time tables as "table,status,start,end".
     */
    public synchronized List<String> getTypeStates() {
        List<String> rows = new ArrayList<>();
        for (String table : TIME_TABLES) {
            // One query per table in TIME_TABLES order, each sorted by id. Rows come out grouped
            // by table and oldest first within a table, e.g. "network_status,1,100,160".
            try (Cursor cursor = getReadableDatabase().query(table, new String[]{"status", "start", "end"}, null, null, null, null, "id")) {
                while (cursor.moveToNext()) {
                    rows.add(table + "," + cursor.getInt(0) + "," + cursor.getLong(1) + "," + cursor.getLong(2));
                }
            }
        }
        // An empty list when every time table is empty. Reading deletes nothing, so the same rows
        // come back on the next call until they are cleared.
        return rows;
    }
}
