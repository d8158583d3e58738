/*
 * Holds a video request made of seq, vid and definition, and moves it between two encodings.
 * writeTo and readFrom map the three fields to JCE tags 0, 1 and 2. The Parcelable methods wrap
 * that same byte encoding inside a Parcel: writeToParcel encodes through writeTo into a byte
 * array, and CREATOR rebuilds a fresh instance by feeding those bytes to readFrom. Both sides must
 * therefore keep the same tag numbers.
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

public class VideoSingleReq extends JceStruct implements Parcelable, Cloneable{

	/**
	 * Sets the same empty values the field initializers already give, so a default instance
	 * encodes seq and definition as empty strings rather than skipping them.
	 */
	public VideoSingleReq()
	{
		setSeq("");
		setVid(0);
		setDefinition("");
	}

	public VideoSingleReq(String seq, long vid, String definition)
	{
		setSeq(seq);
		setVid(vid);
		setDefinition(definition);
	}

	/**
	 * write to the stream
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
	    // A null string is skipped, so its tag is absent from the output; vid is a primitive and
	    // is always written.
	    if (null != seq) {
            _os.write(seq, 0);
        }
        _os.write(vid, 1);
        if (null != definition) {
            _os.write(definition, 2);
        }
	}

	/**
	 * read from the stream
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setSeq(_is.readString(0, false));
		// The current vid is passed as the default argument of the read call, and strings are read
		// with the not-required flag.
		setVid(_is.read(vid, 1, false));
		setDefinition(_is.readString(2, false));
	}

	/**
	 * display the information
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds= new JceDisplayer(_os,_level);
		_ds.display(seq, "seq");
		_ds.display(vid, "vid");
		_ds.display(definition, "definition");
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public long getVid() {
		return vid;
	}

	public void setVid(long vid) {
		this.vid = vid;
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if(o == null || this.getClass() != o.getClass()) return false;
		VideoSingleReq other = (VideoSingleReq)o;
		return JceUtil.equals(seq, other.seq) && JceUtil.equals(vid, other.vid) && JceUtil.equals(definition, other.definition);
	}

	/**
	 * Arrays.hashCode folds the three field hashes as 29791 + 961*a0 + 31*a1 + a2, so instances
	 * with equal fields get equal hashes, matching equals.
	 */
	public int hashCode() {
		int[] a = new int[3];
		a[0] = JceUtil.hashCode(seq);
		a[1] = JceUtil.hashCode(vid);
		a[2] = JceUtil.hashCode(definition);
		return Arrays.hashCode(a);
	}

	/**
	 * Returns null only when super.clone throws CloneNotSupportedException, which is swallowed
	 * here.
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
	public long vid = 0;
	public String definition = "";



	@Override
	public int describeContents() {
		return 0;
	}


	public static final Parcelable.Creator<VideoSingleReq> CREATOR = new Parcelable.Creator<VideoSingleReq>() {
		public VideoSingleReq createFromParcel(Parcel _p) {
			// Reads the single byte array that writeToParcel wrote, so the two must stay in step.
			byte[] _b = _p.createByteArray();
			JceInputStream _o = new JceInputStream();
			_o.wrap(_b);
			VideoSingleReq _r = new VideoSingleReq();
			_r.readFrom(_o);
			return _r;
		}

		public VideoSingleReq[] newArray(int _s) {
			return new VideoSingleReq[_s];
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
		return "topplayer.VideoSingleReq";
	}


	public String fullClassName() {
		return "com.duowan.topplayer.VideoSingleReq";
	}

}
