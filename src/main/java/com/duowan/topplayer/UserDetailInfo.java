/*
 * Holds one user's detail values, two longs (id and uid) and a user group int, and moves them as
 * JCE tagged bytes or through an Android Parcel. Unlike the structs that embed it, every field is
 * a primitive, so writeTo always emits all three tags, 0 to 2. readFrom reads the same tags back,
 * passing each field's current value to the stream as its fallback. The Parcel path stores that
 * encoding as one byte array, and CREATOR decodes it into a fresh instance.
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
 * 用户明细数据
 */
public class UserDetailInfo extends JceStruct implements Parcelable, Cloneable {

    public long id;
    
    public long uid;
    
    /**
     * 用户分组
     */
    public int userGroup;

    /**
     * All three fields start at zero; the setter calls store the same zeros again.
     */
    public UserDetailInfo() {
        this.id = 0L;
        setId(this.id);
        this.uid = 0L;
        setUid(this.uid);
        this.userGroup = 0;
        setUserGroup(this.userGroup);
    }

    /**
     * The zero defaults are replaced straight away by the arguments through the setters.
     */
    public UserDetailInfo(long id, long uid, int userGroup) {
        this.id = 0L;
        setId(id);
        this.uid = 0L;
        setUid(uid);
        this.userGroup = 0;
        setUserGroup(userGroup);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getUserGroup() {
        return this.userGroup;
    }

    public void setUserGroup(int userGroup) {
        this.userGroup = userGroup;
    }

    /**
     * The getClass test excludes subclasses; id, uid and userGroup are then compared through
     * JceUtil.equals in that order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserDetailInfo target = (UserDetailInfo)obj;
        if (!JceUtil.equals(this.id, target.id)) {
            return false;
        }
        if (!JceUtil.equals(this.uid, target.uid)) {
            return false;
        }
        if (!JceUtil.equals(this.userGroup, target.userGroup)) {
            return false;
        }
        return true;
    }

    /**
     * For field hashes a, b and c, Arrays.hashCode yields 29791 + 961a + 31b + c. It covers the
     * same three fields as equals.
     */
    public int hashCode() {
        int[] wrap = new int[3];
        wrap[0] = JceUtil.hashCode(this.id);
        wrap[1] = JceUtil.hashCode(this.uid);
        wrap[2] = JceUtil.hashCode(this.userGroup);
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
     * Primitives cannot be null, so there is no skip check: a default instance still writes three
     * tags that each hold zero.
     */
    public void writeTo(JceOutputStream output) {
        output.write(this.id, 0);
        output.write(this.uid, 1);
        output.write(this.userGroup, 2);
    }

    /**
     * Each read gets the field's current value as its default and false as not required, so a
     * fresh instance holds zero for any tag the stream lacks.
     */
    public void readFrom(JceInputStream input) {
        setId(input.read(this.id, 0, false));
        setUid(input.read(this.uid, 1, false));
        setUserGroup(input.read(this.userGroup, 2, false));
    }

    public void display(StringBuilder out, int level) {
        JceDisplayer writer = new JceDisplayer(out, level);
        writer.display(this.id, "id");
        writer.display(this.uid, "uid");
        writer.display(this.userGroup, "userGroup");
    }

    
    public String fullClassName() {
        return "com.duowan.topplayer.UserDetailInfo";
    }

    public String className() {
        return "topplayer.UserDetailInfo";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored; the struct is stored as one byte array that holds its JCE
        // encoding.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<UserDetailInfo> CREATOR = new Creator<UserDetailInfo>() {
        @Override
        public UserDetailInfo createFromParcel(Parcel source) {
            // Reads back the array from writeToParcel, wraps it and decodes it into a new instance
            // whose fields start at zero.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UserDetailInfo ret = new UserDetailInfo();
            ret.readFrom(input);
            return ret;
        }

        @Override
        public UserDetailInfo[] newArray(int size) {
            return new UserDetailInfo[size];
        }
    };

}
