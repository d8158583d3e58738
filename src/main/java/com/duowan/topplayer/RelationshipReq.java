/*
 * Describes a relationship query: a UserId identity, two long user ids, an int type and a sequence
 * string. writeTo encodes these as JCE tags 0 to 4 in declaration order, and readFrom reads the
 * same tags back. writeToParcel and CREATOR carry the encoded bytes through an Android Parcel, so
 * a parcelled request decodes by the same rules as a network one.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RelationshipReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public long uid = 0;
    public long uid2 = 0;
    public int type = 0;
    public String seq = "";

    /**
     * Sends the field defaults through the setters: tId null, uid, uid2 and type 0, and seq empty.
     */
    public RelationshipReq() {
        setTId(this.tId);
        setUid(this.uid);
        setUid2(this.uid2);
        setType(this.type);
        setSeq(this.seq);
    }

    public RelationshipReq(UserId tId, long uid, long uid2, int type, String seq) {
        setTId(tId);
        setUid(uid);
        setUid2(uid2);
        setType(type);
        setSeq(seq);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid2() {
        return this.uid2;
    }

    public void setUid2(long uid2) {
        this.uid2 = uid2;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * All five fields take part in both equals and hashCode, so changing any of them, including
     * seq, makes two requests unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RelationshipReq that = (RelationshipReq) obj;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.uid, that.uid) && JceUtil.equals(this.uid2, that.uid2) && JceUtil.equals(this.type, that.type) && JceUtil.equals(this.seq, that.seq)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.uid2), JceUtil.hashCode(this.type), JceUtil.hashCode(this.seq)});
    }

    /**
     * Shallow copy, so the clone and the original share the same UserId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * tId and seq are written only when non-null. uid, uid2 and type are primitives and are always
     * written, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.uid, 1);
        _os.write(this.uid2, 2);
        _os.write(this.type, 3);
        if (this.seq != null) {
            _os.write(this.seq, 4);
        }
    }

    /**
     * The UserId template for tag 0 is shared by all instances and built on the first decode.
     */
    static UserId cache_tId;
    static int cache_type = 0;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Each primitive read uses the field's current value as its fallback. For example, if tag
        // 3 is missing when decoding into a fresh instance, type stays 0.
        setUid(_is.read(this.uid, 1, false));
        setUid2(_is.read(this.uid2, 2, false));
        setType(_is.read(this.type, 3, false));
        // Tag 4 is optional. When it is missing, the decoded seq may differ from the empty-string
        // default.
        setSeq(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.uid, "uid");
        _ds.display(this.uid2, "uid2");
        _ds.display(this.type, "type");
        _ds.display(this.seq, "seq");
    }

    public String className() {
        return "topplayer.RelationshipReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.RelationshipReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same JCE bytes that writeTo produces, so CREATOR can decode them with readFrom.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<RelationshipReq> CREATOR = new Creator<RelationshipReq>() {
        public RelationshipReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream dataReader = new JceInputStream();
            dataReader.wrap(bytes);
            RelationshipReq req = new RelationshipReq();
            req.readFrom(dataReader);
            return req;
        }

        public RelationshipReq[] newArray(int size) {
            return new RelationshipReq[size];
        }
    };
}
