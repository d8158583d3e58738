package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

/**
 * Four tagged fields: tId 0, iOpt 1, sMomid 2, seq 3. writeTo and readFrom must keep the same
 * numbering, or values land in the wrong fields.
 */
public class TopFavorMomentReq extends g_2 implements Parcelable, Cloneable {
    /**
     * Static and shared by every instance. It is created on the first readFrom call and then
     * reused.
     */
    static UserId cache_tId;
	public static final Parcelable.Creator<TopFavorMomentReq> CREATOR = new Parcelable.Creator<TopFavorMomentReq>() {
		public TopFavorMomentReq createFromParcel(Parcel parcel) {
			// Pairs with writeByteArray in writeToParcel.
			d_2 is = new d_2();
			is.a(parcel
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

    /**
     * tId starts null, iOpt starts at zero, and sMomid and seq start empty.
     */
    public TopFavorMomentReq() {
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
        // Because this compares exact classes, a subclass instance never equals this one.
        if (getClass() != o.getClass()) return false;
        TopFavorMomentReq t = (TopFavorMomentReq) o;
        return (
            h.a(this.tId, t.tId) && 
            h.a(this.iOpt, t.iOpt) && 
            h.a((Object) this.sMomid, (Object) t.sMomid) && 
            h.a((Object) this.seq, (Object) t.seq) );
    }

    /**
     * This uses the same fields and order as equals. With hashes t, o, m, s, the result is 923521
     * + 29791t + 961o + 31m + s, wrapping on int overflow.
     */
    public int hashCode() {
        int result = 1;
        result = result*31 + h.a(this.tId);
        result = result*31 + h.a(this.iOpt);
        result = result*31 + h.a(this.sMomid);
        result = result*31 + h.a(this.seq);
        return result;
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    /**
     * iOpt is always written, even when it is zero. Only the object fields are skipped when null.
     */
    public void writeTo(e_2 os) {
        if (this.tId!= null) {
            os.a(this.tId, 0);
        }

        os.a(this.iOpt, 1);

        if (this.sMomid!= null) {
            os.a(this.sMomid, 2);
        }

        if (this.seq!= null) {
            os.a(this.seq, 3);
        }
    }

    public void readFrom(d_2 is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) is.a(cache_tId, 0, false));

        this.setIOpt(is.a(this.iOpt, 1, false));

        this.setSMomid(is.a(2, false));

        this.setSeq(is.a(3, false));
    }

    public void display(StringBuilder sb, int level) {
        b_2 dd = new b_2(sb, level);
        dd.a(this.tId, "tId");
        dd.a(this.iOpt, "iOpt");
        dd.a(this.sMomid, "sMomid");
        dd.a(this.seq, "seq");
    }

    /**
     * Zero because the parcel carries only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        e_2 os = new e_2();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public String className() {
        return "topplayer.TopFavorMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopFavorMomentReq";
    }

}
