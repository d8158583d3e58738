/*
 * Copies the lines of a log file whose leading timestamp falls within a begin/end window into a
 * destination file, then zips that file and uploads it over HTTP. The caller first sets the source
 * log, destination log, time window and zip target through the setters. The start hook then opens
 * an appending writer, and onHandleLine needs that writer: it returns RETURN while the writer is
 * null. onHandleLine filters and writes each line. The finish hook closes the writer, zips and
 * uploads. uploadLogDirectly skips filtering and zips the whole source log instead.
 */
package com.dallevex.mtp.pushsvc;

import android.util.Log;

import com.dallevex.mtp.push.ark.im.im.UploadImCommon;
import com.dallevex.mtp.push.ark.im.utils.UploadMediaUtils;

import d.i.c.DateInfo;
import d.i.c.LineTraverser;

import f0.a.a.b.g.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class UploadLog extends LineTraverser {
	public static final String TAG = "UploadLog";
	public String mOriLogPath = null;
	public String mOriLogName = null;
	public File mOriLog = null;
	public String mDstLogPath = null;
	public String mDstLogName = null;
	public File mDstLog = null;
	public FileWriter mFileWriter = null;
	public String mZipPath = null;
	public String mZipName = null;
	public DateInfo mBeginTime = null;
	public DateInfo mEndTime = null;
	public static ArrayList<String> mFileToRemove = new ArrayList<String>();

	/**
	 * Takes the first two space-separated tokens as a dash-separated date and a colon-separated
	 * time. It returns null if either has too few parts. A non-numeric part makes Integer.valueOf
	 * throw NumberFormatException, which is not caught here. For example, time token 14:05:09
	 * gives hour 14, minute 5, second 9.
	 */
	private DateInfo getTimeFromLine(String line) {
		String tmp[] = line.split(" ");
		if (tmp.length < 2)
			return null;
		String dateString = tmp[0];
		String timeString = tmp[1];

		DateInfo di = new DateInfo();
		tmp = dateString.split("-");
		if (tmp.length < 3)
			return null;
		di.year = Integer.valueOf(tmp[0]);
		di.month = Integer.valueOf(tmp[1]);
		di.day = Integer.valueOf(tmp[2]);

		tmp = timeString.split(":");
		if (tmp.length < 3)
			return null;
		di.hour = Integer.valueOf(tmp[0]);
		di.minute = Integer.valueOf(tmp[1]);
		di.second = Integer.valueOf(tmp[2]);
		return di;
	}

	// time like 2016-5-11 14:57:30 - 2016-5-11 14:59:33
	public static DateInfo[] handleUploadLogDate(String date) {
		// Needs exactly five space-separated tokens: begin date, begin time, a separator, end
		// date, end time. The separator token is never checked. Any other token count returns
		// null. Either element may still be null if its date or time part is malformed.
		DateInfo[] information = new DateInfo[2];

		String tmp[] = date.split(" ");
		if (tmp.length != 5)
			return null;
		information[0] = timeStringToDateInfo(tmp[0], tmp[1]);
		information[1] = timeStringToDateInfo(tmp[3], tmp[4]);

		return information;
	}

	/**
	 * Rebuilds everything before the last "/" with a "/" before each segment, so "a/b/c.zip"
	 * becomes "/a/b". A name with no "/" gives an empty string.
	 */
	public static String handleUploadSignalsdkLogPath(String name) {
		String tmp[] = name.split("/");
		String logZipPath = "";
		if (tmp.length == 0 || tmp.length == 1)
			return logZipPath;
		for (int i = 0; i < tmp.length - 1; i++)
			logZipPath = new StringBuilder().append(logZipPath).append("/")
					.append(tmp[i]).toString();
		return logZipPath;
	}

	/**
	 * Returns the segment after the last "/", so "a/b/c.zip" gives "c.zip". A name with no "/"
	 * gives an empty string, not the name itself.
	 */
	public static String handleUploadSignalsdkLogName(String name) {
		String tmp[] = name.split("/");
		String logZipName = "";
		if (tmp.length == 0 || tmp.length == 1)
			return logZipName;
		logZipName = tmp[tmp.length - 1];
		return logZipName;
	}

	/**
	 * Same parsing as getTimeFromLine, but the date and time arrive as separate strings. It also
	 * logs the parsed fields joined by "-".
	 */
	public static DateInfo timeStringToDateInfo(String date, String time) {
		DateInfo di = new DateInfo();
		String[] tmp = date.split("-");
		if (tmp.length < 3) {
			return null;
		}
		di.year = Integer.valueOf(tmp[0]);
		di.month = Integer.valueOf(tmp[1]);
		di.day = Integer.valueOf(tmp[2]);
		tmp = time.split(":");
		if (tmp.length < 3) {
			return null;
		}
		di.hour = Integer.valueOf(tmp[0]);
		di.minute = Integer.valueOf(tmp[1]);
		di.second = Integer.valueOf(tmp[2]);
		String timeStr = di.year + "-" + di.month + "-" + di.day + "-"
				+ di.hour + "-" + di.minute + "-" + di.second;
		Log.i("StateConnected", "time=" + timeStr);
		return di;
	}

	/**
	 * Inserts "_from_<begin>_to_<end>" before the last dot, each time written as
	 * year-month-day-hour-minute-second with no zero padding. "a.b.log" keeps ".log" and "push"
	 * gets the suffix at its end. Both times must be non-null.
	 */
	public static String uploadFileName(String oriLogName, DateInfo beginTime,
			DateInfo endTime) {
		int pos = oriLogName.lastIndexOf(".");
		if (pos == -1)
			return new StringBuilder().append(oriLogName).append("_from_").append(beginTime.year).append("-")
					.append(beginTime.month).append("-").append(beginTime.day).append("-").append(beginTime.hour)
					.append("-").append(beginTime.minute).append("-").append(beginTime.second).append("_to_")
					.append(endTime.year).append("-").append(endTime.month).append("-").append(endTime.day)
					.append("-").append(endTime.hour).append("-").append(endTime.minute).append("-")
					.append(endTime.second).toString();
		else
			return new StringBuilder().append(oriLogName.substring(0, pos)).append("_from_").append(beginTime.year)
					.append("-").append(beginTime.month).append("-").append(beginTime.day).append("-")
					.append(beginTime.hour).append("-").append(beginTime.minute).append("-").append(beginTime.second)
					.append("_to_").append(endTime.year).append("-").append(endTime.month).append("-").append(endTime.day)
					.append("-").append(endTime.hour).append("-").append(endTime.minute).append("-").append(endTime.second)
					.append(oriLogName.substring(pos, oriLogName.length())).toString();
	}

	@Override
	public Result nnTraverseFileByLineStart() {
		Log.i(TAG, "UploadLognnTraverseFileByLineStart");
		if (mDstLog == null || mOriLog == null) {
			Log.e(TAG, "onHandleLine invalid");
			return Result.RETURN;
		}
		try {
			// The writer opens in append mode, so lines are added after whatever the destination
			// file already holds.
			mFileWriter = new FileWriter(mDstLog, true);
		} catch (IOException e) {
			Log.e(TAG, "UploadLog new FileWriter error");
			e.printStackTrace();
			return Result.RETURN;
		}
		return Result.NOTHING;
	}

	@Override
	public void onTraverseFileByLineFinish() {
		Log.i(TAG, "UploadLogonTraverseFileByLineFinish");
		try {
			// Nulling the field after a successful close makes the finally block skip its second
			// close. If close throws, the field stays set and finally tries once more.
			if (mFileWriter != null) {
				mFileWriter.close();
				mFileWriter = null;
			}
		} catch (Exception e) {
			Log.i(TAG, "UploadLogFileWriter.close error");
			e.printStackTrace();
		} finally {
			if (mFileWriter != null) {
				try {
					mFileWriter.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}

		// The zip result is not returned, so the zip's existence on disk is checked before it is
		// uploaded. A missing zip ends the method without uploading.
		FileUtil.zipFile(mDstLogPath, mDstLogName, mZipPath,
				mZipName);

		if (!FileUtil.isFileExist(new StringBuilder().append(mZipPath).append(File.separator)
				.append(mZipName).toString())) {
			Log.e(TAG, new StringBuilder().append(mZipPath).append(File.separator).append(mZipName)
					.append(" not exist").toString());
			return;
		}
		UploadMediaUtils.uploadByHttp(new StringBuilder().append(mZipPath).append(File.separator)
				.append(mZipName).toString(), UploadImCommon.MediaType.SCREEN_SHOT, false);
	}

	@Override
	public Result onHandleLine(String line) {
		if (mDstLog == null || mOriLog == null || line == null || mFileWriter == null) {
			Log.e(TAG, "onHandleLine invalid");
			return Result.RETURN;
		}
		DateInfo lineTime = getTimeFromLine(line);
		// Lines without a parseable leading timestamp are skipped, not copied.
		if (lineTime == null)
			return Result.CONTINUE;
		// The window is inclusive at both ends. A line later than the end time returns BREAK and
		// stops the traversal, which assumes the log is in time order. A line earlier than the
		// begin time is skipped.
		if (lineTime.compareTo(mBeginTime) < 0 || lineTime.compareTo(mEndTime) > 0) {
			if (lineTime.compareTo(mEndTime) > 0)
				return Result.BREAK;
			return Result.CONTINUE;
		}
		try {
			mFileWriter.write(line + "\n");
			// Each line is flushed at once, so lines already written are kept on disk even if a
			// later write fails and traversal breaks.
			mFileWriter.flush();
		} catch (IOException e) {
			Log.e(TAG, "error while FileWriter.write");
			e.printStackTrace();
			return Result.BREAK;
		}
		return Result.CONTINUE;
	}

	@Override
	public Result onError() {
		Log.e(TAG, "onError!!!");
		return null;
	}

	public boolean setOriLog(String logPath, String logName) {
		mOriLogPath = logPath;
		mOriLogName = logName;
		// Path and name are stored even when the file is missing; uploadLogDirectly needs only
		// these fields. The traverser's file is set to null on failure so it has nothing to read.
		if (FileUtil.isFileExist(new StringBuilder().append(mOriLogPath).append(File.separator)
				.append(mOriLogName).toString()))
			mOriLog = new File(new StringBuilder().append(mOriLogPath).append(File.separator)
					.append(mOriLogName).toString());
		else
			mOriLog = null;
		if (mOriLog == null) {
			Log.e(TAG, new StringBuilder().append("mOriLog getFile ").append(logPath)
					.append(File.separator).append(logName).append(" fali").toString());
			this.setFile(null);
			return false;
		}
		this.setFile(mOriLog);
		return true;
	}

	public boolean setDstLog(String logPath, String logName) {
		mDstLogPath = logPath;
		mDstLogName = logName;
		// Returns true only when the destination file could be created.
		mDstLog = FileUtil.alwaysCreateFile(logPath, logName);
		if (mDstLog == null)
			Log.e(TAG, new StringBuilder().append("mDstLog alwaysCreateFile ").append(logPath)
					.append(File.separator).append(logName).append(" fali").toString());
		return mDstLog != null;
	}

	public void setLogBeginTime(DateInfo beginTime) {
		mBeginTime = beginTime;
	}

	public void setLogEndTime(DateInfo endTime) {
		mEndTime = endTime;
	}

	public void setDstZip(String zipPath, String zipName) {
		mZipPath = zipPath;
		mZipName = zipName;
	}

	public boolean uploadLogDirectly() {
		if (mOriLogPath == null || mOriLogName == null)
			return false;
		// Zips the source log whole, with no time filtering. It needs setOriLog and setDstZip to
		// have been called first, and it returns true only after the upload has been handed the
		// existing zip.
		FileUtil.zipFile(mOriLogPath, mOriLogName, mZipPath,
				mZipName);
		
		if (!FileUtil.isFileExist(new StringBuilder().append(mZipPath).append(File.separator)
				.append(mZipName).toString())) {
			Log.e(TAG, new StringBuilder().append(mZipPath).append(File.separator).append(mZipName)
					.append(" not exist").toString());
			return false;
		}
		UploadMediaUtils.uploadByHttp(new StringBuilder().append(mZipPath).append(File.separator)
				.append(mZipName).toString(), UploadImCommon.MediaType.SCREEN_SHOT, false);
		return true;
	}
}
