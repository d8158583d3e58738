package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

/**
 * Two tagged fields: sMsg 0 and seq 1. writeTo and readFrom must keep these numbers identical.
 */
public class TopDelMomentRsp extends g_2 implements Parcelable, Cloneable {
	public static final Parcelable.Creator<TopDelMomentRsp> CREATOR = new Parcelable.Creator<TopDelMomentRsp>() {
		public TopDelMomentRsp createFromParcel(Parcel parcel) {
			// Reads back the single byte array from writeToParcel.
			d_2 is = new d_2();
			is.a(parcel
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

    /**
     * Both strings start empty, not null.
     */
    public TopDelMomentRsp() {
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
        // Because this compares exact classes, a subclass instance never compares equal.
        if (getClass() != o.getClass()) return false;
        TopDelMomentRsp t = (TopDelMomentRsp) o;
        return (
            h.a((Object) this.sMsg, (Object) t.sMsg) && 
            h.a((Object) this.seq, (Object) t.seq) );
    }

    /**
     * With hashes m and s, the result is 961 + 31m + s, wrapping on int overflow.
     */
    public int hashCode() {
        int result = 1;
        result = result*31 + h.a(this.sMsg);
        result = result*31 + h.a(this.seq);
        return result;
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    /**
     * A null string is skipped, so its tag is absent from the output.
     */
    public void writeTo(e_2 os) {
        if (this.sMsg!= null) {
            os.a(this.sMsg, 0);
        }

        if (this.seq!= null) {
            os.a(this.seq, 1);
        }
    }

    public void readFrom(d_2 is) {
        this.setSMsg(is.a(0, false));

        this.setSeq(is.a(1, false));
    }

    public void display(StringBuilder sb, int level) {
        b_2 dd = new b_2(sb, level);
        dd.a(this.sMsg, "sMsg");
        dd.a(this.seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        e_2 os = new e_2();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public String className() {
        return "topplayer.TopDelMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopDelMomentRsp";
    }

}
