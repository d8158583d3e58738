/*
 * Holds a login request made of a user id, a sequence string and a user profile, and moves it
 * between the JCE tag encoding and Android parcels. writeTo emits tags 0 to 2 and skips null
 * fields, and readFrom reads the same tags back as optional. writeToParcel stores the writeTo
 * bytes as one parcel byte array, and CREATOR reverses that through a fresh instance and readFrom,
 * so both paths share one wire layout. Two static prototypes, created on the first read, are
 * shared by all instances.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginWithInfoReq extends com.duowan.taf.jce.JceStruct implements Parcelable, Cloneable {
	/**
	 * Starts with tId null and seq at its empty-string initializer; userInfo stays null.
	 */
	public LoginWithInfoReq()
	{
		this.setTId(null);
		this.setSeq(this.seq);
		this.setUserInfo(this.userInfo);
	}

	public LoginWithInfoReq(UserId tId, String seq, TopUserInfo userInfo)
	{
		this.setTId(tId);
		this.setSeq(seq);
		this.setUserInfo(userInfo);
	}

	public String className()
	{
		return "topplayer.LoginWithInfoReq";
	}

	public String fullClassName()
	{
		return "com.duowan.topplayer.LoginWithInfoReq";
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
	public String seq = "";
	public String getSeq()
	{
		return this.seq;
	}

	public void setSeq(String seq)
	{
		this.seq = seq;
	}
	public TopUserInfo userInfo = null;
	public TopUserInfo getUserInfo()
	{
		return this.userInfo;
	}

	public void setUserInfo(TopUserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	/**
	 * Two requests are equal when all three fields match under JceUtil.equals; hashCode hashes the
	 * same three fields in the same order, so equal requests hash alike.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LoginWithInfoReq t = (LoginWithInfoReq) o;
		return (
			com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId) && 
			com.duowan.taf.jce.JceUtil.equals(this.seq, t.seq) && 
			com.duowan.taf.jce.JceUtil.equals(this.userInfo, t.userInfo)
		);
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] {
			com.duowan.taf.jce.JceUtil.hashCode(this.tId),
			com.duowan.taf.jce.JceUtil.hashCode(this.seq),
			com.duowan.taf.jce.JceUtil.hashCode(this.userInfo)
		});
	}

	@Override
	public Object clone()
	{
		// Returns whatever super.clone gives, or null if it throws CloneNotSupportedException, so
		// callers must check for null.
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
		// Null fields write nothing, so a default request encodes only tag 1, holding the empty
		// seq.
		if (this.tId != null)
		{
			_os.write(this.tId, 0);
		}
		if (this.seq != null)
		{
			_os.write(this.seq, 1);
		}
		if (this.userInfo != null)
		{
			_os.write(this.userInfo, 2);
		}
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// The prototype tells the reader which struct type to decode under tag 0; it is created
		// once and then reused by every later readFrom call.
		if (LoginWithInfoReq.cache_tId == null)
		{
			LoginWithInfoReq.cache_tId = new UserId();
		}
		this.setTId((UserId)_is.read(LoginWithInfoReq.cache_tId, 0, false));
		this.setSeq(_is.readString(1, false));
		if (LoginWithInfoReq.cache_userInfo == null)
		{
			LoginWithInfoReq.cache_userInfo = new TopUserInfo();
		}
		this.setUserInfo((TopUserInfo)_is.read(LoginWithInfoReq.cache_userInfo, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.seq, "seq");
		_ds.display(this.userInfo, "userInfo");
	}

	// Prototype instances the reader uses to decode nested structs
	static com.duowan.topplayer.UserId cache_tId;
	static TopUserInfo cache_userInfo;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Serializes through writeTo so the parcel carries the same bytes as the JCE wire form;
		// flags are not used.
		com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<LoginWithInfoReq> CREATOR = new Parcelable.Creator<LoginWithInfoReq>()
	{
		@Override
		public LoginWithInfoReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
			is.wrap(bytes);
			LoginWithInfoReq t = new LoginWithInfoReq();
			t.readFrom(is);
			return t;
		}

		@Override
		public LoginWithInfoReq[] newArray(int size) {
			return new LoginWithInfoReq[size];
		}
	};

}
