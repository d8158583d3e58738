/*
 * Carries a request for a user's push configuration: a UserId and a seq string. writeTo and
 * readFrom map them to JCE tags 0 and 1, and both tags are flagged required on decode. The
 * Parcelable methods wrap that encoding in one byte array. The static cache_tId template is shared
 * by all instances and is created on the first decode.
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

public class GetPushConfigReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetPushConfigReq> CREATOR = new Parcelable.Creator<GetPushConfigReq>() {
        @Override
        public GetPushConfigReq createFromParcel(Parcel parcel) {
            GetPushConfigReq getPushConfigReq = new GetPushConfigReq();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(parcel.createByteArray());
            getPushConfigReq.readFrom(inputStream);
            return getPushConfigReq;
        }

        @Override
        public GetPushConfigReq[] newArray(int i) {
            return new GetPushConfigReq[i];
        }
    };
    public String seq;
    public UserId tId;
    /**
     * Prototype telling the reader that tag 0 holds a UserId. It is created lazily and shared by
     * all instances.
     */
    static UserId cache_tId = null;

    /**
     * Starts with a null tId and an empty seq.
     */
    public GetPushConfigReq() {
        this.tId = null;
        this.seq = "";
        setTId(this.tId);
        setSeq(this.seq);
    }

    /**
     * Resets both fields, then stores the arguments as given, including null.
     */
    public GetPushConfigReq(UserId userId, String seq) {
        this.tId = null;
        this.seq = "";
        setTId(userId);
        setSeq(seq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetPushConfigReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String className() {
        return "topplayer.GetPushConfigReq";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPushConfigReq getPushConfigReq = (GetPushConfigReq) obj;
        // Equal only for the exact same class with equal tId and seq under JceUtil.equals.
        return JceUtil.equals(this.tId, getPushConfigReq.tId) && JceUtil.equals(this.seq, getPushConfigReq.seq);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the clone shares the same tId. Returns null if super.clone throws.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Writes tId at tag 0 and seq at tag 1 with no null checks.
        outputStream.write((JceStruct) this.tId, 0);
        outputStream.write(this.seq, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read with the required flag set to true, matching the two tags that
        // writeTo emits.
        setTId((UserId) inputStream.read((JceStruct) cache_tId, 0, true));
        setSeq(inputStream.readString(1, true));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends tId and seq with their labels at indent level i.
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display((JceStruct) this.tId, "tId");
        displayer.display(this.seq, "seq");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo into one byte array for the parcel.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }
}
