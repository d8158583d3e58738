/*
 * Holds a push-config update request made of a UserId, a seq string and a MessageUserConfigInfo at
 * JCE tags 0, 1 and 3, and ships it through Android parcels as a single JCE byte array.
 * writeToParcel encodes the fields via writeTo, and CREATOR decodes a new instance via readFrom.
 * All three tags are required on read and are written without null checks, and tag 2 is not used.
 * Any peer that encodes this struct must use the same tag numbers.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class UpdatePushConfigReq extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<UpdatePushConfigReq> CREATOR = new Parcelable.Creator<UpdatePushConfigReq>() {
		@Override
		public UpdatePushConfigReq createFromParcel(Parcel _aParcel) {
			// Reads the single byte array that writeToParcel wrote and decodes it with readFrom.
			byte[] _data = _aParcel.createByteArray();
			JceInputStream _readerWrap = new JceInputStream();
			_readerWrap.wrap(_data);
			UpdatePushConfigReq _result = new UpdatePushConfigReq();
			_result.readFrom(_readerWrap);
			return _result;
		}

		@Override
		public UpdatePushConfigReq[] newArray(int _aSize) {
			return new UpdatePushConfigReq[_aSize];
		}
	};
	public UpdatePushConfigReq() {
		// Field initializers already ran, so these calls only store the declared defaults again
		// through the setters.
		this.setTId(this.tId);
		this.setSeq(this.seq);
		this.setConfig(this.config);
	}

	public UpdatePushConfigReq(UserId tId, String seq, MessageUserConfigInfo config) {
		this.setTId(tId);
		this.setSeq(seq);
		this.setConfig(config);
	}

	public UserId tId = null;

	/**
	 * Getter method for instance variable {@link tId}.
	 */
	public UserId getTId() {
		return tId;
	}

	/**
	 * Setter method for instance variable {@link tId}.
	 */
	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public String seq = "";

	/**
	 * Getter method for instance variable {@link seq}.
	 */
	public String getSeq() {
		return seq;
	}

	/**
	 * Setter method for instance variable {@link seq}.
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}

	public MessageUserConfigInfo config = null;

	/**
	 * Getter method for instance variable {@link config}.
	 */
	public MessageUserConfigInfo getConfig() {
		return config;
	}

	/**
	 * Setter method for instance variable {@link config}.
	 */
	public void setConfig(MessageUserConfigInfo config) {
		this.config = config;
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		UpdatePushConfigReq _that = (UpdatePushConfigReq) _o;

		// All three fields must match under JceUtil.equals, and hashCode combines the same three
		// fields so equal requests hash alike.
		return JceUtil.equals(this.tId, _that.tId) && JceUtil.equals(this.seq, _that.seq)
				&& JceUtil.equals(this.config, _that.config);
	}

	@Override
	public int hashCode() {
		int[] seeds = { JceUtil.hashCode(tId), JceUtil.hashCode(seq), JceUtil.hashCode(config) };

		return Arrays.hashCode(seeds);
	}

	@Override
	public Object clone() {
		Object _result = null;
		try {
			// If the superclass throws CloneNotSupportedException, the exception is dropped and
			// null is returned.
			_result = super.clone();
		} catch (CloneNotSupportedException _aoEx) {
			/* do nothing */
		}
		return _result;

	}

	@Override
	public void writeTo(JceOutputStream _ostream) {
		// Fields go out in tag order 0, 1 and 3 with no null checks, tag 2 is skipped, and
		// readFrom expects the same numbering.
		_ostream.write(this.tId, 0);
		_ostream.write(this.seq, 1);
		_ostream.write(this.config, 3);
	}

	@Override
	public void readFrom(JceInputStream _istream) {
		// Static template telling read to decode tag 0 as a UserId. It is built on the first
		// read and shared.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.setTId((UserId) _istream.read(cache_tId, 0, true));

		this.setSeq(_istream.readString(1, true));

		// Like cache_tId, this static MessageUserConfigInfo only tells read how to decode tag 3.
		// It is created on first use and shared by all instances.
		if (cache_config == null) {
			cache_config = new MessageUserConfigInfo();
		}
		// Tag 3 is read with the required flag true, like tags 0 and 1.
		this.setConfig((MessageUserConfigInfo) _istream.read(cache_config, 3, true));

	}

	@Override
	public void display(StringBuilder _aLimpy, int _aLevel) {
		JceDisplayer _displayer = new JceDisplayer(_aLimpy, _aLevel);

		_displayer.display(this.tId, "tId");
		_displayer.display(this.seq, "seq");
		_displayer.display(this.config, "config");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _aOut, int _aFlags) {
		JceOutputStream _writerWrap = new JceOutputStream();
		this.writeTo(_writerWrap);
		_aOut.writeByteArray(_writerWrap.toByteArray());
	}

	static UserId cache_tId;
	static MessageUserConfigInfo cache_config;

	public String className() {
		return "topplayer.UpdatePushConfigReq";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.UpdatePushConfigReq";
	}
}
