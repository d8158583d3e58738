/*
 * Describes one message entry: the user it came from, a time value, its own, parent and top ids, a
 * TopHybridMoment payload and an int deleted flag. writeTo encodes these under JCE tags 0 to 6 in
 * field order, always writing time and detailIsDeleted and skipping null references, and readFrom
 * reads all seven tags back as optional. Parcels carry the writeTo bytes, and CREATOR rebuilds an
 * instance from them through readFrom. Nested user and payload structs are decoded via static
 * prototypes that every instance shares.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDetailVo extends com.duowan.taf.jce.JceStruct implements Parcelable, Cloneable {
	/**
	 * Leaves user and datas null, time and detailIsDeleted at zero and the three id strings empty,
	 * by passing each initializer back through its setter.
	 */
	public MessageDetailVo()
	{
		this.setUser(null);
		this.setTime(this.time);
		this.setDetailId(this.detailId);
		this.setDetailParentId(this.detailParentId);
		this.setDatas(this.datas);
		this.setDetailIsDeleted(this.detailIsDeleted);
		this.setDetailTopId(this.detailTopId);
	}

	public MessageDetailVo(TopUserInfo user, long time, String detailId, String detailParentId, TopHybridMoment datas, int detailIsDeleted, String detailTopId)
	{
		this.setUser(user);
		this.setTime(time);
		this.setDetailId(detailId);
		this.setDetailParentId(detailParentId);
		this.setDatas(datas);
		this.setDetailIsDeleted(detailIsDeleted);
		this.setDetailTopId(detailTopId);
	}

	public String className()
	{
		return "topplayer.MessageDetailVo";
	}

	public String fullClassName()
	{
		return "com.duowan.topplayer.MessageDetailVo";
	}
	public TopUserInfo user = null;
	public TopUserInfo getUser()
	{
		return this.user;
	}

	public void setUser(TopUserInfo user)
	{
		this.user = user;
	}
	/**
	 * A plain long with no unit fixed by this class; it is stored and encoded exactly as given.
	 */
	public long time = 0L;
	public long getTime()
	{
		return this.time;
	}

	public void setTime(long time)
	{
		this.time = time;
	}
	public String detailId = "";
	public String getDetailId()
	{
		return this.detailId;
	}

	public void setDetailId(String detailId)
	{
		this.detailId = detailId;
	}
	/**
	 * Ids are stored as strings; nothing here checks that the parent or top id names an existing
	 * entry.
	 */
	public String detailParentId = "";
	public String getDetailParentId()
	{
		return this.detailParentId;
	}

	public void setDetailParentId(String detailParentId)
	{
		this.detailParentId = detailParentId;
	}
	public TopHybridMoment datas = null;
	public TopHybridMoment getDatas()
	{
		return this.datas;
	}

	public void setDatas(TopHybridMoment datas)
	{
		this.datas = datas;
	}
	/**
	 * Kept as an int rather than a boolean; any int value is stored and encoded unchanged.
	 */
	public int detailIsDeleted = 0;
	public int getDetailIsDeleted()
	{
		return this.detailIsDeleted;
	}

	public void setDetailIsDeleted(int detailIsDeleted)
	{
		this.detailIsDeleted = detailIsDeleted;
	}
	public String detailTopId = "";
	public String getDetailTopId()
	{
		return this.detailTopId;
	}

	public void setDetailTopId(String detailTopId)
	{
		this.detailTopId = detailTopId;
	}

	/**
	 * All seven fields take part; changing the field set means updating equals, hashCode, writeTo,
	 * readFrom and display together so they keep matching.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MessageDetailVo t = (MessageDetailVo) o;
		return (
			com.duowan.taf.jce.JceUtil.equals(this.user, t.user) && 
			com.duowan.taf.jce.JceUtil.equals(this.time, t.time) && 
			com.duowan.taf.jce.JceUtil.equals(this.detailId, t.detailId) && 
			com.duowan.taf.jce.JceUtil.equals(this.detailParentId, t.detailParentId) && 
			com.duowan.taf.jce.JceUtil.equals(this.datas, t.datas) && 
			com.duowan.taf.jce.JceUtil.equals(this.detailIsDeleted, t.detailIsDeleted) && 
			com.duowan.taf.jce.JceUtil.equals(this.detailTopId, t.detailTopId)
		);
	}

	@Override
	public int hashCode()
	{
		// Folds the seven per-field hashes into one int array and hashes that, so field order
		// matters: swapping two entries changes the result.
		return java.util.Arrays.hashCode(new int[] {
			com.duowan.taf.jce.JceUtil.hashCode(this.user),
			com.duowan.taf.jce.JceUtil.hashCode(this.time),
			com.duowan.taf.jce.JceUtil.hashCode(this.detailId),
			com.duowan.taf.jce.JceUtil.hashCode(this.detailParentId),
			com.duowan.taf.jce.JceUtil.hashCode(this.datas),
			com.duowan.taf.jce.JceUtil.hashCode(this.detailIsDeleted),
			com.duowan.taf.jce.JceUtil.hashCode(this.detailTopId)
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
		if (this.user != null)
		{
			_os.write(this.user, 0);
		}
		// time and detailIsDeleted are primitives and are written on every call; the other five
		// fields are skipped when null.
		_os.write(this.time, 1);
		if (this.detailId != null)
		{
			_os.write(this.detailId, 2);
		}
		if (this.detailParentId != null)
		{
			_os.write(this.detailParentId, 3);
		}
		if (this.datas != null)
		{
			_os.write(this.datas, 4);
		}
		_os.write(this.detailIsDeleted, 5);
		if (this.detailTopId != null)
		{
			_os.write(this.detailTopId, 6);
		}
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Created on the first decode and then reused, this prototype tells the reader to expect a
		// TopUserInfo under tag 0.
		if (MessageDetailVo.cache_user == null)
		{
			MessageDetailVo.cache_user = new TopUserInfo();
		}
		this.setUser((TopUserInfo)_is.read(MessageDetailVo.cache_user, 0, false));
		// Primitive reads pass in the current field value, which for an instance built by CREATOR
		// is the zero initializer.
		this.setTime(_is.read(this.time, 1, false));
		this.setDetailId(_is.readString(2, false));
		this.setDetailParentId(_is.readString(3, false));
		if (MessageDetailVo.cache_datas == null)
		{
			MessageDetailVo.cache_datas = new TopHybridMoment();
		}
		this.setDatas((TopHybridMoment)_is.read(MessageDetailVo.cache_datas, 4, false));
		this.setDetailIsDeleted(_is.read(this.detailIsDeleted, 5, false));
		this.setDetailTopId(_is.readString(6, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.user, "user");
		_ds.display(this.time, "time");
		_ds.display(this.detailId, "detailId");
		_ds.display(this.detailParentId, "detailParentId");
		_ds.display(this.datas, "datas");
		_ds.display(this.detailIsDeleted, "detailIsDeleted");
		_ds.display(this.detailTopId, "detailTopId");
	}

	// Prototype instances the reader uses to decode nested structs
	static TopUserInfo cache_user;
	static TopHybridMoment cache_datas;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes into a fresh JCE output stream and writes the bytes as one byte array, which
		// createFromParcel reads back with createByteArray.
		com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<MessageDetailVo> CREATOR = new Parcelable.Creator<MessageDetailVo>()
	{
		@Override
		public MessageDetailVo createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
			is.wrap(bytes);
			MessageDetailVo t = new MessageDetailVo();
			t.readFrom(is);
			return t;
		}

		@Override
		public MessageDetailVo[] newArray(int size) {
			return new MessageDetailVo[size];
		}
	};

}
