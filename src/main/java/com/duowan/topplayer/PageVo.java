/*
 * Holds three int fields, iPageNum, iPageSize and iTotal, and converts them to and from JCE bytes,
 * an Android Parcel and a debug dump. writeTo always writes all three at tags 0, 1 and 2, readFrom
 * reads the same tags, and the Parcel path stores that encoding as one byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PageVo extends JceStruct implements Parcelable, Cloneable {

	public int iPageNum = 0;
	public int iPageSize = 0;
	public int iTotal = 0;

	public PageVo() {
		setIPageNum(this.iPageNum);
		setIPageSize(this.iPageSize);
		setITotal(this.iTotal);
	}

	/**
	 * Takes the values as given; no range or consistency check links iTotal to the other two, so
	 * for example PageVo(2, 20, 45) and PageVo(-1, 0, 5) are both stored unchanged.
	 */
	public PageVo(int iPageNum, int iPageSize, int iTotal) {
		setIPageNum(iPageNum);
		setIPageSize(iPageSize);
		setITotal(iTotal);
	}

	public int getIPageNum() {
		return this.iPageNum;
	}

	public void setIPageNum(int iPageNum) {
		this.iPageNum = iPageNum;
	}

	public int getIPageSize() {
		return this.iPageSize;
	}

	public void setIPageSize(int iPageSize) {
		this.iPageSize = iPageSize;
	}

	public int getITotal() {
		return this.iTotal;
	}

	public void setITotal(int iTotal) {
		this.iTotal = iTotal;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		PageVo t = (PageVo) o;
		// All three fields must match: PageVo(1, 10, 30) equals another PageVo(1, 10, 30) but not
		// PageVo(1, 10, 31).
		return (JceUtil.equals(this.iPageNum, t.iPageNum)) && (JceUtil.equals(this.iPageSize, t.iPageSize))
				&& (JceUtil.equals(this.iTotal, t.iTotal));
	}

	public int hashCode() {
		// Combines the three per-field hashes with Arrays.hashCode, so the order of the fields
		// affects the result.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iTotal) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Primitives cannot be null, so every field is written even when it is zero.
		_os.write(this.iPageNum, 0);
		_os.write(this.iPageSize, 1);
		_os.write(this.iTotal, 2);
	}

	public void readFrom(JceInputStream _is) {
		// Current values act as fallbacks with required false, so an absent tag keeps the field's
		// prior value, which is 0 on the fresh instance CREATOR builds.
		setIPageNum(_is.read(this.iPageNum, 0, false));
		setIPageSize(_is.read(this.iPageSize, 1, false));
		setITotal(_is.read(this.iTotal, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iPageNum, "iPageNum");
		_ds.display(this.iPageSize, "iPageSize");
		_ds.display(this.iTotal, "iTotal");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] bb = _os.toByteArray();
		parcel.writeByteArray(bb);
	}

    public static final Parcelable.Creator<com.duowan.topplayer.PageVo> CREATOR = new Parcelable.Creator<PageVo>() {
        public PageVo createFromParcel(Parcel parcel) {
            PageVo _res = null;
            byte[] buffer = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buffer);
			_res = new PageVo();
            _res.readFrom(_is);

            return _res;
        }

		public PageVo[] newArray(int size) {
			return new PageVo[size];
		}
    };

    public String className() {
		return "topplayer.PageVo";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.PageVo";
	}
}
