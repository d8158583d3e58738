/*
 * Returns a page of messages made of a seed, a list of MessageVo, an error text, a count and a
 * sequence string, under JCE tags 0 to 4. writeTo writes seed and count on every call and skips
 * null references. readFrom reads each tag as optional and decodes the list through a static
 * sample list built once. Parcels carry the JCE bytes, which CREATOR turns back into an instance
 * through readFrom. Nothing ties count to the list's size; both are stored as given.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagePageRsp extends com.duowan.taf.jce.JceStruct implements Parcelable, Cloneable {
	/**
	 * Sets seed to 0 directly and re-applies the other initializers, so msg starts null rather
	 * than as an empty list, errorMsg and seq are empty and count is 0.
	 */
	public MessagePageRsp()
	{
		this.setSeed(0L);
		this.setMsg(this.msg);
		this.setErrorMsg(this.errorMsg);
		this.setCount(this.count);
		this.setSeq(this.seq);
	}

	public MessagePageRsp(long seed, java.util.ArrayList<MessageVo> msg, String errorMsg, int count, String seq)
	{
		this.setSeed(seed);
		this.setMsg(msg);
		this.setErrorMsg(errorMsg);
		this.setCount(count);
		this.setSeq(seq);
	}

	public String className()
	{
		return "topplayer.MessagePageRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.topplayer.MessagePageRsp";
	}
	public long seed = 0L;
	public long getSeed()
	{
		return this.seed;
	}

	public void setSeed(long seed)
	{
		this.seed = seed;
	}
	/**
	 * May be null; getMsg on a default instance returns null, not an empty list.
	 */
	public java.util.ArrayList<MessageVo> msg = null;
	public java.util.ArrayList<MessageVo> getMsg()
	{
		return this.msg;
	}

	public void setMsg(java.util.ArrayList<MessageVo> msg)
	{
		this.msg = msg;
	}
	public String errorMsg = "";
	public String getErrorMsg()
	{
		return this.errorMsg;
	}

	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg = errorMsg;
	}
	/**
	 * Stored independently of msg, so, for example, a count of 20 alongside a 10-entry list is
	 * kept as is.
	 */
	public int count = 0;
	public int getCount()
	{
		return this.count;
	}

	public void setCount(int count)
	{
		this.count = count;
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
	 * Compares the list through JceUtil.equals along with the four scalar fields; hashCode hashes
	 * the same five fields in the same order.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MessagePageRsp t = (MessagePageRsp) o;
		return (
			com.duowan.taf.jce.JceUtil.equals(this.seed, t.seed) && 
			com.duowan.taf.jce.JceUtil.equals(this.msg, t.msg) && 
			com.duowan.taf.jce.JceUtil.equals(this.errorMsg, t.errorMsg) && 
			com.duowan.taf.jce.JceUtil.equals(this.count, t.count) && 
			com.duowan.taf.jce.JceUtil.equals(this.seq, t.seq)
		);
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] {
			com.duowan.taf.jce.JceUtil.hashCode(this.seed),
			com.duowan.taf.jce.JceUtil.hashCode(this.msg),
			com.duowan.taf.jce.JceUtil.hashCode(this.errorMsg),
			com.duowan.taf.jce.JceUtil.hashCode(this.count),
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
		// seed and count are primitives and always written, so a default reply still writes tags
		// 0, 2, 3 and 4, skipping only the null list.
		_os.write(this.seed, 0);
		if (this.msg != null)
		{
			_os.write(this.msg, 1);
		}
		if (this.errorMsg != null)
		{
			_os.write(this.errorMsg, 2);
		}
		_os.write(this.count, 3);
		if (this.seq != null)
		{
			_os.write(this.seq, 4);
		}
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.setSeed(_is.read(this.seed, 0, false));
		if (MessagePageRsp.cache_msg == null)
		{
			// The reader takes the element type from the list's single sample entry
			MessagePageRsp.cache_msg = new java.util.ArrayList<MessageVo>();
			MessageVo vo = new MessageVo();
			MessagePageRsp.cache_msg.add(vo);
		}
		// The returned object is cast to ArrayList<MessageVo> without a check, so element types
		// are not verified at this point.
		this.setMsg((java.util.ArrayList<MessageVo>)_is.read((Object) MessagePageRsp.cache_msg, 1, false));
		this.setErrorMsg(_is.readString(2, false));
		this.setCount(_is.read(this.count, 3, false));
		this.setSeq(_is.readString(4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.seed, "seed");
		_ds.display(this.msg, "msg");
		_ds.display(this.errorMsg, "errorMsg");
		_ds.display(this.count, "count");
		_ds.display(this.seq, "seq");
	}

	/**
	 * Sample list shared by all instances, built on the first readFrom with one MessageVo entry
	 * and never cleared.
	 */
	static java.util.ArrayList<MessageVo> cache_msg;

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

	public static final Parcelable.Creator<MessagePageRsp> CREATOR = new Parcelable.Creator<MessagePageRsp>()
	{
		@Override
		public MessagePageRsp createFromParcel(Parcel parcel) {
			// Each parcel yields a new instance; the byte array read here is the one that
			// writeToParcel produced from writeTo.
			byte[] bytes = parcel.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
			is.wrap(bytes);
			MessagePageRsp t = new MessagePageRsp();
			t.readFrom(is);
			return t;
		}

		@Override
		public MessagePageRsp[] newArray(int size) {
			return new MessagePageRsp[size];
		}
	};

}
