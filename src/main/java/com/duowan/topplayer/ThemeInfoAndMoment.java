/*
 * Pairs one ThemeInfo with a list of TopMomentInfo and carries both as JCE tags 0 and 1. Either
 * part may be null: writeTo omits a null part, and readFrom decodes against two static templates
 * that every instance shares. Parcel transfer wraps the same encoding in one byte array, and
 * equals and hashCode cover both fields.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeInfoAndMoment extends JceStruct implements Parcelable, Cloneable {
	public ThemeInfo themeInfo = null;

	public ArrayList<TopMomentInfo> momentList = null;

	/**
	 * Both fields start null, so writeTo emits no fields for a default instance.
	 */
	public ThemeInfoAndMoment() {
		this.setThemeInfo(this.themeInfo);
		setMomentList(this.momentList);
	}

	/**
	 * Stores both references as given; the list is not copied, so later changes to it show through
	 * this object.
	 */
	public ThemeInfoAndMoment(ThemeInfo themeInfo_, ArrayList<TopMomentInfo> momentList_) {
		this.setThemeInfo(themeInfo_);
		setMomentList(momentList_);
	}

	public ThemeInfo getThemeInfo() {
		return this.themeInfo;
	}

	public void setThemeInfo(ThemeInfo themeInfo) {
		this.themeInfo = themeInfo;
	}

	public ArrayList<TopMomentInfo> getMomentList() {
		return this.momentList;
	}

	public void setMomentList(ArrayList<TopMomentInfo> momentList) {
		this.momentList = momentList;
	}

	/**
	 * The getClass test rejects subclasses. Both fields may be null and go to JceUtil.equals as
	 * they are.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (this.getClass() != o.getClass())
			return false;
		ThemeInfoAndMoment other = (ThemeInfoAndMoment) o;
		return (JceUtil.equals(this.themeInfo, other.themeInfo))
				&& (JceUtil.equals(this.momentList, other.momentList));
	}

	/**
	 * Arrays.hashCode over two entries yields 961 + 31 * h0 + h1, where h0 and h1 are the hashes
	 * of themeInfo and momentList.
	 */
	public int hashCode() {
		int[] hashes = new int[2];
		hashes[0] = JceUtil.hashCode(this.themeInfo);
		hashes[1] = JceUtil.hashCode(this.momentList);
		return Arrays.hashCode(hashes);
	}

	/**
	 * A CloneNotSupportedException is swallowed, leaving o as null, so callers must check the
	 * result.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Each part is written only when non-null, so tags 0 and 1 can each be missing from the
	 * stream.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.themeInfo != null) {
			_os.write(this.themeInfo, 0);
		}
		if (this.momentList != null) {
			_os.write(this.momentList, 1);
		}
	}

	/**
	 * Static templates shared by all instances, created on the first readFrom and only handed to
	 * the reader to describe what tags 0 and 1 contain.
	 */
	static ThemeInfo cache_themeInfo;

	static ArrayList<TopMomentInfo> cache_momentList;

	public void readFrom(JceInputStream _is) {
		if (cache_themeInfo == null) {
			cache_themeInfo = new ThemeInfo();
		}
		// The result returned by the reader is stored, not the shared template.
		this.setThemeInfo((ThemeInfo) _is.read(cache_themeInfo, 0, false));
		if (cache_momentList == null) {
			cache_momentList = new ArrayList<TopMomentInfo>();
			// a sample element tells the reader which element type to decode
			TopMomentInfo v = new TopMomentInfo();
			cache_momentList.add(v);
		}
		// The cast to ArrayList<TopMomentInfo> is unchecked at run time, so the element type rests
		// on what the reader builds from the template.
		this.setMomentList((ArrayList<TopMomentInfo>) _is.read((Object) cache_momentList, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.themeInfo, "themeInfo");
		_ds.display(this.momentList, "momentList");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is unused; the Parcel receives one encoded byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<ThemeInfoAndMoment> CREATOR = new Parcelable.Creator<ThemeInfoAndMoment>() {
		public ThemeInfoAndMoment createFromParcel(Parcel parcel) {
			// Decodes into a new instance whose fields both start null.
			byte[] mData = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(mData);
			ThemeInfoAndMoment _jce = new ThemeInfoAndMoment();
			_jce.readFrom(_is);
			return _jce;
		}

		public ThemeInfoAndMoment[] newArray(int size) {
			return new ThemeInfoAndMoment[size];
		}
	};

	public String className() {
		return "topplayer.ThemeInfoAndMoment";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.ThemeInfoAndMoment";
	}
}
