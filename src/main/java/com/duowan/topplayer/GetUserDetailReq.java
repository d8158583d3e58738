/*
 * Holds a request made of a UserId struct and a sequence string, for use both on the wire and
 * across Android process boundaries. writeTo and readFrom fix the JCE tag of each field, with tId
 * at tag 0 and seq at tag 1, and the two must agree. writeToParcel and CREATOR only wrap that same
 * encoding in one byte array, so the parcel form and the wire form cannot drift apart.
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

public class GetUserDetailReq extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Field initializers run before this body, so the setter calls only reassign the defaults: a
	 * new instance starts with tId null and seq empty.
	 */
	public GetUserDetailReq() {
		super();
		setTId(tId);
		setSeq(seq);
	}

	public GetUserDetailReq(UserId tId, String seq) {
		super();
		setTId(tId);
		setSeq(seq);
	}

	public UserId tId = null;

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public String seq = "";

	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing getClass instead of using instanceof means an instance of a subclass never
		// equals an instance of this class.
		if (o == null || getClass() != o.getClass())
			return false;

		GetUserDetailReq t = (GetUserDetailReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(seq, t.seq));
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares, in the same order, so equal requests get
		// equal hash codes.
		int[] values = { JceUtil.hashCode(tId), JceUtil.hashCode(seq) };
		return Arrays.hashCode(values);
	}

	@Override
	public Object clone() {
		Object o = null;
		// If the superclass refuses to clone, the exception is swallowed and null is returned.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null field is left out of the stream, so readFrom finds no tag for it and keeps its
		// default.
		if (null != tId) {
			_os.write(tId, 0);
		}
		if (null != seq) {
			_os.write(seq, 1);
		}
	}

	// prototype instance that tells the reader which struct type to decode
	static UserId cache_tId;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Both tags are read as optional, so a stream that lacks either one still decodes.
		setTId((UserId) _is.read(cache_tId, 0, false));
		setSeq(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(seq, "seq");
	}

	public static final Parcelable.Creator<GetUserDetailReq> CREATOR = new Parcelable.Creator<GetUserDetailReq>() {
		@Override
		public GetUserDetailReq createFromParcel(Parcel parcel) {
			byte[] bodyData = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(bodyData);
			GetUserDetailReq result = new GetUserDetailReq();
			result.readFrom(jis);
			return result;
		}

		@Override
		public GetUserDetailReq[] newArray(int size) {
			return new GetUserDetailReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The parcel carries only the JCE bytes, and CREATOR decodes them with readFrom into a
		// fresh instance.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public String className() {
		return "topplayer.GetUserDetailReq";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetUserDetailReq";
	}

}
