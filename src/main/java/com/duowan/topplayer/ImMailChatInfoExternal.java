/*
 * Bundles one ImMailChatInfo with two ImHeadInfo values and carries the three through the Jce
 * encoding and Android parcels. A null reference is skipped on write. On read, each tag is decoded
 * using a template object kept in a static field that all instances share. equals and hashCode go
 * through JceUtil for each nested object, and display prints all three by name.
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

public class ImMailChatInfoExternal extends JceStruct implements Parcelable, Cloneable{
	/**
	 * 私信信息
	 */
	public ImMailChatInfo mailChatInfo = null;

	/**
	 * 我的信息
	 */
	public ImHeadInfo myInfo = null;

	/**
	 * 对方的信息
	 */
	public ImHeadInfo otherInfo = null;
	

	/**
	 * The three references start null, and the setters only assign, so a default instance encodes
	 * to nothing.
	 */
	public ImMailChatInfoExternal() {
		setMailChatInfo(this.mailChatInfo);
		setMyInfo(this.myInfo);
		setOtherInfo(this.otherInfo);

	}

	public ImMailChatInfoExternal(ImMailChatInfo mailChatInfo, ImHeadInfo myInfo, ImHeadInfo otherInfo) {
		setMailChatInfo(mailChatInfo);
		setMyInfo(myInfo);
		setOtherInfo(otherInfo);

	}

	
	
	/*
	 * 私信信息,the getter fucntion for member var:mailChatInfo 
	 */
	public ImMailChatInfo getMailChatInfo() {
		 return this.mailChatInfo; 
	}

	
	/*
	 * 私信信息,the setter function for member var:mailChatInfo 
	 */
	public void setMailChatInfo(ImMailChatInfo mailChatInfo) {
		 this.mailChatInfo = mailChatInfo; 
	}

	
	
	/*
	 * 我的信息,the getter fucntion for member var:myInfo 
	 */
	public ImHeadInfo getMyInfo() {
		 return this.myInfo; 
	}

	
	/*
	 * 我的信息,the setter function for member var:myInfo 
	 */
	public void setMyInfo(ImHeadInfo myInfo) {
		 this.myInfo = myInfo; 
	}

	
	
	/*
	 * 对方的信息,the getter fucntion for member var:otherInfo 
	 */
	public ImHeadInfo getOtherInfo() {
		 return this.otherInfo; 
	}

	
	/*
	 * 对方的信息,the setter function for member var:otherInfo 
	 */
	public void setOtherInfo(ImHeadInfo otherInfo) {
		 this.otherInfo = otherInfo; 
	}

	
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object oth) {
		// A same-reference call returns true at once; getClass rather than instanceof keeps
		// subclasses unequal.
		if(this == oth)
			return true;
		if(oth == null || this.getClass() != oth.getClass()) {
			return false;
		}
		ImMailChatInfoExternal ot = (ImMailChatInfoExternal)oth;
		
		return (JceUtil.equals(this.mailChatInfo, ot.mailChatInfo) && JceUtil.equals(this.myInfo, ot.myInfo) && JceUtil.equals(this.otherInfo, ot.otherInfo));
	}

	
	@Override
	public int hashCode() {
		// Hashes the three nested objects in the same order that equals compares them, so equal
		// bundles hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mailChatInfo), JceUtil.hashCode(this.myInfo), JceUtil.hashCode(this.otherInfo)});
	}
	
		
	
	
	@Override
	public Object clone() {
		Object o = null ;
		try {
			// If the exception is caught, null is returned.
			o = super.clone();
			} catch (CloneNotSupportedException e) {

			}
			return o;		
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		// Only non-null nested structs are written, under tags 0, 1 and 2; a bundle holding just
		// mailChatInfo and otherInfo encodes tags 0 and 2.
		if(this.mailChatInfo != null) {
			 _os.write(this.mailChatInfo, 0);
		}
		if(this.myInfo != null) {
			 _os.write(this.myInfo, 1);
		}
		if(this.otherInfo != null) {
			 _os.write(this.otherInfo, 2);
		}
	}

	
	/**
	 * Templates for readFrom, shared across every instance of this class; each is allocated by the
	 * first decode that sees it null.
	 */
	static ImMailChatInfo cache_mailChatInfo = null;
	static ImHeadInfo cache_myInfo = null;
	static ImHeadInfo cache_otherInfo = null;
	

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_mailChatInfo == null) {
			cache_mailChatInfo = new ImMailChatInfo();
		}
		// Tag 0 is read as optional, and the struct that comes back is cast to ImMailChatInfo
		// before it is stored.
		this.setMailChatInfo((com.duowan.topplayer.ImMailChatInfo) _is.read(cache_mailChatInfo, 0, false));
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
		_ds.display (mailChatInfo, "mailChatInfo");
		_ds.display (myInfo, "myInfo");
		_ds.display (otherInfo, "otherInfo");
	}

	
	@Override
	public int describeContents() {
		return 0;
		}

	
	@Override
	public void writeToParcel(Parcel _parcel, int _flags) {
		// Wraps the bytes from writeTo, nested structs included, into one parcel byte array.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}

	
	public static final Parcelable.Creator<ImMailChatInfoExternal> CREATOR = new Parcelable.Creator<ImMailChatInfoExternal>() {
		
		@Override
		public ImMailChatInfoExternal createFromParcel(Parcel _parcel) {
			// Must read exactly the one array that writeToParcel wrote; readFrom then fills a new
			// default bundle from it.
			byte[] ss = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(ss);
			ImMailChatInfoExternal _object = new ImMailChatInfoExternal();
			_object.readFrom(_is);
			return _object;
		}
		
		@Override
		public ImMailChatInfoExternal[] newArray(int _n) {
			return new ImMailChatInfoExternal[_n];
		}
		
	};
	

	/**
	 * Fixed names: fullClassName includes the Java package, and className uses the topplayer
	 * prefix.
	 */
	public String fullClassName() {
		return "com.duowan.topplayer.ImMailChatInfoExternal";
	}

	public String className() {
		return "topplayer.ImMailChatInfoExternal";
	}
 
	
}
