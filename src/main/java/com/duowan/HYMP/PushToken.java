/*
 * Describes the token a client uses to receive push messages as an int type code plus a token
 * string. It converts to JCE tagged bytes and Android Parcels. Its field layout matches
 * AuthToken's: an int under tag 0 and a string under tag 1. DelPushTokenBindingReq holds a list of
 * these and decodes them through a PushToken prototype.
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
 * PushToken 含义 唯一标识客户端接收PUSH消息的token
 */
public class PushToken extends JceStruct implements Parcelable,
		Cloneable {
	/**
	 * pushToken的类型
	 */
	public int iType;

	/**
	 * 唯一标识客户端接收PUSH消息的token
	 */
	public String sToken;

	public PushToken() {
		this.iType = 0;
		// The empty default keeps sToken non-null, so writeTo emits tag 1.
		this.sToken = "";
	}

	public PushToken(int iType, String sToken) {
		this.iType = iType;
		this.sToken = sToken;
	}

	public String className() {
		return "HYMP.PushToken";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.PushToken";
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public String getSToken() {
		return sToken;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		PushToken t = (PushToken) o;
		// Equality requires the same class, type code and token string.
		return (JceUtil.equals(iType, t.iType) && JceUtil.equals(sToken, t.sToken));
	}

	@Override
	public int hashCode() {
		int[] fields = new int[2];
		fields[0] = JceUtil.hashCode(iType);
		fields[1] = JceUtil.hashCode(sToken);

		// With hash a for iType and hash b for sToken, the result is 961+31a+b.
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
		_os.write(iType, 0);
		// Only the string can be null. When it is, tag 1 is omitted and the bytes carry just the
		// type.
		if (null != sToken) {
			_os.write(sToken, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both fields are overwritten through the setters, in tag order.
		setIType(_is.read(this.iType, 0, false));
		setSToken(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iType, "iType");
		_ds.display(sToken, "sToken");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PushToken> CREATOR = new Parcelable.Creator<PushToken>() {
		@Override
		public PushToken createFromParcel(Parcel _parcel) {
			byte[] _data = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_data);
			PushToken _jce = new PushToken();
			_jce.readFrom(_is);
			return _jce;
		}

		@Override
		public PushToken[] newArray(int size) {
			return new PushToken[size];
		}
	};

}
