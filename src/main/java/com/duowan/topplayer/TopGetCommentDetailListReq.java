/*
 * Describes a request for a page of comment details: a UserId, a parent id, a moment id string, a
 * seed, an assess type, a uid and a comment level, mapped to JCE tags 0 to 6. writeTo skips only
 * the two reference fields when they are null. readFrom reads every tag as optional and passes
 * each primitive's current value as its default, so a missing tag leaves the prior value in place.
 * Parcel transport reuses that encoding as one byte array, and CREATOR decodes it into a freshly
 * defaulted instance.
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

public class TopGetCommentDetailListReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;

    /**
     * Starts at -1, as comLevel does. Both are always written, so -1 reaches the peer unless a
     * caller sets another value.
     */
    public long lParentId = -1;

    public String sMomId = "";

    public long lSeed = 0;

    /**
     * Defaults to the numeric value of CommType.NONE; as a plain int it accepts any value.
     */
    public int assess = CommType.NONE.value();

    public long uid = 0;

    public int comLevel = -1;

    /**
     * Re-applies each initializer value through its setter, so a new instance has null tId, empty
     * sMomId, lParentId and comLevel of -1, and zero seed and uid.
     */
    public TopGetCommentDetailListReq() {
        this.setTId(this.tId);
        this.setLParentId(this.lParentId);
        this.setSMomId(this.sMomId);
        this.setLSeed(this.lSeed);
        this.setAssess(this.assess);
        this.setUid(this.uid);
        this.setComLevel(this.comLevel);
    }

    /**
     * Stores all seven arguments as given, without checks; a null tId or sMomId is kept and later
     * skipped by writeTo.
     */
    public TopGetCommentDetailListReq(UserId tId, long lParentId, String sMomId, long lSeed, int assess, long uid, int comLevel) {
        this.setTId(tId);
        this.setLParentId(lParentId);
        this.setSMomId(sMomId);
        this.setLSeed(lSeed);
        this.setAssess(assess);
        this.setUid(uid);
        this.setComLevel(comLevel);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLParentId() {
        return this.lParentId;
    }

    public void setLParentId(long lParentId) {
        this.lParentId = lParentId;
    }

    public String getSMomId() {
        return this.sMomId;
    }

    public void setSMomId(String sMomId) {
        this.sMomId = sMomId;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public int getAssess() {
        return this.assess;
    }

    public void setAssess(int assess) {
        this.assess = assess;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getComLevel() {
        return this.comLevel;
    }

    public void setComLevel(int comLevel) {
        this.comLevel = comLevel;
    }

    public String className() {
        return "topplayer.TopGetCommentDetailListReq";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopGetCommentDetailListReq topGetCommentDetailListReq = (TopGetCommentDetailListReq) obj;
        // Equality covers all seven fields, and hashCode combines the same seven in the same
        // order.
        return JceUtil.equals(this.tId, topGetCommentDetailListReq.tId) && JceUtil.equals(this.lParentId, topGetCommentDetailListReq.lParentId) && JceUtil.equals(this.sMomId, topGetCommentDetailListReq.sMomId) && JceUtil.equals(this.lSeed, topGetCommentDetailListReq.lSeed) && JceUtil.equals(this.assess, topGetCommentDetailListReq.assess) && JceUtil.equals(this.uid, topGetCommentDetailListReq.uid) && JceUtil.equals(this.comLevel, topGetCommentDetailListReq.comLevel);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object)this.tId), JceUtil.hashCode(this.lParentId), JceUtil.hashCode((Object)this.sMomId), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.assess), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.comLevel)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy from Object.clone: the primitives are copied, but tId still refers to
            // the same UserId object.
            return super.clone();
        }
        catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // Only tId and sMomId can be null, and they are skipped; the five primitives are always
        // written. Example: a default instance encodes tags 1 to 6 with lParentId -1, lSeed 0,
        // NONE's value, uid 0 and comLevel -1.
        if (this.tId != null) {
            store.write((JceStruct) this.tId, 0);
        }
        store.write(this.lParentId, 1);
        if (this.sMomId != null) {
            store.write(this.sMomId, 2);
        }
        store.write(this.lSeed, 3);
        store.write(this.assess, 4);
        store.write(this.uid, 5);
        store.write(this.comLevel, 6);
    }

    /**
     * Prototype that gives the reader the struct type for tag 0; built once on the first readFrom
     * call and shared across instances.
     */
    static UserId cacheTId;

    static int cacheAssess;

    @Override
    public void readFrom(JceInputStream reader) {
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        this.setTId((UserId) reader.read((JceStruct) cacheTId, 0, false));
        // Each primitive read passes the field's current value as the default, so an absent tag
        // keeps that value. Decoding into a default instance therefore yields lParentId -1 and
        // comLevel -1 when tags 1 and 6 are missing.
        this.setLParentId(reader.read(this.lParentId, 1, false));
        this.setSMomId(reader.readString(2, false));
        this.setLSeed(reader.read(this.lSeed, 3, false));
        this.setAssess(reader.read(this.assess, 4, false));
        this.setUid(reader.read(this.uid, 5, false));
        this.setComLevel(reader.read(this.comLevel, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int n) {
        JceDisplayer displayer = new JceDisplayer(sb, n);
        displayer.display((JceStruct) this.tId, "tId");
        displayer.display(this.lParentId, "lParentId");
        displayer.display(this.sMomId, "sMomId");
        displayer.display(this.lSeed, "lSeed");
        displayer.display(this.assess, "assess");
        displayer.display(this.uid, "uid");
        displayer.display(this.comLevel, "comLevel");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Wraps the writeTo encoding in a single byte array; createFromParcel must read exactly
        // that array back.
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        parcel.writeByteArray(store.toByteArray());
    }

    public static final Creator<TopGetCommentDetailListReq> CREATOR = new Creator<TopGetCommentDetailListReq>() {
        @Override
        public TopGetCommentDetailListReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel through readFrom into a
            // default-constructed instance, so any missing tags keep the constructor defaults.
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream reader = new JceInputStream();
            reader.wrap(createByteArray);
            final TopGetCommentDetailListReq topGetCommentDetailListReq = new TopGetCommentDetailListReq();
            topGetCommentDetailListReq.readFrom(reader);
            return topGetCommentDetailListReq;
        }

        @Override
        public TopGetCommentDetailListReq[] newArray(int n) {
            return new TopGetCommentDetailListReq[n];
        }
    };

    public String fullClassName() {
        return "com.duowan.topplayer.TopGetCommentDetailListReq";
    }
}
