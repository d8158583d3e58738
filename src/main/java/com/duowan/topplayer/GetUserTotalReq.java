package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.Arrays;

/**
 * Request with tId at tag 0 and seq at tag 1. readFrom and writeTo must agree on both tags.
 */
public class GetUserTotalReq extends g_2 implements Parcelable, Cloneable {

    // template instance passed to the decoder when reading tId
    static UserId cache_tId;
    /**
     * cache_tId above starts out null, so placing it before CREATOR has no effect on class
     * initialisation.
     */
    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserTotalReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserTotalReq>() {

        public com.duowan.topplayer.GetUserTotalReq createFromParcel(android.os.Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            d_2 jceinputstream = new d_2();
            jceinputstream.a(abyte0);
            com.duowan.topplayer.GetUserTotalReq getusertotalreq = new com.duowan.topplayer.GetUserTotalReq();
            getusertotalreq.readFrom(jceinputstream);
            return getusertotalreq;
        }

        public com.duowan.topplayer.GetUserTotalReq[] newArray(int i) {
            return new com.duowan.topplayer.GetUserTotalReq[i];
        }

    };
    public UserId tId;
    public String seq;

    public GetUserTotalReq() {
        tId = null;
        // seq starts as "" so that writeTo, which always writes tag 1, has a value after the
        // default constructor.
        seq = "";
        setTId(tId);
        setSeq(seq);
    }

    public GetUserTotalReq(UserId userid, String s) {
        tId = null;
        seq = "";
        setTId(userid);
        setSeq(s);
    }

    public String className() {
        return "topplayer.GetUserTotalReq";
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int i) {
        b_2 displayer = new b_2(stringbuilder, i);
        displayer.a(tId, "tId");
        displayer.a(seq, "seq");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        } else {
            GetUserTotalReq getusertotalreq = (GetUserTotalReq) obj;
            return h.a(tId, getusertotalreq.tId) && h.a((Object) seq, (Object) getusertotalreq.seq);
        }
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUserTotalReq";
    }
    public String getSeq() {
        return seq;
    }

    public UserId getTId() {
        return tId;
    }

    public int hashCode() {
        // Uses the same fields as equals, so equal requests share a hash.
        return Arrays.hashCode(new int[] {
                h.a(tId), h.a(seq)
        });
    }

    public void readFrom(d_2 jceinputstream) {
        // Built on the first readFrom and reused by all later reads on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Passing false for tag 0 matches writeTo, which skips a null tId. seq is read with true
        // because it is always written.
        setTId((UserId) jceinputstream.a(cache_tId, 0, false));
        setSeq(jceinputstream.a(1, true));
    }

    public void setSeq(String s) {
        seq = s;
    }

    public void setTId(UserId userid) {
        tId = userid;
    }

    public void writeTo(e_2 messagestore) {
        if (tId != null) {
            messagestore.a(tId, 0);
        }
        messagestore.a(seq, 1);
    }

    /**
     * Stores a single byte array, which CREATOR.createFromParcel reads back the same way.
     */
    public void writeToParcel(Parcel parcel, int i) {
        e_2 messagestore = new e_2();
        writeTo(messagestore);
        parcel.writeByteArray(messagestore.b());
    }



}
