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
 * Request with tId at tag 0 and seq at tag 1. readFrom and writeTo must keep these tags in step.
 */
public class GetUserGroupListReq extends g_2 implements Parcelable, Cloneable {

    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupListReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupListReq>() {
        public com.duowan.topplayer.GetUserGroupListReq createFromParcel(android.os.Parcel parcel) {
            // Reads back the single byte array that writeToParcel stored.
            byte abyte0[] = parcel.createByteArray();
            d_2 jceinputstream = new d_2();
            jceinputstream.a(abyte0);
            com.duowan.topplayer.GetUserGroupListReq getusergrouplistreq = new com.duowan.topplayer.GetUserGroupListReq();
            getusergrouplistreq.readFrom(jceinputstream);
            return getusergrouplistreq;
        }

        public com.duowan.topplayer.GetUserGroupListReq[] newArray(int i) {
            return new com.duowan.topplayer.GetUserGroupListReq[i];
        }
    };
    public UserId tId;
    public String seq;

    public GetUserGroupListReq() {
        tId = null;
        // seq starts as "" so that writeTo, which always writes tag 1, has a non-null value after
        // the default constructor.
        seq = "";
        setTId(tId);
        setSeq(seq);
    }

    public GetUserGroupListReq(UserId userid, String s) {
        tId = null;
        seq = "";
        setTId(userid);
        setSeq(s);
    }

    public String className() {
        return "topplayer.GetUserGroupListReq";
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
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetUserGroupListReq getusergrouplistreq = (GetUserGroupListReq) obj;
        return h.a(tId, getusergrouplistreq.tId) && h.a((Object) seq, (Object) getusergrouplistreq.seq);
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUserGroupListReq";
    }

    public String getSeq() {
        return seq;
    }

    public UserId getTId() {
        return tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                h.a(tId), h.a(seq)
        });
    }

    public void readFrom(d_2 jceinputstream) {
        // Created on the first readFrom and reused by every later read on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceinputstream.a(cache_tId, 0, false));
        // Read with true, matching writeTo, which writes seq unconditionally. Only tId is passed
        // false.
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

    public void writeToParcel(Parcel parcel, int i) {
        e_2 messagestore = new e_2();
        writeTo(messagestore);
        parcel.writeByteArray(messagestore.b());
    }

    // template instance passed to the decoder when reading tId
    static UserId cache_tId;
}
