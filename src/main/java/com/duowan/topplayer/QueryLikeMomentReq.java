/*
 * Carries a request made of a UserId, a seq string and two longs, lSeed and uid, and converts it
 * to and from JCE bytes, an Android Parcel and a debug dump. Tags 0 to 3 hold tId, seq, lSeed and
 * uid in writeTo and readFrom alike, and the Parcel methods wrap that encoding in one byte array.
 * A single static UserId template, cache_tId, is built on the first readFrom and reused
 * afterwards.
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

public class QueryLikeMomentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Passed as the template for decoding tag 0; one object is shared by all instances.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lSeed = 0;
    public long uid = 0;
    public String seq = "";

    public QueryLikeMomentReq() {
        setTId(this.tId);
        setSeq(this.seq);
        setLSeed(this.lSeed);
        setUid(this.uid);
    }

    /**
     * Parameters follow tag order (tId, seq, lSeed, uid), not the field declaration order, so
     * callers must not swap the two longs.
     */
    public QueryLikeMomentReq(UserId tId2, String seq2, long lSeed2, long uid2) {
        setTId(tId2);
        setSeq(seq2);
        setLSeed(lSeed2);
        setUid(uid2);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq2) {
        this.seq = seq2;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed2) {
        this.lSeed = lSeed2;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid2) {
        this.uid = uid2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLikeMomentReq t = (QueryLikeMomentReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.lSeed, t.lSeed) && JceUtil.equals(this.uid, t.uid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The Object casts pick JceUtil's object overload for tId and seq, while the longs use the
        // primitive overload.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.seq), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.uid)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * tId and seq are skipped when null, but lSeed and uid are always written, since primitives
     * cannot be null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.seq != null) {
            _os.write(this.seq, 1);
        }
        _os.write(this.lSeed, 2);
        _os.write(this.uid, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Creating the template on first use means the tag-0 read always receives a non-null
        // struct.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        setSeq(_is.readString(1, false));
        // The longs use their current values as fallbacks with required false, so an absent tag
        // keeps 0 on a fresh instance from CREATOR.
        setLSeed(_is.read(this.lSeed, 2, false));
        setUid(_is.read(this.uid, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.lSeed, "lSeed");
        _ds.display(this.uid, "uid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<QueryLikeMomentReq> CREATOR = new Creator<QueryLikeMomentReq>() {
        public QueryLikeMomentReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // Decodes the single array written by writeToParcel into a new request.
            _is.wrap(in.createByteArray());
            QueryLikeMomentReq _res = new QueryLikeMomentReq();
            _res.readFrom(_is);
            return _res;
        }

        public QueryLikeMomentReq[] newArray(int size) {
            return new QueryLikeMomentReq[size];
        }
    };

    public String className() {
        return "topplayer.QueryLikeMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.QueryLikeMomentReq";
    }
}
