/*
 * Encodes a user id under tag 0 as a JCE struct, with writeTo and readFrom as the paired encode
 * and decode steps. Parcelable support reuses them: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR's decodeParcel wraps that array in an input stream and calls readFrom on a
 * new instance. cache_tId is the decoding template, static, created lazily and shared across
 * instances.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportForegroundedReq extends JceStruct implements Parcelable, Cloneable {
    static BizUserId cache_tId;
    public static final Creator<ReportForegroundedReq> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        public ReportForegroundedReq decodeParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            ReportForegroundedReq reportForegroundedReq = new ReportForegroundedReq();
            reportForegroundedReq.readFrom(jceInputStream);
            return reportForegroundedReq;
        }

        public ReportForegroundedReq[] newArrayOf(int i) {
            return new ReportForegroundedReq[i];
        }
    };
    /**
     * Left null by the no-argument constructor, in which case writeTo emits nothing.
     */
    public BizUserId tId = null;

    public ReportForegroundedReq() {
        setTId(this.tId);
    }

    public ReportForegroundedReq(BizUserId bizUserId) {
        setTId(bizUserId);
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public void setTId(BizUserId bizUserId) {
        this.tId = bizUserId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equal only for the exact same class with equal tId values.
        return JceUtil.equals(this.tId, ((ReportForegroundedReq) obj).tId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode over one value h yields 31+h, so an id hash of 0 gives 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null if the superclass refuses to clone.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        BizUserId bizUserId = this.tId;
        // Null ids are omitted instead of written.
        if (bizUserId != null) {
            output.write(bizUserId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        if (cache_tId == null) {
            cache_tId = new BizUserId();
        }
        // The false flag allows tag 0 to be missing from the input.
        setTId((BizUserId) input.read(cache_tId, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tId, "tId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // The parcel receives just this byte array, which decodeParcel reads back with
        // createByteArray.
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HYMP.ReportForegroundedReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportForegroundedReq";
    }
}
