/*
 * Asks for a page of messages for a user, carrying a user id, a long seed, a MessageVo and a
 * sequence string under JCE tags 0 to 3. writeTo always writes seed and skips tId, msg and seq
 * when they are null. readFrom reads the four tags back as optional and decodes the nested structs
 * through static prototypes created on first use. Parcels hold the JCE bytes, so writeToParcel and
 * CREATOR depend on writeTo and readFrom using the same tags.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagePageReq extends com.duowan.taf.jce.JceStruct implements Parcelable, Cloneable {
	/**
	 * Sets tId to null explicitly and keeps the other initializers, giving seed 0, msg null and
	 * seq empty.
	 */
	public MessagePageReq()
	{
		this.setTId(null);
		this.setSeed(this.seed);
		this.setMsg(this.msg);
		this.setSeq(this.seq);
	}

	public MessagePageReq(UserId tId, long seed, MessageVo msg, String seq)
	{
		this.setTId(tId);
		this.setSeed(seed);
		this.setMsg(msg);
		this.setSeq(seq);
	}

	public String className()
	{
		return "topplayer.MessagePageReq";
	}

	public String fullClassName()
	{
		return "com.duowan.topplayer.MessagePageReq";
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
	/**
	 * A plain long carried with the request; this class gives it no meaning beyond storing it and
	 * encoding it under tag 1.
	 */
	public long seed = 0L;
	public long getSeed()
	{
		return this.seed;
	}

	public void setSeed(long seed)
	{
		this.seed = seed;
	}
	public MessageVo msg = null;
	public MessageVo getMsg()
	{
		return this.msg;
	}

	public void setMsg(MessageVo msg)
	{
		this.msg = msg;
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

	/**
	 * Compares tId, seed, msg and seq in that order through JceUtil.equals; hashCode uses the same
	 * four fields, so equal requests get equal hashes.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MessagePageReq t = (MessagePageReq) o;
		return (
			com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId) && 
			com.duowan.taf.jce.JceUtil.equals(this.seed, t.seed) && 
			com.duowan.taf.jce.JceUtil.equals(this.msg, t.msg) && 
			com.duowan.taf.jce.JceUtil.equals(this.seq, t.seq)
		);
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] {
			com.duowan.taf.jce.JceUtil.hashCode(this.tId),
			com.duowan.taf.jce.JceUtil.hashCode(this.seed),
			com.duowan.taf.jce.JceUtil.hashCode(this.msg),
			com.duowan.taf.jce.JceUtil.hashCode(this.seq)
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
		if (this.tId != null)
		{
			_os.write(this.tId, 0);
		}
		// Written unconditionally, so a default request still carries seed 0 under tag 1, along
		// with the empty seq under tag 3.
		_os.write(this.seed, 1);
		if (this.msg != null)
		{
			_os.write(this.msg, 2);
		}
		if (this.seq != null)
		{
			_os.write(this.seq, 3);
		}
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		if (MessagePageReq.cache_tId == null)
		{
			MessagePageReq.cache_tId = new UserId();
		}
		this.setTId((UserId)_is.read(MessagePageReq.cache_tId, 0, false));
		this.setSeed(_is.read(this.seed, 1, false));
		// The MessageVo prototype is static and shared across instances, so it holds no
		// per-request state; readFrom only hands it to the reader.
		if (MessagePageReq.cache_msg == null)
		{
			MessagePageReq.cache_msg = new MessageVo();
		}
		this.setMsg((MessageVo)_is.read(MessagePageReq.cache_msg, 2, false));
		this.setSeq(_is.readString(3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.seed, "seed");
		_ds.display(this.msg, "msg");
		_ds.display(this.seq, "seq");
	}

	// Prototype instances the reader uses to decode nested structs
	static com.duowan.topplayer.UserId cache_tId;
	static MessageVo cache_msg;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Builds the parcel payload from writeTo, so any tag change there changes what CREATOR
		// must decode.
		com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<MessagePageReq> CREATOR = new Parcelable.Creator<MessagePageReq>()
	{
		@Override
		public MessagePageReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
			is.wrap(bytes);
			MessagePageReq t = new MessagePageReq();
			t.readFrom(is);
			return t;
		}

		@Override
		public MessagePageReq[] newArray(int size) {
			return new MessagePageReq[size];
		}
	};

}
