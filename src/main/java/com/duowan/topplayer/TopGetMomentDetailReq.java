/*
 * Carries three fields, tId, sMomid and seq, and converts them between a JCE tag stream using tags
 * 0, 1 and 2, a text dump and an Android Parcel. writeToParcel and CREATOR reuse writeTo and
 * readFrom by passing the full JCE encoding as one byte array, so the tags must stay the same on
 * both sides. readFrom relies on a static UserId template that all instances share.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class TopGetMomentDetailReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, so a fresh request encodes no tag 0.
     */
    public UserId tId = null;
    public String sMomid = "";
    public String seq = "";

    /**
     * Each setter gets the field's own initializer, which leaves tId null and both strings empty.
     */
    public TopGetMomentDetailReq() {
        setTId(this.tId);
        setSMomid(this.sMomid);
        setSeq(this.seq);
    }

    public TopGetMomentDetailReq(UserId tId2, String sMomid2, String seq2) {
        setTId(tId2);
        setSMomid(sMomid2);
        setSeq(seq2);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public String getSMomid() {
        return this.sMomid;
    }

    public void setSMomid(String sMomid2) {
        this.sMomid = sMomid2;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq2) {
        this.seq = seq2;
    }

    /**
     * Equal only for the same runtime class with tId, sMomid and seq all equal under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TopGetMomentDetailReq _o = (TopGetMomentDetailReq) o;
        if (JceUtil.equals(this.tId, _o.tId) && JceUtil.equals(this.sMomid, _o.sMomid) && JceUtil.equals(this.seq, _o.seq)) {
            return true;
        }
        return false;
    }

    /**
     * Built from the same three fields as equals, so hashes stay consistent with it.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomid), JceUtil.hashCode(this.seq)});
    }

    /**
     * Gives null rather than an exception if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Every field here is an object and is skipped when null. A fresh instance writes only tags 1
     * and 2, each holding an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sMomid != null) {
            _os.write(this.sMomid, 1);
        }
        if (this.seq != null) {
            _os.write(this.seq, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sMomid, "sMomid");
        _ds.display(this.seq, "seq");
    }

    static UserId cache_tId;

    /**
     * All three tags are optional reads, with false as the last argument. tId is decoded through
     * the shared cache_tId template, which is created on the first call.
     */
    public void readFrom(JceInputStream _is) {
        // Template instance that tells the reader which struct type to decode
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSMomid(_is.readString(1, false));
        setSeq(_is.readString(2, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel gets one byte array holding the whole JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopGetMomentDetailReq";
    }

    public String className() {
        return "topplayer.TopGetMomentDetailReq";
    }

    public static final Parcelable.Creator<TopGetMomentDetailReq> CREATOR = new Parcelable.Creator<TopGetMomentDetailReq>() {
        public TopGetMomentDetailReq[] newArray(int size) {
            return new TopGetMomentDetailReq[size];
        }

        // Reads back the byte array written by writeToParcel and decodes it into a new instance
        // through readFrom.
        public TopGetMomentDetailReq createFromParcel(Parcel source) {
            byte[] byt = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(byt);
            TopGetMomentDetailReq o = new TopGetMomentDetailReq();
            o.readFrom(_is);
            return o;
        }
    };
}
