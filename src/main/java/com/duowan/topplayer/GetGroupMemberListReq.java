/*
 * Builds a request for a page of a group's member list, carried as a JCE struct with four tagged
 * fields: the user id at tag 0, a sequence string at tag 1, the group id at tag 2 and a seed at
 * tag 3. writeTo and readFrom must use the same tag numbers. The Parcelable methods reuse them by
 * wrapping the whole JCE encoding in one byte array. equals, hashCode and display walk the same
 * four fields in tag order.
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
 * <p>
 * 获取群成员列表
 * </p>
 */
public class GetGroupMemberListReq extends JceStruct implements Parcelable,
        Cloneable {

    /**
     * 用户信息
     */
    public UserId tId = null;
    /**
     * 流水号
     */
    public String seq = "";
    /**
     * 群ID
     */
    public long groupId = 0L;
    /**
     * 获取列表的种子
     */
    public long seed = 0L;

    /**
     * Passes each field's initial value through its setter, so a new request starts with a null
     * tId, an empty seq and zero for both longs.
     */
    public GetGroupMemberListReq() {
        this.setTId(this.tId);
        this.setSeq(this.seq);
        this.setGroupId(this.groupId);
        this.setSeed(this.seed);
    }

    public GetGroupMemberListReq(UserId tId, String seq,
                                 long groupId, long seed) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setGroupId(groupId);
        this.setSeed(seed);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GetGroupMemberListReq that = (GetGroupMemberListReq) o;
        // Compares field by field through JceUtil, so two requests that both have a null tId and
        // equal other fields are equal.
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.seq, that.seq)
                && JceUtil.equals(this.groupId, that.groupId)
                && JceUtil.equals(this.seed, that.seed);
    }

    @Override
    public int hashCode() {
        // Combines the four JceUtil hashes in tag order with Arrays.hashCode; these are the same
        // fields that equals compares, so equal requests hash the same.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.seq),
                JceUtil.hashCode(this.groupId),
                JceUtil.hashCode(this.seed)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The result comes from super.clone(); if that throws CloneNotSupportedException, the
            // method returns null instead.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when set, and readFrom reads tag 0 as not required. seq and the two
        // longs are always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.seq, 1);
        _os.write(this.groupId, 2);
        _os.write(this.seed, 3);
    }

    /**
     * A static sample UserId, created on the first readFrom and then shared by every later read as
     * the type hint for tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        // Tags 1 to 3 are read with the required flag true, so the stream must carry seq, groupId
        // and seed. For the longs, the current field value is the default handed to the stream.
        this.setSeq(_is.readString(1, true));
        this.setGroupId(_is.read(this.groupId, 2, true));
        this.setSeed(_is.read(this.seed, 3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.groupId, "groupId");
        _ds.display(this.seed, "seed");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the full JCE encoding as one byte array, which createFromParcel reads back with
        // createByteArray and decodes with readFrom.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGroupMemberListReq> CREATOR = new Parcelable.Creator<GetGroupMemberListReq>() {

        @Override
        public GetGroupMemberListReq[] newArray(int size) {
            return new GetGroupMemberListReq[size];
        }

        @Override
        public GetGroupMemberListReq createFromParcel(Parcel source) {
            byte[] content = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(content);
            GetGroupMemberListReq _t = new GetGroupMemberListReq();
            _t.readFrom(_is);
            return _t;
        }
    };

    /**
     * Gives the short name with the topplayer module prefix, while fullClassName gives the Java
     * package path.
     */
    public String className() {
        return "topplayer.GetGroupMemberListReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupMemberListReq";
    }
}
