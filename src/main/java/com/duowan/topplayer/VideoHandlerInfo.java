/*
 * Groups a list of VideoHandlerDetailInfo entries under an id and a vid, serialised as JCE tags 0,
 * 1 and 2. writeTo always writes the two longs and writes the list only when it is non-null.
 * readFrom reads the same tags, using a static one-element prototype list for the element type.
 * The Parcel methods carry the JCE bytes: writeToParcel stores writeTo's output, and CREATOR
 * rebuilds a default instance and runs readFrom on it.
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

public class VideoHandlerInfo extends JceStruct implements Parcelable, Cloneable
{

	public long id = 0L;
	public long vid = 0L;
	/**
	 * Stays null until set or read; the setter and getter share the list reference rather than
	 * copying it.
	 */
	public ArrayList<VideoHandlerDetailInfo> details = null;


	public VideoHandlerInfo(){		
		this.setId(0L);
		this.setVid(vid);
		this.setDetails(details);
	}

	public VideoHandlerInfo(long id, long vid, ArrayList<VideoHandlerDetailInfo> details){		
		this.setId(id);
		this.setVid(vid);
		this.setDetails(details);
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public long getVid()
	{
		return vid;
	}

	public void setVid(long vid)
	{
		this.vid = vid;
	}

	public ArrayList<VideoHandlerDetailInfo> getDetails()
	{
		return details;
	}

	public void setDetails(ArrayList<VideoHandlerDetailInfo> details)
	{
		this.details = details;
	}


	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		VideoHandlerInfo that = (VideoHandlerInfo) o;

		// details is compared through JceUtil.equals, the same helper used for the longs; hashCode
		// uses the same three fields.
		return JceUtil.equals( id, that.id )
				&& JceUtil.equals( vid, that.vid )
				&& JceUtil.equals( details, that.details );
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode( new int[] {
				JceUtil.hashCode( id),
				JceUtil.hashCode( vid),
				JceUtil.hashCode( details),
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
		_os.write( this.id, 0 );
		_os.write( this.vid, 1 );
		// A null list writes no tag 2, while an empty list is still written.
		if(null != this.details) {
			_os.write( this.details, 2 );
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		this.setId(_is.read(this.id, 0, false));
		this.setVid(_is.read(this.vid, 1, false));
		// the prototype list with one element tells the reader the element type
		if (cache_details == null) {
			cache_details = new ArrayList<VideoHandlerDetailInfo>();
			VideoHandlerDetailInfo var_details = new VideoHandlerDetailInfo();
			cache_details.add( var_details );
		}
		// The unchecked cast relies on the prototype list having VideoHandlerDetailInfo as its
		// element type.
		this.setDetails((ArrayList<VideoHandlerDetailInfo>) _is.read((Object) cache_details, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display( this.id, "id" );
		_ds.display( this.vid, "vid" );
		_ds.display( this.details, "details" );
	}

	static ArrayList<VideoHandlerDetailInfo> cache_details;


	public static final Creator<VideoHandlerInfo> CREATOR = new Creator<VideoHandlerInfo>() {
		@Override
		public VideoHandlerInfo createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream s = new JceInputStream();
			s.wrap(bytes);
			VideoHandlerInfo result = new VideoHandlerInfo();
			result.readFrom(s);
			return result;
		}

		@Override
		public VideoHandlerInfo[] newArray(int size) {
			return new VideoHandlerInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes the whole list through writeTo, so each detail entry's own writeTo tags become part
	 * of the Parcel bytes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public String className()
	{
		 return "topplayer.VideoHandlerInfo";
	}

	public String fullClassName()
	{
		 return "com.duowan.topplayer.VideoHandlerInfo";
	}
}
