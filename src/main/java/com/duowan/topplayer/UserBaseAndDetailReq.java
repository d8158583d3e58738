/*
 * Carries a request that combines a user's base and detail data: a UserId, a TopUserInfo and a
 * sequence string. writeTo and readFrom encode these as JCE tags 0, 1 and 2. The Parcel support
 * wraps that encoding in one byte array and rebuilds the object through CREATOR and readFrom.
 * Static template objects for the two struct fields are shared by every instance and are created
 * on the first read.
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
 * 组合基础和明细数据，请求
 */
public class UserBaseAndDetailReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户ID
     */
    public UserId tId;
    
    /**
     * 用户数据
     */
    public TopUserInfo tInfo;
    
    /**
     * 请求标识符
     */
    public String seq;

    /**
     * Both struct fields default to null and seq to an empty string; the setters just store those
     * values again.
     */
    public UserBaseAndDetailReq() {
        this.tId = null;
        setTId(this.tId);
        this.tInfo = null;
        setTInfo(this.tInfo);
        this.seq = "";
        setSeq(this.seq);
    }

    /**
     * Defaults are assigned and then replaced by the arguments, so any null argument leaves its
     * field null and writeTo will skip that tag.
     */
    public UserBaseAndDetailReq(UserId tId, TopUserInfo tInfo, String seq) {
        this.tId = null;
        setTId(tId);
        this.tInfo = null;
        setTInfo(tInfo);
        this.seq = "";
        setSeq(seq);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public TopUserInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(TopUserInfo tInfo) {
        this.tInfo = tInfo;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * The getClass test excludes subclasses; after it, tId, tInfo and seq are compared in that
     * order through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserBaseAndDetailReq target = (UserBaseAndDetailReq)obj;
        if (!JceUtil.equals(this.tId, target.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.tInfo, target.tInfo)) {
            return false;
        }
        if (!JceUtil.equals(this.seq, target.seq)) {
            return false;
        }
        return true;
    }

    /**
     * For the hashes a, b and c of tId, tInfo and seq, Arrays.hashCode yields 29791 + 961a + 31b +
     * c. It covers the same fields as equals.
     */
    public int hashCode() {
        int[] wrap = new int[3];
        wrap[0] = JceUtil.hashCode(this.tId);
        wrap[1] = JceUtil.hashCode(this.tInfo);
        wrap[2] = JceUtil.hashCode(this.seq);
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
     * Tag numbers must agree with readFrom. Fields that are null are skipped rather than written,
     * so their tags are absent.
     */
    public void writeTo(JceOutputStream output) {
        UserId userId = this.tId;
        if (userId != null) {
            output.write(userId, 0);
        }
        TopUserInfo topUserInfo = this.tInfo;
        if (topUserInfo != null) {
            output.write(topUserInfo, 1);
        }
        String str = this.seq;
        if (str != null) {
            output.write(str, 2);
        }
    }

    /**
     * Each cached object serves only as the type template passed to input.read, and false marks
     * the tag as not required.
     */
    public void readFrom(JceInputStream input) {
        UserId userId = cache_tId;
        if (userId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) input.read(cache_tId, 0, false));
        TopUserInfo topUserInfo = cache_tInfo;
        if (topUserInfo == null) {
            cache_tInfo = new TopUserInfo();
        }
        setTInfo((TopUserInfo) input.read(cache_tInfo, 1, false));
        // In this request seq sits at tag 2, after the two structs.
        setSeq(input.readString(2, false));
    }

    public void display(StringBuilder out, int level) {
        JceDisplayer writer = new JceDisplayer(out, level);
        writer.display(this.tId, "tId");
        writer.display(this.tInfo, "tInfo");
        writer.display(this.seq, "seq");
    }

    /**
     * These templates are shared across all instances of this class, and readFrom fills them in on
     * first use.
     */
    static UserId cache_tId;
    static TopUserInfo cache_tInfo;
    
    public String fullClassName() {
        return "com.duowan.topplayer.UserBaseAndDetailReq";
    }

    public String className() {
        return "topplayer.UserBaseAndDetailReq";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument has no effect; one byte array carries the full JCE encoding.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<UserBaseAndDetailReq> CREATOR = new Creator<UserBaseAndDetailReq>() {
        @Override
        public UserBaseAndDetailReq createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the stored array is wrapped in a JCE stream, and readFrom
            // decodes it into a default-constructed instance.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UserBaseAndDetailReq ret = new UserBaseAndDetailReq();
            ret.readFrom(input);
            return ret;
        }

        @Override
        public UserBaseAndDetailReq[] newArray(int size) {
            return new UserBaseAndDetailReq[size];
        }
    };

}
