/*
 * Holds a reply that carries a sequence string, a message, a list of TopMomentInfo entries and a
 * seed. Fields are encoded with JCE tags 0 to 3 by writeTo and decoded in the same order by
 * readFrom. readFrom relies on a shared static sample list to learn the element type of the list.
 * Parcels hold the same JCE bytes, so CREATOR decodes them into a fresh default instance.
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

public class GetUserFollowMomentRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Initializers run first, so a default reply has empty seq and msg, a null list and seed 0.
	 */
	public GetUserFollowMomentRsp() {
		super();
		setSeq(seq);
		setMsg(msg);
		setList(list);
		setSeed(seed);
	}

	public GetUserFollowMomentRsp(String seq, String msg, ArrayList<TopMomentInfo> list, long seed) {
		super();
		setSeq(seq);
		setMsg(msg);
		setList(list);
		setSeed(seed);
	}

	public String seq = "";

	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String msg = "";

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ArrayList<TopMomentInfo> list = null;

	public ArrayList<TopMomentInfo> getList() {
		return this.list;
	}

	public void setList(ArrayList<TopMomentInfo> list) {
		this.list = list;
	}

	public long seed = 0L;

	public long getSeed() {
		return this.seed;
	}

	public void setSeed(long seed) {
		this.seed = seed;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetUserFollowMomentRsp t = (GetUserFollowMomentRsp) o;
		// The list is compared through JceUtil, so two replies are equal only if their lists
		// match, and both-null lists count as a match.
		return (JceUtil.equals(seq, t.seq) && JceUtil.equals(msg, t.msg) && JceUtil.equals(list, t.list) && JceUtil.equals(seed, t.seed));
	}

	@Override
	public int hashCode() {
		int[] values = { JceUtil.hashCode(seq), JceUtil.hashCode(msg), JceUtil.hashCode(list), JceUtil.hashCode(seed) };
		return Arrays.hashCode(values);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If the superclass refuses to clone, the exception is swallowed and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != seq) {
			_os.write(seq, 0);
		}
		if (null != msg) {
			_os.write(msg, 1);
		}
		// A null list is left out of the stream rather than written as an empty list, so the
		// decoder sees no tag 2.
		if (null != list) {
			_os.write(list, 2);
		}
		// seed is a primitive and is written unconditionally, so tag 3 is present in every
		// encoding.
		_os.write(seed, 3);
	}

	/**
	 * Static and shared by all instances: it is built once, on first decode, and reused afterwards
	 * only as a type template.
	 */
	static ArrayList<TopMomentInfo> cache_list;

	@Override
	public void readFrom(JceInputStream _is) {
		setSeq(_is.readString(0, false));
		setMsg(_is.readString(1, false));
		if (null == cache_list) {
			// a sample element tells the reader the list's element type
			cache_list = new ArrayList<TopMomentInfo>();
			TopMomentInfo t0 = new TopMomentInfo();
			cache_list.add(t0);
		}
		// The cast to Object selects the generic read overload, which returns a new list built
		// from the stream. The shared template is not filled in.
		setList((ArrayList<TopMomentInfo>) _is.read((Object) cache_list, 2, false));
		// The current seed is the fallback when tag 3 is absent; for a CREATOR-built instance that
		// fallback is 0.
		setSeed(_is.read(seed, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(seq, "seq");
		_ds.display(msg, "msg");
		_ds.display(list, "list");
		_ds.display(seed, "seed");
	}

	public static final Parcelable.Creator<GetUserFollowMomentRsp> CREATOR = new Parcelable.Creator<GetUserFollowMomentRsp>() {
		@Override
		public GetUserFollowMomentRsp createFromParcel(Parcel parcel) {
			byte[] bodyData = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(bodyData);
			GetUserFollowMomentRsp result = new GetUserFollowMomentRsp();
			result.readFrom(jis);
			return result;
		}

		@Override
		public GetUserFollowMomentRsp[] newArray(int size) {
			return new GetUserFollowMomentRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The byte array written here is the only content of the parcel, and createFromParcel
		// reads it back with the same tags.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public String className() {
		return "topplayer.GetUserFollowMomentRsp";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetUserFollowMomentRsp";
	}

}
