/*
 * Request record for changing one group member, carrying a user id, a sequence string and the
 * member info. It encodes to and decodes from JCE tags 0 to 2, and travels through an Android
 * Parcel as those encoded bytes. readFrom builds the nested objects from static templates that all
 * instances share. Any of the three fields may be null, in which case writeTo leaves its tag out.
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

public class ModifyGroupMemberReq
        extends JceStruct
        implements Parcelable, Cloneable {

    public UserId tId = null;

    public String seq = "";

    public GroupMemberInfo info = null;

    /**
     * Passes each field its initializer through the setter, so a new request has null tId and info
     * and an empty seq.
     */
    public ModifyGroupMemberReq() {
        this.setTId(this.tId);
        this.setSeq(this.seq);
        this.setInfo(this.info);
    }

    public ModifyGroupMemberReq(UserId tId, String seq, GroupMemberInfo info) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setInfo(info);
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

    public GroupMemberInfo getInfo() {
        return this.info;
    }

    public void setInfo(GroupMemberInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || this.getClass() != myObj.getClass()) {
            return false;
        }
        ModifyGroupMemberReq other = (ModifyGroupMemberReq) myObj;
        // Equal only when all three fields match through JceUtil.equals; the exact class check
        // above rules out subclasses.
        return (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.seq, other.seq) && JceUtil.equals(this.info, other.info));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, in the same order, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.info)});
    }

    @Override
    public Object clone() {
        Object o1 = null;

        try {
            // Shallow copy, so the clone shares tId and info with the original; null is returned
            // if super.clone throws.
            o1 = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o1;
    }

    @Override
    public void writeTo(JceOutputStream _ots) {
        // Each field is written only when non-null, so a request with all three fields null
        // encodes to no tags at all.
        if (null != this.tId) {
            _ots.write(this.tId, 0);
        }
        if (null != this.seq) {
            _ots.write(this.seq, 1);
        }
        if (null != this.info) {
            _ots.write(this.info, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        // Static templates tell the decoder which nested types to build for tags 0 and 2; they are
        // created on the first decode and then reused by all instances.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _ois.read(cache_tId, 0, false));
        this.setSeq(_ois.readString(1, false));
        if (null == cache_info) {
            cache_info = new GroupMemberInfo();
        }
        this.setInfo((GroupMemberInfo) _ois.read(cache_info, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.seq, "seq");
        displayer.display(this.info, "info");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wraps the JCE encoding in a single byte array, which CREATOR below reads back in the
        // same form.
        JceOutputStream _ots = new JceOutputStream();
        this.writeTo(_ots);
        dest.writeByteArray(_ots.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "topplayer.ModifyGroupMemberReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ModifyGroupMemberReq";
    }

    static GroupMemberInfo cache_info;
    static UserId cache_tId;

    public static final Parcelable.Creator<ModifyGroupMemberReq> CREATOR = new Parcelable.Creator<ModifyGroupMemberReq>() {
        public ModifyGroupMemberReq createFromParcel(Parcel _oParcel) {
            // Decodes into a default-constructed request; the order here (read the array, wrap it,
            // call readFrom) must mirror writeToParcel.
            byte[] _arrayData = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.wrap(_arrayData);
            ModifyGroupMemberReq _o = new ModifyGroupMemberReq();
            _o.readFrom(_ois);
            return _o;
        }

        public ModifyGroupMemberReq[] newArray(int size) {
            return new ModifyGroupMemberReq[size];
        }
    };
}
