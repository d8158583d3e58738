/*
 * Response holding a seq string, a message and the ThemeInfo details of one theme, at JCE tags 0
 * to 2. Every field is optional in both directions: writeTo skips any null field, and readFrom
 * flags none as required. The Parcel form is the JCE encoding held in a single byte array, so
 * readFrom must mirror the tags that writeTo uses.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class GetThemeInfoRsp extends JceStruct implements Parcelable,Cloneable {
    public String seq = "";
    public String msg = "";
    /**
     * Null until a decode or setThemeInfo fills it, so readers of this response must handle a
     * missing theme.
     */
    public ThemeInfo themeInfo = null;

    public GetThemeInfoRsp() {
        setSeq(this.seq);
        setMsg(this.msg);
        setThemeInfo(this.themeInfo);
    }
    public GetThemeInfoRsp(String seq, String msg, ThemeInfo themeInfo) {
        setSeq(seq);
        setMsg(msg);
        setThemeInfo(themeInfo);
    }
    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }

    public void setThemeInfo(ThemeInfo themeInfo) {
        this.themeInfo = themeInfo;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() !=  o.getClass()))
            return false;
        GetThemeInfoRsp other = (GetThemeInfoRsp)o;
        // Exact class match, then a field-by-field comparison of seq, msg and themeInfo through
        // JceUtil.equals.
        return (JceUtil.equals(this.seq, other.seq)) && (JceUtil.equals(this.msg, other.msg)) && (JceUtil.equals(this.themeInfo, other.themeInfo));
    }
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.themeInfo)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, so the result can be
            // null.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        // A null string is left out of the stream instead of being written, and readFrom accepts
        // its absence because neither string tag is required.
        if (this.seq != null) {
            os.write(this.seq, 0);
        }
        if (this.msg != null) {
            os.write(this.msg, 1);
        }
        // With no ThemeInfo set, tag 2 is left out entirely; the decode side reads it as optional.
        if (this.themeInfo != null) {
            os.write(this.themeInfo, 2);
        }
    }

    /**
     * Prototype instance that tells the stream which struct type sits at tag 2; it is created
     * lazily and shared by every instance.
     */
    static ThemeInfo cache_themeInfo;

    @Override
    public void readFrom(JceInputStream is) {
        setSeq(is.readString(0, false));
        setMsg(is.readString(1, false));
        if (cache_themeInfo == null) {
            cache_themeInfo = new ThemeInfo();
        }
        setThemeInfo((ThemeInfo)is.read(cache_themeInfo, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.seq, "seq");
        ds.display(this.msg, "msg");
        ds.display(this.themeInfo, "themeInfo");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // Stores the JCE encoding as one byte array, which CREATOR reads back with
        // createByteArray.
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.GetThemeInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetThemeInfoRsp";
    }
    public static final Parcelable.Creator<GetThemeInfoRsp> CREATOR = new Parcelable.Creator<GetThemeInfoRsp>() {
        public GetThemeInfoRsp createFromParcel(Parcel _dataIn) {
            // Reverses writeToParcel: it reads the byte array, wraps it in a JCE stream and
            // decodes it into a fresh response.
            byte[] data = _dataIn.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new JceInputStream();
            is.wrap(data);
            GetThemeInfoRsp _reqData = new GetThemeInfoRsp();
            _reqData.readFrom(is);
            return _reqData;
        }

        public GetThemeInfoRsp[] newArray(int size) {
            return new GetThemeInfoRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no special objects such as file
        // descriptors.
        return 0;
    }
}
