/*
 * Holds a request of a user id (tag 0) and a sequence string (tag 1), both required, and converts
 * it to and from the JCE tagged format. writeToParcel encodes through writeTo into a Parcel byte
 * array, and CREATOR rebuilds the object with readFrom. Unlike the similar requests, tag 0 is
 * required here in both directions, so the user id has to be set before encoding. The static
 * cache_tId is the shared decode template for the user id.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserGroupMsgConfigExtReq extends JceStruct implements Parcelable, Cloneable {

    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupMsgConfigExtReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupMsgConfigExtReq>() {
        public com.duowan.topplayer.GetUserGroupMsgConfigExtReq createFromParcel(android.os.Parcel parcel) {
            // Reads back the single byte array that writeToParcel stores.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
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

    /**
     * A default instance has no user id, so it must get one through setTId before writeTo is
     * called.
     */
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
     * Yields null when super.clone throws CloneNotSupportedException.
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
        JceDisplayer displayer = new JceDisplayer(stringbuilder, i);
        displayer.display(tId, "tId");
        displayer.display(seq, "seq");
    }

    /**
     * Matches only the exact same class, with both fields equal by JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetUserGroupMsgConfigExtReq getusergroupmsgconfigextreq = (GetUserGroupMsgConfigExtReq) obj;
        return JceUtil.equals(tId, getusergroupmsgconfigextreq.tId) && JceUtil.equals(seq, getusergroupmsgconfigextreq.seq);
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

    /**
     * Hashes the same two fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId), JceUtil.hashCode(seq)
        });
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Created lazily on first decode and shared by all instances, as a type template only.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as required, so a stream that lacks either one fails to decode.
        setTId((UserId) jceinputstream.read(cache_tId, 0, true));
        setSeq(jceinputstream.readString(1, true));
    }

    public void setSeq(String s) {
        seq = s;
    }

    public void setTId(UserId userid) {
        tId = userid;
    }

    public void writeTo(JceOutputStream _os) {
        // Written with no null check, because readFrom treats tag 0 as mandatory.
        _os.write(tId, 0);
        _os.write(seq, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    // template instance passed to the decoder when reading tId
    static UserId cache_tId;
}
