/*
 * A request record of three fields (a UserId, a string and a long) encoded as Jce tags 0 to 2 and
 * carried across a Parcel as those encoded bytes. Tag 1 is always written and read as required, so
 * every encoded request carries it. The UserId is written only when non-null.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class JoinGroupReq extends JceStruct implements Parcelable, Cloneable {

    public JoinGroupReq() {
        this.setTId(this.tId);
        this.setSeq(this.seq);
        this.setGroupId(this.groupId);
    }

    public JoinGroupReq(UserId tId, String seq, long groupId) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setGroupId(groupId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        JoinGroupReq t = (JoinGroupReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.seq, t.seq)
                && JceUtil.equals(this.groupId, t.groupId));
    }

    public int hashCode() {
        int[] r = new int[3];

        r[0] = JceUtil.hashCode(this.tId);
        r[1] = JceUtil.hashCode(this.seq);
        r[2] = JceUtil.hashCode(this.groupId);

        return Arrays.hashCode(r);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "topplayer.JoinGroupReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.JoinGroupReq";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.seq, 1);
        _os.write(this.groupId, 2);
    }

    /**
     * A single static UserId, created lazily on the first readFrom and reused by all instances
     * afterwards. It is passed to the reader as the template object for tag 0.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream reader) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) reader.read(cache_tId, 0, false));
        // Read as required (true), matching writeTo's unconditional write of tag 1. A stream
        // lacking tag 1 makes this read fail rather than fall back.
        this.setSeq(reader.readString(1, true));
        // Optional, with the current groupId as the fallback, so decoding into a default instance
        // leaves it at 0 when tag 2 is missing.
        this.setGroupId(reader.read(this.groupId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer _os = new JceDisplayer(sb, indentLevel);
        _os.display(this.tId, "tId");
        _os.display(this.seq, "seq");
        _os.display(this.groupId, "groupId");
    }

    public static final Parcelable.Creator<JoinGroupReq> CREATOR = new Parcelable.Creator<JoinGroupReq>() {
        public JoinGroupReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.wrap(data);
            JoinGroupReq data1 = new JoinGroupReq();
            data1.readFrom(reader);
            return data1;
        }

        public JoinGroupReq[] newArray(int target) {
            return new JoinGroupReq[target];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Null by default, so a default request writes no tag 0.
     */
    public UserId tId = null;

    public String seq = "";

    public long groupId = 0;

}
