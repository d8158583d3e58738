package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.protocol.codec.MessageFormatter;
import com.duowan.protocol.codec.MessageReader;
import com.duowan.protocol.codec.MessageStore;
import com.duowan.protocol.codec.MessageStruct;
import com.duowan.protocol.codec.MessageUtil;

import java.util.Arrays;

/**
 * Request struct with seq at tag 0, order at tag 1 and tagId at tag 2. writeTo and readFrom must
 * use the same tags.
 */
public class TopicNavReq extends MessageStruct implements Parcelable, Cloneable
{
	public java.lang.String seq = "";

	public int order = 0;

	public long tagId = 0;

	/**
	 * CREATOR uses this no-arg form before readFrom. seq starts empty rather than null, so it is
	 * written.
	 */
	public TopicNavReq()
	{
		setSeq(seq);
		setOrder(order);
		setTagId(tagId);
	}

	public TopicNavReq(java.lang.String seq, int order, long tagId)
	{
		setSeq(seq);
		setOrder(order);
		setTagId(tagId);
	}
	public java.lang.String getSeq()
	{
		return this.seq;
	}
	public void setSeq(java.lang.String seq)
	{
		this.seq = seq;
	}
	public int getOrder()
	{
		return this.order;
	}
	public void setOrder(int order)
	{
		this.order = order;
	}
	public long getTagId()
	{
		return this.tagId;
	}
	public void setTagId(long tagId)
	{
		this.tagId = tagId;
	}
	public boolean equals(Object _that)
	{
		if (this == _that)
			return true;
		if (_that == null || getClass() != _that.getClass())
			return false;
		TopicNavReq that = (TopicNavReq)_that;
		
		// The Object cast selects the Object overload of MessageUtil.isEqual for the String.
		if (!MessageUtil.isEqual((Object)seq, (Object)that.seq))
		{
			return false;
		}
		if (!MessageUtil.isEqual(order, that.order))
		{
			return false;
		}
		if (!MessageUtil.isEqual(tagId, that.tagId))
		{
			return false;
		}
		return true;
	}

	/**
	 * Hashes the same three fields that equals compares, in tag order.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { MessageUtil.hash(seq), MessageUtil.hash(order), MessageUtil.hash(tagId)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	/**
	 * A null seq leaves tag 0 out; order and tagId are always written.
	 */
	public void writeTo(MessageStore _os)
	{
		if (null != seq)
		{
			_os.write(seq, 0);
		}
		_os.write(order, 1);
		_os.write(tagId, 2);
	}

	public void readFrom(MessageReader _is)
	{
		setSeq(_is.readString(0, false));
		setOrder(_is.read(order, 1, false));
		setTagId(_is.read(tagId, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		MessageFormatter _ds = new MessageFormatter(_os, _level);
		_ds.display(seq, "seq");
		_ds.display(order, "order");
		_ds.display(tagId, "tagId");
	}

	public void writeToParcel(Parcel out, int flags)
	{
		MessageStore _os = new MessageStore();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<TopicNavReq> CREATOR = new Parcelable.Creator<TopicNavReq>()
	{
		public TopicNavReq createFromParcel(Parcel in)
		{
			byte[] _bs = in.createByteArray();
			MessageReader _is = new MessageReader();
			_is.wrap(_bs);
			TopicNavReq req = new TopicNavReq();
			req.readFrom(_is);
			return req;
		}
		public TopicNavReq[] newArray(int size)
		{
			return new TopicNavReq[size];
		}
	};

	public String className()
	{
		return "topplayer.TopicNavReq";
	}
	public String fullClassName()
	{
		return "com.duowan.topplayer.TopicNavReq";
	}
}
