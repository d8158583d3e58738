/*
 * Holds a response with seq, msg and an int count under Jce tags 0, 1 and 2. The strings are
 * written only when non-null, while count, a primitive, is always written; on decode all three
 * tags are optional. There are no nested structs, so readFrom needs no shared template. The
 * Parcelable methods carry the writeTo bytes and decode them with readFrom.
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

public class GetFollowTopicCountRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetFollowTopicCountRsp> CREATOR = new Parcelable.Creator<GetFollowTopicCountRsp>() {
        @Override
        public GetFollowTopicCountRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.wrap(parcel.createByteArray());
            GetFollowTopicCountRsp result = new GetFollowTopicCountRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetFollowTopicCountRsp[] newArray(int size) {
            return new GetFollowTopicCountRsp[size];
        }
    };

    /**
     * seq is set to ""; msg and count are reassigned to their initializer values, "" and 0.
     */
    public GetFollowTopicCountRsp() {
        setSeq("");
        setMsg(msg);
        setCount(count);
    }

    public GetFollowTopicCountRsp(String seq, String msg, int count) {
        setSeq(seq);
        setMsg(msg);
        setCount(count);
    }
    public String seq = "";

    public String getSeq() {
        return seq;
    }

    public void setSeq(String var) {
        seq = var;
    }
    public String msg = "";

    public String getMsg() {
        return msg;
    }

    public void setMsg(String var) {
        msg = var;
    }
    public int count = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int var) {
        count = var;
    }

    /**
     * Requires the exact same class, then compares seq, msg and count with JceUtil.equals, the int
     * count included.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        GetFollowTopicCountRsp o = (GetFollowTopicCountRsp) obj;
        return JceUtil.equals(seq, o.seq)
                && JceUtil.equals(msg, o.msg)
                && JceUtil.equals(count, o.count);
    }

    /**
     * For field hashes h0, h1 and h2, Arrays.hashCode returns 29791 + 961*h0 + 31*h1 + h2.
     */
    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.hashCode(seq);
        values[1] = JceUtil.hashCode(msg);
        values[2] = JceUtil.hashCode(count);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (seq != null) {
            _os.write(seq, 0);
        }
        if (msg != null) {
            _os.write(msg, 1);
        }
        // count has no null case, so tag 2 is always present in this struct's own output.
        _os.write(count, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The string tags are optional, so a response without seq or msg still decodes.
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        // The current count is passed as the value argument to the optional read of tag 2; on an
        // instance built by CREATOR that value is 0.
        setCount(_is.read(count, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(seq, "seq");
        _ds.display(msg, "msg");
        _ds.display(count, "count");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value is not used; the whole struct is stored as the writeTo byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the Jce name with the short topplayer prefix; fullClassName returns the Java package
     * path.
     */
    public String className() {
        return "topplayer.GetFollowTopicCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetFollowTopicCountRsp";
    }
}
