/*
 * Carries a request header of a user id and a sequence string, serialised with JCE tags 0 and 1,
 * and passes through Android Parcels as the bytes of that JCE encoding. writeToParcel feeds
 * writeTo's output into the Parcel. CREATOR reverses it by wrapping the bytes and calling readFrom
 * on a fresh default instance, so the two tag lists must stay in step.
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

public class VideoBaseReq extends JceStruct implements Parcelable, Cloneable
{

	public UserId tId = null;
	public String seq = "";


	/**
	 * tId starts as null, so a default instance writes no tag 0 until a user id is set.
	 */
	public VideoBaseReq(){		
		this.setTId(null);
		this.setSeq(seq);
	}

	public VideoBaseReq(UserId tId, String seq){		
		this.setTId(tId);
		this.setSeq(seq);
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public String getSeq()
	{
		return seq;
	}

	public void setSeq(String seq)
	{
		this.seq = seq;
	}


	/**
	 * Uses getClass rather than instanceof, so a subclass instance never equals a VideoBaseReq;
	 * hashCode combines the same two fields.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		VideoBaseReq that = (VideoBaseReq) o;

		return JceUtil.equals( tId, that.tId )
				&& JceUtil.equals( seq, that.seq );
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode( new int[] {
				JceUtil.hashCode( tId),
				JceUtil.hashCode( seq),
		});
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException, because the exception is
	 * swallowed.
	 */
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
		if(null != this.tId) {
			_os.write( this.tId, 0 );
		}
		if(null != this.seq) {
			_os.write( this.seq, 1 );
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		// The static cache_tId prototype is made on first use and shared by all instances.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.setTId((UserId) _is.read(cache_tId, 0, false));
		this.setSeq(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display( this.tId, "tId" );
		_ds.display( this.seq, "seq" );
	}

	static UserId cache_tId;


	public static final Creator<VideoBaseReq> CREATOR = new Creator<VideoBaseReq>() {
		@Override
		public VideoBaseReq createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream s = new JceInputStream();
			s.wrap(bytes);
			VideoBaseReq result = new VideoBaseReq();
			result.readFrom(s);
			return result;
		}

		@Override
		public VideoBaseReq[] newArray(int size) {
			return new VideoBaseReq[size];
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
		 return "topplayer.VideoBaseReq";
	}

	public String fullClassName()
	{
		 return "com.duowan.topplayer.VideoBaseReq";
	}
}
