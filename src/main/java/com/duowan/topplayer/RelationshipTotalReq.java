/*
 * Requests a relationship total for one user, carrying an identity, a sequence string, an int type
 * and a long uid. writeTo encodes tags 0, 1, 2 and 4, and readFrom reads back exactly those tags,
 * so tag 3 is not used by this class. The same encoded bytes travel inside an Android Parcel
 * through writeToParcel and CREATOR.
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

public class RelationshipTotalReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public String seq = "";
    public int type = 0;
    public long uid = 0;

    /**
     * Sends the defaults through the setters: tId null, seq empty, and type and uid 0.
     */
    public RelationshipTotalReq() {
        setTId(this.tId);
        setSeq(this.seq);
        setType(this.type);
        setUid(this.uid);
    }

    public RelationshipTotalReq(UserId tId, String seq, int type, long uid) {
        setTId(tId);
        setSeq(seq);
        setType(type);
        setUid(uid);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * The same four fields decide both equality and the hash value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RelationshipTotalReq that = (RelationshipTotalReq) obj;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.seq, that.seq) && JceUtil.equals(this.type, that.type) && JceUtil.equals(this.uid, that.uid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.type), JceUtil.hashCode(this.uid)});
    }

    /**
     * Shallow copy, so the UserId object is shared with the original.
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
     * tId and seq are written only when non-null. type and uid are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.seq != null) {
            _os.write(this.seq, 1);
        }
        _os.write(this.type, 2);
        // uid is stored at tag 4 here and in readFrom. Changing this number on only one side would
        // make decoded requests lose their uid.
        _os.write(this.uid, 4);
    }

    static UserId cache_tId;

    /**
     * Primitive fields fall back to their current values when their tags are missing. The UserId
     * template is created once and then shared by all instances.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSeq(_is.readString(1, false));
        setType(_is.read(this.type, 2, false));
        setUid(_is.read(this.uid, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.type, "type");
        _ds.display(this.uid, "uid");
    }

    public String className() {
        return "topplayer.RelationshipTotalReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.RelationshipTotalReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a single byte array, which createFromParcel decodes again with
     * readFrom.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<RelationshipTotalReq> CREATOR = new Creator<RelationshipTotalReq>() {
        public RelationshipTotalReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream dataReader = new JceInputStream();
            dataReader.wrap(bytes);
            RelationshipTotalReq req = new RelationshipTotalReq();
            req.readFrom(dataReader);
            return req;
        }

        public RelationshipTotalReq[] newArray(int size) {
            return new RelationshipTotalReq[size];
        }
    };
}
