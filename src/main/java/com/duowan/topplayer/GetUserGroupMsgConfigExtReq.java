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
 * Request with tId at tag 0 and seq at tag 1. Unlike the other requests here, both fields are read
 * with true and written without null checks.
 */
public class GetUserGroupMsgConfigExtReq extends g_2 implements Parcelable, Cloneable {

    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupMsgConfigExtReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupMsgConfigExtReq>() {
        public com.duowan.topplayer.GetUserGroupMsgConfigExtReq createFromParcel(android.os.Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            d_2 jceinputstream = new d_2();
            jceinputstream.a(abyte0);
            com.duowan.topplayer.GetUserGroupMsgConfigExtReq getusergroupmsgconfigextreq = new com.duowan.topplayer.GetUserGroupMsgConfigExtReq();
            getusergroupmsgconfigextreq.readFrom(jceinputstream);
            return getusergroupmsgconfigextreq;
        }

        public com.duowan.topplayer.GetUserGroupMsgConfigExtReq[] newArray(int i) {
            return new com.duowan.topplayer.GetUserGroupMsgConfigExtReq[i];
        }
    };
    public UserId tId;
    public String seq;

    public GetUserGroupMsgConfigExtReq() {
        tId = null;
        seq = "";
        setTId(tId);
        setSeq(seq);
    }

    public GetUserGroupMsgConfigExtReq(UserId userid, String s) {
        tId = null;
        seq = "";
        setTId(userid);
        setSeq(s);
    }

    public String className() {
        return "topplayer.GetUserGroupMsgConfigExtReq";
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

    /**
     * Because getClass is compared, an instance of a subclass never equals an instance of this
     * class.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetUserGroupMsgConfigExtReq getusergroupmsgconfigextreq = (GetUserGroupMsgConfigExtReq) obj;
        return h.a(tId, getusergroupmsgconfigextreq.tId) && h.a((Object) seq, (Object) getusergroupmsgconfigextreq.seq);
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUserGroupMsgConfigExtReq";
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
        // Created on the first readFrom and shared by all later reads.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Read with true, matching writeTo, which always writes tag 0.
        setTId((UserId) jceinputstream.a(cache_tId, 0, true));
        setSeq(jceinputstream.a(1, true));
    }

    public void setSeq(String s) {
        seq = s;
    }

    public void setTId(UserId userid) {
        tId = userid;
    }

    public void writeTo(e_2 messagestore) {
        // There is no null check here. Set tId before calling writeTo or writeToParcel, because
        // the default constructor leaves it null.
        messagestore.a(tId, 0);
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
