/*
 * Carries a sequence string, an order int and a tag id, encoded as JCE tags 0, 1 and 2. The
 * Android Parcel form wraps the same encoding in a byte array. None of its fields is a struct or a
 * list, so readFrom needs no prototype object, unlike TopicReq and TopicBatchRsp.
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

public class TopicNavReq extends JceStruct implements Parcelable, Cloneable
{
	public java.lang.String seq = "";

	public int order = 0;

	public long tagId = 0;

	/**
	 * Each setter receives the field's initializer, so the defaults stay as seq empty, order 0 and
	 * tagId 0.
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
	/**
	 * Compares seq, then order, then tagId, returning false at the first difference. An instance
	 * of another class, or of a subclass, is never equal.
	 */
	public boolean equals(Object _that)
	{
		if (this == _that)
			return true;
		if (_that == null || getClass() != _that.getClass())
			return false;
		TopicNavReq that = (TopicNavReq)_that;
		
		if (!JceUtil.equals(seq, that.seq))
		{
			return false;
		}
		if (!JceUtil.equals(order, that.order))
		{
			return false;
		}
		if (!JceUtil.equals(tagId, that.tagId))
		{
			return false;
		}
		return true;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(seq), JceUtil.hashCode(order), JceUtil.hashCode(tagId)});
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
	 * Only seq can be skipped, which happens when it is null. order and tagId are always written.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != seq)
		{
			_os.write(seq, 0);
		}
		_os.write(order, 1);
		_os.write(tagId, 2);
	}

	/**
	 * Reads the tags in the order writeTo writes them, each marked optional, with the current
	 * order and tagId passed as fallback values.
	 */
	public void readFrom(JceInputStream _is)
	{
		setSeq(_is.readString(0, false));
		setOrder(_is.read(order, 1, false));
		setTagId(_is.read(tagId, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(seq, "seq");
		_ds.display(order, "order");
		_ds.display(tagId, "tagId");
	}

	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Decodes the byte array that writeToParcel stored into a fresh default instance.
	 */
	public static final Parcelable.Creator<TopicNavReq> CREATOR = new Parcelable.Creator<TopicNavReq>()
	{
		public TopicNavReq createFromParcel(Parcel in)
		{
			byte[] _bs = in.createByteArray();
			JceInputStream _is = new JceInputStream();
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
