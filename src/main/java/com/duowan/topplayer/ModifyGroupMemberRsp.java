/*
 * Response to a group member change, holding a sequence string and a message string encoded at JCE
 * tags 0 and 1. writeTo, readFrom and the Parcel path all use that same pair of tags. The Parcel
 * carries the JCE bytes rather than the fields themselves.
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

public class ModifyGroupMemberRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    public String seq = "";

    public String msg = "";

    /**
     * Both strings start empty, so a new response has no null field.
     */
    public ModifyGroupMemberRsp() {
        this.setSeq(this.seq);
        this.setMsg(this.msg);
    }

    public ModifyGroupMemberRsp(String seq, String msg) {
        this.setSeq(seq);
        this.setMsg(msg);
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

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || this.getClass() != myObj.getClass()) {
            return false;
        }
        ModifyGroupMemberRsp other = (ModifyGroupMemberRsp) myObj;
        // Compares seq and then msg, and requires an exact class match.
        return (JceUtil.equals(this.seq, other.seq) && JceUtil.equals(this.msg, other.msg));
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes in field order, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg)});
    }

    @Override
    public Object clone() {
        Object o1 = null;

        try {
            // Both fields are immutable strings, so the field-by-field copy from Object.clone
            // leaves the clone independent; null is returned if super.clone throws.
            o1 = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o1;
    }

    @Override
    public void writeTo(JceOutputStream _ots) {
        // A null seq or msg is skipped rather than written, so its tag is absent from the output.
        if (null != this.seq) {
            _ots.write(this.seq, 0);
        }
        if (null != this.msg) {
            _ots.write(this.msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        // No templates are needed because both fields are strings, read by tag with no fallback
        // argument.
        this.setSeq(_ois.readString(0, false));
        this.setMsg(_ois.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.seq, "seq");
        displayer.display(this.msg, "msg");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same byte-array scheme as the other structs; createFromParcel below must read
        // it back with createByteArray.
        JceOutputStream _ots = new JceOutputStream();
        this.writeTo(_ots);
        dest.writeByteArray(_ots.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "topplayer.ModifyGroupMemberRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ModifyGroupMemberRsp";
    }

    public static final Parcelable.Creator<ModifyGroupMemberRsp> CREATOR = new Parcelable.Creator<ModifyGroupMemberRsp>() {
        public ModifyGroupMemberRsp createFromParcel(Parcel _oParcel) {
            byte[] _arrayData = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.wrap(_arrayData);
            ModifyGroupMemberRsp _o = new ModifyGroupMemberRsp();
            _o.readFrom(_ois);
            return _o;
        }

        public ModifyGroupMemberRsp[] newArray(int size) {
            return new ModifyGroupMemberRsp[size];
        }
    };
}
