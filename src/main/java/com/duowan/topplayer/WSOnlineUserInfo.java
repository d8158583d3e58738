/*
 * Holds one online user's connection record: uid, push and client addresses and ports, connection
 * id, device, status, app and session identifiers and times. It converts this record to and from
 * JCE tags 0 through 16. writeTo, readFrom, display, equals and hashCode all walk the seventeen
 * fields in the same tag order, so a new field must be added to every one of them with a fresh
 * tag. The Parcelable side encodes the whole struct with writeTo into a byte array and decodes it
 * with readFrom, so a Parcel carries exactly the JCE encoding.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WSOnlineUserInfo extends JceStruct implements Parcelable, Cloneable{

	/**
	 * Applies, through the setters, the same zero and empty-string values that the field
	 * initializers give.
	 */
	public WSOnlineUserInfo()
	{
		setLUid(0);
		setSPushIp("");
		setIPushPort(0);
		setSClientIp("");
		setIClientPort(0);
		setILastOnlineTime(0);
		setSPushObj("");
		setLConnId(0);
		setSDeviceId("");
		setSDeviceName("");
		setIStatus(0);
		setSUA("");
		setSAppId("");
		setSSessionId("");
		setILoginTime(0);
		setSGuid("");
		setSAppSrc("");
	}

	/**
	 * Takes all seventeen fields in tag order. No argument is checked, so null strings are stored
	 * as given and later skipped by writeTo.
	 */
	public WSOnlineUserInfo(long lUid, String sPushIp, int iPushPort, String sClientIp, int iClientPort, int iLastOnlineTime, String sPushObj, long lConnId, String sDeviceId, String sDeviceName, int iStatus, String sUA, String sAppId, String sSessionId, int iLoginTime, String sGuid, String sAppSrc)
	{
		setLUid(lUid);
		setSPushIp(sPushIp);
		setIPushPort(iPushPort);
		setSClientIp(sClientIp);
		setIClientPort(iClientPort);
		setILastOnlineTime(iLastOnlineTime);
		setSPushObj(sPushObj);
		setLConnId(lConnId);
		setSDeviceId(sDeviceId);
		setSDeviceName(sDeviceName);
		setIStatus(iStatus);
		setSUA(sUA);
		setSAppId(sAppId);
		setSSessionId(sSessionId);
		setILoginTime(iLoginTime);
		setSGuid(sGuid);
		setSAppSrc(sAppSrc);
	}

	/**
	 * write to the stream
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
        // Numeric fields (lUid, ports, times, lConnId, iStatus) are always written, zero included;
        // each string is written only when non-null, so its tag may be missing from the stream.
        _os.write(lUid, 0);
        if (null != sPushIp) {
            _os.write(sPushIp, 1);
        }
        _os.write(iPushPort, 2);
        if (null != sClientIp) {
            _os.write(sClientIp, 3);
        }
        _os.write(iClientPort, 4);
        _os.write(iLastOnlineTime, 5);
        if (null != sPushObj) {
            _os.write(sPushObj, 6);
        }
        _os.write(lConnId, 7);
        if (null != sDeviceId) {
            _os.write(sDeviceId, 8);
        }
        if (null != sDeviceName) {
            _os.write(sDeviceName, 9);
        }
        _os.write(iStatus, 10);
        if (null != sUA) {
            _os.write(sUA, 11);
        }
        if (null != sAppId) {
            _os.write(sAppId, 12);
        }
        if (null != sSessionId) {
            _os.write(sSessionId, 13);
        }
        _os.write(iLoginTime, 14);
        if (null != sGuid) {
            _os.write(sGuid, 15);
        }
        if (null != sAppSrc) {
            _os.write(sAppSrc, 16);
        }
	}

	/**
	 * read from the stream
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the field's current value as its default argument; for an
		// instance built by CREATOR, that value is the zero set by the no-argument constructor.
		setLUid(_is.read(lUid, 0, false));
		// Strings are read with readString and the not-required flag, tag by tag in the order
		// writeTo used.
		setSPushIp(_is.readString(1, false));
		setIPushPort(_is.read(iPushPort, 2, false));
		setSClientIp(_is.readString(3, false));
		setIClientPort(_is.read(iClientPort, 4, false));
		setILastOnlineTime(_is.read(iLastOnlineTime, 5, false));
		setSPushObj(_is.readString(6, false));
		setLConnId(_is.read(lConnId, 7, false));
		setSDeviceId(_is.readString(8, false));
		setSDeviceName(_is.readString(9, false));
		setIStatus(_is.read(iStatus, 10, false));
		setSUA(_is.readString(11, false));
		setSAppId(_is.readString(12, false));
		setSSessionId(_is.readString(13, false));
		setILoginTime(_is.read(iLoginTime, 14, false));
		setSGuid(_is.readString(15, false));
		setSAppSrc(_is.readString(16, false));
	}

	/**
	 * display the information
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints each field with its name at the given nesting level, in tag order.
		JceDisplayer _ds= new JceDisplayer(_os,_level);
		_ds.display(lUid, "lUid");
		_ds.display(sPushIp, "sPushIp");
		_ds.display(iPushPort, "iPushPort");
		_ds.display(sClientIp, "sClientIp");
		_ds.display(iClientPort, "iClientPort");
		_ds.display(iLastOnlineTime, "iLastOnlineTime");
		_ds.display(sPushObj, "sPushObj");
		_ds.display(lConnId, "lConnId");
		_ds.display(sDeviceId, "sDeviceId");
		_ds.display(sDeviceName, "sDeviceName");
		_ds.display(iStatus, "iStatus");
		_ds.display(sUA, "sUA");
		_ds.display(sAppId, "sAppId");
		_ds.display(sSessionId, "sSessionId");
		_ds.display(iLoginTime, "iLoginTime");
		_ds.display(sGuid, "sGuid");
		_ds.display(sAppSrc, "sAppSrc");
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public String getSPushIp() {
		return sPushIp;
	}

	public void setSPushIp(String sPushIp) {
		this.sPushIp = sPushIp;
	}

	public int getIPushPort() {
		return iPushPort;
	}

	public void setIPushPort(int iPushPort) {
		this.iPushPort = iPushPort;
	}

	public String getSClientIp() {
		return sClientIp;
	}

	public void setSClientIp(String sClientIp) {
		this.sClientIp = sClientIp;
	}

	public int getIClientPort() {
		return iClientPort;
	}

	public void setIClientPort(int iClientPort) {
		this.iClientPort = iClientPort;
	}

	public int getILastOnlineTime() {
		return iLastOnlineTime;
	}

	public void setILastOnlineTime(int iLastOnlineTime) {
		this.iLastOnlineTime = iLastOnlineTime;
	}

	public String getSPushObj() {
		return sPushObj;
	}

	public void setSPushObj(String sPushObj) {
		this.sPushObj = sPushObj;
	}

	public long getLConnId() {
		return lConnId;
	}

	public void setLConnId(long lConnId) {
		this.lConnId = lConnId;
	}

	public String getSDeviceId() {
		return sDeviceId;
	}

	public void setSDeviceId(String sDeviceId) {
		this.sDeviceId = sDeviceId;
	}

	public String getSDeviceName() {
		return sDeviceName;
	}

	public void setSDeviceName(String sDeviceName) {
		this.sDeviceName = sDeviceName;
	}

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public String getSUA() {
		return sUA;
	}

	public void setSUA(String sUA) {
		this.sUA = sUA;
	}

	public String getSAppId() {
		return sAppId;
	}

	public void setSAppId(String sAppId) {
		this.sAppId = sAppId;
	}

	public String getSSessionId() {
		return sSessionId;
	}

	public void setSSessionId(String sSessionId) {
		this.sSessionId = sSessionId;
	}

	public int getILoginTime() {
		return iLoginTime;
	}

	public void setILoginTime(int iLoginTime) {
		this.iLoginTime = iLoginTime;
	}

	public String getSGuid() {
		return sGuid;
	}

	public void setSGuid(String sGuid) {
		this.sGuid = sGuid;
	}

	public String getSAppSrc() {
		return sAppSrc;
	}

	public void setSAppSrc(String sAppSrc) {
		this.sAppSrc = sAppSrc;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if(o == null || this.getClass() != o.getClass()) return false;
		WSOnlineUserInfo other = (WSOnlineUserInfo)o;
		// The getClass match means a subclass instance never equals a WSOnlineUserInfo; each of
		// the seventeen fields is compared through JceUtil.equals.
		return JceUtil.equals(lUid, other.lUid) && JceUtil.equals(sPushIp, other.sPushIp) && JceUtil.equals(iPushPort, other.iPushPort) && JceUtil.equals(sClientIp, other.sClientIp) && JceUtil.equals(iClientPort, other.iClientPort) && JceUtil.equals(iLastOnlineTime, other.iLastOnlineTime) && JceUtil.equals(sPushObj, other.sPushObj) && JceUtil.equals(lConnId, other.lConnId) && JceUtil.equals(sDeviceId, other.sDeviceId) && JceUtil.equals(sDeviceName, other.sDeviceName) && JceUtil.equals(iStatus, other.iStatus) && JceUtil.equals(sUA, other.sUA) && JceUtil.equals(sAppId, other.sAppId) && JceUtil.equals(sSessionId, other.sSessionId) && JceUtil.equals(iLoginTime, other.iLoginTime) && JceUtil.equals(sGuid, other.sGuid) && JceUtil.equals(sAppSrc, other.sAppSrc);
	}

	public int hashCode() {
		// One slot per field, with indices matching the tags. Arrays.hashCode weights each slot by
		// a different power of 31, so swapping the values of two same-typed fields normally
		// changes the hash.
		int[] a = new int[17];
		a[0] = JceUtil.hashCode(lUid);
		a[1] = JceUtil.hashCode(sPushIp);
		a[2] = JceUtil.hashCode(iPushPort);
		a[3] = JceUtil.hashCode(sClientIp);
		a[4] = JceUtil.hashCode(iClientPort);
		a[5] = JceUtil.hashCode(iLastOnlineTime);
		a[6] = JceUtil.hashCode(sPushObj);
		a[7] = JceUtil.hashCode(lConnId);
		a[8] = JceUtil.hashCode(sDeviceId);
		a[9] = JceUtil.hashCode(sDeviceName);
		a[10] = JceUtil.hashCode(iStatus);
		a[11] = JceUtil.hashCode(sUA);
		a[12] = JceUtil.hashCode(sAppId);
		a[13] = JceUtil.hashCode(sSessionId);
		a[14] = JceUtil.hashCode(iLoginTime);
		a[15] = JceUtil.hashCode(sGuid);
		a[16] = JceUtil.hashCode(sAppSrc);
		return Arrays.hashCode(a);
	}

	/**
	 * The swallowed CloneNotSupportedException leaves null as the return value.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	/**
	 * Defaults are zero for numbers and empty for strings, so a fresh instance writes all
	 * seventeen tags.
	 */
	public long lUid = 0;
	public String sPushIp = "";
	public int iPushPort = 0;
	public String sClientIp = "";
	public int iClientPort = 0;
	public int iLastOnlineTime = 0;
	public String sPushObj = "";
	public long lConnId = 0;
	public String sDeviceId = "";
	public String sDeviceName = "";
	public int iStatus = 0;
	public String sUA = "";
	public String sAppId = "";
	public String sSessionId = "";
	public int iLoginTime = 0;
	public String sGuid = "";
	public String sAppSrc = "";



	/**
	 * Returns 0, marking that the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Builds a new instance with the no-argument constructor and fills it from the parcel's JCE
	 * bytes; fields whose tags are missing go through readFrom's defaults.
	 */
	public static final Parcelable.Creator<WSOnlineUserInfo> CREATOR = new Parcelable.Creator<WSOnlineUserInfo>() {
		public WSOnlineUserInfo createFromParcel(Parcel _p) {
			byte[] _b = _p.createByteArray();
			JceInputStream _o = new JceInputStream();
			_o.wrap(_b);
			WSOnlineUserInfo _r = new WSOnlineUserInfo();
			_r.readFrom(_o);
			return _r;
		}

		public WSOnlineUserInfo[] newArray(int _s) {
			return new WSOnlineUserInfo[_s];
		}
	};

	@Override
	public void writeToParcel(Parcel _p, int _f)
	{
		JceOutputStream _o = new JceOutputStream();
		writeTo(_o);
		_p.writeByteArray(_o.toByteArray());
	}


	/**
	 * className leaves off the com.duowan prefix that fullClassName keeps.
	 */
	public String className() {
		return "topplayer.WSOnlineUserInfo";
	}


	public String fullClassName() {
		return "com.duowan.topplayer.WSOnlineUserInfo";
	}

}
