/*
 * Holds a batch reply made of a sequence string, a list of TopicInfo entries and a seed number,
 * and converts it to and from the JCE tagged binary form. writeTo and readFrom use the same tags:
 * 0 for seq, 1 for topics and 2 for seed. The Android Parcel path reuses that encoding by storing
 * it as one byte array. A static prototype list, shared by every instance, tells readFrom what
 * element type to decode.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TopicBatchRsp extends JceStruct implements Parcelable, Cloneable
{
	public java.lang.String seq = "";

	public ArrayList<com.duowan.topplayer.TopicInfo> topics = null;

	public long seed = 0;

	/**
	 * Each setter gets the field's own initial value, so a new instance keeps seq as an empty
	 * string, topics as null and seed as 0.
	 */
	public TopicBatchRsp()
	{
		setSeq(seq);
		setTopics(topics);
		setSeed(seed);
	}

	public TopicBatchRsp(java.lang.String seq, ArrayList<com.duowan.topplayer.TopicInfo> topics, long seed)
	{
		setSeq(seq);
		setTopics(topics);
		setSeed(seed);
	}
	public java.lang.String getSeq()
	{
		return this.seq;
	}
	public void setSeq(java.lang.String seq)
	{
		this.seq = seq;
	}
	public ArrayList<com.duowan.topplayer.TopicInfo> getTopics()
	{
		return this.topics;
	}
	public void setTopics(ArrayList<com.duowan.topplayer.TopicInfo> topics)
	{
		this.topics = topics;
	}
	public long getSeed()
	{
		return this.seed;
	}
	public void setSeed(long seed)
	{
		this.seed = seed;
	}
	/**
	 * The exact class check means a subclass instance is never equal to a TopicBatchRsp, even with
	 * identical fields.
	 */
	public boolean equals(Object _that)
	{
		if (this == _that)
			return true;
		if (_that == null || getClass() != _that.getClass())
			return false;
		TopicBatchRsp that = (TopicBatchRsp)_that;
		
		if (!JceUtil.equals(seq, that.seq))
		{
			return false;
		}
		if (!JceUtil.equals(topics, that.topics))
		{
			return false;
		}
		if (!JceUtil.equals(seed, that.seed))
		{
			return false;
		}
		return true;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(seq), JceUtil.hashCode(topics), JceUtil.hashCode(seed)});
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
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
	 * A null seq or topics is left out of the stream, while seed is always written. The tag
	 * numbers here must match those in readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != seq)
		{
			_os.write(seq, 0);
		}
		if (null != topics)
		{
			_os.write(topics, 1);
		}
		_os.write(seed, 2);
	}

	// Prototype list that tells the reader the element type of topics
	static java.util.ArrayList<com.duowan.topplayer.TopicInfo> cache_topics;

	/**
	 * The list prototype is built on the first call and reused afterwards. The false argument
	 * marks every tag as optional.
	 */
	public void readFrom(JceInputStream _is)
	{
		setSeq(_is.readString(0, false));
		if (null == cache_topics)
		{
			cache_topics = new java.util.ArrayList<com.duowan.topplayer.TopicInfo>();
			com.duowan.topplayer.TopicInfo tmp_topics = new com.duowan.topplayer.TopicInfo();
			cache_topics.add(tmp_topics);
		}
		setTopics((java.util.ArrayList<com.duowan.topplayer.TopicInfo>)_is.read((Object)cache_topics, 1, false));
		setSeed(_is.read(seed, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(seq, "seq");
		_ds.display(topics, "topics");
		_ds.display(seed, "seed");
	}

	/**
	 * The whole struct goes into the parcel as a single byte array, which createFromParcel reads
	 * back with createByteArray.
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

	public static final Parcelable.Creator<TopicBatchRsp> CREATOR = new Parcelable.Creator<TopicBatchRsp>()
	{
		public TopicBatchRsp createFromParcel(Parcel in)
		{
			byte[] _bs = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			TopicBatchRsp rsp = new TopicBatchRsp();
			rsp.readFrom(_is);
			return rsp;
		}
		public TopicBatchRsp[] newArray(int size)
		{
			return new TopicBatchRsp[size];
		}
	};

	public String className()
	{
		return "topplayer.TopicBatchRsp";
	}
	public String fullClassName()
	{
		return "com.duowan.topplayer.TopicBatchRsp";
	}
}
