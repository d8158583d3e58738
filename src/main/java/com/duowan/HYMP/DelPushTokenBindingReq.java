/*
 * Bundles a BizUserId with a list of PushToken values and converts the pair to JCE tagged bytes
 * under tags 0 and 1, and through those bytes to and from Android Parcels. Both fields start null
 * and are written only when set. readFrom decodes them through two static prototypes, cache_tId
 * and cache_vToken. The first call builds these prototypes and every later call shares them. The
 * list prototype holds a single PushToken element.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 删除设备绑定的用户请求
 */
public class DelPushTokenBindingReq extends JceStruct implements
		Parcelable, Cloneable {
	/**
	 * 用户标识
	 */
	public BizUserId tId;

	/**
	 * token
	 */
	public ArrayList<PushToken> vToken;

	public DelPushTokenBindingReq() {
		// Both references default to null, so a default instance serializes to no tags at all.
		tId = null;
		vToken = null;
	}

	public DelPushTokenBindingReq(BizUserId tId, ArrayList<PushToken> vToken) {
		this.tId = tId;
		this.vToken = vToken;
	}

	public String className() {
		return "HYMP.DelPushTokenBindingReq";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.DelPushTokenBindingReq";
	}

	public BizUserId getTId() {
		return tId;
	}

	public void setTId(BizUserId tId) {
		this.tId = tId;
	}

	public ArrayList<PushToken> getVToken() {
		return vToken;
	}

	public void setVToken(ArrayList<PushToken> vToken) {
		this.vToken = vToken;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		DelPushTokenBindingReq t = (DelPushTokenBindingReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(vToken, t.vToken));
	}

	@Override
	public int hashCode() {
		int[] fields = new int[2];
		fields[0] = JceUtil.hashCode(tId);
		fields[1] = JceUtil.hashCode(vToken);

		// With hash a for tId and hash b for vToken, the result is 961+31a+b.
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
		if (null != tId) {
			_os.write(tId, 0);
		}
		// A null list is skipped entirely, while an empty list is non-null and is still written
		// under tag 1.
		if (null != vToken) {
			_os.write(vToken, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new BizUserId();
		}

		setTId((BizUserId) _is.read(cache_tId, 0, false));

		// The list holds one PushToken because generic type arguments are erased at runtime, so a
		// sample element is the only way the list shows the stream what it contains.
		if (null == cache_vToken) {
			cache_vToken = new ArrayList<PushToken>();
			PushToken vVal = new PushToken();
			cache_vToken.add(vVal);
		}

		// The (Object) cast selects the Object-typed read overload. The result is cast back to
		// ArrayList<PushToken> without a runtime check of its elements.
		setVToken((ArrayList<PushToken>) _is.read((Object) cache_vToken, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(vToken, "vToken");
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

	public static final Parcelable.Creator<DelPushTokenBindingReq> CREATOR = new Parcelable.Creator<DelPushTokenBindingReq>() {
		@Override
		public DelPushTokenBindingReq createFromParcel(Parcel _parcel) {
			byte[] _data = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_data);
			DelPushTokenBindingReq _jce = new DelPushTokenBindingReq();
			_jce.readFrom(_is);
			return _jce;
		}

		@Override
		public DelPushTokenBindingReq[] newArray(int size) {
			return new DelPushTokenBindingReq[size];
		}
	};

	// 反序列化时使用的类型原型
	static BizUserId cache_tId;
	static ArrayList<PushToken> cache_vToken;

}
