/*
 * Bundles one ImMailBoxInfo record with two ImHeadInfo values, myInfo and otherInfo, and carries
 * the bundle through the Jce encoding and Android parcels. Any of the three references may be
 * null; writeTo then omits its tag. readFrom decodes each tag using a template object kept in a
 * static field that is shared by all instances. equals and hashCode delegate to the nested objects
 * through JceUtil.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class ImMailBoxInfoExternal extends JceStruct implements Parcelable, Cloneable{
	public ImMailBoxInfo mailBoxInfo = null;
	
	public ImHeadInfo myInfo = null;
	
	public ImHeadInfo otherInfo = null;
	

	/**
	 * All three references start null, so a default instance writes no tags at all.
	 */
	public ImMailBoxInfoExternal() {
		setMailBoxInfo(this.mailBoxInfo);
		setMyInfo(this.myInfo);
		setOtherInfo(this.otherInfo);

	}

	public ImMailBoxInfoExternal(ImMailBoxInfo mailBoxInfo, ImHeadInfo myInfo, ImHeadInfo otherInfo) {
		setMailBoxInfo(mailBoxInfo);
		setMyInfo(myInfo);
		setOtherInfo(otherInfo);

	}

	
	
	/*
	 * the getter fucntion for member var:mailBoxInfo 
	 */
	public ImMailBoxInfo getMailBoxInfo() {
		 return this.mailBoxInfo; 
	}

	
	/*
	 * the setter function for member var:mailBoxInfo 
	 */
	public void setMailBoxInfo(ImMailBoxInfo mailBoxInfo) {
		 this.mailBoxInfo = mailBoxInfo; 
	}

	
	
	/*
	 * the getter fucntion for member var:myInfo 
	 */
	public ImHeadInfo getMyInfo() {
		 return this.myInfo; 
	}

	
	/*
	 * the setter function for member var:myInfo 
	 */
	public void setMyInfo(ImHeadInfo myInfo) {
		 this.myInfo = myInfo; 
	}

	
	
	/*
	 * the getter fucntion for member var:otherInfo 
	 */
	public ImHeadInfo getOtherInfo() {
		 return this.otherInfo; 
	}

	
	/*
	 * the setter function for member var:otherInfo 
	 */
	public void setOtherInfo(ImHeadInfo otherInfo) {
		 this.otherInfo = otherInfo; 
	}

	
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object oth) {
		// The getClass comparison keeps subclass instances unequal to this type, even with the
		// same nested objects.
		if(this == oth)
			return true;
		if(oth == null || this.getClass() != oth.getClass()) {
			return false;
		}
		ImMailBoxInfoExternal ot = (ImMailBoxInfoExternal)oth;
		
		return (JceUtil.equals(this.mailBoxInfo, ot.mailBoxInfo) && JceUtil.equals(this.myInfo, ot.myInfo) && JceUtil.equals(this.otherInfo, ot.otherInfo));
	}

	
	@Override
	public int hashCode() {
		// Combines the three nested hashes in the order equals checks them, so equal bundles hash
		// alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mailBoxInfo), JceUtil.hashCode(this.myInfo), JceUtil.hashCode(this.otherInfo)});
	}
	
		
	
	
	@Override
	public Object clone() {
		Object o = null ;
		try {
			// A caught exception leaves null as the return value.
			o = super.clone();
			} catch (CloneNotSupportedException e) {

			}
			return o;		
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		// Each nested struct is written only when it is non-null, under tags 0, 1 and 2; for
		// example, a bundle with only myInfo set encodes tag 1 alone.
		if(this.mailBoxInfo != null) {
			 _os.write(this.mailBoxInfo, 0);
		}
		if(this.myInfo != null) {
			 _os.write(this.myInfo, 1);
		}
		if(this.otherInfo != null) {
			 _os.write(this.otherInfo, 2);
		}
	}

	
	/**
	 * Template objects handed to the stream in readFrom; all instances of this class share them,
	 * and each one is created by the first decode that finds it null.
	 */
	static ImMailBoxInfo cache_mailBoxInfo = null;
	static ImHeadInfo cache_myInfo = null;
	static ImHeadInfo cache_otherInfo = null;
	

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_mailBoxInfo == null) {
			cache_mailBoxInfo = new ImMailBoxInfo();
		}
		// Tag 0 is optional; the struct the stream returns is cast back to ImMailBoxInfo before it
		// is stored.
		this.setMailBoxInfo((com.duowan.topplayer.ImMailBoxInfo) _is.read(cache_mailBoxInfo, 0, false));
		if (cache_myInfo == null) {
			cache_myInfo = new ImHeadInfo();
		}
		this.setMyInfo((com.duowan.topplayer.ImHeadInfo) _is.read(cache_myInfo, 1, false));
		if (cache_otherInfo == null) {
			cache_otherInfo = new ImHeadInfo();
		}
		this.setOtherInfo((com.duowan.topplayer.ImHeadInfo) _is.read(cache_otherInfo, 2, false));
	}

	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mailBoxInfo, "mailBoxInfo");
		_ds.display(myInfo, "myInfo");
		_ds.display(otherInfo, "otherInfo");
	}

	
	@Override
	public int describeContents() {
		return 0;
		}

	
	@Override
	public void writeToParcel(Parcel _parcel, int _flags) {
		// Puts the same bytes that writeTo produces, with the nested structs encoded inside them,
		// into a single parcel byte array.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}

	
	public static final Parcelable.Creator<ImMailBoxInfoExternal> CREATOR = new Parcelable.Creator<ImMailBoxInfoExternal>() {
		
		@Override
		public ImMailBoxInfoExternal createFromParcel(Parcel _parcel) {
			// Must read exactly the one byte array that writeToParcel wrote, then decodes it with
			// readFrom into a new bundle.
			byte[] ss = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(ss);
			ImMailBoxInfoExternal _object = new ImMailBoxInfoExternal();
			_object.readFrom(_is);
			return _object;
		}
		
		@Override
		public ImMailBoxInfoExternal[] newArray(int _n) {
			return new ImMailBoxInfoExternal[_n];
		}
		
	};
	

	public String fullClassName() {
		return "com.duowan.topplayer.ImMailBoxInfoExternal";
	}

	public String className() {
		return "topplayer.ImMailBoxInfoExternal";
	}
 
	
}
