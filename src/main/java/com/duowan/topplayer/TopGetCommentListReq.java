/*
 * Carries ten request fields and converts them between three forms: a JCE tag stream, a text dump
 * and an Android Parcel. writeTo and readFrom must give each field the same tag, from 0 for tId
 * through 9 for version. The Parcel path reuses both methods by storing the whole JCE encoding as
 * one byte array, so changing a tag or a field type changes both paths at once. equals and
 * hashCode cover the same ten fields. readFrom also relies on the static cache_tId, which is
 * created on first use and shared by every instance.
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

public class TopGetCommentListReq extends JceStruct implements Parcelable, Cloneable {
    static int cache_assess;

    /**
     * Null by default, and writeTo then leaves out tag 0 entirely rather than writing an empty
     * value.
     */
    public UserId tId = null;
    /**
     * This -1, like the -1 in comLevel and lTopCommId, is what a fresh instance puts under its
     * tag, because writeTo always writes primitive fields.
     */
    public long lParentId = -1;
    public String sMomId = "";
    public long lSeed = 0;
    public int assess = CommType.NONE.value();
    public long uid = 0;
    public int comLevel = -1;
    public long lTopCommId = -1;
    public String seq = "";
    public int version = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance keeps the declared
     * defaults (tId null, lParentId -1, sMomId empty, and so on). The calls change nothing, and
     * every assignment still goes through a setter.
     */
    public TopGetCommentListReq() {
        setTId(this.tId);
        setLParentId(this.lParentId);
        setSMomId(this.sMomId);
        setLSeed(this.lSeed);
        setAssess(this.assess);
        setUid(this.uid);
        setComLevel(this.comLevel);
        setLTopCommId(this.lTopCommId);
        setSeq(this.seq);
        setVersion(this.version);
    }

    /**
     * Assigns every field through its setter with no checks. A null string or a null tId is stored
     * as given, and writeTo later skips it.
     */
    public TopGetCommentListReq(UserId tId2, long lParentId2, String sMomId2, long lSeed2, int assess2, long uid2, int comLevel2, long lTopCommId2, String seq2, int version2) {
        setTId(tId2);
        setLParentId(lParentId2);
        setSMomId(sMomId2);
        setLSeed(lSeed2);
        setAssess(assess2);
        setUid(uid2);
        setComLevel(comLevel2);
        setLTopCommId(lTopCommId2);
        setSeq(seq2);
        setVersion(version2);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public long getLParentId() {
        return this.lParentId;
    }

    public void setLParentId(long lParentId2) {
        this.lParentId = lParentId2;
    }

    public String getSMomId() {
        return this.sMomId;
    }

    public void setSMomId(String sMomId2) {
        this.sMomId = sMomId2;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed2) {
        this.lSeed = lSeed2;
    }

    public int getAssess() {
        return this.assess;
    }

    public void setAssess(int assess2) {
        this.assess = assess2;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid2) {
        this.uid = uid2;
    }

    public int getComLevel() {
        return this.comLevel;
    }

    public void setComLevel(int comLevel2) {
        this.comLevel = comLevel2;
    }

    public long getLTopCommId() {
        return this.lTopCommId;
    }

    public void setLTopCommId(long lTopCommId2) {
        this.lTopCommId = lTopCommId2;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq2) {
        this.seq = seq2;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version2) {
        this.version = version2;
    }

    /**
     * Two objects are equal only when they have exactly the same runtime class and all ten fields
     * match under JceUtil.equals. An instance of a subclass therefore never equals an instance of
     * this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TopGetCommentListReq _o = (TopGetCommentListReq) o;
        if (JceUtil.equals(this.tId, _o.tId) && JceUtil.equals(this.lParentId, _o.lParentId) && JceUtil.equals(this.sMomId, _o.sMomId) && JceUtil.equals(this.lSeed, _o.lSeed) && JceUtil.equals(this.assess, _o.assess) && JceUtil.equals(this.uid, _o.uid) && JceUtil.equals(this.comLevel, _o.comLevel) && JceUtil.equals(this.lTopCommId, _o.lTopCommId) && JceUtil.equals(this.seq, _o.seq) && JceUtil.equals(this.version, _o.version)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same ten fields that equals compares, each through JceUtil.hashCode, then
     * combines them with Arrays.hashCode, so equal requests give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lParentId), JceUtil.hashCode(this.sMomId), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.assess), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.comLevel), JceUtil.hashCode(this.lTopCommId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.version)});
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException, so a
     * caller can receive null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Object fields are written only when non-null, and primitives are always written. Example: a
     * fresh instance writes tags 1 to 9, since the empty strings in sMomId and seq still count as
     * non-null, but it writes no tag 0 because tId is null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lParentId, 1);
        if (this.sMomId != null) {
            _os.write(this.sMomId, 2);
        }
        _os.write(this.lSeed, 3);
        _os.write(this.assess, 4);
        _os.write(this.uid, 5);
        _os.write(this.comLevel, 6);
        _os.write(this.lTopCommId, 7);
        if (this.seq != null) {
            _os.write(this.seq, 8);
        }
        _os.write(this.version, 9);
    }

    /**
     * Appends each field with its name to the builder through a JceDisplayer at indent level
     * _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lParentId, "lParentId");
        _ds.display(this.sMomId, "sMomId");
        _ds.display(this.lSeed, "lSeed");
        _ds.display(this.assess, "assess");
        _ds.display(this.uid, "uid");
        _ds.display(this.comLevel, "comLevel");
        _ds.display(this.lTopCommId, "lTopCommId");
        _ds.display(this.seq, "seq");
        _ds.display(this.version, "version");
    }

    static UserId cache_tId;

    /**
     * Reads every tag as optional, with false as the last argument. Each primitive field passes
     * its current value, which in an instance from the no-arg constructor is its declared default.
     * The two strings come from readString, which takes no such value.
     */
    public void readFrom(JceInputStream _is) {
        // Template instance that tells the reader which struct type to decode
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLParentId(_is.read(this.lParentId, 1, false));
        setSMomId(_is.readString(2, false));
        setLSeed(_is.read(this.lSeed, 3, false));
        setAssess(_is.read(this.assess, 4, false));
        setUid(_is.read(this.uid, 5, false));
        setComLevel(_is.read(this.comLevel, 6, false));
        setLTopCommId(_is.read(this.lTopCommId, 7, false));
        setSeq(_is.readString(8, false));
        setVersion(_is.read(this.version, 9, false));
    }

    /**
     * Returning 0 states that the flattened form holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the whole struct as one JCE-encoded byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopGetCommentListReq";
    }

    /**
     * Same name as fullClassName, without the leading com.duowan package part.
     */
    public String className() {
        return "topplayer.TopGetCommentListReq";
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TopGetCommentListReq> CREATOR = new Parcelable.Creator<TopGetCommentListReq>() {
        public TopGetCommentListReq[] newArray(int size) {
            return new TopGetCommentListReq[size];
        }

        // Decodes into a fresh no-arg instance, so readFrom starts from the declared defaults
        // before reading the tags present in the bytes.
        public TopGetCommentListReq createFromParcel(Parcel source) {
            byte[] byt = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(byt);
            TopGetCommentListReq o = new TopGetCommentListReq();
            o.readFrom(_is);
            return o;
        }
    };
}
