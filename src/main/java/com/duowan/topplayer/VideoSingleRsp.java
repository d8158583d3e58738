/*
 * Holds a response made of seq, a nested VideoHandlerInfo and msg, encoded as JCE tags 0, 1 and 2
 * and carried through a Parcel as those encoded bytes. writeTo skips any null field, and readFrom
 * reads the tags back in the same order. Tag 1 is read through a static VideoHandlerInfo shared by
 * every instance of this class. CREATOR and writeToParcel pair up: one wraps the bytes in a
 * JceInputStream and calls readFrom on a new instance, the other writes the JCE bytes as a byte
 * array.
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

public class VideoSingleRsp extends JceStruct implements Parcelable, Cloneable{

	public VideoSingleRsp()
	{
		setSeq("");
		// info starts null, so a default response writes no tag 1 at all.
		setInfo(null);
		setMsg("");
	}

	public VideoSingleRsp(String seq, VideoHandlerInfo info, String msg)
	{
		setSeq(seq);
		setInfo(info);
		setMsg(msg);
	}

	/**
	 * write to the stream
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
	    if (null != seq) {
            _os.write(seq, 0);
        }
        // A null info is left out of the stream, as are null strings.
        if (null != info) {
            _os.write(info, 1);
        }
        if (null != msg) {
            _os.write(msg, 2);
        }
	}

	/**
	 * read from the stream
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setSeq(_is.readString(0, false));
		// Built on the first read and then reused by every later read in any instance; the stream
		// call receives it for tag 1, and its result is cast back to VideoHandlerInfo.
		if (null == cache_info) {
			cache_info = new VideoHandlerInfo();
		}
		setInfo((VideoHandlerInfo) _is.read(cache_info, 1, false));
		setMsg(_is.readString(2, false));
	}

	/**
	 * display the information
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds= new JceDisplayer(_os,_level);
		_ds.display(seq, "seq");
		_ds.display(info, "info");
		_ds.display(msg, "msg");
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public VideoHandlerInfo getInfo() {
		return info;
	}

	public void setInfo(VideoHandlerInfo info) {
		this.info = info;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if(o == null || this.getClass() != o.getClass()) return false;
		VideoSingleRsp other = (VideoSingleRsp)o;
		// info is compared through JceUtil.equals, so two responses with null info compare by
		// the other fields.
		return JceUtil.equals(seq, other.seq) && JceUtil.equals(info, other.info) && JceUtil.equals(msg, other.msg);
	}

	/**
	 * Arrays.hashCode combines the slots as 29791 + 961*a0 + 31*a1 + a2, over the same three
	 * fields that equals compares.
	 */
	public int hashCode() {
		int[] a = new int[3];
		a[0] = JceUtil.hashCode(seq);
		a[1] = JceUtil.hashCode(info);
		a[2] = JceUtil.hashCode(msg);
		return Arrays.hashCode(a);
	}

	/**
	 * A failure in super.clone is swallowed, leaving null as the result.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	public String seq = "";
	public VideoHandlerInfo info = null;
	public String msg = "";
	/**
	 * Static, so one object is shared by all VideoSingleRsp instances; only readFrom assigns it.
	 */
	static VideoHandlerInfo cache_info;



	@Override
	public int describeContents() {
		return 0;
	}


	public static final Parcelable.Creator<VideoSingleRsp> CREATOR = new Parcelable.Creator<VideoSingleRsp>() {
		public VideoSingleRsp createFromParcel(Parcel _p) {
			byte[] _b = _p.createByteArray();
			JceInputStream _o = new JceInputStream();
			_o.wrap(_b);
			VideoSingleRsp _r = new VideoSingleRsp();
			_r.readFrom(_o);
			return _r;
		}

		public VideoSingleRsp[] newArray(int _s) {
			return new VideoSingleRsp[_s];
		}
	};

	@Override
	public void writeToParcel(Parcel _p, int _f)
	{
		JceOutputStream _o = new JceOutputStream();
		writeTo(_o);
		_p.writeByteArray(_o.toByteArray());
	}


	public String className() {
		return "topplayer.VideoSingleRsp";
	}


	public String fullClassName() {
		return "com.duowan.topplayer.VideoSingleRsp";
	}

}
