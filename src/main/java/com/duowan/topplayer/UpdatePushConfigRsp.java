/*
 * Holds a push-config update reply of seq and msg strings, encoded at JCE tags 1 and 2 rather than
 * 0 and 1, and passes it through Android parcels as one JCE byte array. writeToParcel encodes the
 * fields through writeTo, and CREATOR decodes a fresh instance through readFrom. Both tags are
 * optional on read and skipped on write when null.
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

public class UpdatePushConfigRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<UpdatePushConfigRsp> CREATOR = new Parcelable.Creator<UpdatePushConfigRsp>() {
		@Override
		public UpdatePushConfigRsp createFromParcel(Parcel _aParcel) {
			// Expects the single byte array that writeToParcel wrote for this object.
			byte[] _data = _aParcel.createByteArray();
			JceInputStream _readerWrap = new JceInputStream();
			_readerWrap.wrap(_data);
			UpdatePushConfigRsp _result = new UpdatePushConfigRsp();
			_result.readFrom(_readerWrap);
			return _result;
		}

		@Override
		public UpdatePushConfigRsp[] newArray(int _aSize) {
			return new UpdatePushConfigRsp[_aSize];
		}
	};
	public String seq = "";

	public UpdatePushConfigRsp() {
		// Field initializers already ran, so these setter calls only store the declared defaults
		// again.
		this.setSeq(this.seq);
		this.setMsg(this.msg);
	}

	public UpdatePushConfigRsp(String seq, String msg) {
		this.setSeq(seq);
		this.setMsg(msg);
	}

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

	public String msg = "";

	/**
	 * Getter method for instance variable {@link msg}.
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * Setter method for instance variable {@link msg}.
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		UpdatePushConfigRsp _that = (UpdatePushConfigRsp) _o;

		// Both seq and msg must match under JceUtil.equals; hashCode uses the same two fields so
		// equal replies hash alike.
		return JceUtil.equals(this.seq, _that.seq) && JceUtil.equals(this.msg, _that.msg);
	}

	@Override
	public int hashCode() {
		int[] seeds = { JceUtil.hashCode(seq), JceUtil.hashCode(msg) };

		return Arrays.hashCode(seeds);
	}

	@Override
	public Object clone() {
		Object _result = null;
		try {
			// A CloneNotSupportedException from the superclass is swallowed, and null is returned
			// in its place.
			_result = super.clone();
		} catch (CloneNotSupportedException _aoEx) {
			/* do nothing */
		}
		return _result;

	}

	@Override
	public void writeTo(JceOutputStream _ostream) {
		// Tags start at 1 in this struct, and readFrom reads the same numbers, so both sides must
		// change together.
		if (this.seq != null) {
			_ostream.write(this.seq, 1);
		}
		if (this.msg != null) {
			_ostream.write(this.msg, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _istream) {
		// Both reads pass the required flag false, matching writeTo, which omits a field when it
		// is null.
		this.setSeq(_istream.readString(1, false));

		this.setMsg(_istream.readString(2, false));

	}

	@Override
	public void display(StringBuilder _aLimpy, int _aLevel) {
		JceDisplayer _displayer = new JceDisplayer(_aLimpy, _aLevel);

		_displayer.display(this.seq, "seq");
		_displayer.display(this.msg, "msg");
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

	public String className() {
		return "topplayer.UpdatePushConfigRsp";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.UpdatePushConfigRsp";
	}
}
