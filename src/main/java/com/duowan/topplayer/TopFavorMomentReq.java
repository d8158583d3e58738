/*
 * Holds a four-field request (a UserId, an int option, a string id and a seq string) and converts
 * it to and from JCE tagged binary. writeTo assigns tags 0 to 3 in field order, and readFrom must
 * use the same numbers. The Parcelable members send that encoding through a Parcel as one byte
 * array. equals, hashCode and display all cover the same four fields.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TopFavorMomentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static prototype that readFrom passes to the stream to decode the UserId at tag 0. It is
     * created on first use and then shared.
     */
    static UserId cache_tId;
	public static final Parcelable.Creator<TopFavorMomentReq> CREATOR = new Parcelable.Creator<TopFavorMomentReq>() {
		public TopFavorMomentReq createFromParcel(Parcel parcel) {
			JceInputStream is = new JceInputStream();
			// Reverses writeToParcel by decoding the stored byte array with readFrom into a new
			// default instance.
			is.wrap(parcel
					.createByteArray());
			TopFavorMomentReq req = new TopFavorMomentReq();
			req.readFrom(is);
			return req;
		}

		public TopFavorMomentReq[] newArray(int i) {
			return new TopFavorMomentReq[i];
		}

	};

    public UserId tId = null;

    public int iOpt = 0;

    public String sMomid = "";

    public String seq = "";

    public TopFavorMomentReq() {
		// The setters reassign the initializer values, so tId starts null, iOpt 0 and both strings
		// empty.
		this.setTId(null);
		this.setIOpt(this.iOpt);
		this.setSMomid(this.sMomid);
		this.setSeq(this.seq);
	}

	public TopFavorMomentReq(UserId tId, int iOpt, String sMomid, String seq) {
		this.setTId(tId);
		this.setIOpt(iOpt);
		this.setSMomid(sMomid);
		this.setSeq(seq);
	}

	public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId l) {
        this.tId = l;
    }

    public int getIOpt() {
        return this.iOpt;
    }

    public void setIOpt(int l) {
        this.iOpt = l;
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
        // An exact-class match is required, so subclass instances are never equal.
        if (getClass() != o.getClass()) return false;
        TopFavorMomentReq t = (TopFavorMomentReq) o;
        return (
            JceUtil.equals(this.tId, t.tId) && 
            JceUtil.equals(this.iOpt, t.iOpt) && 
            JceUtil.equals(this.sMomid, t.sMomid) && 
            JceUtil.equals(this.seq, t.seq) );
    }

    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in tId, iOpt, sMomid, then seq as result*31 + hash, matching the
        // order used by equals.
        result = result*31 + JceUtil.hashCode(this.tId);
        result = result*31 + JceUtil.hashCode(this.iOpt);
        result = result*31 + JceUtil.hashCode(this.sMomid);
        result = result*31 + JceUtil.hashCode(this.seq);
        return result;
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the clone and the original share one UserId.
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    public void writeTo(JceOutputStream os) {
        // Null references are skipped and their tags are left absent, while iOpt, a primitive int,
        // is written on every call.
        if (this.tId!= null) {
            os.write(this.tId, 0);
        }

        os.write(this.iOpt, 1);

        if (this.sMomid!= null) {
            os.write(this.sMomid, 2);
        }

        if (this.seq!= null) {
            os.write(this.seq, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) is.read(cache_tId, 0, false));

        // Passing the current iOpt selects the int overload of read. The tag is optional.
        this.setIOpt(is.read(this.iOpt, 1, false));

        this.setSMomid(is.readString(2, false));

        this.setSeq(is.readString(3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dd = new JceDisplayer(sb, level);
        dd.display(this.tId, "tId");
        dd.display(this.iOpt, "iOpt");
        dd.display(this.sMomid, "sMomid");
        dd.display(this.seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo into a new buffer. flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.TopFavorMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopFavorMomentReq";
    }

}
