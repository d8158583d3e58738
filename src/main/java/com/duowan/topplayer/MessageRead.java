/*
 * Carries one read-report request: a user identity, a sequence string, a list of message ids and a
 * message type. writeTo and readFrom share tags 0 to 3, and the Parcel path wraps that same JCE
 * encoding in one byte array. Only seq is required when reading, and writeTo always emits it. A
 * null tId or ids is simply left out.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MessageRead extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Field initializers run first, so these setters store back the defaults: null tId and ids,
	 * empty seq, and msgType -1.
	 */
	public MessageRead() {
		setTId(this.tId);
		setSeq(this.seq);
		setIds(this.ids);
		setMsgType(this.msgType);
	}

	public MessageRead(UserId tId, String seq, ArrayList<Long> ids, int msgType) {
		setTId(tId);
		setSeq(seq);
		setIds(ids);
		setMsgType(msgType);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public ArrayList<Long> getIds() {
		return this.ids;
	}

	public void setIds(ArrayList<Long> ids) {
		this.ids = ids;
	}

	public int getMsgType() {
		return this.msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;

		MessageRead other = (MessageRead)o;
		return 
			(JceUtil.equals(this.tId, other.tId)) && 
			(JceUtil.equals(this.seq, other.seq)) && 
			(JceUtil.equals(this.ids, other.ids)) && 
			(JceUtil.equals(this.msgType, other.msgType));
	}

	@Override
	public int hashCode() {
		int[] hashCodes = {
				JceUtil.hashCode(this.tId), 
				JceUtil.hashCode(this.seq), 
				JceUtil.hashCode(this.ids), 
				JceUtil.hashCode(this.msgType)				
		};
		return Arrays.hashCode(hashCodes);
	}

	/**
	 * Shallow copy: the clone shares the same UserId and ids list with the original, so a change
	 * to the list contents through either object is seen by both.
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
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.seq, 1);
		if (null != this.ids) {
			_os.write(this.ids, 2);
		}
		_os.write(this.msgType, 3);
	}
	 
	/**
	 * Static prototypes shared by all instances. readFrom passes them to tell the stream which
	 * type to decode.
	 */
	static UserId cache_tId;
	static ArrayList<Long> cache_ids;
	
	@Override
	public void readFrom(JceInputStream _is) {
		// Created lazily on the first decode and reused after that.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.setTId((UserId)_is.read((Object)cache_tId, 0, false));
		// Tag 1 is marked required, so the stream treats its absence as an error instead of
		// supplying a default.
		this.setSeq(_is.readString(1, true));
		if (null == cache_ids) {
			// The single 0L element tells the decoder that the list holds Long values.
			cache_ids = new ArrayList<Long>();
			cache_ids.add(0L);
		}
		this.setIds((ArrayList<Long>)_is.read((Object)cache_ids, 2 ,false));
		// When tag 3 is absent, the current value, -1 on a fresh instance, is kept.
		this.setMsgType(_is.read(this.msgType, 3, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.seq, "seq");
		_ds.display(this.ids, "ids");
		_ds.display(this.msgType, "msgType");
	}

	@Override
	public int describeContents() {
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel _pc, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_pc.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<MessageRead> CREATOR = new Parcelable.Creator<MessageRead>() {
		@Override
		public MessageRead createFromParcel(Parcel _pc) {
			byte[] buf = _pc.createByteArray();	
			JceInputStream _is = new JceInputStream();
			_is.wrap(buf);
			MessageRead _t = new MessageRead();
			_t.readFrom(_is);
			
			return _t;
		}
		
		@Override
		public MessageRead[] newArray(int size) {
			return new MessageRead[size];
		}
	};

	public String className() {
		return "topplayer.MessageRead";
	}
	
	public String fullClassName() {
		return "com.duowan.topplayer.MessageRead";
	}
	
	public UserId tId = null;
	public String seq = "";
	public ArrayList<Long> ids = null;
	public int msgType = -1;
}
