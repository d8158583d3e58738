/*
 * Carries a login reply made of a sequence string, a user id, a user profile and a new-user flag,
 * encoded under JCE tags 0 to 3 and packed into Android parcels as that encoding's byte array. The
 * tag order differs from LoginWithInfoReq, where tId is tag 0 and seq is tag 1. writeTo skips null
 * references but always writes isNewUser, and readFrom reads all four tags as optional. Nested
 * structs are filled through static prototypes shared by all instances.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginWithInfoRsp extends com.duowan.taf.jce.JceStruct implements Parcelable, Cloneable {
	/**
	 * Re-applies each field's initializer through its setter, so seq is empty, tId and tInfo are
	 * null and isNewUser starts at YesOrNo.NO.value().
	 */
	public LoginWithInfoRsp()
	{
		this.setSeq(this.seq);
		this.setTId(this.tId);
		this.setTInfo(this.tInfo);
		this.setIsNewUser(this.isNewUser);
	}

	public LoginWithInfoRsp(String seq, UserId tId, TopUserInfo tInfo, int isNewUser)
	{
		this.setSeq(seq);
		this.setTId(tId);
		this.setTInfo(tInfo);
		this.setIsNewUser(isNewUser);
	}

	public String className()
	{
		return "topplayer.LoginWithInfoRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.topplayer.LoginWithInfoRsp";
	}
	public String seq = "";
	public String getSeq()
	{
		return this.seq;
	}

	public void setSeq(String seq)
	{
		this.seq = seq;
	}
	public UserId tId = null;
	public UserId getTId()
	{
		return this.tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}
	public TopUserInfo tInfo = null;
	public TopUserInfo getTInfo()
	{
		return this.tInfo;
	}

	public void setTInfo(TopUserInfo tInfo)
	{
		this.tInfo = tInfo;
	}
	/**
	 * Holds a YesOrNo value as a plain int; nothing here limits it to those values, so any int
	 * passes through writeTo and readFrom unchanged.
	 */
	public int isNewUser = YesOrNo.NO.value();
	public int getIsNewUser()
	{
		return this.isNewUser;
	}

	public void setIsNewUser(int isNewUser)
	{
		this.isNewUser = isNewUser;
	}

	/**
	 * Equality covers all four fields, and hashCode hashes the same fields in the same order, so
	 * the two stay consistent.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LoginWithInfoRsp t = (LoginWithInfoRsp) o;
		return (
			com.duowan.taf.jce.JceUtil.equals(this.seq, t.seq) && 
			com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId) && 
			com.duowan.taf.jce.JceUtil.equals(this.tInfo, t.tInfo) && 
			com.duowan.taf.jce.JceUtil.equals(this.isNewUser, t.isNewUser)
		);
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] {
			com.duowan.taf.jce.JceUtil.hashCode(this.seq),
			com.duowan.taf.jce.JceUtil.hashCode(this.tId),
			com.duowan.taf.jce.JceUtil.hashCode(this.tInfo),
			com.duowan.taf.jce.JceUtil.hashCode(this.isNewUser)
		});
	}

	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
	}

	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if (this.seq != null)
		{
			_os.write(this.seq, 0);
		}
		if (this.tId != null)
		{
			_os.write(this.tId, 1);
		}
		if (this.tInfo != null)
		{
			_os.write(this.tInfo, 2);
		}
		// As a primitive, isNewUser is written on every call, even when it equals its default.
		_os.write(this.isNewUser, 3);
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.setSeq(_is.readString(0, false));
		if (LoginWithInfoRsp.cache_tId == null)
		{
			LoginWithInfoRsp.cache_tId = new UserId();
		}
		this.setTId((UserId)_is.read(LoginWithInfoRsp.cache_tId, 1, false));
		if (LoginWithInfoRsp.cache_tInfo == null)
		{
			LoginWithInfoRsp.cache_tInfo = new TopUserInfo();
		}
		this.setTInfo((TopUserInfo)_is.read(LoginWithInfoRsp.cache_tInfo, 2, false));
		// The current isNewUser is handed to the reader along with tag 3; on an instance built by
		// CREATOR that value is YesOrNo.NO.value() from the initializer.
		this.setIsNewUser(_is.read(this.isNewUser, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.seq, "seq");
		_ds.display(this.tId, "tId");
		_ds.display(this.tInfo, "tInfo");
		_ds.display(this.isNewUser, "isNewUser");
	}

	// Prototype instances the reader uses to decode nested structs
	static com.duowan.topplayer.UserId cache_tId;
	static TopUserInfo cache_tInfo;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<LoginWithInfoRsp> CREATOR = new Parcelable.Creator<LoginWithInfoRsp>()
	{
		@Override
		public LoginWithInfoRsp createFromParcel(Parcel parcel) {
			// Rebuilds the reply by wrapping the parcel's byte array and running readFrom on a new
			// instance, mirroring writeToParcel.
			byte[] bytes = parcel.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
			is.wrap(bytes);
			LoginWithInfoRsp t = new LoginWithInfoRsp();
			t.readFrom(is);
			return t;
		}

		@Override
		public LoginWithInfoRsp[] newArray(int size) {
			return new LoginWithInfoRsp[size];
		}
	};

}
