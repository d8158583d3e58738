/*
 * Holds eleven values for one video handling entry and encodes them as JCE tags 0 through 10 in
 * declaration order. The values are two long ids, a handle type, a URL string, a definition, a
 * double duration, a format, a bucket name, an endpoint, a bucket type and a bucket key. readFrom
 * reads the same tags in the same order. The Parcel methods carry the JCE bytes: writeToParcel
 * stores writeTo's output, and CREATOR rebuilds a default instance and runs readFrom on it.
 * VideoHandlerInfo holds lists of these entries.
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

public class VideoHandlerDetailInfo extends JceStruct implements Parcelable, Cloneable
{

	/**
	 * The five numeric fields (id, vid, handleType, duration, bucketType) are always serialised;
	 * the six strings only when non-null.
	 */
	public long id = 0L;
	public long vid = 0L;
	public int handleType = 0;
	public String handleUrl = "";
	public String definition = "";
	public double duration = 0.00D;
	public String format = "";
	public String bucketName = "";
	public String endpoint = "";
	public int bucketType = 0;
	public String bucketKey = "";


	/**
	 * Resets id to 0L directly and every other field to its initializer value through its setter,
	 * giving zeros and empty strings.
	 */
	public VideoHandlerDetailInfo(){		
		this.setId(0L);
		this.setVid(vid);
		this.setHandleType(handleType);
		this.setHandleUrl(handleUrl);
		this.setDefinition(definition);
		this.setDuration(duration);
		this.setFormat(format);
		this.setBucketName(bucketName);
		this.setEndpoint(endpoint);
		this.setBucketType(bucketType);
		this.setBucketKey(bucketKey);
	}

	/**
	 * Takes all eleven values in tag order; strings are stored as given, including null, which
	 * writeTo then leaves out.
	 */
	public VideoHandlerDetailInfo(long id, long vid, int handleType, String handleUrl, String definition, double duration, String format, String bucketName, String endpoint, int bucketType, String bucketKey){		
		this.setId(id);
		this.setVid(vid);
		this.setHandleType(handleType);
		this.setHandleUrl(handleUrl);
		this.setDefinition(definition);
		this.setDuration(duration);
		this.setFormat(format);
		this.setBucketName(bucketName);
		this.setEndpoint(endpoint);
		this.setBucketType(bucketType);
		this.setBucketKey(bucketKey);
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

	public int getHandleType()
	{
		return handleType;
	}

	public void setHandleType(int handleType)
	{
		this.handleType = handleType;
	}

	public String getHandleUrl()
	{
		return handleUrl;
	}

	public void setHandleUrl(String handleUrl)
	{
		this.handleUrl = handleUrl;
	}

	public String getDefinition()
	{
		return definition;
	}

	public void setDefinition(String definition)
	{
		this.definition = definition;
	}

	public double getDuration()
	{
		return duration;
	}

	public void setDuration(double duration)
	{
		this.duration = duration;
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}

	public String getBucketName()
	{
		return bucketName;
	}

	public void setBucketName(String bucketName)
	{
		this.bucketName = bucketName;
	}

	public String getEndpoint()
	{
		return endpoint;
	}

	public void setEndpoint(String endpoint)
	{
		this.endpoint = endpoint;
	}

	public int getBucketType()
	{
		return bucketType;
	}

	public void setBucketType(int bucketType)
	{
		this.bucketType = bucketType;
	}

	public String getBucketKey()
	{
		return bucketKey;
	}

	public void setBucketKey(String bucketKey)
	{
		this.bucketKey = bucketKey;
	}


	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		VideoHandlerDetailInfo that = (VideoHandlerDetailInfo) o;

		// duration is compared through JceUtil.equals like every other field. equals and
		// hashCode must cover the same fields.
		return JceUtil.equals( id, that.id )
				&& JceUtil.equals( vid, that.vid )
				&& JceUtil.equals( handleType, that.handleType )
				&& JceUtil.equals( handleUrl, that.handleUrl )
				&& JceUtil.equals( definition, that.definition )
				&& JceUtil.equals( duration, that.duration )
				&& JceUtil.equals( format, that.format )
				&& JceUtil.equals( bucketName, that.bucketName )
				&& JceUtil.equals( endpoint, that.endpoint )
				&& JceUtil.equals( bucketType, that.bucketType )
				&& JceUtil.equals( bucketKey, that.bucketKey );
	}

	@Override
	public int hashCode()
	{
		// Each field's hash goes into an int array in the same order as equals compares them, and
		// Arrays.hashCode folds them into one value.
		return Arrays.hashCode( new int[] {
				JceUtil.hashCode( id),
				JceUtil.hashCode( vid),
				JceUtil.hashCode( handleType),
				JceUtil.hashCode( handleUrl),
				JceUtil.hashCode( definition),
				JceUtil.hashCode( duration),
				JceUtil.hashCode( format),
				JceUtil.hashCode( bucketName),
				JceUtil.hashCode( endpoint),
				JceUtil.hashCode( bucketType),
				JceUtil.hashCode( bucketKey),
		});
	}

	/**
	 * A CloneNotSupportedException is swallowed, leaving null as the result.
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
		// Tags 0 to 2 are primitives and always written, so a default instance still emits id 0,
		// vid 0 and handleType 0.
		_os.write( this.id, 0 );
		_os.write( this.vid, 1 );
		_os.write( this.handleType, 2 );
		if(null != this.handleUrl) {
			_os.write( this.handleUrl, 3 );
		}
		if(null != this.definition) {
			_os.write( this.definition, 4 );
		}
		// duration is a double written at tag 5, between the definition and format strings; the
		// tag order here must match readFrom.
		_os.write( this.duration, 5 );
		if(null != this.format) {
			_os.write( this.format, 6 );
		}
		if(null != this.bucketName) {
			_os.write( this.bucketName, 7 );
		}
		if(null != this.endpoint) {
			_os.write( this.endpoint, 8 );
		}
		_os.write( this.bucketType, 9 );
		// For example, with bucketKey null the output ends at tag 9, and a reader sees tag 10 as
		// absent.
		if(null != this.bucketKey) {
			_os.write( this.bucketKey, 10 );
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each primitive read passes the current field value as the fallback, so for an absent tag
		// the default from the constructor stays; vid stays 0L when tag 1 is missing, for example.
		this.setId(_is.read(this.id, 0, false));
		this.setVid(_is.read(this.vid, 1, false));
		this.setHandleType(_is.read(this.handleType, 2, false));
		// readString takes no fallback argument, unlike the primitive reads around it.
		this.setHandleUrl(_is.readString(3, false));
		this.setDefinition(_is.readString(4, false));
		this.setDuration(_is.read(this.duration, 5, false));
		this.setFormat(_is.readString(6, false));
		this.setBucketName(_is.readString(7, false));
		this.setEndpoint(_is.readString(8, false));
		this.setBucketType(_is.read(this.bucketType, 9, false));
		this.setBucketKey(_is.readString(10, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Lists all eleven fields with their names at the given indent level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display( this.id, "id" );
		_ds.display( this.vid, "vid" );
		_ds.display( this.handleType, "handleType" );
		_ds.display( this.handleUrl, "handleUrl" );
		_ds.display( this.definition, "definition" );
		_ds.display( this.duration, "duration" );
		_ds.display( this.format, "format" );
		_ds.display( this.bucketName, "bucketName" );
		_ds.display( this.endpoint, "endpoint" );
		_ds.display( this.bucketType, "bucketType" );
		_ds.display( this.bucketKey, "bucketKey" );
	}



	public static final Creator<VideoHandlerDetailInfo> CREATOR = new Creator<VideoHandlerDetailInfo>() {
		@Override
		public VideoHandlerDetailInfo createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream s = new JceInputStream();
			s.wrap(bytes);
			VideoHandlerDetailInfo result = new VideoHandlerDetailInfo();
			result.readFrom(s);
			return result;
		}

		@Override
		public VideoHandlerDetailInfo[] newArray(int size) {
			return new VideoHandlerDetailInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo, so any tag change there also changes the Parcel bytes that CREATOR
	 * decodes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	/**
	 * Returns the protocol-style name without the Java package prefix; fullClassName returns the
	 * Java class name.
	 */
	public String className()
	{
		 return "topplayer.VideoHandlerDetailInfo";
	}

	public String fullClassName()
	{
		 return "com.duowan.topplayer.VideoHandlerDetailInfo";
	}
}
