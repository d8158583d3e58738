/*
 * Carries a response header of a sequence string and a token string, encoded as JCE tags 0 and 1.
 * The Parcel path wraps that encoding: writeToParcel stores writeTo's bytes as one byte array, and
 * CREATOR reads them back through readFrom on a new default instance.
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

public class VideoBaseRsp extends JceStruct implements Parcelable, Cloneable
{

	public String seq = "";
	public String token = "";


	public VideoBaseRsp(){		
		this.setSeq(seq);
		this.setToken(token);
	}

	public VideoBaseRsp(String seq, String token){		
		this.setSeq(seq);
		this.setToken(token);
	}

	public String getSeq()
	{
		return seq;
	}

	public void setSeq(String seq)
	{
		this.seq = seq;
	}

	public String getToken()
	{
		return token;
	}

	public void setToken(String token)
	{
		this.token = token;
	}


	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		VideoBaseRsp that = (VideoBaseRsp) o;

		// Both strings go through JceUtil.equals, and hashCode hashes the same two fields in the
		// same order, so equal objects keep equal hash codes.
		return JceUtil.equals( seq, that.seq )
				&& JceUtil.equals( token, that.token );
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode( new int[] {
				JceUtil.hashCode( seq),
				JceUtil.hashCode( token),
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
		// A null string writes nothing, so a reader sees the tag as absent; empty strings, the
		// defaults, are still written.
		if(null != this.seq) {
			_os.write( this.seq, 0 );
		}
		if(null != this.token) {
			_os.write( this.token, 1 );
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		// No static prototype is needed here, since both fields are plain strings read with
		// readString.
		this.setSeq(_is.readString(0, false));
		this.setToken(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display( this.seq, "seq" );
		_ds.display( this.token, "token" );
	}



	public static final Creator<VideoBaseRsp> CREATOR = new Creator<VideoBaseRsp>() {
		@Override
		public VideoBaseRsp createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream s = new JceInputStream();
			s.wrap(bytes);
			VideoBaseRsp result = new VideoBaseRsp();
			result.readFrom(s);
			return result;
		}

		@Override
		public VideoBaseRsp[] newArray(int size) {
			return new VideoBaseRsp[size];
		}
	};

	/**
	 * 0 declares that the Parcel contents hold no special objects such as file descriptors.
	 */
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
		 return "topplayer.VideoBaseRsp";
	}

	public String fullClassName()
	{
		 return "com.duowan.topplayer.VideoBaseRsp";
	}
}
