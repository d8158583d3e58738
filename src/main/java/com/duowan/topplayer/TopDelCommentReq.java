/*
 * Holds a request of four fields (a UserId, a string id, a long comment id and a seq string) and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom must give each field
 * the same tag, 0 to 3. The Parcelable members reuse them, so an instance crosses an Android
 * Parcel as a single JCE byte array. equals, hashCode and display all cover the same four fields.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TopDelCommentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared prototype that tells the stream which struct type to decode at tag 0. It is created
     * lazily on the first readFrom and then reused by every instance.
     */
    static UserId cache_tId;
	public static final Parcelable.Creator<TopDelCommentReq> CREATOR = new Parcelable.Creator<TopDelCommentReq>() {
		public TopDelCommentReq createFromParcel(Parcel parcel) {
			JceInputStream is = new JceInputStream();
			// Reverses writeToParcel: the parcel holds one byte array with the JCE encoding, and
			// readFrom decodes it into a new default instance.
			is.wrap(parcel
					.createByteArray());
			TopDelCommentReq req = new TopDelCommentReq();
			req.readFrom(is);
			return req;
		}

		public TopDelCommentReq[] newArray(int i) {
			return new TopDelCommentReq[i];
		}

	};

    public UserId tId = null;

    public String sMomId = "";

    public long lCommentId = 0L;

    public String seq = "";

    /**
     * Each setter gets the field's own initializer value, so a new instance starts with tId null,
     * empty strings and a comment id of 0.
     */
    public TopDelCommentReq() {
		this.setTId(null);
		this.setSMomId(this.sMomId);
		this.setLCommentId(this.lCommentId);
		this.setSeq(this.seq);
	}

	public TopDelCommentReq(UserId tId, String sMomId, long lCommentId, String seq) {
		this.setTId(tId);
		this.setSMomId(sMomId);
		this.setLCommentId(lCommentId);
		this.setSeq(seq);
	}

	public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId l) {
        this.tId = l;
    }

    public String getSMomId() {
        return this.sMomId;
    }

    public void setSMomId(String l) {
        this.sMomId = l;
    }

    public long getLCommentId() {
        return this.lCommentId;
    }

    public void setLCommentId(long l) {
        this.lCommentId = l;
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
        // The exact-class check means a subclass instance never equals an instance of this class.
        if (getClass() != o.getClass()) return false;
        TopDelCommentReq t = (TopDelCommentReq) o;
        return (
            JceUtil.equals(this.tId, t.tId) && 
            JceUtil.equals(this.sMomId, t.sMomId) && 
            JceUtil.equals(this.lCommentId, t.lCommentId) && 
            JceUtil.equals(this.seq, t.seq) );
    }

    public int hashCode() {
        // Starts at 1 and folds each field in as result*31 + hash, in the same order as equals, so
        // equal objects hash alike.
        int result = 1;
        result = result*31 + JceUtil.hashCode(this.tId);
        result = result*31 + JceUtil.hashCode(this.sMomId);
        result = result*31 + JceUtil.hashCode(this.lCommentId);
        result = result*31 + JceUtil.hashCode(this.seq);
        return result;
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the same UserId object in tId.
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    public void writeTo(JceOutputStream os) {
        // Null reference fields are skipped and their tag is left out of the output, while the
        // primitive lCommentId is written every time.
        if (this.tId!= null) {
            os.write(this.tId, 0);
        }

        if (this.sMomId!= null) {
            os.write(this.sMomId, 1);
        }

        os.write(this.lCommentId, 2);

        if (this.seq!= null) {
            os.write(this.seq, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) is.read(cache_tId, 0, false));

        this.setSMomId(is.readString(1, false));

        // Passing the current lCommentId selects the long overload of read. The false flag marks
        // the tag optional.
        this.setLCommentId(is.read(this.lCommentId, 2, false));

        this.setSeq(is.readString(3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dd = new JceDisplayer(sb, level);
        dd.display(this.tId, "tId");
        dd.display(this.sMomId, "sMomId");
        dd.display(this.lCommentId, "lCommentId");
        dd.display(this.seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The bytes come from writeTo in a fresh buffer. flags is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.TopDelCommentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopDelCommentReq";
    }

}
