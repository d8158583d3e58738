/*
 * Holds a group-info request made of an optional UserId, a seq string and a numeric groupId, and
 * encodes it as JCE tags 0 to 2. Unlike the follow-topic request, seq and groupId are both
 * required on decode and always written on encode, while tId stays optional. Parcel transport
 * wraps the JCE bytes in one byte array, and CREATOR decodes them through readFrom.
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

public class GetGroupInfoReq
        extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetGroupInfoReq> CREATOR = new Parcelable.Creator<GetGroupInfoReq>() {
        @Override
        public GetGroupInfoReq createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel; anything else in the parcel is not
            // read.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            GetGroupInfoReq req = new GetGroupInfoReq();
            req.readFrom(in);
            return req;
        }

        @Override
        public GetGroupInfoReq[] newArray(int size) {
            return new GetGroupInfoReq[size];
        }
    };
    /**
     * Shared by all instances, created on the first decode, and used only as the UserId type
     * example for tag 0.
     */
    static UserId cache_tId;
    public long groupId;
    public String seq;
    public UserId tId;

    /**
     * The defaults encode as tag 1 holding an empty string and tag 2 holding 0, with tag 0 left
     * out while tId is null.
     */
    public GetGroupInfoReq() {
        this.tId = null;
        this.seq = "";
        this.groupId = 0L;
        setTId(this.tId);
        setSeq(this.seq);
        setGroupId(this.groupId);
    }

    public GetGroupInfoReq(UserId tId, String seq, long groupId) {
        this.tId = null;
        this.seq = "";
        this.groupId = 0L;
        setTId(tId);
        setSeq(seq);
        setGroupId(groupId);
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

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetGroupInfoReq other = (GetGroupInfoReq) o;
        // The primitive groupId is compared through JceUtil.equals just like the object fields.
        // hashCode below uses the same three fields.
        if ((!JceUtil.equals(this.tId, other.tId)) || (!JceUtil.equals(this.seq, other.seq))
                || (!JceUtil.equals(this.groupId, other.groupId))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.groupId)});
    }

    @Override
    public Object clone() {
        // Stays null unless super.clone succeeds; a CloneNotSupportedException is caught and null
        // is returned.
        Object copy = null;
        try {
            Object cloned = super.clone();

            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        // Tags 1 and 2 are written with no null check, which pairs with readFrom treating both as
        // required.
        out.write(this.seq, 1);
        out.write(this.groupId, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, so a stream without it leaves tId as whatever in.read returns for a
        // missing tag.
        setTId((UserId) in.read(cache_tId, 0, false));
        setSeq(in.readString(1, true));
        // The current groupId is passed as the default value for in.read, and the true flag marks
        // tag 2 as required.
        setGroupId(in.read(this.groupId, 2, true));
    }

    public String className() {
        return "topplayer.GetGroupInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupInfoReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // The fields are listed in tag order, 0 to 2, under their field names.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.seq, "seq");
        displayer.display(this.groupId, "groupId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The JCE encoding is built in full, then stored as a single byte array; flags are unused.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
