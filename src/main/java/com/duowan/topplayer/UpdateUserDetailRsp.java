/*
 * Holds the reply to a user-detail update: a sequence string and a message string. It moves as JCE
 * tagged bytes, or through an Android Parcel by way of the same writeTo and readFrom pair. Both
 * directions use tag 0 for seq and tag 1 for msg, and both fields start as empty strings.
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
 * 更新明细响应
 */
public class UpdateUserDetailRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * 请求标识符
     */
    public String seq;
    
    /**
     * 错误消息
     */
    public String msg;

    public UpdateUserDetailRsp() {
        this.seq = "";
        setSeq(this.seq);
        this.msg = "";
        setMsg(this.msg);
    }

    /**
     * The arguments replace the empty-string defaults, so a null argument stays null and writeTo
     * then omits that tag.
     */
    public UpdateUserDetailRsp(String seq, String msg) {
        this.seq = "";
        setSeq(seq);
        this.msg = "";
        setMsg(msg);
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The getClass check rules out subclasses; after it, seq and then msg must match under
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateUserDetailRsp target = (UpdateUserDetailRsp)obj;
        if (!JceUtil.equals(this.seq, target.seq)) {
            return false;
        }
        if (!JceUtil.equals(this.msg, target.msg)) {
            return false;
        }
        return true;
    }

    /**
     * With two entries, Arrays.hashCode gives 961 + 31a + b, where a and b are the hashes of seq
     * and msg.
     */
    public int hashCode() {
        int[] wrap = new int[2];
        wrap[0] = JceUtil.hashCode(this.seq);
        wrap[1] = JceUtil.hashCode(this.msg);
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
     * A null string is not written, so a reader finds that tag missing.
     */
    public void writeTo(JceOutputStream output) {
        String str = this.seq;
        if (str != null) {
            output.write(str, 0);
        }
        String str2 = this.msg;
        if (str2 != null) {
            output.write(str2, 1);
        }
    }

    public void readFrom(JceInputStream input) {
        // Both tags are optional here, and each field takes whatever readString returns for its
        // tag.
        setSeq(input.readString(0, false));
        setMsg(input.readString(1, false));
    }

    public void display(StringBuilder out, int level) {
        JceDisplayer writer = new JceDisplayer(out, level);
        writer.display(this.seq, "seq");
        writer.display(this.msg, "msg");
    }

    
    public String fullClassName() {
        return "com.duowan.topplayer.UpdateUserDetailRsp";
    }

    public String className() {
        return "topplayer.UpdateUserDetailRsp";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; the JCE encoding is stored as a single byte array, which is the form
        // CREATOR expects to read.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<UpdateUserDetailRsp> CREATOR = new Creator<UpdateUserDetailRsp>() {
        @Override
        public UpdateUserDetailRsp createFromParcel(Parcel source) {
            // Reads back the array from writeToParcel, and readFrom then decodes it into a new
            // instance whose fields start as empty strings.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UpdateUserDetailRsp ret = new UpdateUserDetailRsp();
            ret.readFrom(input);
            return ret;
        }

        @Override
        public UpdateUserDetailRsp[] newArray(int size) {
            return new UpdateUserDetailRsp[size];
        }
    };

}
