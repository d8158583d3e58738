/*
 * Holds one pushed message record and moves it between the JCE binary encoding, an Android Parcel
 * and a text dump. writeTo and readFrom share one tag numbering (0 to 4, then 8 to 11). The Parcel
 * path reuses that encoding: writeToParcel stores it as one byte array, and CREATOR builds a
 * default instance and lets readFrom fill it. Numeric fields are always encoded, but string fields
 * only when non-null. equals and hashCode cover all nine fields.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 消息推送信息
 */
public class MessagePushInfo extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Field initializers have already run when this body starts, so each setter stores back the
	 * declared default, such as -1 for jumpType.
	 */
	public MessagePushInfo() {
		setId(this.id);
		setTitle(this.title);
		setContent(this.content);
		setIcon(this.icon);
		setIconType(this.iconType);
		setJumpType(this.jumpType);
		setJumpAllow(this.jumpAllow);
		setSendTime(this.sendTime);
		setJumpValue(this.jumpValue);
	}

	public MessagePushInfo(long id, String title, String content, String icon, int iconType, int jumpType, int jumpAllow, long sendTime, String jumpValue) {
		setId(id);
		setTitle(title);
		setContent(content);
		setIcon(icon);
		setIconType(iconType);
		setJumpType(jumpType);
		setJumpAllow(jumpAllow);
		setSendTime(sendTime);
		setJumpValue(jumpValue);
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getIconType() {
		return this.iconType;
	}

	public void setIconType(int iconType) {
		this.iconType = iconType;
	}

	public int getJumpType() {
		return this.jumpType;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

	public int getJumpAllow() {
		return this.jumpAllow;
	}

	public void setJumpAllow(int jumpAllow) {
		this.jumpAllow = jumpAllow;
	}

	public long getSendTime() {
		return this.sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public String getJumpValue() {
		return this.jumpValue;
	}

	public void setJumpValue(String jumpValue) {
		this.jumpValue = jumpValue;
	}

	/**
	 * Compares by exact runtime class, so a subclass instance never equals a MessagePushInfo, and
	 * every field must match, strings by content.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;

		MessagePushInfo other = (MessagePushInfo)o;
		return 
			(JceUtil.equals(this.id, other.id)) && 
			(JceUtil.equals(this.title, other.title)) && 
			(JceUtil.equals(this.content, other.content)) && 
			(JceUtil.equals(this.icon, other.icon)) && 
			(JceUtil.equals(this.iconType, other.iconType)) && 
			(JceUtil.equals(this.jumpType, other.jumpType)) && 
			(JceUtil.equals(this.jumpAllow, other.jumpAllow)) && 
			(JceUtil.equals(this.sendTime, other.sendTime)) && 
			(JceUtil.equals(this.jumpValue, other.jumpValue));
	}

	/**
	 * Folds the nine per-field hashes in the same order that equals checks them, so equal objects
	 * get equal hashes.
	 */
	@Override
	public int hashCode() {
		int[] hashCodes = {
				JceUtil.hashCode(this.id), 
				JceUtil.hashCode(this.title), 
				JceUtil.hashCode(this.content), 
				JceUtil.hashCode(this.icon), 
				JceUtil.hashCode(this.iconType), 
				JceUtil.hashCode(this.jumpType), 
				JceUtil.hashCode(this.jumpAllow), 
				JceUtil.hashCode(this.sendTime), 
				JceUtil.hashCode(this.jumpValue)				
		};
		return Arrays.hashCode(hashCodes);
	}

	/**
	 * Object.clone makes a shallow copy, and the fields are primitives or immutable Strings. The
	 * class implements Cloneable, so the catch branch does not run and the result is not null.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers here must match readFrom. A null title, content, icon or jumpValue is left
		// out of the stream rather than written.
		_os.write(this.id, 0);
		if (null != this.title) {
			_os.write(this.title, 1);
		}
		if (null != this.content) {
			_os.write(this.content, 2);
		}
		if (null != this.icon) {
			_os.write(this.icon, 3);
		}
		// Tags 5 to 7 are neither written nor read, so jumpType follows iconType at tag 8.
		_os.write(this.iconType, 4);
		_os.write(this.jumpType, 8);
		_os.write(this.jumpAllow, 9);
		_os.write(this.sendTime, 10);
		if (null != this.jumpValue) {
			_os.write(this.jumpValue, 11);
		}
	}
	 
	static int cache_jumpType;
	static int cache_jumpAllow;
	
	@Override
	public void readFrom(JceInputStream _is) {
		// Every tag is optional. For numeric fields the current value, already the field default,
		// is passed in as the value to keep when the tag is absent.
		this.setId(_is.read(this.id, 0, false));
		this.setTitle(_is.readString(1, false));
		this.setContent(_is.readString(2, false));
		this.setIcon(_is.readString(3, false));
		this.setIconType(_is.read(this.iconType, 4, false));
		this.setJumpType(_is.read(this.jumpType, 8, false));
		this.setJumpAllow(_is.read(this.jumpAllow, 9, false));
		this.setSendTime(_is.read(this.sendTime, 10, false));
		this.setJumpValue(_is.readString(11, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.title, "title");
		_ds.display(this.content, "content");
		_ds.display(this.icon, "icon");
		_ds.display(this.iconType, "iconType");
		_ds.display(this.jumpType, "jumpType");
		_ds.display(this.jumpAllow, "jumpAllow");
		_ds.display(this.sendTime, "sendTime");
		_ds.display(this.jumpValue, "jumpValue");
	}

	@Override
	public int describeContents() {
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel _pc, int flags) {
		// The Parcel carries one byte array holding the JCE encoding, so the Parcel form and the
		// wire form are the same bytes. flags are not used.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_pc.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<MessagePushInfo> CREATOR = new Parcelable.Creator<MessagePushInfo>() {
		@Override
		public MessagePushInfo createFromParcel(Parcel _pc) {
			byte[] buf = _pc.createByteArray();	
			JceInputStream _is = new JceInputStream();
			_is.wrap(buf);
			// A fresh default instance is filled by readFrom, so numeric fields whose tags are
			// absent keep their declared defaults.
			MessagePushInfo _t = new MessagePushInfo();
			_t.readFrom(_is);
			
			return _t;
		}
		
		@Override
		public MessagePushInfo[] newArray(int size) {
			return new MessagePushInfo[size];
		}
	};

	/**
	 * Returns the name without the package prefix, unlike fullClassName.
	 */
	public String className() {
		return "topplayer.MessagePushInfo";
	}
	
	public String fullClassName() {
		return "com.duowan.topplayer.MessagePushInfo";
	}
	
	public long id = 0;
	public String title = "";
	public String content = "";
	public String icon = "";
	public int iconType = 0;
	/**
	 * Defaults to NONE, whose wire value is -1.
	 */
	public int jumpType = MessagePushJumpType.NONE.value();
	public int jumpAllow = 0;
	public long sendTime = 0;
	public String jumpValue = "";
}
