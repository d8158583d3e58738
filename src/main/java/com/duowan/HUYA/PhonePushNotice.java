package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.serial.core.BaseStruct;
import com.duowan.serial.core.ByteReader;
import com.duowan.serial.core.DisplayBuilder;
import com.duowan.serial.core.HashUtil;
import com.duowan.serial.core.MessageStore;

import java.util.Arrays;

public class PhonePushNotice extends BaseStruct implements Parcelable, Cloneable
{

	public PhonePushNotice()
	{
		// Field initializers run before this body, so these calls only pass the declared defaults
		// back through the setters.
		setINoticeType(iNoticeType);
		setSAlert(sAlert);
		setSTitle(sTitle);
		setSImageUrl(sImageUrl);
		setSAction(sAction);
		setLFlag(lFlag);
		setLPushId(lPushId);
		setSTraceId(sTraceId);
	}

	public int			iNoticeType	= 0;
	public String		sAlert		= "";
	public String		sTitle		= "";
	public String		sImageUrl	= "";
	public String		sAction		= "";
	public long			lFlag		= 0;
	public long			lPushId		= 0;
	public String		sTraceId	= "";

	public PhonePushNotice( int iNoticeType, String sAlert, String sTitle, String sImageUrl, String sAction, long lFlag, long lPushId,
			String sTraceId )
	{
		setINoticeType( iNoticeType );
		setSAlert( sAlert );
		setSTitle( sTitle );
		setSImageUrl( sImageUrl );
		setSAction( sAction );
		setLFlag( lFlag );
		setLPushId( lPushId );
		setSTraceId( sTraceId );
	}

	public int getINoticeType()
	{
		return iNoticeType;
	}

	public void setINoticeType( int iNoticeType )
	{
		this.iNoticeType = iNoticeType;
	}

	public String getSAlert()
	{
		return sAlert;
	}

	public void setSAlert( String sAlert )
	{
		this.sAlert = sAlert;
	}

	public String getSTitle()
	{
		return sTitle;
	}

	public void setSTitle( String sTitle )
	{
		this.sTitle = sTitle;
	}

	public String getSImageUrl()
	{
		return sImageUrl;
	}

	public void setSImageUrl( String sImageUrl )
	{
		this.sImageUrl = sImageUrl;
	}

	public String getSAction()
	{
		return sAction;
	}

	public void setSAction( String sAction )
	{
		this.sAction = sAction;
	}

	public long getLFlag()
	{
		return lFlag;
	}

	public void setLFlag( long lFlag )
	{
		this.lFlag = lFlag;
	}

	public long getLPushId()
	{
		return lPushId;
	}

	public void setLPushId( long lPushId )
	{
		this.lPushId = lPushId;
	}

	public String getSTraceId()
	{
		return sTraceId;
	}

	public void setSTraceId( String sTraceId )
	{
		this.sTraceId = sTraceId;
	}

	@Override
	public boolean equals( Object o )
	{
		if( this == o ) return true;
		if( o == null || getClass() != o.getClass() ) return false;

		PhonePushNotice other = (PhonePushNotice) o;
		// Compares the same eight fields that hashCode hashes; a field added to one must be added
		// to the other to keep equal objects hashing alike.
		return (HashUtil.isEqual( iNoticeType, other.iNoticeType ) && HashUtil.isEqual( (Object) sAlert, (Object) other.sAlert )
				&& HashUtil.isEqual( (Object) sTitle, (Object) other.sTitle ) && HashUtil.isEqual( (Object) sImageUrl, (Object) other.sImageUrl )
				&& HashUtil.isEqual( (Object) sAction, (Object) other.sAction ) && HashUtil.isEqual( lFlag, other.lFlag ) && HashUtil.isEqual( lPushId, other.lPushId ) && HashUtil
					.isEqual( (Object) sTraceId, (Object) other.sTraceId ));
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode( new int[] { HashUtil.hashOf( iNoticeType ), HashUtil.hashOf( sAlert ), HashUtil.hashOf( sTitle ), HashUtil.hashOf( sImageUrl ), HashUtil.hashOf( sAction ), HashUtil.hashOf( lFlag ), HashUtil.hashOf( lPushId ),
				HashUtil.hashOf( sTraceId ) } );
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow copy: the clone shares the String instances, and every field is a primitive
			// or a String.
			o = super.clone();
		}
		catch( CloneNotSupportedException ex )
		{
		}
		return o;
	}

	public String className()
	{
		return "HUYA.PhonePushNotice";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.PhonePushNotice";
	}

	@Override
	public void writeTo( MessageStore os )
	{
		// Each field's tag (0 to 7) must match the tag readFrom uses for it; changing one side
		// alone makes old and new data read into the wrong fields.
		os.writeInt( iNoticeType, 0 );
		// A null string is not written at all, so it travels as an absent tag.
		if( null != sAlert)
		{
			os.writeString( sAlert, 1 );
		}
		if( null != sTitle)
		{
			os.writeString( sTitle, 2 );
		}
		if( null != sImageUrl)
		{
			os.writeString( sImageUrl, 3 );
		}
		if( null != sAction)
		{
			os.writeString( sAction, 4 );
		}
		os.writeLong( lFlag, 5 );
		os.writeLong( lPushId, 6 );
		if( null != sTraceId)
		{
			os.writeString( sTraceId, 7 );
		}
	}

	@Override
	public void readFrom( ByteReader is )
	{
		// For int and long fields the current value is passed as the fallback used when the tag is
		// absent.
		setINoticeType( is.readInt( iNoticeType, 0, false ) );
		setSAlert( is.readString( 1, false ) );
		setSTitle( is.readString( 2, false ) );
		setSImageUrl( is.readString( 3, false ) );
		setSAction( is.readString( 4, false ) );
		setLFlag( is.readLong( lFlag, 5, false ) );
		setLPushId( is.readLong( lPushId, 6, false ) );
		setSTraceId( is.readString( 7, false ) );
	}

	@Override
	public void display( StringBuilder sb, int l )
	{
		DisplayBuilder _ds = new DisplayBuilder( sb, l );

		_ds.appendField( iNoticeType, "iNoticeType" );
		_ds.appendField( sAlert, "sAlert" );
		_ds.appendField( sTitle, "sTitle" );
		_ds.appendField( sImageUrl, "sImageUrl" );
		_ds.appendField( sAction, "sAction" );
		_ds.appendField( lFlag, "lFlag" );
		_ds.appendField( lPushId, "lPushId" );
		_ds.appendField( sTraceId, "sTraceId" );
	}

	@Override
	public void writeToParcel( Parcel out, int flags )
	{
		// The whole struct goes into the Parcel as one byte array, which createFromParcel reads
		// back with createByteArray.
		MessageStore os = new MessageStore();
		writeTo( os );
		out.writeByteArray( os.toByteArray() );
	}

	@Override
	public int describeContents()
	{
		// No file descriptors are written, only a byte array.
		return 0;
	}

	public static final Parcelable.Creator<PhonePushNotice>	CREATOR	= new Parcelable.Creator<PhonePushNotice>()
																		{
																			@Override
																			public PhonePushNotice createFromParcel( Parcel in )
																			{
																				byte[] sa = in.createByteArray();
																				ByteReader is = new ByteReader();
																				is.wrap( sa );
																				// Starts from a default instance so absent int and
																				// long tags keep their 0 defaults.
																				PhonePushNotice o = new PhonePushNotice();
																				o.readFrom( is );
																				return o;
																			}

																			@Override
																			public PhonePushNotice[] newArray( int size )
																			{
																				return new PhonePushNotice[size];
																			}
																		};

}
