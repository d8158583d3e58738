/*
 * Request to like a comment, carrying the requesting user, the related moment id, the comment id
 * and a unique request sequence string. It is encoded as a JCE struct with tags 0 to 3. The
 * Parcelable methods wrap the same encoding in one byte array, so writeTo, readFrom and CREATOR
 * must agree on the tags.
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

/**
 * 点赞
 */
public class TopAddCommentLikeReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes the JCE byte array that writeToParcel stored into a new instance.
     */
    public static final Parcelable.Creator<TopAddCommentLikeReq> CREATOR = new Parcelable.Creator<TopAddCommentLikeReq>() {
        public TopAddCommentLikeReq createFromParcel(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_buf);
            TopAddCommentLikeReq _r = new TopAddCommentLikeReq();
            _r.readFrom(_is);
            return _r;
        }

        public TopAddCommentLikeReq[] newArray(int size) {
            return new TopAddCommentLikeReq[size];
        }
    };
    /**
     * 请求用户id
     */
    public UserId tId = null;

    /**
     * 关联动态id
     */
    public String sMomId = "";

    /**
     * 评论id
     */
    public long lCommentId = (long) 0;

    /**
     * 唯一请求id
     */
    public String seq = "";

    /**
     * Leaves tId null, the two strings empty and lCommentId 0, since each setter receives the
     * field's initial value.
     */
    public TopAddCommentLikeReq() {
        this.setTId(tId);
        this.setSMomId(sMomId);
        this.setLCommentId(lCommentId);
        this.setSeq(seq);
    }

    public TopAddCommentLikeReq(UserId tId, String sMomId, long lCommentId, String seq) {
        this.setTId(tId);
        this.setSMomId(sMomId);
        this.setLCommentId(lCommentId);
        this.setSeq(seq);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSMomId() {
        return sMomId;
    }

    public void setSMomId(String sMomId) {
        this.sMomId = sMomId;
    }

    public long getLCommentId() {
        return lCommentId;
    }

    public void setLCommentId(long lCommentId) {
        this.lCommentId = lCommentId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Equal only for the exact same class with an equal user, moment id, comment id and seq, all
     * compared through JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (getClass() != _o.getClass())
            return false;
        TopAddCommentLikeReq _t = (TopAddCommentLikeReq) _o;
        if (!JceUtil.equals(tId, _t.tId))
            return false;
        if (!JceUtil.equals(sMomId, _t.sMomId))
            return false;
        if (!JceUtil.equals(lCommentId, _t.lCommentId))
            return false;
        if (!JceUtil.equals(seq, _t.seq))
            return false;
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sMomId),
                JceUtil.hashCode(lCommentId),
                JceUtil.hashCode(seq),
        });
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
        }
        return _o;
    }

    /**
     * lCommentId is always written at tag 2; tId, sMomId and seq are left out when null, so a
     * request without a user has no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (tId != null)
            _os.write(tId, 0);
        if (sMomId != null)
            _os.write(sMomId, 1);
        _os.write(lCommentId, 2);
        if (seq != null)
            _os.write(seq, 3);
    }

    /**
     * Static UserId shared by all instances, made once on the first readFrom and passed as the
     * type template for decoding tag 0.
     */
    static UserId cache_tId;

    /**
     * Reads the four tags as optional, in the order writeTo writes them; lCommentId's current
     * value is passed in as the default for its read.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null)
            cache_tId = new UserId();
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setSMomId(_is.readString(1, false));
        this.setLCommentId(_is.read(lCommentId, 2, false));
        this.setSeq(_is.readString(3, false));
    }

    /**
     * Writes each field under its name at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sMomId, "sMomId");
        _ds.display(lCommentId, "lCommentId");
        _ds.display(seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into one byte array; the flag is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.TopAddCommentLikeReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopAddCommentLikeReq";
    }
}
