/*
 * Holds the five fields of a paged theme request and converts them to and from the tagged binary
 * form of JceStruct, using tags 0 to 4. writeTo and readFrom are the two directions of that
 * conversion. Parcel transport reuses them by storing the encoded bytes as one array. A change to
 * any field or tag has to be made in writeTo, readFrom, equals, hashCode and display together.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class GetRecThemePageReq extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Rebuilds an instance from the byte array that writeToParcel stored; the fields are decoded
	 * by readFrom rather than read one by one from the parcel.
	 */
	public static final Parcelable.Creator<GetRecThemePageReq> CREATOR = new Parcelable.Creator<GetRecThemePageReq>() {
		public GetRecThemePageReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(bytes);
			GetRecThemePageReq request = new GetRecThemePageReq();
			request.readFrom(jceInputStream);
			return request;
		}

		public GetRecThemePageReq[] newArray(int size) {
			return new GetRecThemePageReq[size];
		}
	};
	/**
	 * Null by default; writeTo then leaves tag 0 out of the encoding entirely.
	 */
	public UserId tId = null;
	public String seq = "";
	public long seed = 0;
	public int size = 0;
	public long tagId = 0;
	
	/**
	 * Each setter receives the field's own initializer, so a new object keeps null tId, empty seq
	 * and zero for the numbers.
	 */
	public GetRecThemePageReq() {
		setTId(tId);
		setSeq(seq);
		setSeed(seed);
		setSize(size);
		setTagId(tagId);
	}
	
	public GetRecThemePageReq(UserId tId, String seq, long seed, int size, long tagId) {
		setTId(tId);
		setSeq(seq);
		setSeed(seed);
		setSize(size);
		setTagId(tagId);
	}
	
    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }
    
    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
    
    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }
    
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
    
    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || this.getClass() != object.getClass()) {
            return false;
        }
        GetRecThemePageReq getrecthemepagereq = (GetRecThemePageReq) object;
        // An exact class match is required, so a subclass instance never equals a plain one; the
        // && chain stops at the first field that differs.
        return JceUtil.equals(tId, getrecthemepagereq.tId) && JceUtil.equals(seq, getrecthemepagereq.seq) && JceUtil.equals(seed, getrecthemepagereq.seed) && JceUtil.equals(size, getrecthemepagereq.size) && JceUtil.equals(tagId, getrecthemepagereq.tagId);
    }
    
    public int hashCode() {
        // Arrays.hashCode folds the five per-field hashes as 31 * acc + h, starting from 1, so
        // reordering this array changes the result.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId), 
            JceUtil.hashCode(seq), 
            JceUtil.hashCode(seed), 
            JceUtil.hashCode(size), 
            JceUtil.hashCode(tagId)});
    }
    
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cloneexception) {
            return null;
        }
    }

	/**
	 * Zero declares that the parcel content holds no file descriptors or other special objects.
	 */
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetRecThemePageReq";
	}

	public String className() {
		return "topplayer.GetRecThemePageReq";
	}
	
	/**
	 * These tag numbers must match readFrom and the peer's schema; tId is written only when set,
	 * while seq, seed, size and tagId always go out.
	 */
	public void writeTo(JceOutputStream _os) {
		if (tId != null)
			_os.write(tId, 0);
		_os.write(seq, 1);
		_os.write(seed, 2);
		_os.write(size, 3);
		_os.write(tagId, 4);
	}
	
	/**
	 * One instance is shared by every GetRecThemePageReq and created on the first read; it is
	 * passed to the stream as the prototype for decoding tag 0.
	 */
	static UserId cache_tId;
	
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceinputstream.read(cache_tId, 0, false));
    
        // seq is the only field read with the required flag set; the later reads pass the current
        // field value as the value to keep when that tag is absent.
        setSeq(jceinputstream.readString(1, true));
    
        setSeed(jceinputstream.read(seed, 2, false));
    
        setSize(jceinputstream.read(size, 3, false));
    
        setTagId(jceinputstream.read(tagId, 4, false));
    }
    
    /**
     * Appends each field with its label to the builder, i being the indent level handed to
     * JceDisplayer.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(seq, "seq");
        jcedisplayer.display(seed, "seed");
        jcedisplayer.display(size, "size");
        jcedisplayer.display(tagId, "tagId");
    }
    
	/**
	 * Encodes through writeTo and writes the result as one byte array, which CREATOR reads back
	 * with createByteArray; flags is not used.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
}
