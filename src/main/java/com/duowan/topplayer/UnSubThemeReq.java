/*
 * Holds an unsubscribe request made of a UserId, a seq string and a long themeId, encoded as JCE
 * tags 0, 1 and 2, and passes it through Android parcels as one JCE byte array. writeToParcel runs
 * writeTo and stores the bytes, and CREATOR unwraps them into a fresh instance through readFrom.
 * Only seq is read as required, and only tId is skipped on write when null. writeTo and readFrom
 * must therefore keep the same tags and types.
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

public class UnSubThemeReq extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<UnSubThemeReq> CREATOR = new Parcelable.Creator<UnSubThemeReq>() {
		@Override
		public UnSubThemeReq createFromParcel(Parcel _aParcel) {
			// Expects the one byte array that writeToParcel wrote for this object.
			byte[] _data = _aParcel.createByteArray();
			JceInputStream _readerWrap = new JceInputStream();
			_readerWrap.wrap(_data);
			UnSubThemeReq _result = new UnSubThemeReq();
			_result.readFrom(_readerWrap);
			return _result;
		}

		@Override
		public UnSubThemeReq[] newArray(int _aSize) {
			return new UnSubThemeReq[_aSize];
		}
	};
	public UnSubThemeReq() {
		// Field initializers have already set tId to null and themeId to 0, so these calls only
		// store the declared defaults again.
		this.setTId(this.tId);
		this.setSeq(this.seq);
		this.setThemeId(this.themeId);
	}

	public UnSubThemeReq(UserId tId, String seq, long themeId) {
		this.setTId(tId);
		this.setSeq(seq);
		this.setThemeId(themeId);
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

	public long themeId = 0;

	/**
	 * Getter method for instance variable {@link themeId}.
	 */
	public long getThemeId() {
		return themeId;
	}

	/**
	 * Setter method for instance variable {@link themeId}.
	 */
	public void setThemeId(long themeId) {
		this.themeId = themeId;
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		UnSubThemeReq _that = (UnSubThemeReq) _o;

		// themeId goes through JceUtil.equals just like the object fields, so all three fields
		// must match for two requests to be equal.
		return JceUtil.equals(this.tId, _that.tId) && JceUtil.equals(this.seq, _that.seq)
				&& JceUtil.equals(this.themeId, _that.themeId);
	}

	@Override
	public int hashCode() {
		int[] seeds = { JceUtil.hashCode(tId), JceUtil.hashCode(seq), JceUtil.hashCode(themeId) };

		return Arrays.hashCode(seeds);
	}

	@Override
	public Object clone() {
		Object _result = null;
		try {
			// A CloneNotSupportedException from the superclass is swallowed, leaving null as the
			// returned result.
			_result = super.clone();
		} catch (CloneNotSupportedException _aoEx) {
			/* do nothing */
		}
		return _result;

	}

	@Override
	public void writeTo(JceOutputStream _ostream) {
		if (this.tId != null) {
			_ostream.write(this.tId, 0);
		}
		// seq and themeId are written without null checks; only a null tId is left out, which
		// matches tId being optional on read.
		_ostream.write(this.seq, 1);
		_ostream.write(this.themeId, 2);
	}

	@Override
	public void readFrom(JceInputStream _istream) {
		// Static template telling read to decode tag 0 as a UserId. It is built on the first
		// read and shared by all instances.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.setTId((UserId) _istream.read(cache_tId, 0, false));

		// Tag 1 is read with the required flag true, unlike tags 0 and 2.
		this.setSeq(_istream.readString(1, true));

		// Passing the current themeId selects the long overload of read for tag 2.
		this.setThemeId(_istream.read(this.themeId, 2, false));

	}

	@Override
	public void display(StringBuilder _aLimpy, int _aLevel) {
		JceDisplayer _displayer = new JceDisplayer(_aLimpy, _aLevel);

		_displayer.display(this.tId, "tId");
		_displayer.display(this.seq, "seq");
		_displayer.display(this.themeId, "themeId");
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

	public String className() {
		return "topplayer.UnSubThemeReq";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.UnSubThemeReq";
	}
}
