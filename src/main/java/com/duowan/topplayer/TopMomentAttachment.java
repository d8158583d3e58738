/*
 * Pairs an integer type code with two TopHybridMoment records, one under vCompleteData and one
 * under vListData, and converts them to and from the JCE tagged format at tags 0, 1 and 2. It is
 * the attachment carried at tag 2 of TopModifyMomentReq, so its encoding nests inside that
 * request's encoding. Parceling stores the JCE bytes as one array, which CREATOR decodes again
 * through readFrom.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class TopMomentAttachment extends JceStruct implements Parcelable, Cloneable {
    static int cache_iType;
    /**
     * Static templates for the two nested records, created once on first decode and shared by all
     * instances.
     */
    static TopHybridMoment cache_vCompleteData;
    static TopHybridMoment cache_vListData;

    public static final Parcelable.Creator<TopMomentAttachment> CREATOR = new Parcelable.Creator<TopMomentAttachment>() {
        public TopMomentAttachment createFromParcel(Parcel parcel) {
            // Unpacks the byte array written by writeToParcel and rebuilds the attachment through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            TopMomentAttachment attachment = new TopMomentAttachment();
            attachment.readFrom(input);
            return attachment;
        }

        public TopMomentAttachment[] newArray(int size) {
            return new TopMomentAttachment[size];
        }
    };
    public int iType = 0;
    public TopHybridMoment vCompleteData = null;
    public TopHybridMoment vListData = null;

    /**
     * A default attachment has type 0 and no records, so writeTo then emits only tag 0.
     */
    public TopMomentAttachment() {
        this.setIType(this.iType);
        this.setVCompleteData(this.vCompleteData);
        this.setVListData(this.vListData);
    }

    public TopMomentAttachment(int type, TopHybridMoment completeData, TopHybridMoment listData) {
        this.setIType(type);
        this.setVCompleteData(completeData);
        this.setVListData(listData);
    }

    public String className() {
        return "topplayer.TopMomentAttachment";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopMomentAttachment";
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public TopHybridMoment getVCompleteData() {
        return this.vCompleteData;
    }

    public void setVCompleteData(TopHybridMoment vCompleteData) {
        this.vCompleteData = vCompleteData;
    }

    public TopHybridMoment getVListData() {
        return this.vListData;
    }

    public void setVListData(TopHybridMoment vListData) {
        this.vListData = vListData;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == this.getClass()) {
            TopMomentAttachment other = (TopMomentAttachment) o;
            // iType is compared through JceUtil.equals like the object fields, and the records are
            // compared only when the types match.
            return !JceUtil.equals(this.iType, other.iType) ? false : (!JceUtil.equals(this.vCompleteData, other.vCompleteData) ? false : JceUtil.equals(this.vListData, other.vListData));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the three fields that equals compares, in the same order.
        int[] hashes = new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vCompleteData), JceUtil.hashCode(this.vListData)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iType, "iType");
        displayer.display(this.vCompleteData, "vCompleteData");
        displayer.display(this.vListData, "vListData");
    }

    public void readFrom(JceInputStream input) {
        // Passes the current iType into the read call, which is 0 on an instance made by CREATOR;
        // the result is stored through the setter.
        this.setIType(input.read(this.iType, 0, false));
        if (null == cache_vCompleteData) {
            cache_vCompleteData = new TopHybridMoment();
        }

        // Both nested records are optional, and each uses its own shared template at tag 1 or tag
        // 2.
        this.setVCompleteData((TopHybridMoment) input.read(cache_vCompleteData, 1, false));
        if (null == cache_vListData) {
            cache_vListData = new TopHybridMoment();
        }

        this.setVListData((TopHybridMoment) input.read(cache_vListData, 2, false));
    }

    public void writeTo(JceOutputStream output) {
        // iType is a primitive and is written unconditionally, unlike the two records, which are
        // skipped when null.
        output.write(this.iType, 0);
        if (null != this.vCompleteData) {
            output.write(this.vCompleteData, 1);
        }

        if (null != this.vListData) {
            output.write(this.vListData, 2);
        }

    }

    /**
     * Produces the single byte array that createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
