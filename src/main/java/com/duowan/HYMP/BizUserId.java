/*
 * Identifies a user on the business side by business ID, numeric uid, user-agent string, guid and
 * a nested AuthToken, and converts it to and from JCE tagged bytes and Android Parcels. writeTo
 * emits tags 0 to 4 in field order and skips null references; readFrom reads the same tags back
 * through the setters. The nested token is decoded through the static cache_tToken prototype,
 * which the first readFrom creates and every later call reuses. Parceling carries the JCE bytes as
 * one byte array.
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
 * 业务侧用户唯一标识
 */
public class BizUserId extends JceStruct implements
		Parcelable, Cloneable {
	/**
	 * 业务ID
	 */
	public String sBizId;

	/**
	 * 用户ID
	 */
	public long lUid;

	/**
	 * 用户user-agent，即机型，网络等系统信息
	 */
	public String sUA;

	/**
	 * 用户guid
	 */
	public String sGuid;

	/**
	 * 鉴权证书
	 */
	public AuthToken tToken;

	public BizUserId() {
		sBizId = "";
		lUid = 0;
		sUA = "";
		sGuid = "";
		// The token defaults to null, so a freshly built instance writes no tag 4.
		tToken = null;
	}

	public BizUserId(String sBizId, long lUid, String sUA, String sGuid,
			AuthToken tToken) {
		this.sBizId = sBizId;
		this.lUid = lUid;
		this.sUA = sUA;
		this.sGuid = sGuid;
		this.tToken = tToken;
	}

	public String className() {
		return "HYMP.BizUserId";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.BizUserId";
	}

	public String getSBizId() {
		return sBizId;
	}

	public void setSBizId(String sBizId) {
		this.sBizId = sBizId;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public String getSUA() {
		return sUA;
	}

	public void setSUA(String sUA) {
		this.sUA = sUA;
	}

	public String getSGuid() {
		return sGuid;
	}

	public void setSGuid(String sGuid) {
		this.sGuid = sGuid;
	}

	public AuthToken getTToken() {
		return tToken;
	}

	public void setTToken(AuthToken tToken) {
		this.tToken = tToken;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		BizUserId t = (BizUserId) o;
		// All five fields take part, including the nested AuthToken, matching the five hashes
		// combined in hashCode.
		return (JceUtil.equals(sBizId, t.sBizId) && JceUtil.equals(lUid, t.lUid)
				&& JceUtil.equals(sUA, t.sUA)
				&& JceUtil.equals(sGuid, t.sGuid) && JceUtil.equals(tToken,
					t.tToken));
	}

	@Override
	public int hashCode() {
		int[] fields = new int[5];
		fields[0] = JceUtil.hashCode(sBizId);
		fields[1] = JceUtil.hashCode(lUid);
		fields[2] = JceUtil.hashCode(sUA);
		fields[3] = JceUtil.hashCode(sGuid);
		fields[4] = JceUtil.hashCode(tToken);

		// For field hashes h0 to h4 the result is 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4,
		// computed with int overflow.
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
		if (null != sBizId) {
			_os.write(sBizId, 0);
		}
		// lUid is a primitive and is always written, even when it is 0.
		_os.write(lUid, 1);
		if (null != sUA) {
			_os.write(sUA, 2);
		}
		if (null != sGuid) {
			_os.write(sGuid, 3);
		}
		if (null != tToken) {
			_os.write(tToken, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setSBizId(_is.readString(0, false));
		setLUid(_is.read(this.lUid, 1, false));
		setSUA(_is.readString(2, false));
		setSGuid(_is.readString(3, false));

		// The prototype is created once and kept in a static field, so all BizUserId instances
		// share it. It is passed to the stream with tag 4, and the result is cast to AuthToken.
		if (null == cache_tToken) {
			cache_tToken = new AuthToken();
		}

		setTToken((AuthToken) _is.read(cache_tToken, 4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sBizId, "sBizId");
		_ds.display(lUid, "lUid");
		_ds.display(sUA, "sUA");
		_ds.display(sGuid, "sGuid");
		_ds.display(tToken, "tToken");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _parcel, int flags) {
		// flags are ignored. The parcel holds only the JCE byte array, which CREATOR decodes back
		// into a default instance.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<BizUserId> CREATOR = new Parcelable.Creator<BizUserId>() {
		@Override
		public BizUserId createFromParcel(Parcel _parcel) {
			byte[] _data = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_data);
			BizUserId _jce = new BizUserId();
			_jce.readFrom(_is);
			return _jce;
		}

		@Override
		public BizUserId[] newArray(int size) {
			return new BizUserId[size];
		}
	};

	// 反序列化时使用的类型原型
	static AuthToken cache_tToken;

}
