/*
 * Request holding a user id, seq and tagId, encoded as JceStruct tags 0, 1 and 2. Parceling goes
 * through the same encoding, carried as a byte array. readFrom must mirror writeTo tag for tag,
 * and equals, hashCode and display cover the same three fields.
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

public class GetRecommendReq extends JceStruct implements Parcelable, Cloneable  {

	public static final Parcelable.Creator<GetRecommendReq> CREATOR = new Parcelable.Creator<GetRecommendReq>() {
		// Decodes with readFrom the byte array written by writeToParcel.
		public GetRecommendReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(bytes);
			GetRecommendReq request = new GetRecommendReq();
			request.readFrom(jceInputStream);
			return request;
		}

		public GetRecommendReq[] newArray(int size) {
			return new GetRecommendReq[size];
		}
	};
	
	public UserId tId = null;
	public String seq = "";
	public long tagId = 0;

	/**
	 * The setters receive the initializers, leaving null tId, empty seq and zero tagId.
	 */
	public GetRecommendReq() {
		setTId(tId);
		setSeq(seq);
		setTagId(tagId);
	}

	public GetRecommendReq(UserId tId, String seq, long tagId) {
		setTId(tId);
		setSeq(seq);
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
        GetRecommendReq getrecommendreq = (GetRecommendReq) object;
        // Needs an exact class match; comparison stops at the first differing field.
        return JceUtil.equals(tId, getrecommendreq.tId) && JceUtil.equals(seq, getrecommendreq.seq) && JceUtil.equals(tagId, getrecommendreq.tagId);
    }
    
    public int hashCode() {
		// With per-field hashes 2, 3 and 4 this gives ((31 + 2) * 31 + 3) * 31 + 4, that is 1026 *
		// 31 + 4 = 31810.
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(tId), 
				JceUtil.hashCode(seq),
				JceUtil.hashCode(tagId)});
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
		return "com.duowan.topplayer.GetRecommendReq";
	}

	public String className() {
		return "topplayer.GetRecommendReq";
	}
	
	/**
	 * tId goes out only when non-null; seq and tagId are always written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (tId != null)
			_os.write(tId, 0);
		_os.write(seq, 1);
		_os.write(tagId, 2);
	}
	
	/**
	 * This class keeps its own static prototype for tag 0, created lazily on the first read and
	 * shared by all its instances.
	 */
	static UserId cache_tId;
	
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceinputstream.read(cache_tId, 0, false));
    
        // Both seq at tag 1 and tagId at tag 2 are read with the required flag set, whereas
        // GetRecThemePageReq reads its tagId as optional.
        setSeq(jceinputstream.readString(1, true));
        setTagId(jceinputstream.read(tagId, 2, true));
    }
    
    /**
     * Appends tId, seq and tagId with labels at indent level i.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(seq, "seq");
        jcedisplayer.display(tagId, "tagId");
    }

	/**
	 * Encodes with writeTo and writes one byte array; flags is not used.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
}
