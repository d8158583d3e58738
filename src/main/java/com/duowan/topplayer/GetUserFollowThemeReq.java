/*
 * Holds a request made of a user id (tag 0, optional), a sequence string (tag 1, required) and a
 * seed number (tag 2, optional), and converts it to and from the JCE tagged binary format.
 * writeToParcel encodes the fields with writeTo and puts the bytes into an Android Parcel.
 * CREATOR.createFromParcel takes those bytes and rebuilds the object through readFrom, so writeTo
 * and readFrom must use the same tag numbers. readFrom uses the shared static cache_tId as the
 * type template for decoding the user id.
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

public class GetUserFollowThemeReq extends JceStruct implements Parcelable, Cloneable {

    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserFollowThemeReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserFollowThemeReq>() {
        public com.duowan.topplayer.GetUserFollowThemeReq createFromParcel(android.os.Parcel parcel) {
            // The whole struct travels as one byte array made by writeToParcel, so the parcel
            // holds no separate entry for each field.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
            com.duowan.topplayer.GetUserFollowThemeReq getuserfollowthemereq = new com.duowan.topplayer.GetUserFollowThemeReq();
            getuserfollowthemereq.readFrom(jceinputstream);
            return getuserfollowthemereq;
        }

        public com.duowan.topplayer.GetUserFollowThemeReq[] newArray(int i) {
            return new com.duowan.topplayer.GetUserFollowThemeReq[i];
        }
    };
    public UserId tId;
    public String seq;
    public long seed;

    /**
     * Starts with no user id, an empty seq and a seed of 0. The setter calls then assign those
     * same values again.
     */
    public GetUserFollowThemeReq() {
        tId = null;
        seq = "";
        seed = 0L;
        setTId(tId);
        setSeq(seq);
        setSeed(seed);
    }

    public GetUserFollowThemeReq(UserId userid, String s, long l) {
        tId = null;
        seq = "";
        seed = 0L;
        setTId(userid);
        setSeq(s);
        setSeed(l);
    }

    public String className() {
        return "topplayer.GetUserFollowThemeReq";
    }

    /**
     * Returns null instead of throwing if super.clone throws CloneNotSupportedException.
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
        displayer.display(seed, "seed");
    }

    /**
     * Compares classes exactly with getClass, so a subclass instance never equals an instance of
     * this class, even when their fields match.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetUserFollowThemeReq getuserfollowthemereq = (GetUserFollowThemeReq) obj;
        return JceUtil.equals(tId, getuserfollowthemereq.tId) && JceUtil.equals(seq, getuserfollowthemereq.seq) && JceUtil.equals(seed, getuserfollowthemereq.seed);
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUserFollowThemeReq";
    }

    public String getSeq() {
        return seq;
    }

    public long getSeed() {
        return seed;
    }

    public UserId getTId() {
        return tId;
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId), JceUtil.hashCode(seq), JceUtil.hashCode(seed)
        });
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Built once and shared by every instance. The decoder only uses it to learn which struct
        // type to build for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, but tag 1 is read as required, so a stream without seq fails to
        // decode. The current seed is passed in as the fallback value when tag 2 is missing.
        setTId((UserId) jceinputstream.read(cache_tId, 0, false));
        setSeq(jceinputstream.readString(1, true));
        setSeed(jceinputstream.read(seed, 2, false));
    }

    public void setSeq(String s) {
        seq = s;
    }

    public void setSeed(long l) {
        seed = l;
    }

    public void setTId(UserId userid) {
        tId = userid;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user id is skipped and leaves tag 0 absent, which readFrom accepts. seq and seed
        // are written every time.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(seq, 1);
        _os.write(seed, 2);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    // template instance passed to the decoder when reading tId
    static UserId cache_tId;
}
