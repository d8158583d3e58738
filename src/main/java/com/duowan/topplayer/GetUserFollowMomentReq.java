/*
 * Holds a request that names a user, a theme id, a seed value and a sequence string. writeTo
 * places the fields at tags 4 to 7 rather than from 0, and readFrom must read those same numbers.
 * Only tId is read as required, while the other three fall back to their current values when
 * absent. Parcel transport reuses the JCE encoding as one byte array, and CREATOR rebuilds the
 * request by decoding it into a default instance.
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
 * 当前用户关注的玩家的时刻
 */
public class GetUserFollowMomentReq extends JceStruct implements Parcelable, Cloneable {

	/**
	 * The setter calls reassign the initializer values, so defaults are tId null, themeId 0, seed
	 * 0 and seq empty.
	 */
	public GetUserFollowMomentReq() {
		super();
		setTId(tId);
		setThemeId(themeId);
		setSeed(seed);
		setSeq(seq);
	}

	public GetUserFollowMomentReq(UserId tId, long themeId, long seed, String seq) {
		super();
		setTId(tId);
		setThemeId(themeId);
		setSeed(seed);
		setSeq(seq);
	}

	public UserId tId = null;

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long themeId = 0L;

	public long getThemeId() {
		return this.themeId;
	}

	public void setThemeId(long themeId) {
		this.themeId = themeId;
	}

	public long seed = 0L;

	public long getSeed() {
		return this.seed;
	}

	public void setSeed(long seed) {
		this.seed = seed;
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
		if (o == null || getClass() != o.getClass())
			return false;

		GetUserFollowMomentReq t = (GetUserFollowMomentReq) o;
		// Both longs go through JceUtil.equals, so the check is on value, and all four fields must
		// match.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(themeId, t.themeId) && JceUtil.equals(seed, t.seed) && JceUtil.equals(seq, t.seq));
	}

	@Override
	public int hashCode() {
		// Each long is hashed by JceUtil before Arrays.hashCode combines the four results, keeping
		// the hash consistent with equals.
		int[] values = { JceUtil.hashCode(tId), JceUtil.hashCode(themeId), JceUtil.hashCode(seed), JceUtil.hashCode(seq) };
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
		// tId is written without a null check, unlike seq; themeId and seed are primitives, so
		// they are always present in the stream.
		_os.write(tId, 4);
		_os.write(themeId, 5);
		_os.write(seed, 6);
		if (null != seq) {
			_os.write(seq, 7);
		}
	}

	// prototype instance that tells the reader which struct type to decode
	static UserId cache_tId;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Tag 4 is read with the required flag set, so decoding depends on the stream carrying a
		// UserId there.
		setTId((UserId) _is.read(cache_tId, 4, true));
		// The current field value is passed as the fallback for a missing tag. In an instance
		// built by CREATOR that value is 0, so a stream without tag 5 leaves themeId at 0.
		setThemeId(_is.read(themeId, 5, false));
		setSeed(_is.read(seed, 6, false));
		setSeq(_is.readString(7, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(themeId, "themeId");
		_ds.display(seed, "seed");
		_ds.display(seq, "seq");
	}

	public static final Parcelable.Creator<GetUserFollowMomentReq> CREATOR = new Parcelable.Creator<GetUserFollowMomentReq>() {
		@Override
		public GetUserFollowMomentReq createFromParcel(Parcel parcel) {
			byte[] bodyData = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(bodyData);
			GetUserFollowMomentReq result = new GetUserFollowMomentReq();
			result.readFrom(jis);
			return result;
		}

		@Override
		public GetUserFollowMomentReq[] newArray(int size) {
			return new GetUserFollowMomentReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Parcel and wire forms share this one encoding path, so any tag change in writeTo also
		// changes what CREATOR must decode.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public String className() {
		return "topplayer.GetUserFollowMomentReq";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetUserFollowMomentReq";
	}

}
