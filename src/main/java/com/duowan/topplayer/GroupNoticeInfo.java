package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GroupNoticeInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GroupNoticeInfo> CREATOR = new Parcelable.Creator<GroupNoticeInfo>() {
        @Override
        public GroupNoticeInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            GroupNoticeInfo result = new GroupNoticeInfo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GroupNoticeInfo[] newArray(int i) {
            return new GroupNoticeInfo[i];
        }
    };
    /**
     * Shared prototype passed to the stream when decoding tag 1; created lazily on the first
     * readFrom and reused by every instance after that.
     */
    static GroupInfo cache_groupInfo;
    static int cache_type;
    public GroupInfo groupInfo = null;
    public long sendTime = 0;
    /**
     * Defaults to NONE's code, 0; other codes are stored as plain ints and are not checked against
     * GroupNoticeEnum.
     */
    public int type = GroupNoticeEnum.NONE.value();
    public long uid = 0;

    /**
     * Routes the field defaults through the setters so both constructors assign fields the same
     * way.
     */
    public GroupNoticeInfo() {
        setUid(this.uid);
        setGroupInfo(this.groupInfo);
        setType(this.type);
        setSendTime(this.sendTime);
    }

    public GroupNoticeInfo(long uid, GroupInfo groupInfo, int type, long sendTime) {
        setUid(uid);
        setGroupInfo(groupInfo);
        setType(type);
        setSendTime(sendTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupNoticeInfo _o = (GroupNoticeInfo) o;
        if (!JceUtil.equals(this.uid, _o.uid) || !JceUtil.equals(this.groupInfo, _o.groupInfo) || !JceUtil.equals(this.type, _o.type) || !JceUtil.equals(this.sendTime, _o.sendTime)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GroupNoticeInfo";
    }

    public GroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public int getType() {
        return this.type;
    }

    public long getUid() {
        return this.uid;
    }

    @Override
    public int hashCode() {
        // Combines hashes of the same four fields that equals compares, so equal notices hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.groupInfo), JceUtil.hashCode(this.type), JceUtil.hashCode(this.sendTime)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value with the tag and false, marking every field
        // optional; fields are read in the same tag order writeTo uses.
        setUid(_is.read(this.uid, 0, false));
        if (cache_groupInfo == null) {
            cache_groupInfo = new GroupInfo();
        }
        setGroupInfo((GroupInfo) _is.read((JceStruct) cache_groupInfo, 1, false));
        setType(_is.read(this.type, 2, false));
        setSendTime(_is.read(this.sendTime, 3, false));
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        // groupInfo is the only field that can be null, so tag 1 is omitted when it is unset; uid,
        // type and sendTime are always written, even when 0.
        GroupInfo groupInfo = this.groupInfo;
        if (groupInfo != null) {
            _os.write((JceStruct) groupInfo, 1);
        }
        _os.write(this.type, 2);
        _os.write(this.sendTime, 3);
    }

    public String className() {
        return "topplayer.GroupNoticeInfo";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone refers to the same GroupInfo
            // object; changes made through one are visible through the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display((JceStruct) this.groupInfo, "groupInfo");
        _ds.display(this.type, "type");
        _ds.display(this.sendTime, "sendTime");
    }
}
