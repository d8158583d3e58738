/*
 * Holds a request built from a UserId struct, a sequence string and a numeric uid. writeTo emits
 * them at tags 0, 1 and 2, and readFrom reads them back in that order. tId is treated as mandatory
 * on both sides, while seq and uid are optional on decode. The Parcelable methods pass the same
 * JCE bytes through a parcel.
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
 * 获取用户订阅的主题的
 */
public class GetUserFollowThemeCountReq extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Since field initializers precede this body, the setters leave tId null, seq empty and uid 0.
	 */
	public GetUserFollowThemeCountReq() {
		super();
		setTId(tId);
		setSeq(seq);
		setUid(uid);
	}

	public GetUserFollowThemeCountReq(UserId tId, String seq, long uid) {
		super();
		setTId(tId);
		setSeq(seq);
		setUid(uid);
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

	public long uid = 0L;

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetUserFollowThemeCountReq t = (GetUserFollowThemeCountReq) o;
		// uid is compared by value through JceUtil, together with the other two fields.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(seq, t.seq) && JceUtil.equals(uid, t.uid));
	}

	@Override
	public int hashCode() {
		int[] values = { JceUtil.hashCode(tId), JceUtil.hashCode(seq), JceUtil.hashCode(uid) };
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
		// tId has no null guard here, while seq does; uid is a primitive and always gets tag 2.
		_os.write(tId, 0);
		if (null != seq) {
			_os.write(seq, 1);
		}
		_os.write(uid, 2);
	}

	// prototype instance that tells the reader which struct type to decode
	static UserId cache_tId;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// The required flag on tag 0 matches writeTo emitting tId without a guard, so a stream
		// lacking tag 0 is not accepted as this struct.
		setTId((UserId) _is.read(cache_tId, 0, true));
		setSeq(_is.readString(1, false));
		// The existing uid, 0 in a fresh instance, is kept when tag 2 is missing.
		setUid(_is.read(uid, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(seq, "seq");
		_ds.display(uid, "uid");
	}

	public static final Parcelable.Creator<GetUserFollowThemeCountReq> CREATOR = new Parcelable.Creator<GetUserFollowThemeCountReq>() {
		@Override
		public GetUserFollowThemeCountReq createFromParcel(Parcel parcel) {
			byte[] bodyData = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(bodyData);
			GetUserFollowThemeCountReq result = new GetUserFollowThemeCountReq();
			result.readFrom(jis);
			return result;
		}

		@Override
		public GetUserFollowThemeCountReq[] newArray(int size) {
			return new GetUserFollowThemeCountReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encoding goes through writeTo, so the parcel and wire layouts are the same bytes.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public String className() {
		return "topplayer.GetUserFollowThemeCountReq";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetUserFollowThemeCountReq";
	}

}
