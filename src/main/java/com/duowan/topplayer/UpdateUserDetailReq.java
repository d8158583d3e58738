/*
 * Carries a request to update one user's detail record: a UserId, a sequence string and a
 * UserDetailInfo. It moves either as JCE tagged bytes or through an Android Parcel. writeTo emits
 * tags 0 to 2 for the fields that are not null, and readFrom reads the same tags back through the
 * setters. The Parcel path reuses that pair: writeToParcel stores the JCE bytes as one array, and
 * CREATOR wraps them again before calling readFrom on a fresh instance. Two static template
 * objects, shared by every instance, are created on the first readFrom call.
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
 * 更新明细请求
 */
public class UpdateUserDetailReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户ID
     */
    public UserId tId;
    
    /**
     * 请求标识符
     */
    public String seq;

    /**
     * 明细信息
     */
    public UserDetailInfo detail;

    /**
     * Both struct fields default to null and seq to an empty string; each setter call then stores
     * the same value again.
     */
    public UpdateUserDetailReq() {
        this.tId = null;
        setTId(this.tId);
        this.seq = "";
        setSeq(this.seq);
        this.detail = null;
        setDetail(this.detail);
    }

    /**
     * Each field first gets its default and is then replaced by the argument, so a null seq stays
     * null and writeTo will leave tag 1 out.
     */
    public UpdateUserDetailReq(UserId tId, String seq, UserDetailInfo detail) {
        this.tId = null;
        setTId(tId);
        this.seq = "";
        setSeq(seq);
        this.detail = null;
        setDetail(detail);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public UserDetailInfo getDetail() {
        return this.detail;
    }

    public void setDetail(UserDetailInfo detail) {
        this.detail = detail;
    }

    /**
     * The getClass test means an instance of a subclass never equals an instance of this class;
     * the fields are then compared one by one through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateUserDetailReq target = (UpdateUserDetailReq)obj;
        if (!JceUtil.equals(this.tId, target.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.seq, target.seq)) {
            return false;
        }
        if (!JceUtil.equals(this.detail, target.detail)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode over three entries yields 29791 + 961a + 31b + c for the field hashes a, b
     * and c. It uses the same fields as equals, so equal requests hash alike.
     */
    public int hashCode() {
        int[] wrap = new int[3];
        wrap[0] = JceUtil.hashCode(this.tId);
        wrap[1] = JceUtil.hashCode(this.seq);
        wrap[2] = JceUtil.hashCode(this.detail);
        return Arrays.hashCode(wrap);
    }

    public Object clone() {
        try {
            // If the superclass throws CloneNotSupportedException, the caller gets null rather
            // than an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags 0, 1 and 2 here must match the tags in readFrom. A null field is skipped, so its tag is
     * simply absent from the bytes.
     */
    public void writeTo(JceOutputStream output) {
        UserId userId = this.tId;
        if (userId != null) {
            output.write(userId, 0);
        }
        String str = this.seq;
        if (str != null) {
            output.write(str, 1);
        }
        UserDetailInfo userDetailInfo = this.detail;
        if (userDetailInfo != null) {
            output.write(userDetailInfo, 2);
        }
    }

    public void readFrom(JceInputStream input) {
        // The cached instance is only handed to input.read as the type template for tag 0, and the
        // false argument marks the tag as not required.
        UserId userId = cache_tId;
        if (userId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) input.read(cache_tId, 0, false));
        // Tag 1 is read as a plain optional string and goes straight into seq.
        setSeq(input.readString(1, false));
        UserDetailInfo userDetailInfo = cache_detail;
        if (userDetailInfo == null) {
            cache_detail = new UserDetailInfo();
        }
        setDetail((UserDetailInfo) input.read(cache_detail, 2, false));
    }

    public void display(StringBuilder out, int level) {
        JceDisplayer writer = new JceDisplayer(out, level);
        writer.display(this.tId, "tId");
        writer.display(this.seq, "seq");
        writer.display(this.detail, "detail");
    }

    /**
     * Both templates are shared by every instance of this class; readFrom creates them the first
     * time it runs, and nothing resets them afterwards.
     */
    static UserId cache_tId;
    static UserDetailInfo cache_detail;
    
    public String fullClassName() {
        return "com.duowan.topplayer.UpdateUserDetailReq";
    }

    public String className() {
        return "topplayer.UpdateUserDetailReq";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used; the whole struct travels as one byte array that holds
        // its JCE encoding.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<UpdateUserDetailReq> CREATOR = new Creator<UpdateUserDetailReq>() {
        @Override
        public UpdateUserDetailReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: it reads back the byte array, wraps it in a JCE stream and
            // decodes it into a default-constructed instance.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UpdateUserDetailReq ret = new UpdateUserDetailReq();
            ret.readFrom(input);
            return ret;
        }

        @Override
        public UpdateUserDetailReq[] newArray(int size) {
            return new UpdateUserDetailReq[size];
        }
    };

}
