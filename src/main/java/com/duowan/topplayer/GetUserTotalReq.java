/*
 * Holds a request of an optional user id (tag 0) and a required sequence string (tag 1), and
 * converts it to and from the JCE tagged format. writeToParcel encodes through writeTo into a byte
 * array stored in an Android Parcel. CREATOR's createFromParcel decodes that array through
 * readFrom, so the two must agree on tags. The static cache_tId is declared first and is created
 * lazily in readFrom as the shared template for decoding the user id.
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

public class GetUserTotalReq extends JceStruct implements Parcelable, Cloneable {

    // template instance passed to the decoder when reading tId
    static UserId cache_tId;
    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserTotalReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserTotalReq>() {

        public com.duowan.topplayer.GetUserTotalReq createFromParcel(android.os.Parcel parcel) {
            // The parcel holds only the encoded byte array written by writeToParcel.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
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

    /**
     * Starts with no user id and an empty seq, so tag 1 is still written for a default instance.
     */
    public GetUserTotalReq() {
        tId = null;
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
     * null is returned when super.clone throws CloneNotSupportedException.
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
     * The exact-class check means subclasses never compare equal to this class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        } else {
            GetUserTotalReq getusertotalreq = (GetUserTotalReq) obj;
            return JceUtil.equals(tId, getusertotalreq.tId) && JceUtil.equals(seq, getusertotalreq.seq);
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

    /**
     * Hashes tId and seq, the two fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId), JceUtil.hashCode(seq)
        });
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The template is built on first use and reused by all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 may be absent, but tag 1 is read as required, so decoding fails without it.
        setTId((UserId) jceinputstream.read(cache_tId, 0, false));
        setSeq(jceinputstream.readString(1, true));
    }

    public void setSeq(String s) {
        seq = s;
    }

    public void setTId(UserId userid) {
        tId = userid;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user id is left out of the stream, while seq is always written to satisfy the
        // required tag 1.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(seq, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and writes the bytes as one array for createFromParcel to read.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }



}
