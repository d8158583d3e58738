/*
 * Carries a user id and a list of push report events as a JCE struct, with tId under tag 0 and
 * vReport under tag 1. writeTo and readFrom encode and decode those tags, and the Parcelable side
 * reuses them. writeToParcel stores the whole JCE encoding as one byte array, and CREATOR's
 * decodeParcel unwraps that array into a fresh instance through readFrom. The static cache_ fields
 * are lazily built prototypes shared by all instances, handed to the input stream as templates for
 * the types to decode.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushReportEventReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template for decoding tag 0, built once on the first readFrom of any instance.
     */
    static BizUserId cache_tId;
    static ArrayList<PushReportEvent> cache_vReport;
    public static final Creator<AddPushReportEventReq> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        public AddPushReportEventReq decodeParcel(Parcel parcel) {
            // Expects exactly the single byte array that writeToParcel writes, so the two methods
            // must stay paired.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            AddPushReportEventReq addPushReportEventReq = new AddPushReportEventReq();
            addPushReportEventReq.readFrom(jceInputStream);
            return addPushReportEventReq;
        }

        public AddPushReportEventReq[] newArrayOf(int i) {
            return new AddPushReportEventReq[i];
        }
    };
    public BizUserId tId = null;
    public ArrayList<PushReportEvent> vReport = null;

    public AddPushReportEventReq() {
        // Runs the field defaults, both null, back through the setters, so a new instance encodes
        // to nothing until its fields are set.
        setTId(this.tId);
        setVReport(this.vReport);
    }

    public AddPushReportEventReq(BizUserId bizUserId, ArrayList<PushReportEvent> arrayList) {
        setTId(bizUserId);
        setVReport(arrayList);
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public void setTId(BizUserId bizUserId) {
        this.tId = bizUserId;
    }

    public ArrayList<PushReportEvent> getVReport() {
        return this.vReport;
    }

    public void setVReport(ArrayList<PushReportEvent> arrayList) {
        this.vReport = arrayList;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddPushReportEventReq addPushReportEventReq = (AddPushReportEventReq) obj;
        return JceUtil.equals(this.tId, addPushReportEventReq.tId) && JceUtil.equals(this.vReport, addPushReportEventReq.vReport);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the field hashes in tag order: with tId hash a and vReport hash b the result is
        // 31*(31+a)+b, so a=1 and b=2 give 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vReport)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing if the superclass refuses to clone.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        BizUserId bizUserId = this.tId;
        // Null fields are left out of the encoding, and the tag numbers here must match those read
        // in readFrom.
        if (bizUserId != null) {
            output.write(bizUserId, 0);
        }
        ArrayList<PushReportEvent> arrayList = this.vReport;
        if (arrayList != null) {
            output.write(arrayList, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        if (cache_tId == null) {
            cache_tId = new BizUserId();
        }
        // The false flag makes tag 0 optional when decoding.
        setTId((BizUserId) input.read(cache_tId, 0, false));
        if (cache_vReport == null) {
            cache_vReport = new ArrayList<>();
            // One placeholder element gives the reader the element type, which an empty generic
            // list cannot carry after erasure.
            cache_vReport.add(new PushReportEvent());
        }
        setVReport((ArrayList) input.read((Object) cache_vReport, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tId, "tId");
        displayer.display(this.vReport, "vReport");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HYMP.AddPushReportEventReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushReportEventReq";
    }
}
