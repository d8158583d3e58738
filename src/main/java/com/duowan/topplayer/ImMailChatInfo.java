/*
 * Holds one chat record as seven flat fields, including the chatType and msgType codes, and
 * converts it between the Jce tagged encoding and Android parcels. Tags run 0 to 6 in field order
 * and are the same in writeTo and readFrom. writeToParcel and CREATOR reuse that encoding, so the
 * tag table is the layout for both paths. equals, hashCode and display each cover all seven
 * fields.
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

/**
 * 私信对话信息
 */    
public class ImMailChatInfo extends JceStruct implements Parcelable, Cloneable{
	/**
	 * 用户uid
	 */
	public long uid = 0L;

	/**
	 * 发起人ID
	 */
	public long fromId = 0L;

	/**
	 * 被私信人id
	 */
	public long toId = 0L;

	/**
	 * 私信类型
	 */
	public int chatType = ChatType.NONE.value();

	/**
	 * 另一个ID
	 */
	public long otherId = 0L;

	/**
	 * 私信消息
	 */
	public String msg = "";

	/**
	 * 消息类型
	 */
	public int msgType = ImMsgTypeEnum.TEXT_MSG.value();
	

	/**
	 * The setters only assign, so this keeps the defaults: zero ids, an empty msg, chatType from
	 * ChatType.NONE and msgType from ImMsgTypeEnum.TEXT_MSG.
	 */
	public ImMailChatInfo() {
		setUid(this.uid);
		setFromId(this.fromId);
		setToId(this.toId);
		setChatType(this.chatType);
		setOtherId(this.otherId);
		setMsg(this.msg);
		setMsgType(this.msgType);

	}

	/**
	 * No argument is checked: chatType and msgType are kept as raw ints of any value, and a null
	 * msg is later left out by writeTo.
	 */
	public ImMailChatInfo(long uid, long fromId, long toId, int chatType, long otherId, String msg, int msgType) {
		setUid(uid);
		setFromId(fromId);
		setToId(toId);
		setChatType(chatType);
		setOtherId(otherId);
		setMsg(msg);
		setMsgType(msgType);

	}

	
	
	/*
	 * 用户uid,the getter fucntion for member var:uid 
	 */
	public long getUid() {
		 return this.uid; 
	}

	
	/*
	 * 用户uid,the setter function for member var:uid 
	 */
	public void setUid(long uid) {
		 this.uid = uid; 
	}

	
	
	/*
	 * 发起人ID,the getter fucntion for member var:fromId 
	 */
	public long getFromId() {
		 return this.fromId; 
	}

	
	/*
	 * 发起人ID,the setter function for member var:fromId 
	 */
	public void setFromId(long fromId) {
		 this.fromId = fromId; 
	}

	
	
	/*
	 * 被私信人id,the getter fucntion for member var:toId 
	 */
	public long getToId() {
		 return this.toId; 
	}

	
	/*
	 * 被私信人id,the setter function for member var:toId 
	 */
	public void setToId(long toId) {
		 this.toId = toId; 
	}

	
	
	/*
	 * 私信类型,the getter fucntion for member var:chatType 
	 */
	public int getChatType() {
		 return this.chatType; 
	}

	
	/*
	 * 私信类型,the setter function for member var:chatType 
	 */
	public void setChatType(int chatType) {
		 this.chatType = chatType; 
	}

	
	
	/*
	 * 另一个ID,the getter fucntion for member var:otherId 
	 */
	public long getOtherId() {
		 return this.otherId; 
	}

	
	/*
	 * 另一个ID,the setter function for member var:otherId 
	 */
	public void setOtherId(long otherId) {
		 this.otherId = otherId; 
	}

	
	
	/*
	 * 私信消息,the getter fucntion for member var:msg 
	 */
	public String getMsg() {
		 return this.msg; 
	}

	
	/*
	 * 私信消息,the setter function for member var:msg 
	 */
	public void setMsg(String msg) {
		 this.msg = msg; 
	}

	
	
	/*
	 * 消息类型,the getter fucntion for member var:msgType 
	 */
	public int getMsgType() {
		 return this.msgType; 
	}

	
	/*
	 * 消息类型,the setter function for member var:msgType 
	 */
	public void setMsgType(int msgType) {
		 this.msgType = msgType; 
	}

	
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object oth) {
		// A same-reference call is equal at once; the getClass test keeps subclass instances apart
		// from this type.
		if(this == oth)
			return true;
		if(oth == null || this.getClass() != oth.getClass()) {
			return false;
		}
		ImMailChatInfo ot = (ImMailChatInfo)oth;
		
		return (JceUtil.equals(this.uid, ot.uid) && JceUtil.equals(this.fromId, ot.fromId) && JceUtil.equals(this.toId, ot.toId) && JceUtil.equals(this.chatType, ot.chatType) && JceUtil.equals(this.otherId, ot.otherId) && JceUtil.equals(this.msg, ot.msg) && JceUtil.equals(this.msgType, ot.msgType));
	}

	
	@Override
	public int hashCode() {
		// Uses the same seven fields as equals, in the same order, so objects that are equal under
		// equals hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.fromId), JceUtil.hashCode(this.toId), JceUtil.hashCode(this.chatType), JceUtil.hashCode(this.otherId), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.msgType)});
	}
	
		
	
	
	@Override
	public Object clone() {
		Object o = null ;
		try {
			// When the exception is caught, null is returned instead of a copy.
			o = super.clone();
			} catch (CloneNotSupportedException e) {

			}
			return o;		
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 6 follow field order with no gaps; renumbering any of them here or in readFrom
		// breaks decoding of bytes written with the old numbers.
		_os.write(this.uid, 0);
		_os.write(this.fromId, 1);
		_os.write(this.toId, 2);
		_os.write(this.chatType, 3);
		_os.write(this.otherId, 4);
		// A null msg omits tag 5, so such a record encodes six tags: 0 to 4, and 6.
		if(this.msg != null) {
			 _os.write(this.msg, 5);
		}
		_os.write(this.msgType, 6);
	}

	
	static int cache_chatType = 0;
	static int cache_msgType = 0;
	

	/**
	 * Reads the same tags as writeTo, each marked optional; the numeric reads pass the field's
	 * current value as the default.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.setUid(_is.read(this.uid, 0, false));
		this.setFromId(_is.read(this.fromId, 1, false));
		this.setToId(_is.read(this.toId, 2, false));
		this.setChatType(_is.read(this.chatType, 3, false));
		this.setOtherId(_is.read(this.otherId, 4, false));
		// readString takes no default argument, unlike the numeric reads around it.
		this.setMsg(_is.readString(5, false));
		this.setMsgType(_is.read(this.msgType, 6, false));
	}

	
	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends each field under its name to the builder at the given nesting level, in
		// declaration order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(fromId, "fromId");
		_ds.display(toId, "toId");
		_ds.display(chatType, "chatType");
		_ds.display(otherId, "otherId");
		_ds.display(msg, "msg");
		_ds.display(msgType, "msgType");
	}

	
	@Override
	public int describeContents() {
		// Zero declares that the parcel contains no special objects such as file descriptors.
		return 0;
		}

	
	@Override
	public void writeToParcel(Parcel _parcel, int _flags) {
		// The parcel holds the whole Jce encoding as one byte array, so its layout follows the tag
		// table in writeTo.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}

	
	public static final Parcelable.Creator<ImMailChatInfo> CREATOR = new Parcelable.Creator<ImMailChatInfo>() {
		
		@Override
		public ImMailChatInfo createFromParcel(Parcel _parcel) {
			// Reads the single byte array that writeToParcel wrote and decodes it into a new
			// default-constructed record.
			byte[] ss = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(ss);
			ImMailChatInfo _object = new ImMailChatInfo();
			_object.readFrom(_is);
			return _object;
		}
		
		@Override
		public ImMailChatInfo[] newArray(int _n) {
			return new ImMailChatInfo[_n];
		}
		
	};
	

	public String fullClassName() {
		return "com.duowan.topplayer.ImMailChatInfo";
	}

	public String className() {
		return "topplayer.ImMailChatInfo";
	}
 
	
}
