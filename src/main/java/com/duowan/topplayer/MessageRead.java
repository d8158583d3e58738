package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.codec.struct.BaseStruct;
import com.duowan.codec.struct.DisplayHelper;
import com.duowan.codec.struct.InputReader;
import com.duowan.codec.struct.MessageStore;
import com.duowan.codec.struct.ValueUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MessageRead extends BaseStruct implements Parcelable, Cloneable {
	/**
	 * Defaults: tId and ids are null, seq is empty, and msgType is -1.
	 */
	public MessageRead() {
		setTId(this.tId);
		setSeq(this.seq);
		setIds(this.ids);
		setMsgType(this.msgType);
	}

	/**
	 * The list is stored as given, not copied, so later changes by the caller show through.
	 */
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

	/**
	 * Compares all four fields. hashCode must combine the same four.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;

		MessageRead other = (MessageRead)o;
		return 
			(ValueUtil.equals(this.tId, other.tId)) && 
			(ValueUtil.equals(this.seq, other.seq)) && 
			(ValueUtil.equals(this.ids, other.ids)) && 
			(ValueUtil.equals(this.msgType, other.msgType));
	}

	@Override
	public int hashCode() {
		int[] hashCodes = {
				ValueUtil.hash(this.tId), 
				ValueUtil.hash(this.seq), 
				ValueUtil.hash(this.ids), 
				ValueUtil.hash(this.msgType)				
		};
		return Arrays.hashCode(hashCodes);
	}

	/**
	 * Shallow copy: the clone shares the same UserId and list objects. Returns null if super.clone
	 * throws.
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

	/**
	 * tId and ids are written only when non-null. seq is always written at tag 1, and readFrom
	 * reads that tag with true where every other tag uses false.
	 */
	@Override
	public void writeTo(MessageStore _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.seq, 1);
		if (null != this.ids) {
			_os.write(this.ids, 2);
		}
		_os.write(this.msgType, 3);
	}
	 
	static UserId cache_tId;
	static ArrayList<Long> cache_ids;
	
	/**
	 * cache_tId and cache_ids are shared static samples passed to the reader for tags 0 and 2.
	 * They are created once, on first use.
	 */
	@Override
	public void readFrom(InputReader _is) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.setTId((UserId)_is.read((Object)cache_tId, 0, false));
		this.setSeq(_is.read(1, true));
		// The sample list holds one 0L so that the reader has an element of type Long to go by.
		if (null == cache_ids) {
			cache_ids = new ArrayList<Long>();
			cache_ids.add(0L);
		}
		// Unchecked cast. The list element type rests on the sample above.
		this.setIds((ArrayList<Long>)_is.read((Object)cache_ids, 2 ,false));
		this.setMsgType(_is.read(this.msgType, 3, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		DisplayHelper _ds = new DisplayHelper(_os, _level);
		_ds.append(this.tId, "tId");
		_ds.append(this.seq, "seq");
		_ds.append(this.ids, "ids");
		_ds.append(this.msgType, "msgType");
	}

	@Override
	public int describeContents() {
	    return 0;
	}

	/**
	 * The Parcel carries the struct's own encoding as one byte array, read back by
	 * createFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel _pc, int flags) {
		MessageStore _os = new MessageStore();
		writeTo(_os);
		_pc.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<MessageRead> CREATOR = new Parcelable.Creator<MessageRead>() {
		@Override
		public MessageRead createFromParcel(Parcel _pc) {
			byte[] buf = _pc.createByteArray();	
			InputReader _is = new InputReader();
			_is.setBuffer(buf);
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
	/**
	 * -1 is the default msgType.
	 */
	public int msgType = -1;
}
