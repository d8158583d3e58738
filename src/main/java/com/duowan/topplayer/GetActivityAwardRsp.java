/*
 * Holds a response with seq, msg and an ActivityAwardVo award, encoded as Jce tags 0, 1 and 3;
 * this struct uses no tag 2. writeTo skips any null field, and readFrom treats every tag as
 * optional, so a message that lacks a field still decodes. writeToParcel stores the writeTo bytes
 * as a single byte array, and CREATOR wraps that array and calls readFrom. A change of tags
 * therefore affects both the wire format and the Parcel form. Decoding the award goes through a
 * static ActivityAwardVo template that all instances share.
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

public class GetActivityAwardRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetActivityAwardRsp> CREATOR = new Parcelable.Creator<GetActivityAwardRsp>() {
        @Override
        public GetActivityAwardRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.wrap(parcel.createByteArray());
            GetActivityAwardRsp result = new GetActivityAwardRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetActivityAwardRsp[] newArray(int size) {
            return new GetActivityAwardRsp[size];
        }
    };
    /**
     * Created lazily once and shared by every GetActivityAwardRsp read. readFrom passes this same
     * object to read for tag 3.
     */
    static ActivityAwardVo cachedAward;

    /**
     * seq is set to "", while setMsg(msg) and setAward(award) only reassign the initializer values
     * "" and null.
     */
    public GetActivityAwardRsp() {
        setSeq("");
        setMsg(msg);
        setAward(award);
    }

    public GetActivityAwardRsp(String seq, String msg, ActivityAwardVo award) {
        setSeq(seq);
        setMsg(msg);
        setAward(award);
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
    public ActivityAwardVo award = null;

    public ActivityAwardVo getAward() {
        return award;
    }

    public void setAward(ActivityAwardVo var) {
        award = var;
    }

    /**
     * Checks the exact class with getClass rather than instanceof, so a subclass instance never
     * equals this type. The fields are then compared pairwise with JceUtil.equals.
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
        GetActivityAwardRsp o = (GetActivityAwardRsp) obj;
        return JceUtil.equals(seq, o.seq)
                && JceUtil.equals(msg, o.msg)
                && JceUtil.equals(award, o.award);
    }

    /**
     * For field hashes h0, h1 and h2, Arrays.hashCode yields 29791 + 961*h0 + 31*h1 + h2, so the
     * order of fields changes the result.
     */
    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.hashCode(seq);
        values[1] = JceUtil.hashCode(msg);
        values[2] = JceUtil.hashCode(award);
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

    /**
     * Only non-null fields are emitted. award is written under tag 3, and readFrom must look it up
     * under the same number.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (seq != null) {
            _os.write(seq, 0);
        }
        if (msg != null) {
            _os.write(msg, 1);
        }
        if (award != null) {
            _os.write(award, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read here passes false as the required flag, so an absent tag does not stop
        // decoding.
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        if (cachedAward == null) {
            cachedAward = new ActivityAwardVo();
        }
        // Tag 3 is looked up with the shared cachedAward as the type template, which is created
        // the first time any instance decodes.
        setAward((ActivityAwardVo) _is.read(cachedAward, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(seq, "seq");
        _ds.display(msg, "msg");
        _ds.display(award, "award");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the struct is always written as a single byte array produced
     * by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the Jce-side name; fullClassName returns the Java package path instead.
     */
    public String className() {
        return "topplayer.GetActivityAwardRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetActivityAwardRsp";
    }
}
