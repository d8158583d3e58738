/*
 * Holds a request made of an optional UserId, a required long uid and an optional seq, under Jce
 * tags 0, 1 and 2 in that order. writeTo emits tId and seq only when non-null but always emits
 * uid, which matches readFrom reading only tag 1 as required. The Parcelable methods carry this
 * same encoding through a byte array. Decoding tag 0 uses a static UserId template shared by all
 * instances.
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

public class GetFollowTopicCountReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetFollowTopicCountReq> CREATOR = new Parcelable.Creator<GetFollowTopicCountReq>() {
        @Override
        public GetFollowTopicCountReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.wrap(parcel.createByteArray());
            GetFollowTopicCountReq result = new GetFollowTopicCountReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetFollowTopicCountReq[] newArray(int size) {
            return new GetFollowTopicCountReq[size];
        }
    };
    /**
     * Created lazily once and shared by every GetFollowTopicCountReq read. readFrom passes it to
     * read for tag 0.
     */
    static UserId cachedTId;

    /**
     * tId is set to null; uid and seq are reassigned to their initializer values, 0 and "".
     */
    public GetFollowTopicCountReq() {
        setTId(null);
        setUid(uid);
        setSeq(seq);
    }

    public GetFollowTopicCountReq(UserId tId, long uid, String seq) {
        setTId(tId);
        setUid(uid);
        setSeq(seq);
    }
    public UserId tId = null;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId var) {
        tId = var;
    }
    public long uid = 0L;

    public long getUid() {
        return uid;
    }

    public void setUid(long var) {
        uid = var;
    }
    public String seq = "";

    public String getSeq() {
        return seq;
    }

    public void setSeq(String var) {
        seq = var;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // uid is a primitive long, yet it goes through JceUtil.equals like the object fields.
        GetFollowTopicCountReq o = (GetFollowTopicCountReq) obj;
        return JceUtil.equals(tId, o.tId)
                && JceUtil.equals(uid, o.uid)
                && JceUtil.equals(seq, o.seq);
    }

    /**
     * The int array holds each field's hash, so for hashes h0, h1 and h2 the result is 29791 +
     * 961*h0 + 31*h1 + h2.
     */
    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.hashCode(tId);
        values[1] = JceUtil.hashCode(uid);
        values[2] = JceUtil.hashCode(seq);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when present, so the encoding may lack tag 0.
        if (tId != null) {
            _os.write(tId, 0);
        }
        // uid is written every time, since readFrom requires tag 1.
        _os.write(uid, 1);
        if (seq != null) {
            _os.write(seq, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared template is created on the first decode by any instance and reused
        // afterwards.
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        // Tag 0 is optional, so a message without a UserId still decodes.
        setTId((UserId) _is.read(cachedTId, 0, false));
        // Passes the current uid as the value argument along with the required flag; on an
        // instance built by CREATOR that value is 0.
        setUid(_is.read(uid, 1, true));
        setSeq(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(uid, "uid");
        _ds.display(seq, "seq");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; writeTo's output is stored as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.GetFollowTopicCountReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetFollowTopicCountReq";
    }
}
