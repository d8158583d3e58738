/*
 * Wraps the single seq string that answers a read report. It is encoded as JCE tag 0 and carried
 * through a Parcel as that encoding in one byte array. readFrom marks the tag required, so an
 * absent seq is a decode error rather than a default, while writeTo always writes the field.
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

public class MessageReadRsp extends JceStruct implements Parcelable, Cloneable {
	public MessageReadRsp() {
		setSeq(this.seq);
	}

	public MessageReadRsp(String seq) {
		setSeq(seq);
	}

	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	/**
	 * Two responses are equal exactly when their seq strings match, compared through JceUtil.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;

		MessageReadRsp other = (MessageReadRsp)o;
		return 
			(JceUtil.equals(this.seq, other.seq));
	}

	@Override
	public int hashCode() {
		int[] hashCodes = {
				JceUtil.hashCode(this.seq)				
		};
		return Arrays.hashCode(hashCodes);
	}

	/**
	 * A shallow copy is enough here because the only field is an immutable String.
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
		_os.write(this.seq, 0);
	}
	 
	
	@Override
	public void readFrom(JceInputStream _is) {
		this.setSeq(_is.readString(0, true));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.seq, "seq");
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

	public static final Parcelable.Creator<MessageReadRsp> CREATOR = new Parcelable.Creator<MessageReadRsp>() {
		@Override
		public MessageReadRsp createFromParcel(Parcel _pc) {
			// The byte array must contain tag 0, or the readFrom call below fails because that tag
			// is required.
			byte[] buf = _pc.createByteArray();	
			JceInputStream _is = new JceInputStream();
			_is.wrap(buf);
			MessageReadRsp _t = new MessageReadRsp();
			_t.readFrom(_is);
			
			return _t;
		}
		
		@Override
		public MessageReadRsp[] newArray(int size) {
			return new MessageReadRsp[size];
		}
	};

	/**
	 * Returns the name without the package prefix used by fullClassName.
	 */
	public String className() {
		return "topplayer.MessageReadRsp";
	}
	
	public String fullClassName() {
		return "com.duowan.topplayer.MessageReadRsp";
	}
	
	public String seq = "";
}
