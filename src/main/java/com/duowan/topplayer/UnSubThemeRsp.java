/*
 * Holds an unsubscribe reply of two strings, seq at JCE tag 0 and msg at tag 1, and passes it
 * between Android components as a parcel. writeToParcel serializes the fields through writeTo into
 * one byte array, and CREATOR rebuilds an instance by wrapping that array and calling readFrom.
 * Both tags are optional on read and skipped on write when null.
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

public class UnSubThemeRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<UnSubThemeRsp> CREATOR = new Parcelable.Creator<UnSubThemeRsp>() {
		@Override
		public UnSubThemeRsp createFromParcel(Parcel _aParcel) {
			// Expects exactly the byte array written by writeToParcel, since that array is all
			// this object puts into the parcel.
			byte[] _data = _aParcel.createByteArray();
			JceInputStream _readerWrap = new JceInputStream();
			_readerWrap.wrap(_data);
			UnSubThemeRsp _result = new UnSubThemeRsp();
			_result.readFrom(_readerWrap);
			return _result;
		}

		@Override
		public UnSubThemeRsp[] newArray(int _aSize) {
			return new UnSubThemeRsp[_aSize];
		}
	};
	public String seq = "";

	public UnSubThemeRsp() {
		// Field initializers have already run, so these calls only store the declared defaults
		// again.
		this.setSeq(this.seq);
		this.setMsg(this.msg);
	}

	public UnSubThemeRsp(String seq, String msg) {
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
		UnSubThemeRsp _that = (UnSubThemeRsp) _o;

		// Equality needs both seq and msg to match under JceUtil.equals, and hashCode combines the
		// same two fields, which keeps the two methods consistent.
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
			// If the superclass refuses to clone, the exception is dropped and the method returns
			// null.
			_result = super.clone();
		} catch (CloneNotSupportedException _aoEx) {
			/* do nothing */
		}
		return _result;

	}

	@Override
	public void writeTo(JceOutputStream _ostream) {
		// A null seq or msg is simply omitted, which readFrom handles because it reads both tags
		// with the required flag false.
		if (this.seq != null) {
			_ostream.write(this.seq, 0);
		}
		if (this.msg != null) {
			_ostream.write(this.msg, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _istream) {
		this.setSeq(_istream.readString(0, false));

		this.setMsg(_istream.readString(1, false));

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
		return "topplayer.UnSubThemeRsp";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.UnSubThemeRsp";
	}
}
