/*
 * Carries the reply with a user's combined base and detail data: a UserId, a TopUserInfo, an error
 * message and a sequence string. writeTo and readFrom map these to JCE tags 0 through 3 in that
 * order. Parcel transport reuses the same pair by storing the encoding as one byte array and
 * decoding it in CREATOR. Static templates for the two struct fields are shared by every instance
 * and are created lazily by readFrom.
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
 * 组合基础和明细数据，响应
 */
public class UserBaseAndDetailRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户ID
     */
    public UserId tId;
    
    /**
     * 用户数据
     */
    public TopUserInfo tInfo;
    
    /**
     * 错误消息
     */
    public String sErrorMsg;
    
    /**
     * 请求标识符
     */
    public String seq;

    /**
     * The struct fields start as null and both strings as empty; each setter stores the same value
     * again.
     */
    public UserBaseAndDetailRsp() {
        this.tId = null;
        setTId(this.tId);
        this.tInfo = null;
        setTInfo(this.tInfo);
        this.sErrorMsg = "";
        setSErrorMsg(this.sErrorMsg);
        this.seq = "";
        setSeq(this.seq);
    }

    /**
     * The arguments overwrite the defaults, so a null argument ends up in the field and writeTo
     * will omit its tag.
     */
    public UserBaseAndDetailRsp(UserId tId, TopUserInfo tInfo, String sErrorMsg, String seq) {
        this.tId = null;
        setTId(tId);
        this.tInfo = null;
        setTInfo(tInfo);
        this.sErrorMsg = "";
        setSErrorMsg(sErrorMsg);
        this.seq = "";
        setSeq(seq);
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * 用户ID
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public TopUserInfo getTInfo() {
        return this.tInfo;
    }

    /**
     * 用户数据
     */
    public void setTInfo(TopUserInfo tInfo) {
        this.tInfo = tInfo;
    }

    public String getSErrorMsg() {
        return this.sErrorMsg;
    }

    /**
     * 错误消息
     */
    public void setSErrorMsg(String sErrorMsg) {
        this.sErrorMsg = sErrorMsg;
    }

    public String getSeq() {
        return this.seq;
    }

    /**
     * 请求标识符
     */
    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Subclasses never compare equal because of the getClass check; the four fields are then
     * compared in declaration order through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserBaseAndDetailRsp target = (UserBaseAndDetailRsp)obj;
        if (!JceUtil.equals(this.tId, target.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.tInfo, target.tInfo)) {
            return false;
        }
        if (!JceUtil.equals(this.sErrorMsg, target.sErrorMsg)) {
            return false;
        }
        if (!JceUtil.equals(this.seq, target.seq)) {
            return false;
        }
        return true;
    }

    /**
     * With four entries a, b, c and d, Arrays.hashCode gives 923521 + 29791a + 961b + 31c + d. It
     * uses the same fields as equals, so equal replies hash alike.
     */
    public int hashCode() {
        int[] wrap = new int[4];
        wrap[0] = JceUtil.hashCode(this.tId);
        wrap[1] = JceUtil.hashCode(this.tInfo);
        wrap[2] = JceUtil.hashCode(this.sErrorMsg);
        wrap[3] = JceUtil.hashCode(this.seq);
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
     * Tags 0 to 3 have to stay in step with readFrom. A null field is not written, so its tag is
     * missing from the output.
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
        String str = this.sErrorMsg;
        if (str != null) {
            output.write(str, 2);
        }
        String str2 = this.seq;
        if (str2 != null) {
            output.write(str2, 3);
        }
    }

    /**
     * The cached instances only tell input.read which type to decode for tags 0 and 1, and false
     * marks every tag here as not required.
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
        // Unlike the request, where seq is tag 2, this reply puts sErrorMsg at tag 2 and seq at
        // tag 3.
        setSErrorMsg(input.readString(2, false));
        setSeq(input.readString(3, false));
    }

    public void display(StringBuilder out, int level) {
        JceDisplayer writer = new JceDisplayer(out, level);
        writer.display(this.tId, "tId");
        writer.display(this.tInfo, "tInfo");
        writer.display(this.sErrorMsg, "sErrorMsg");
        writer.display(this.seq, "seq");
    }

    /**
     * Shared by all instances of this class; readFrom creates each one the first time it runs.
     */
    static UserId cache_tId;
    static TopUserInfo cache_tInfo;
    
    public String fullClassName() {
        return "com.duowan.topplayer.UserBaseAndDetailRsp";
    }

    public String className() {
        return "topplayer.UserBaseAndDetailRsp";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are unused; the parcel holds just one byte array containing the JCE encoding.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<UserBaseAndDetailRsp> CREATOR = new Creator<UserBaseAndDetailRsp>() {
        @Override
        public UserBaseAndDetailRsp createFromParcel(Parcel source) {
            // Undoes writeToParcel by wrapping the stored array and decoding it into a
            // default-constructed instance through readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UserBaseAndDetailRsp ret = new UserBaseAndDetailRsp();
            ret.readFrom(input);
            return ret;
        }

        @Override
        public UserBaseAndDetailRsp[] newArray(int size) {
            return new UserBaseAndDetailRsp[size];
        }
    };

}
