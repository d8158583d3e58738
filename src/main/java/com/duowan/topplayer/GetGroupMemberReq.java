/*
 * Builds a request for a single group member record, a JCE struct with the user id at tag 0, a
 * sequence string at tag 1 and the group id at tag 2. Unlike the list request, every tag here is
 * optional: writeTo skips a null tId or seq, and readFrom reads all three tags with the required
 * flag off. Parcel transport wraps the same JCE bytes in one array.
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
 * 获取群成员请求
 * </p>
 */
public class GetGroupMemberReq extends JceStruct implements Parcelable,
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
     * Runs the initial values through the setters, leaving a null tId, an empty seq and a zero
     * groupId.
     */
    public GetGroupMemberReq() {
        this.setTId(this.tId);
        this.setSeq(this.seq);
        this.setGroupId(this.groupId);
    }

    public GetGroupMemberReq(UserId tId, String seq, long groupId) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setGroupId(groupId);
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

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GetGroupMemberReq that = (GetGroupMemberReq) o;
        // Equality covers all three fields through JceUtil, and these match the fields that
        // hashCode combines.
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.seq, that.seq)
                && JceUtil.equals(this.groupId, that.groupId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.seq),
                JceUtil.hashCode(this.groupId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the super.clone() result, or null if it throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream rather than written. groupId is a
        // primitive, so it is always written at tag 2.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.seq) {
            _os.write(this.seq, 1);
        }
        _os.write(this.groupId, 2);
    }

    /**
     * A static UserId sample, made once on the first readFrom and reused as the type hint for tag
     * 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setSeq(_is.readString(1, false));
        // The required flag is false, so a missing tag 2 yields the current groupId as the
        // default. For a freshly constructed object that default is zero.
        this.setGroupId(_is.read(this.groupId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.groupId, "groupId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same parcel scheme as the other structs: the JCE bytes are written out here and
        // decoded again in CREATOR.createFromParcel.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGroupMemberReq> CREATOR = new Parcelable.Creator<GetGroupMemberReq>() {

        @Override
        public GetGroupMemberReq[] newArray(int size) {
            return new GetGroupMemberReq[size];
        }

        @Override
        public GetGroupMemberReq createFromParcel(Parcel source) {
            byte[] content = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(content);
            GetGroupMemberReq _t = new GetGroupMemberReq();
            _t.readFrom(_is);
            return _t;
        }
    };

    /**
     * Gives the short module-prefixed name; fullClassName returns the Java package path.
     */
    public String className() {
        return "topplayer.GetGroupMemberReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupMemberReq";
    }
}
