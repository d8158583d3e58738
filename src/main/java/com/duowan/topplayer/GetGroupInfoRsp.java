/*
 * Holds a group-info response made of a seq string and a GroupInfo, encoded as JCE tags 0 and 1.
 * Both tags are optional: writeTo skips a null field and readFrom reads each tag with the required
 * flag false. Parcelable support stores the JCE bytes as one byte array and rebuilds an instance
 * with readFrom.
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

public class GetGroupInfoRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetGroupInfoRsp> CREATOR = new Parcelable.Creator<GetGroupInfoRsp>() {
        @Override
        public GetGroupInfoRsp createFromParcel(Parcel parcel) {
            // The bytes must come from writeToParcel, since they are decoded directly as this
            // struct's tags.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            GetGroupInfoRsp rsp = new GetGroupInfoRsp();
            rsp.readFrom(in);
            return rsp;
        }

        @Override
        public GetGroupInfoRsp[] newArray(int size) {
            return new GetGroupInfoRsp[size];
        }
    };
    /**
     * Created on the first readFrom call and then reused by every instance as the GroupInfo type
     * example for tag 1.
     */
    static GroupInfo cache_info;
    public GroupInfo info;
    public String seq;

    /**
     * A default instance encodes only tag 0, with the empty seq, because info starts as null.
     */
    public GetGroupInfoRsp() {
        this.seq = "";
        this.info = null;
        setSeq(this.seq);
        setInfo(this.info);
    }

    public GetGroupInfoRsp(String seq, GroupInfo info) {
        this.seq = "";
        this.info = null;
        setSeq(seq);
        setInfo(info);
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public GroupInfo getInfo() {
        return this.info;
    }

    public void setInfo(GroupInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetGroupInfoRsp other = (GetGroupInfoRsp) o;
        // Both fields are compared null-aware through JceUtil.equals, and hashCode below hashes
        // the same two fields.
        if ((!JceUtil.equals(this.seq, other.seq)) || (!JceUtil.equals(this.info, other.info))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.info)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // The object returned by super.clone is passed back unchanged, so the info reference
            // is not replaced here.
            Object cloned = super.clone();

            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        // Null is reached only when CloneNotSupportedException was thrown and caught.
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Both writes are guarded, so a response with a null seq and a null info produces an empty
        // encoding.
        if (this.seq != null) {
            out.write(this.seq, 0);
        }
        if (this.info != null) {
            out.write(this.info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is optional, which matches the guarded write in writeTo.
        setSeq(in.readString(0, false));
        if (cache_info == null) {
            cache_info = new GroupInfo();
        }
        // The lazily created cache_info only tells in.read which struct type to build for tag 1.
        setInfo((GroupInfo) in.read(cache_info, 1, false));
    }

    public String className() {
        return "topplayer.GetGroupInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupInfoRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends seq and then info, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.seq, "seq");
        displayer.display(this.info, "info");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is encoded first and the complete byte array is then written to the parcel;
        // flags are ignored.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

}
