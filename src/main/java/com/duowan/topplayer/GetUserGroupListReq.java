/*
 * Holds a request of an optional user id (tag 0) and a required sequence string (tag 1), and
 * converts it to and from the JCE tagged binary format. writeToParcel encodes it with writeTo into
 * a byte array inside an Android Parcel. CREATOR decodes that array through readFrom, so both
 * methods must keep the same tags. The static cache_tId is the shared template that readFrom gives
 * the decoder for the user id.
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

public class GetUserGroupListReq extends JceStruct implements Parcelable, Cloneable {

    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupListReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupListReq>() {
        public com.duowan.topplayer.GetUserGroupListReq createFromParcel(android.os.Parcel parcel) {
            // The parcel carries a single byte array, the form that writeToParcel writes.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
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

    /**
     * Starts with no user id and an empty seq, so a default instance still writes tag 1.
     */
    public GetUserGroupListReq() {
        tId = null;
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
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned.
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
     * getClass equality means only exact instances of this class can be equal.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetUserGroupListReq getusergrouplistreq = (GetUserGroupListReq) obj;
        return JceUtil.equals(tId, getusergrouplistreq.tId) && JceUtil.equals(seq, getusergrouplistreq.seq);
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

    /**
     * Hashes tId and seq, the same fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId), JceUtil.hashCode(seq)
        });
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The template is created on first decode and then reused by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // A missing tag 0 is allowed, but a missing tag 1 makes decoding fail because it is read
        // as required.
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
        // tId is written only when set. seq is always written because readFrom demands tag 1.
        if (tId != null) {
            _os.write(tId, 0);
        }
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
