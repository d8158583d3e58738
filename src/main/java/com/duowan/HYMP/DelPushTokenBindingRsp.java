/*
 * Holds a single reply message string and converts it to JCE tagged bytes under tag 0. Through
 * those bytes it also converts to and from Android Parcels.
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
 * 删除设备绑定的用户返回
 */
public class DelPushTokenBindingRsp extends JceStruct implements
		Parcelable, Cloneable {
	/**
	 * 回复信息
	 */
	public String sMessage;

	public DelPushTokenBindingRsp() {
		// Defaults to an empty string, so a default reply still writes tag 0.
		this.sMessage = "";
	}

	public DelPushTokenBindingRsp(String sMessage) {
		this.sMessage = sMessage;
	}

	public String className() {
		return "HYMP.DelPushTokenBindingRsp";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.DelPushTokenBindingRsp";
	}

	public String getSMessage() {
		return sMessage;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// An exact class match is required, so an instance of a subclass never equals this one.
		if (null == o || getClass() != o.getClass())
			return false;

		DelPushTokenBindingRsp t = (DelPushTokenBindingRsp) o;
		return (JceUtil.equals(sMessage, t.sMessage));
	}

	@Override
	public int hashCode() {
		int[] fields = new int[1];
		fields[0] = JceUtil.hashCode(sMessage);

		// With one field hash m, Arrays.hashCode gives 31+m. A message hash of 0 yields 31.
		return Arrays.hashCode(fields);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// On CloneNotSupportedException the method returns null instead of throwing.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null message is skipped and produces an empty stream, whereas an empty string is still
		// written.
		if (null != sMessage) {
			_os.write(sMessage, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setSMessage(_is.readString(0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMessage, "sMessage");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// flags are ignored. The parcel holds only the JCE byte array, and CREATOR below reads it
		// back into a default instance through readFrom.
		_parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<DelPushTokenBindingRsp> CREATOR = new Parcelable.Creator<DelPushTokenBindingRsp>() {
		@Override
		public DelPushTokenBindingRsp createFromParcel(Parcel _parcel) {
			byte[] _data = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_data);
			DelPushTokenBindingRsp _jce = new DelPushTokenBindingRsp();
			_jce.readFrom(_is);
			return _jce;
		}

		@Override
		public DelPushTokenBindingRsp[] newArray(int size) {
			return new DelPushTokenBindingRsp[size];
		}
	};

}
