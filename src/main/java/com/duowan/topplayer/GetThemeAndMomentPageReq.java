/*
 * Request holding a user id, seq and seed, encoded as JceStruct tags 0, 1 and 2, the same tags
 * GetRecThemePageReq uses for those fields. writeTo and readFrom are the two directions of the
 * encoding. Parcel transport wraps their bytes. equals, hashCode and display cover the same three
 * fields.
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

public class GetThemeAndMomentPageReq extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<GetThemeAndMomentPageReq> CREATOR = new Parcelable.Creator<GetThemeAndMomentPageReq>() {
		// Decodes the byte array that writeToParcel stored, through readFrom.
		public GetThemeAndMomentPageReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(bytes);
			GetThemeAndMomentPageReq request = new GetThemeAndMomentPageReq();
			request.readFrom(jceInputStream);
			return request;
		}

		public GetThemeAndMomentPageReq[] newArray(int size) {
			return new GetThemeAndMomentPageReq[size];
		}
	};
	
	public UserId tId = null;
	public String seq = "";
	public long seed = 0;
	
	/**
	 * Setters get the initializers, so tId is null, seq empty and seed zero.
	 */
	public GetThemeAndMomentPageReq() {
		setTId(tId);
		setSeq(seq);
		setSeed(seed);
	}
	
	public GetThemeAndMomentPageReq(UserId tId, String seq, long seed) {
		setTId(tId);
		setSeq(seq);
		setSeed(seed);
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
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || this.getClass() != object.getClass()) {
            return false;
        }
        GetThemeAndMomentPageReq getthemeandmomentpagereq = (GetThemeAndMomentPageReq) object;
        // Exact class match required; fields are compared in declaration order and comparison
        // stops at the first difference.
        return JceUtil.equals(tId, getthemeandmomentpagereq.tId) && JceUtil.equals(seq, getthemeandmomentpagereq.seq) && JceUtil.equals(seed, getthemeandmomentpagereq.seed);
    }
    
    public int hashCode() {
        // For per-field hashes a, b and c the result is ((31 + a) * 31 + b) * 31 + c; with 1, 1
        // and 1 that is (32 * 31 + 1) * 31 + 1 = 993 * 31 + 1 = 30784.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId), 
            JceUtil.hashCode(seq), 
            JceUtil.hashCode(seed)});
    }
    
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cloneexception) {
            return null;
        }
    }

	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetThemeAndMomentPageReq";
	}

	public String className() {
		return "topplayer.GetThemeAndMomentPageReq";
	}
	
	/**
	 * tId is written only when set; seq and seed are always written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (tId != null)
			_os.write(tId, 0);
		_os.write(seq, 1);
		_os.write(seed, 2);
	}
	
	/**
	 * Static prototype for tag 0, separate from the other classes' caches, created on the first
	 * read and shared by every instance of this class.
	 */
	static UserId cache_tId;
	
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceinputstream.read(cache_tId, 0, false));
    
        // seq is the one required field; tId and seed are optional.
        setSeq(jceinputstream.readString(1, true));
    
        // The current seed is passed in as the value to keep when tag 2 is absent.
        setSeed(jceinputstream.read(seed, 2, false));
    }
    
    /**
     * Appends tId, seq and seed with labels at indent level i.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(seq, "seq");
        jcedisplayer.display(seed, "seed");
    }
    
    /**
     * Encodes with writeTo and writes the bytes as one array for CREATOR; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());		
	}
}
