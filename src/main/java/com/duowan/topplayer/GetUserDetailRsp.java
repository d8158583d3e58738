/*
 * Holds the reply that pairs a sequence string with a UserDetailInfo struct. It uses the same JCE
 * tagged encoding for the wire and for Android parcels. On the wire seq sits at tag 0 and detail
 * at tag 1, the reverse of the request's order, so each side must use this class's own tag
 * numbers. The parcel form is the JCE encoding stored as a single byte array.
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

/**
 * 用户信息扩展
 */
public class GetUserDetailRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Field initializers have already run, so a no-argument instance keeps seq empty and detail
	 * null.
	 */
	public GetUserDetailRsp() {
		super();
		setSeq(seq);
		setDetail(detail);
	}

	public GetUserDetailRsp(String seq, UserDetailInfo detail) {
		super();
		setSeq(seq);
		setDetail(detail);
	}

	public String seq = "";

	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public UserDetailInfo detail = null;

	public UserDetailInfo getDetail() {
		return this.detail;
	}

	public void setDetail(UserDetailInfo detail) {
		this.detail = detail;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetUserDetailRsp t = (GetUserDetailRsp) o;
		// detail is compared through JceUtil, so two replies match only when their nested detail
		// structs also compare equal.
		return (JceUtil.equals(seq, t.seq) && JceUtil.equals(detail, t.detail));
	}

	@Override
	public int hashCode() {
		int[] values = { JceUtil.hashCode(seq), JceUtil.hashCode(detail) };
		return Arrays.hashCode(values);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If the superclass refuses to clone, the exception is swallowed and the method
			// returns null.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null seq or detail is skipped; on decode the missing tag leaves the field at its
		// default.
		if (null != seq) {
			_os.write(seq, 0);
		}
		if (null != detail) {
			_os.write(detail, 1);
		}
	}

	// prototype instance that tells the reader which struct type to decode
	static UserDetailInfo cache_detail;

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags are read in ascending order, matching the order writeTo emits them.
		setSeq(_is.readString(0, false));
		if (null == cache_detail) {
			cache_detail = new UserDetailInfo();
		}
		// Tag 1 is optional: if it is absent, detail does not come from the stream.
		setDetail((UserDetailInfo) _is.read(cache_detail, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(seq, "seq");
		_ds.display(detail, "detail");
	}

	public static final Parcelable.Creator<GetUserDetailRsp> CREATOR = new Parcelable.Creator<GetUserDetailRsp>() {
		@Override
		public GetUserDetailRsp createFromParcel(Parcel parcel) {
			byte[] bodyData = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(bodyData);
			GetUserDetailRsp result = new GetUserDetailRsp();
			result.readFrom(jis);
			return result;
		}

		@Override
		public GetUserDetailRsp[] newArray(int size) {
			return new GetUserDetailRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The bytes written here are exactly what createFromParcel wraps and feeds to readFrom, so
		// the tag layout must stay identical on both paths.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public String className() {
		return "topplayer.GetUserDetailRsp";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetUserDetailRsp";
	}

}
