/*
 * Holds the answer to a single member request: a sequence string at JCE tag 0, the member's
 * GroupMemberInfo at tag 1 and the group's GroupInfo at tag 2. All three are objects, which
 * writeTo skips when null and readFrom reads as optional. Parcelable support wraps that JCE
 * encoding in one byte array and decodes it again through readFrom.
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
 * 获取群成员请求回应
 * </p>
 */
public class GetGroupMemberRsp extends JceStruct implements Parcelable,
        Cloneable {

    /**
     * 流水号
     */
    public String seq = "";
    /**
     * 群成员信息
     */
    public GroupMemberInfo info = null;
    /**
     * 群结构信息
     */
    public GroupInfo groupInfo = null;

    /**
     * The initial state is an empty seq, a null info and a null groupInfo.
     */
    public GetGroupMemberRsp() {
        this.setSeq(this.seq);
        this.setInfo(this.info);
        this.setGroupInfo(this.groupInfo);
    }

    public GetGroupMemberRsp(String seq, GroupMemberInfo info,
                             GroupInfo groupInfo) {
        this.setSeq(seq);
        this.setInfo(info);
        this.setGroupInfo(groupInfo);
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public GroupMemberInfo getInfo() {
        return info;
    }

    public void setInfo(GroupMemberInfo info) {
        this.info = info;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GetGroupMemberRsp that = (GetGroupMemberRsp) o;
        // The nested info and groupInfo structs take part in equality, so two responses differ if
        // either nested struct differs.
        return JceUtil.equals(this.seq, that.seq)
                && JceUtil.equals(this.info, that.info)
                && JceUtil.equals(this.groupInfo, that.groupInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in tag order, the same fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.seq),
                JceUtil.hashCode(this.info),
                JceUtil.hashCode(this.groupInfo)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns super.clone(), or null when CloneNotSupportedException is caught.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when it is non-null. With no primitive fields, a response
        // whose three fields are all null writes nothing to the stream.
        if (null != this.seq) {
            _os.write(this.seq, 0);
        }
        if (null != this.info) {
            _os.write(this.info, 1);
        }
        if (null != this.groupInfo) {
            _os.write(this.groupInfo, 2);
        }
    }

    /**
     * Static samples for tags 1 and 2. They are created lazily on the first readFrom and shared by
     * all instances as type hints for the stream.
     */
    static GroupMemberInfo cache_info;
    static GroupInfo cache_groupInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSeq(_is.readString(0, false));
        if (null == cache_info) {
            cache_info = new GroupMemberInfo();
        }
        // Each nested read passes its sample and the false flag, so tags 1 and 2 may be absent
        // from the stream.
        this.setInfo((GroupMemberInfo) _is.read(cache_info, 1, false));
        if (null == cache_groupInfo) {
            cache_groupInfo = new GroupInfo();
        }
        this.setGroupInfo((GroupInfo) _is.read(cache_groupInfo, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seq, "seq");
        _ds.display(this.info, "info");
        _ds.display(this.groupInfo, "groupInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // One byte array holds the full JCE encoding; createFromParcel reads it with
        // createByteArray and decodes it into a fresh response.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGroupMemberRsp> CREATOR = new Parcelable.Creator<GetGroupMemberRsp>() {

        @Override
        public GetGroupMemberRsp[] newArray(int size) {
            return new GetGroupMemberRsp[size];
        }

        @Override
        public GetGroupMemberRsp createFromParcel(Parcel source) {
            byte[] content = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(content);
            GetGroupMemberRsp _t = new GetGroupMemberRsp();
            _t.readFrom(_is);
            return _t;
        }
    };

    /**
     * Gives the module-prefixed short name, alongside the package path returned by fullClassName.
     */
    public String className() {
        return "topplayer.GetGroupMemberRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupMemberRsp";
    }
}
