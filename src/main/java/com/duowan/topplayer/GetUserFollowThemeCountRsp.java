/*
 * Holds a reply made of a sequence string, a message and a count. It has no nested structs or
 * lists, so readFrom needs no cached type template. writeTo and readFrom use tags 0 to 2 in
 * matching order, and every tag is optional on decode. Parcels carry the same JCE byte encoding.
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

public class GetUserFollowThemeCountRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * A default reply has empty seq and msg and a count of 0, because the setters only reassign
	 * the initializer values.
	 */
	public GetUserFollowThemeCountRsp() {
		super();
		setSeq(seq);
		setMsg(msg);
		setCount(count);
	}

	public GetUserFollowThemeCountRsp(String seq, String msg, long count) {
		super();
		setSeq(seq);
		setMsg(msg);
		setCount(count);
	}

	public String seq = "";

	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String msg = "";

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public long count = 0L;

	public long getCount() {
		return this.count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetUserFollowThemeCountRsp t = (GetUserFollowThemeCountRsp) o;
		// All three fields must match; count goes through JceUtil like the strings.
		return (JceUtil.equals(seq, t.seq) && JceUtil.equals(msg, t.msg) && JceUtil.equals(count, t.count));
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, keeping the two consistent.
		int[] values = { JceUtil.hashCode(seq), JceUtil.hashCode(msg), JceUtil.hashCode(count) };
		return Arrays.hashCode(values);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If the superclass refuses to clone, the exception is swallowed and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != seq) {
			_os.write(seq, 0);
		}
		if (null != msg) {
			_os.write(msg, 1);
		}
		// count is a primitive and is written without a guard, so tag 2 is present in every
		// encoding.
		_os.write(count, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setSeq(_is.readString(0, false));
		setMsg(_is.readString(1, false));
		// The current count is the fallback; a CREATOR-built instance therefore reads 0 when tag 2
		// is absent.
		setCount(_is.read(count, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(seq, "seq");
		_ds.display(msg, "msg");
		_ds.display(count, "count");
	}

	public static final Parcelable.Creator<GetUserFollowThemeCountRsp> CREATOR = new Parcelable.Creator<GetUserFollowThemeCountRsp>() {
		@Override
		public GetUserFollowThemeCountRsp createFromParcel(Parcel parcel) {
			// The parcel holds one byte array, which is wrapped in a JceInputStream and decoded
			// into a fresh default instance.
			byte[] bodyData = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(bodyData);
			GetUserFollowThemeCountRsp result = new GetUserFollowThemeCountRsp();
			result.readFrom(jis);
			return result;
		}

		@Override
		public GetUserFollowThemeCountRsp[] newArray(int size) {
			return new GetUserFollowThemeCountRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public String className() {
		return "topplayer.GetUserFollowThemeCountRsp";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetUserFollowThemeCountRsp";
	}

}
