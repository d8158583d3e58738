/*
 * Holds one mailbox message record as nine flat fields and converts it to and from the Jce tagged
 * binary encoding and Android parcels. writeTo and readFrom use the same tag number for each
 * field. writeToParcel and CREATOR both go through that encoding, so the tag table is the single
 * layout for every path. equals, hashCode and display each cover all nine fields, and no setter
 * checks its value.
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

public class ImMailBoxInfo extends JceStruct implements Parcelable, Cloneable{
	public long id = 0L;
	
	public long uid = 0L;
	
	public long fromId = 0L;
	
	public long toId = 0L;
	
	public long sendTime = 0L;
	
	public long msgId = 0L;
	
	public long otherId = 0L;
	
	public String msg = "";
	
	public int msgType = ImMsgTypeEnum.TEXT_MSG.value();
	

	/**
	 * Each setter is a plain assignment, so passing the fields' own initial values changes
	 * nothing: a new instance holds zeros, an empty msg and the TEXT_MSG code.
	 */
	public ImMailBoxInfo() {
		setId(this.id);
		setUid(this.uid);
		setFromId(this.fromId);
		setToId(this.toId);
		setSendTime(this.sendTime);
		setMsgId(this.msgId);
		setOtherId(this.otherId);
		setMsg(this.msg);
		setMsgType(this.msgType);

	}

	/**
	 * Stores the arguments as given; msg may be null, and writeTo then leaves it out of the
	 * encoding.
	 */
	public ImMailBoxInfo(long id, long uid, long fromId, long toId, long sendTime, long msgId, long otherId, String msg, int msgType) {
		setId(id);
		setUid(uid);
		setFromId(fromId);
		setToId(toId);
		setSendTime(sendTime);
		setMsgId(msgId);
		setOtherId(otherId);
		setMsg(msg);
		setMsgType(msgType);

	}

	
	
	/*
	 * the getter fucntion for member var:id 
	 */
	public long getId() {
		 return this.id; 
	}

	
	/*
	 * the setter function for member var:id 
	 */
	public void setId(long id) {
		 this.id = id; 
	}

	
	
	/*
	 * the getter fucntion for member var:uid 
	 */
	public long getUid() {
		 return this.uid; 
	}

	
	/*
	 * the setter function for member var:uid 
	 */
	public void setUid(long uid) {
		 this.uid = uid; 
	}

	
	
	/*
	 * the getter fucntion for member var:fromId 
	 */
	public long getFromId() {
		 return this.fromId; 
	}

	
	/*
	 * the setter function for member var:fromId 
	 */
	public void setFromId(long fromId) {
		 this.fromId = fromId; 
	}

	
	
	/*
	 * the getter fucntion for member var:toId 
	 */
	public long getToId() {
		 return this.toId; 
	}

	
	/*
	 * the setter function for member var:toId 
	 */
	public void setToId(long toId) {
		 this.toId = toId; 
	}

	
	
	/*
	 * the getter fucntion for member var:sendTime 
	 */
	public long getSendTime() {
		 return this.sendTime; 
	}

	
	/*
	 * the setter function for member var:sendTime 
	 */
	public void setSendTime(long sendTime) {
		 this.sendTime = sendTime; 
	}

	
	
	/*
	 * the getter fucntion for member var:msgId 
	 */
	public long getMsgId() {
		 return this.msgId; 
	}

	
	/*
	 * the setter function for member var:msgId 
	 */
	public void setMsgId(long msgId) {
		 this.msgId = msgId; 
	}

	
	
	/*
	 * the getter fucntion for member var:otherId 
	 */
	public long getOtherId() {
		 return this.otherId; 
	}

	
	/*
	 * the setter function for member var:otherId 
	 */
	public void setOtherId(long otherId) {
		 this.otherId = otherId; 
	}

	
	
	/*
	 * the getter fucntion for member var:msg 
	 */
	public String getMsg() {
		 return this.msg; 
	}

	
	/*
	 * the setter function for member var:msg 
	 */
	public void setMsg(String msg) {
		 this.msg = msg; 
	}

	
	
	/*
	 * the getter fucntion for member var:msgType 
	 */
	public int getMsgType() {
		 return this.msgType; 
	}

	
	/*
	 * the setter function for member var:msgType 
	 */
	public void setMsgType(int msgType) {
		 this.msgType = msgType; 
	}

	
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object oth) {
		// The getClass test, rather than instanceof, means a subclass instance never equals a
		// plain ImMailBoxInfo.
		if(this == oth)
			return true;
		if(oth == null || this.getClass() != oth.getClass()) {
			return false;
		}
		ImMailBoxInfo ot = (ImMailBoxInfo)oth;
		
		return (JceUtil.equals(this.id, ot.id) && JceUtil.equals(this.uid, ot.uid) && JceUtil.equals(this.fromId, ot.fromId) && JceUtil.equals(this.toId, ot.toId) && JceUtil.equals(this.sendTime, ot.sendTime) && JceUtil.equals(this.msgId, ot.msgId) && JceUtil.equals(this.otherId, ot.otherId) && JceUtil.equals(this.msg, ot.msg) && JceUtil.equals(this.msgType, ot.msgType));
	}

	
	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares, in the same order, so equal objects
		// give equal hashes; Arrays.hashCode folds them as 31 times the running result plus the
		// next value.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.fromId), JceUtil.hashCode(this.toId), JceUtil.hashCode(this.sendTime), JceUtil.hashCode(this.msgId), JceUtil.hashCode(this.otherId), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.msgType)});
	}
	
		
	
	
	@Override
	public Object clone() {
		Object o = null ;
		try {
			// If the exception is caught, the method returns null instead of a copy.
			o = super.clone();
			} catch (CloneNotSupportedException e) {

			}
			return o;		
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		// These tag numbers must match readFrom and any other decoder of these bytes; tag 2 is
		// never used, so id goes under 0, uid under 1 and fromId jumps to 3.
		_os.write(this.id, 0);
		_os.write(this.uid, 1);
		_os.write(this.fromId, 3);
		_os.write(this.toId, 4);
		_os.write(this.sendTime, 5);
		_os.write(this.msgId, 6);
		_os.write(this.otherId, 7);
		// A null msg writes no tag 8 at all, so a record with msg null encodes only tags 0, 1, 3
		// to 7, and 9.
		if(this.msg != null) {
			 _os.write(this.msg, 8);
		}
		_os.write(this.msgType, 9);
	}

	
	static int cache_msgType = 0;
	

	@Override
	public void readFrom(JceInputStream _is) {
		// Each read is marked optional and is given the field's current value as the default for
		// an absent tag.
		this.setId(_is.read(this.id, 0, false));
		this.setUid(_is.read(this.uid, 1, false));
		this.setFromId(_is.read(this.fromId, 3, false));
		this.setToId(_is.read(this.toId, 4, false));
		this.setSendTime(_is.read(this.sendTime, 5, false));
		this.setMsgId(_is.read(this.msgId, 6, false));
		this.setOtherId(_is.read(this.otherId, 7, false));
		// Unlike the numeric reads, readString takes no default argument.
		this.setMsg(_is.readString(8, false));
		this.setMsgType(_is.read(this.msgType, 9, false));
	}

	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(uid, "uid");
		_ds.display(fromId, "fromId");
		_ds.display(toId, "toId");
		_ds.display(sendTime, "sendTime");
		_ds.display(msgId, "msgId");
		_ds.display(otherId, "otherId");
		_ds.display(msg, "msg");
		_ds.display(msgType, "msgType");
	}

	
	@Override
	public int describeContents() {
		return 0;
		}

	
	@Override
	public void writeToParcel(Parcel _parcel, int _flags) {
		// The whole Jce encoding goes into the parcel as one byte array, so the parcel layout
		// follows the tag table in writeTo.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}

	
	public static final Parcelable.Creator<ImMailBoxInfo> CREATOR = new Parcelable.Creator<ImMailBoxInfo>() {
		
		@Override
		public ImMailBoxInfo createFromParcel(Parcel _parcel) {
			// Reads back the single byte array that writeToParcel wrote and decodes it with
			// readFrom into a freshly default-constructed instance.
			byte[] ss = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(ss);
			ImMailBoxInfo _object = new ImMailBoxInfo();
			_object.readFrom(_is);
			return _object;
		}
		
		@Override
		public ImMailBoxInfo[] newArray(int _n) {
			return new ImMailBoxInfo[_n];
		}
		
	};
	

	/**
	 * Both are fixed strings: fullClassName includes the Java package, while className uses the
	 * shorter topplayer prefix.
	 */
	public String fullClassName() {
		return "com.duowan.topplayer.ImMailBoxInfo";
	}

	public String className() {
		return "topplayer.ImMailBoxInfo";
	}
 
	
}
