/*
 * Holds the answer to a member list request: a sequence string at JCE tag 0, a list of
 * GroupMemberInfo at tag 1 and a seed at tag 3. No tag 2 is used. writeTo and readFrom share these
 * tag numbers, so a peer decoding this struct depends on them staying as they are. The Parcel form
 * is the same JCE encoding held in one byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>
 * 获取群成员列表回应
 * </p>
 */
public class GetGroupMemberListRsp extends JceStruct implements Parcelable,
        Cloneable {

    /**
     * 流水号
     */
    public String seq = "";
    /**
     * 列表
     */
    public ArrayList<GroupMemberInfo> list = null;
    /**
     * 种子
     */
    public long seed = 0L;

    public GetGroupMemberListRsp() {
        this.setSeq(this.seq);
        // The list starts null rather than empty, so code reading a fresh response has to check it
        // before iterating.
        this.setList(this.list);
        this.setSeed(this.seed);
    }

    public GetGroupMemberListRsp(String seq, ArrayList<GroupMemberInfo> list,
                                 long seed) {
        this.setSeq(seq);
        this.setList(list);
        this.setSeed(seed);
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public ArrayList<GroupMemberInfo> getList() {
        return list;
    }

    public void setList(ArrayList<GroupMemberInfo> list) {
        this.list = list;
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
        GetGroupMemberListRsp that = (GetGroupMemberListRsp) o;
        // JceUtil compares the lists as well, so two responses are equal only when their member
        // lists match along with seq and seed.
        return JceUtil.equals(this.seq, that.seq)
                && JceUtil.equals(this.list, that.list)
                && JceUtil.equals(this.seed, that.seed);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.seq),
                JceUtil.hashCode(this.list),
                JceUtil.hashCode(this.seed)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // seq and list are written only when non-null, while seed is always written. It goes to
        // tag 3, skipping tag 2.
        if (null != this.seq) {
            _os.write(this.seq, 0);
        }
        if (null != this.list) {
            _os.write(this.list, 1);
        }
        _os.write(this.seed, 3);
    }

    /**
     * A static sample list holding one empty GroupMemberInfo. It is built on the first readFrom
     * and reused afterwards, and its element tells the stream what type to decode each entry of
     * tag 1 into.
     */
    static ArrayList<GroupMemberInfo> cache_list;

    @Override
    public void readFrom(JceInputStream _is) {
        // seq and list are read as optional (false), while the seed at tag 3 is read as required.
        this.setSeq(_is.readString(0, false));
        if (null == cache_list) {
            cache_list = new ArrayList<>();
            GroupMemberInfo _tmp_0 = new GroupMemberInfo();
            cache_list.add(_tmp_0);
        }
        // The cast to ArrayList<GroupMemberInfo> is unchecked; the element type comes only from
        // the sample list passed in.
        this.setList((ArrayList<GroupMemberInfo>) _is.read((Object) cache_list, 1, false));
        this.setSeed(_is.read(this.seed, 3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seq, "seq");
        _ds.display(this.list, "list");
        _ds.display(this.seed, "seed");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel body is the JCE encoding as one byte array, which CREATOR reads back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGroupMemberListRsp> CREATOR = new Parcelable.Creator<GetGroupMemberListRsp>() {

        @Override
        public GetGroupMemberListRsp[] newArray(int size) {
            return new GetGroupMemberListRsp[size];
        }

        @Override
        public GetGroupMemberListRsp createFromParcel(Parcel source) {
            // createByteArray takes back the array written by writeToParcel, and readFrom then
            // fills a fresh default response from it.
            byte[] content = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(content);
            GetGroupMemberListRsp _t = new GetGroupMemberListRsp();
            _t.readFrom(_is);
            return _t;
        }
    };

    public String className() {
        return "topplayer.GetGroupMemberListRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupMemberListRsp";
    }
}
