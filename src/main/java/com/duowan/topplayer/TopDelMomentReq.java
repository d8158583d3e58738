/*
 * Holds a three-field request (a UserId, a string id and a seq string) and converts it to and from
 * JCE tagged binary. writeTo assigns tags 0, 1 and 2 in field order, and readFrom reads the same
 * tags back. The Parcelable members wrap that encoding in one byte array, so an instance crosses a
 * Parcel through writeTo and readFrom.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TopDelMomentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Type prototype for decoding the UserId at tag 0. It is static, so one instance serves every
     * readFrom call once it has been created.
     */
    static UserId cache_tId;
	public static final Parcelable.Creator<TopDelMomentReq> CREATOR = new Parcelable.Creator<TopDelMomentReq>() {
		public TopDelMomentReq createFromParcel(Parcel parcel) {
			JceInputStream is = new JceInputStream();
			// Decodes the byte array written by writeToParcel through readFrom into a fresh
			// default instance.
			is.wrap(parcel
					.createByteArray());
			TopDelMomentReq req = new TopDelMomentReq();
			req.readFrom(is);
			return req;
		}

		public TopDelMomentReq[] newArray(int i) {
			return new TopDelMomentReq[i];
		}

	};

    public UserId tId = null;

    public String sMomid = "";

    public String seq = "";

    public TopDelMomentReq() {
		// The setters receive the initializer values, so a default instance has tId null and two
		// empty strings.
		this.setTId(null);
		this.setSMomid(this.sMomid);
		this.setSeq(this.seq);
	}

	public TopDelMomentReq(UserId tId, String sMomid, String seq) {
		this.setTId(tId);
		this.setSMomid(sMomid);
		this.setSeq(seq);
	}

	public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId l) {
        this.tId = l;
    }

    public String getSMomid() {
        return this.sMomid;
    }

    public void setSMomid(String l) {
        this.sMomid = l;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String l) {
        this.seq = l;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Objects of a subclass are never equal to this class because the classes must match
        // exactly.
        if (getClass() != o.getClass()) return false;
        TopDelMomentReq t = (TopDelMomentReq) o;
        return (
            JceUtil.equals(this.tId, t.tId) && 
            JceUtil.equals(this.sMomid, t.sMomid) && 
            JceUtil.equals(this.seq, t.seq) );
    }

    public int hashCode() {
        int result = 1;
        // Starts at 1 and takes result*31 + hash for tId, sMomid, then seq, in the same order as
        // equals.
        result = result*31 + JceUtil.hashCode(this.tId);
        result = result*31 + JceUtil.hashCode(this.sMomid);
        result = result*31 + JceUtil.hashCode(this.seq);
        return result;
    }

    public Object clone() {
        try {
            // The copy is shallow, so both objects refer to one UserId.
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    public void writeTo(JceOutputStream os) {
        // All three fields are references, and each is written only when non-null, so an all-null
        // instance encodes to no fields.
        if (this.tId!= null) {
            os.write(this.tId, 0);
        }

        if (this.sMomid!= null) {
            os.write(this.sMomid, 1);
        }

        if (this.seq!= null) {
            os.write(this.seq, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // The prototype is built on the first read, before tag 0 is decoded.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) is.read(cache_tId, 0, false));

        this.setSMomid(is.readString(1, false));

        this.setSeq(is.readString(2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dd = new JceDisplayer(sb, level);
        dd.display(this.tId, "tId");
        dd.display(this.sMomid, "sMomid");
        dd.display(this.seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The bytes come from writeTo. flags plays no part.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.TopDelMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopDelMomentReq";
    }

}
