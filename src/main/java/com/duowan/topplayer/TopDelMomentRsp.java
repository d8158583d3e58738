/*
 * Carries a two-string reply (sMsg and seq) and converts it to and from JCE tagged binary at tags
 * 0 and 1. readFrom must read the same tags that writeTo writes. The Parcelable members move the
 * encoded bytes through a Parcel as a single byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TopDelMomentRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<TopDelMomentRsp> CREATOR = new Parcelable.Creator<TopDelMomentRsp>() {
		public TopDelMomentRsp createFromParcel(Parcel parcel) {
			JceInputStream is = new JceInputStream();
			// Rebuilds an instance by wrapping the byte array written by writeToParcel and
			// decoding it with readFrom.
			is.wrap(parcel
					.createByteArray());
			TopDelMomentRsp rsp = new TopDelMomentRsp();
			rsp.readFrom(is);
			return rsp;
		}

		public TopDelMomentRsp[] newArray(int i) {
			return new TopDelMomentRsp[i];
		}

	};

    public String sMsg = "";

    public String seq = "";

    public TopDelMomentRsp() {
		// The initializer values are set again, so both strings start empty.
		this.setSMsg(this.sMsg);
		this.setSeq(this.seq);
	}

	public TopDelMomentRsp(String sMsg, String seq) {
		this.setSMsg(sMsg);
		this.setSeq(seq);
	}

	public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String l) {
        this.sMsg = l;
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
        // Equality needs the exact same class and then equal sMsg and seq.
        if (getClass() != o.getClass()) return false;
        TopDelMomentRsp t = (TopDelMomentRsp) o;
        return (
            JceUtil.equals(this.sMsg, t.sMsg) && 
            JceUtil.equals(this.seq, t.seq) );
    }

    public int hashCode() {
        int result = 1;
        // Gives (31 + hash(sMsg))*31 + hash(seq), so the field order matters.
        result = result*31 + JceUtil.hashCode(this.sMsg);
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
        // Null strings are skipped and leave their tag out of the encoding.
        if (this.sMsg!= null) {
            os.write(this.sMsg, 0);
        }

        if (this.seq!= null) {
            os.write(this.seq, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Both tags are read as optional (false).
        this.setSMsg(is.readString(0, false));

        this.setSeq(is.readString(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dd = new JceDisplayer(sb, level);
        dd.display(this.sMsg, "sMsg");
        dd.display(this.seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh buffer. flags is unused.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.TopDelMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopDelMomentRsp";
    }

}
