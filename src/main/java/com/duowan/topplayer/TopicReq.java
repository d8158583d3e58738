/*
 * Carries a request made of a UserId, a sequence string, an order int, a topic id and a
 * relationQuery int, encoded as JCE tags 0 to 4. writeTo skips a null tId or seq. readFrom decodes
 * tId through a static UserId prototype, which is created on first use and shared by every
 * instance. The Parcel form stores the full encoding as one byte array, so writeToParcel and
 * createFromParcel must stay paired.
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

public class TopicReq extends JceStruct implements Parcelable, Cloneable
{
	public com.duowan.topplayer.UserId tId = null;

	public java.lang.String seq = "";

	public int order = 0;

	public long topicId = 0;

	public int relationQuery = 0;

	/**
	 * The defaults leave tId null, so writeTo emits no tag 0 until a UserId is set.
	 */
	public TopicReq()
	{
		setTId(tId);
		setSeq(seq);
		setOrder(order);
		setTopicId(topicId);
		setRelationQuery(relationQuery);
	}

	public TopicReq(com.duowan.topplayer.UserId tId, java.lang.String seq, int order, long topicId, int relationQuery)
	{
		setTId(tId);
		setSeq(seq);
		setOrder(order);
		setTopicId(topicId);
		setRelationQuery(relationQuery);
	}
	public com.duowan.topplayer.UserId getTId()
	{
		return this.tId;
	}
	public void setTId(com.duowan.topplayer.UserId tId)
	{
		this.tId = tId;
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
	public long getTopicId()
	{
		return this.topicId;
	}
	public void setTopicId(long topicId)
	{
		this.topicId = topicId;
	}
	public int getRelationQuery()
	{
		return this.relationQuery;
	}
	public void setRelationQuery(int relationQuery)
	{
		this.relationQuery = relationQuery;
	}
	/**
	 * Each field is compared with JceUtil.equals in the order tId, seq, order, topicId,
	 * relationQuery, and the first mismatch returns false.
	 */
	public boolean equals(Object _that)
	{
		if (this == _that)
			return true;
		if (_that == null || getClass() != _that.getClass())
			return false;
		TopicReq that = (TopicReq)_that;
		
		if (!JceUtil.equals(tId, that.tId))
		{
			return false;
		}
		if (!JceUtil.equals(seq, that.seq))
		{
			return false;
		}
		if (!JceUtil.equals(order, that.order))
		{
			return false;
		}
		if (!JceUtil.equals(topicId, that.topicId))
		{
			return false;
		}
		if (!JceUtil.equals(relationQuery, that.relationQuery))
		{
			return false;
		}
		return true;
	}

	/**
	 * Folds the five field hashes in the same order that equals checks them.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(seq), JceUtil.hashCode(order), JceUtil.hashCode(topicId), JceUtil.hashCode(relationQuery)});
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
	 */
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
	 * tId goes first at tag 0 and seq at tag 1, each only when not null. The three numeric fields
	 * at tags 2 to 4 are always written.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != tId)
		{
			_os.write(tId, 0);
		}
		if (null != seq)
		{
			_os.write(seq, 1);
		}
		_os.write(order, 2);
		_os.write(topicId, 3);
		_os.write(relationQuery, 4);
	}

	// Prototype instance that tells the reader the type of tId
	static com.duowan.topplayer.UserId cache_tId;

	/**
	 * cache_tId is built before the first tag 0 read and serves as the template argument to
	 * _is.read. The object that read returns is cast to UserId and stored as tId.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tId)
		{
			cache_tId = new com.duowan.topplayer.UserId();
		}
		setTId((com.duowan.topplayer.UserId)_is.read(cache_tId, 0, false));
		setSeq(_is.readString(1, false));
		setOrder(_is.read(order, 2, false));
		setTopicId(_is.read(topicId, 3, false));
		setRelationQuery(_is.read(relationQuery, 4, false));
	}

	/**
	 * Appends the five fields by name at nesting level _level, with tId handed to JceDisplayer as
	 * an object.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(seq, "seq");
		_ds.display(order, "order");
		_ds.display(topicId, "topicId");
		_ds.display(relationQuery, "relationQuery");
	}

	/**
	 * Writes the full JCE encoding as one byte array. The flags argument is not used.
	 */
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
	 * Rebuilds a TopicReq by decoding the stored byte array. newArray returns a typed array whose
	 * slots are null.
	 */
	public static final Parcelable.Creator<TopicReq> CREATOR = new Parcelable.Creator<TopicReq>()
	{
		public TopicReq createFromParcel(Parcel in)
		{
			byte[] _bs = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			TopicReq req = new TopicReq();
			req.readFrom(_is);
			return req;
		}
		public TopicReq[] newArray(int size)
		{
			return new TopicReq[size];
		}
	};

	public String className()
	{
		return "topplayer.TopicReq";
	}
	public String fullClassName()
	{
		return "com.duowan.topplayer.TopicReq";
	}
}
