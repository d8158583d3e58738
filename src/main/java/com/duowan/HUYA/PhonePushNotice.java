/*
 * Holds one int, five strings and two longs as a record that can be encoded into a Jce tagged
 * stream and rebuilt from one, with each field bound to a fixed tag from 0 to 7. writeTo and
 * readFrom are the single encoding path. The Android Parcel support wraps that same Jce byte
 * encoding instead of writing the fields separately, so both transports share one format. equals
 * and hashCode compare all eight fields, and display prints them for debugging.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class PhonePushNotice extends JceStruct implements Parcelable, Cloneable
{

	public PhonePushNotice()
	{
		// Field initializers run before this body, so each setter here just stores the declared
		// default back into its own field.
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
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals a PhonePushNotice.
		if( o == null || getClass() != o.getClass() ) return false;

		PhonePushNotice other = (PhonePushNotice) o;
		return (JceUtil.equals( iNoticeType, other.iNoticeType ) && JceUtil.equals( sAlert, other.sAlert )
				&& JceUtil.equals( sTitle, other.sTitle ) && JceUtil.equals( sImageUrl, other.sImageUrl )
				&& JceUtil.equals( sAction, other.sAction ) && JceUtil.equals( lFlag, other.lFlag ) && JceUtil.equals( lPushId, other.lPushId ) && JceUtil
					.equals( (Object) sTraceId, (Object) other.sTraceId ));
	}

	@Override
	public int hashCode()
	{
		// Combines the per-field hashes in the same order and over the same eight fields that
		// equals checks, so equal objects produce equal hash codes.
		return Arrays.hashCode( new int[] { JceUtil.hashCode( iNoticeType ), JceUtil.hashCode( sAlert ), JceUtil.hashCode( sTitle ), JceUtil.hashCode( sImageUrl ), JceUtil.hashCode( sAction ), JceUtil.hashCode( lFlag ), JceUtil.hashCode( lPushId ),
				JceUtil.hashCode( sTraceId ) } );
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// If super.clone throws, the exception is swallowed and null is returned.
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
	public void writeTo( JceOutputStream os )
	{
		// The two longs and this int are always written. Each string is written only when it is
		// non-null, so a null string leaves its tag out of the stream.
		os.write( iNoticeType, 0 );
		if( null != sAlert)
		{
			os.write( sAlert, 1 );
		}
		if( null != sTitle)
		{
			os.write( sTitle, 2 );
		}
		if( null != sImageUrl)
		{
			os.write( sImageUrl, 3 );
		}
		if( null != sAction)
		{
			os.write( sAction, 4 );
		}
		os.write( lFlag, 5 );
		os.write( lPushId, 6 );
		if( null != sTraceId)
		{
			os.write( sTraceId, 7 );
		}
	}

	@Override
	public void readFrom( JceInputStream is )
	{
		// Each tag number here must match the one writeTo uses for that field; reading with false
		// marks every field as optional. The current field values are passed as the first argument
		// for the numeric reads.
		setINoticeType( is.read( iNoticeType, 0, false ) );
		setSAlert( is.readString( 1, false ) );
		setSTitle( is.readString( 2, false ) );
		setSImageUrl( is.readString( 3, false ) );
		setSAction( is.readString( 4, false ) );
		setLFlag( is.read( lFlag, 5, false ) );
		setLPushId( is.read( lPushId, 6, false ) );
		setSTraceId( is.readString( 7, false ) );
	}

	@Override
	public void display( StringBuilder sb, int l )
	{
		// The level l is handed to JceDisplayer, and each field is labelled with its own name.
		JceDisplayer _ds = new JceDisplayer( sb, l );

		_ds.display( iNoticeType, "iNoticeType" );
		_ds.display( sAlert, "sAlert" );
		_ds.display( sTitle, "sTitle" );
		_ds.display( sImageUrl, "sImageUrl" );
		_ds.display( sAction, "sAction" );
		_ds.display( lFlag, "lFlag" );
		_ds.display( lPushId, "lPushId" );
		_ds.display( sTraceId, "sTraceId" );
	}

	@Override
	public void writeToParcel( Parcel out, int flags )
	{
		// The whole object travels as one byte array of its Jce encoding; flags is not used.
		JceOutputStream os = new JceOutputStream();
		writeTo( os );
		out.writeByteArray( os.toByteArray() );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<PhonePushNotice>	CREATOR	= new Parcelable.Creator<PhonePushNotice>()
																		{
																			@Override
																			public PhonePushNotice createFromParcel( Parcel in )
																			{
																				// Reads back the single byte array written by
																				// writeToParcel, so the two methods must keep the
																				// same order and content. The array is decoded into
																				// a freshly constructed instance.
																				byte[] sa = in.createByteArray();
																				JceInputStream is = new JceInputStream();
																				is.wrap( sa );
																				PhonePushNotice o = new PhonePushNotice();
																				o.readFrom( is );
																				return o;
																			}

																			@Override
																			public PhonePushNotice[] newArray( int size )
																			{
																				// Array elements start as null.
																				return new PhonePushNotice[size];
																			}
																		};

}
