/*
 * Carries a request to remove a like from one comment, identified by a user id struct, a string id
 * and the comment's numeric id, and converts it to and from the Jce tagged binary form under tags
 * 0 to 2. writeTo and readFrom must keep the same tags, and writeToParcel and CREATOR pass those
 * encoded bytes through an Android Parcel.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TopDelCommentLikeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, so a fresh request leaves tag 0 out of the encoding until an id is set.
     */
    public UserId tId = null;
    public String sMomId = "";
    public long lCommentId = 0L;

    public TopDelCommentLikeReq() {
        setTId(this.tId);
        setSMomId(this.sMomId);
        setLCommentId(this.lCommentId);
    }

    /**
     * Setters only assign, so tId is kept by reference.
     */
    public TopDelCommentLikeReq(UserId tId, String sMomId, long lCommentId) {
        setTId(tId);
        setSMomId(sMomId);
        setLCommentId(lCommentId);
    }

    public String className() {
        return "topplayer.TopDelCommentLikeReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopDelCommentLikeReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSMomId() {
        return this.sMomId;
    }

    public void setSMomId(String sMomId) {
        this.sMomId = sMomId;
    }

    public long getLCommentId() {
        return this.lCommentId;
    }

    public void setLCommentId(long lCommentId) {
        this.lCommentId = lCommentId;
    }

    /**
     * Requires the exact same class, then compares all three fields with JceUtil.equals; hashCode
     * combines the same three, so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopDelCommentLikeReq topDelCommentLikeReq = (TopDelCommentLikeReq) obj;
        return JceUtil.equals(this.tId, topDelCommentLikeReq.tId) && JceUtil.equals(this.sMomId, topDelCommentLikeReq.sMomId) && JceUtil.equals(this.lCommentId, topDelCommentLikeReq.lCommentId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomId), JceUtil.hashCode(this.lCommentId)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone() raises CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    /**
     * tId and sMomId are skipped when null, while lCommentId is always written, even when it is 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 0);
        }
        String sMomId = this.sMomId;
        if (sMomId != null) {
            _os.write(sMomId, 1);
        }
        _os.write(this.lCommentId, 2);
    }

    // Prototype value handed to the decoder to read the nested id
    static UserId cache_tId;

    /**
     * sMomId is read with readString, and the comment id falls back to its current value when tag
     * 2 is absent.
     */
    @Override
    public void readFrom(JceInputStream is) {
        // The prototype is created on the first decode and then shared by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) is.read(cache_tId, 0, false));
        setSMomId(is.readString(1, false));
        setLCommentId(is.read(this.lCommentId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sMomId, "sMomId");
        displayer.display(this.lCommentId, "lCommentId");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<TopDelCommentLikeReq> CREATOR = new Creator<TopDelCommentLikeReq>() {
        @Override
        public TopDelCommentLikeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            TopDelCommentLikeReq topDelCommentLikeReq = new TopDelCommentLikeReq();
            topDelCommentLikeReq.readFrom(is);
            return topDelCommentLikeReq;
        }

        @Override
        public TopDelCommentLikeReq[] newArray(int size) {
            return new TopDelCommentLikeReq[size];
        }
    };
}
