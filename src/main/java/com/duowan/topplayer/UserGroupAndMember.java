/*
 * Pairs the group a user belongs to with that user's membership record in the group. It moves as
 * JCE tags 0 and 1 or through an Android Parcel. writeTo skips either field when it is null, and
 * readFrom restores both through their setters. It passes shared static templates to the stream,
 * and those are created on the first read. The Parcel path wraps the JCE encoding in one byte
 * array, and CREATOR decodes it back through readFrom on a default-constructed instance.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户所在组，以及组成员身份
 */
public class UserGroupAndMember extends JceStruct implements Parcelable, Cloneable {


    /**
     * 用户所在组
     */
    public GroupInfo groupInfo;


    /**
     * Written and read as tag 1, after groupInfo at tag 0.
     */
    public GroupMemberInfo groupMemberInfo;

    /**
     * Both fields default to null, and the setters store null again.
     */
    public UserGroupAndMember() {
        this.groupInfo = null;
        setGroupInfo(this.groupInfo);
        this.groupMemberInfo = null;
        setGroupMemberInfo(this.groupMemberInfo);
    }

    /**
     * The null defaults are replaced by the arguments; a null argument stays null, and writeTo
     * then leaves that tag out.
     */
    public UserGroupAndMember(GroupInfo groupInfo, GroupMemberInfo groupMemberInfo) {
        this.groupInfo = null;
        setGroupInfo(groupInfo);
        this.groupMemberInfo = null;
        setGroupMemberInfo(groupMemberInfo);
    }

    public GroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    /**
     * 用户所在组
     */
    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public GroupMemberInfo getGroupMemberInfo() {
        return this.groupMemberInfo;
    }

    public void setGroupMemberInfo(GroupMemberInfo groupMemberInfo) {
        this.groupMemberInfo = groupMemberInfo;
    }

    /**
     * The getClass check means a subclass instance is never equal; groupInfo and then
     * groupMemberInfo are compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserGroupAndMember target = (UserGroupAndMember)obj;
        if (!JceUtil.equals(this.groupInfo, target.groupInfo)) {
            return false;
        }
        if (!JceUtil.equals(this.groupMemberInfo, target.groupMemberInfo)) {
            return false;
        }
        return true;
    }

    /**
     * With the two field hashes a and b, Arrays.hashCode gives 961 + 31a + b. It is built from the
     * same fields that equals checks.
     */
    public int hashCode() {
        int[] wrap = new int[2];
        wrap[0] = JceUtil.hashCode(this.groupInfo);
        wrap[1] = JceUtil.hashCode(this.groupMemberInfo);
        return Arrays.hashCode(wrap);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The tags used here must match readFrom, and a null field is skipped, so its tag is absent
     * from the encoding.
     */
    public void writeTo(JceOutputStream output) {
        GroupInfo groupInfo = this.groupInfo;
        if (groupInfo != null) {
            output.write(groupInfo, 0);
        }
        GroupMemberInfo groupMemberInfo = this.groupMemberInfo;
        if (groupMemberInfo != null) {
            output.write(groupMemberInfo, 1);
        }
    }

    /**
     * Each cached object is only the type template given to input.read, and false marks both tags
     * as not required.
     */
    public void readFrom(JceInputStream input) {
        GroupInfo groupInfo = cache_groupInfo;
        if (groupInfo == null) {
            cache_groupInfo = new GroupInfo();
        }
        setGroupInfo((GroupInfo) input.read(cache_groupInfo, 0, false));
        GroupMemberInfo groupMemberInfo = cache_groupMemberInfo;
        if (groupMemberInfo == null) {
            cache_groupMemberInfo = new GroupMemberInfo();
        }
        setGroupMemberInfo((GroupMemberInfo) input.read(cache_groupMemberInfo, 1, false));
    }

    public void display(StringBuilder out, int level) {
        JceDisplayer writer = new JceDisplayer(out, level);
        writer.display(this.groupInfo, "groupInfo");
        writer.display(this.groupMemberInfo, "groupMemberInfo");
    }

    /**
     * These templates are static, so every instance of this class shares them; readFrom creates
     * each one on first use.
     */
    static GroupInfo cache_groupInfo;
    static GroupMemberInfo cache_groupMemberInfo;
    
    public String fullClassName() {
        return "com.duowan.topplayer.UserGroupAndMember";
    }

    public String className() {
        return "topplayer.UserGroupAndMember";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags value is not used; one byte array carries the whole JCE encoding.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<UserGroupAndMember> CREATOR = new Creator<UserGroupAndMember>() {
        @Override
        public UserGroupAndMember createFromParcel(Parcel source) {
            // Reverses writeToParcel: the stored array is wrapped in a JCE stream and decoded into
            // a new instance whose two fields start as null.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UserGroupAndMember ret = new UserGroupAndMember();
            ret.readFrom(input);
            return ret;
        }

        @Override
        public UserGroupAndMember[] newArray(int size) {
            return new UserGroupAndMember[size];
        }
    };

}
