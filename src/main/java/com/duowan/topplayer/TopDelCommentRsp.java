/*
 * Carries a two-string reply (a message and a seq) and converts it to and from JCE tagged binary.
 * writeTo puts sMessage at tag 0 and seq at tag 1, and readFrom must read the same tags. The
 * Parcelable methods pass the whole struct through a Parcel as one byte array made by writeTo.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TopDelCommentRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<TopDelCommentRsp> CREATOR = new Parcelable.Creator<TopDelCommentRsp>() {
		public TopDelCommentRsp createFromParcel(Parcel parcel) {
			JceInputStream is = new JceInputStream();
			// Takes the byte array written by writeToParcel and decodes it with readFrom into a
			// new default instance.
			is.wrap(parcel
					.createByteArray());
			TopDelCommentRsp rsp = new TopDelCommentRsp();
			rsp.readFrom(is);
			return rsp;
		}

		public TopDelCommentRsp[] newArray(int i) {
			return new TopDelCommentRsp[i];
		}

	};

    public String sMessage = "";

    public String seq = "";

    public TopDelCommentRsp() {
		// The setters reassign the initializer values, so both strings start empty rather than
		// null.
		this.setSMessage(this.sMessage);
		this.setSeq(this.seq);
	}

	public TopDelCommentRsp(String sMessage, String seq) {
		this.setSMessage(sMessage);
		this.setSeq(seq);
	}

	public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String l) {
        this.sMessage = l;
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
        // Only objects of exactly this class can compare equal.
        if (getClass() != o.getClass()) return false;
        TopDelCommentRsp t = (TopDelCommentRsp) o;
        return (
            JceUtil.equals(this.sMessage, t.sMessage) && 
            JceUtil.equals(this.seq, t.seq) );
    }

    public int hashCode() {
        int result = 1;
        // The value is (31 + hash(sMessage))*31 + hash(seq), so swapping the two strings generally
        // changes the result.
        result = result*31 + JceUtil.hashCode(this.sMessage);
        result = result*31 + JceUtil.hashCode(this.seq);
        return result;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    public void writeTo(JceOutputStream os) {
        // A null string is skipped, and its tag is then missing from the encoded bytes.
        if (this.sMessage!= null) {
            os.write(this.sMessage, 0);
        }

        if (this.seq!= null) {
            os.write(this.seq, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // The false flag marks both tags optional when reading.
        this.setSMessage(is.readString(0, false));

        this.setSeq(is.readString(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dd = new JceDisplayer(sb, level);
        dd.display(this.sMessage, "sMessage");
        dd.display(this.seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a new buffer and stores the result as one byte array. flags is
        // ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.TopDelCommentRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopDelCommentRsp";
    }

}
