/*
 * Holds a user response record (a user id, a sequence string, a user-info struct and a new-user
 * flag) and moves it across JCE tagged binary streams and Android Parcels. writeTo and readFrom
 * use matching tags 0 to 3. The Parcel path reuses them: writeToParcel wraps writeTo's bytes, and
 * CREATOR rebuilds an instance by running readFrom on those bytes. Two static prototypes, shared
 * by every instance, are created on the first readFrom and guide the reads of the nested structs.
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

public class UserRsp extends JceStruct implements Parcelable, Cloneable
{

	public UserId tId = null;
	public String sSeq = "";
	public TopUserInfo tInfo = null;
	/**
	 * Defaults to the NO value of YesOrNo; readFrom passes the current value as the fallback for
	 * tag 3.
	 */
	public int isNewUser = YesOrNo.NO.value();


	/**
	 * Passes each field's initializer value through its setter, so the fields keep their defaults.
	 */
	public UserRsp(){		
		this.setTId(tId);
		this.setSSeq(sSeq);
		this.setTInfo(tInfo);
		this.setIsNewUser(isNewUser);
	}

	public UserRsp(UserId tId, String sSeq, TopUserInfo tInfo, int isNewUser){		
		this.setTId(tId);
		this.setSSeq(sSeq);
		this.setTInfo(tInfo);
		this.setIsNewUser(isNewUser);
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public String getSSeq()
	{
		return sSeq;
	}

	public void setSSeq(String sSeq)
	{
		this.sSeq = sSeq;
	}

	public TopUserInfo getTInfo()
	{
		return tInfo;
	}

	public void setTInfo(TopUserInfo tInfo)
	{
		this.tInfo = tInfo;
	}

	public int getIsNewUser()
	{
		return isNewUser;
	}

	public void setIsNewUser(int isNewUser)
	{
		this.isNewUser = isNewUser;
	}


	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UserRsp that = (UserRsp) o;

		return JceUtil.equals( tId, that.tId )
				&& JceUtil.equals( sSeq, that.sSeq )
				&& JceUtil.equals( tInfo, that.tInfo )
				&& JceUtil.equals( isNewUser, that.isNewUser );
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode( new int[] {
				JceUtil.hashCode( tId),
				JceUtil.hashCode( sSeq),
				JceUtil.hashCode( tInfo),
				JceUtil.hashCode( isNewUser),
		});
	}

	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch( CloneNotSupportedException e )
		{
		}

		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Null reference fields are skipped, so no tag appears for them; isNewUser, an int, is
		// always written. For example, with tInfo null the stream holds only tags 0, 1 and 3.
		if(null != this.tId) {
			_os.write( this.tId, 0 );
		}
		if(null != this.sSeq) {
			_os.write( this.sSeq, 1 );
		}
		if(null != this.tInfo) {
			_os.write( this.tInfo, 2 );
		}
		_os.write( this.isNewUser, 3 );
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		// cache_tId is created once and then reused as the type prototype for reading tag 0.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.setTId((UserId) _is.read(cache_tId, 0, false));
		this.setSSeq(_is.readString(1, false));
		if (cache_tInfo == null) {
			cache_tInfo = new TopUserInfo();
		}
		this.setTInfo((TopUserInfo) _is.read(cache_tInfo, 2, false));
		this.setIsNewUser(_is.read(this.isNewUser, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display( this.tId, "tId" );
		_ds.display( this.sSeq, "sSeq" );
		_ds.display( this.tInfo, "tInfo" );
		_ds.display( this.isNewUser, "isNewUser" );
	}

	/**
	 * Static prototypes shared by all UserRsp instances; within this class, only readFrom creates
	 * and reads them.
	 */
	static UserId cache_tId;
	static TopUserInfo cache_tInfo;


	public static final Creator<UserRsp> CREATOR = new Creator<UserRsp>() {
		@Override
		public UserRsp createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream s = new JceInputStream();
			s.wrap(bytes);
			UserRsp result = new UserRsp();
			result.readFrom(s);
			return result;
		}

		@Override
		public UserRsp[] newArray(int size) {
			return new UserRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public String className()
	{
		 return "topplayer.UserRsp";
	}

	public String fullClassName()
	{
		 return "com.duowan.topplayer.UserRsp";
	}
}
