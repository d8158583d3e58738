/*
 * Records one reported push event as a push id, a report type and a token type, and converts it to
 * JCE tagged bytes and Android Parcels. All three fields are primitives and none can be null.
 * writeTo therefore always emits tags 0, 1 and 2 in order, and readFrom reads them back through
 * the setters. equals and hashCode compare and hash the same three fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 上报事件
 */
public class PushReportEvent extends JceStruct implements
		Parcelable, Cloneable {
	/**
	 * 推送ID
	 */
	public long lPushId;

	/**
	 * 上报类型
	 */
	public int iType;

	/**
	 * Token类型
	 */
	public int iTokenType;

	public PushReportEvent() {
		this.lPushId = 0;
		this.iType = 0;
		this.iTokenType = 0;
	}

	/**
	 * This constructor leaves iTokenType at 0, the same as the no-argument constructor. Call
	 * setITokenType to change it.
	 */
	public PushReportEvent(long lPushId, int iType) {
		this.lPushId = lPushId;
		this.iType = iType;
		this.iTokenType = 0;
	}

	public String className() {
		return "HYMP.PushReportEvent";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.PushReportEvent";
	}

	public long getLPushId() {
		return lPushId;
	}

	public void setLPushId(long lPushId) {
		this.lPushId = lPushId;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getITokenType() {
		return iTokenType;
	}

	public void setITokenType(int iTokenType) {
		this.iTokenType = iTokenType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		PushReportEvent t = (PushReportEvent) o;
		return (JceUtil.equals(lPushId, t.lPushId) && JceUtil.equals(iType, t.iType) && JceUtil
				.equals(iTokenType, t.iTokenType));
	}

	@Override
	public int hashCode() {
		int[] fields = new int[3];
		fields[0] = JceUtil.hashCode(lPushId);
		fields[1] = JceUtil.hashCode(iType);
		fields[2] = JceUtil.hashCode(iTokenType);

		// For hashes p, t and k, the result is 31*(31*(31+p)+t)+k, that is 29791+961p+31t+k.
		return Arrays.hashCode(fields);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(lPushId, 0);
		_os.write(iType, 1);
		_os.write(iTokenType, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each read uses the tag its field was written with. Changing a tag here without changing
		// writeTo breaks decoding of bytes already written.
		setLPushId(_is.read(this.lPushId, 0, false));
		setIType(_is.read(this.iType, 1, false));
		setITokenType(_is.read(this.iTokenType, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lPushId, "lPushId");
		_ds.display(iType, "iType");
		_ds.display(iTokenType, "iTokenType");
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors, only the byte array.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PushReportEvent> CREATOR = new Parcelable.Creator<PushReportEvent>() {
		@Override
		public PushReportEvent createFromParcel(Parcel _parcel) {
			// createByteArray returns the array that writeToParcel wrote. It is then wrapped and
			// decoded into a fresh default instance.
			byte[] _data = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_data);
			PushReportEvent _jce = new PushReportEvent();
			_jce.readFrom(_is);
			return _jce;
		}

		@Override
		public PushReportEvent[] newArray(int size) {
			return new PushReportEvent[size];
		}
	};

}
