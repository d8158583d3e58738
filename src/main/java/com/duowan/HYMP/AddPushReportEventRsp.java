/*
 * Holds a single message string as a JCE struct under tag 0, with writeTo and readFrom as the
 * encode and decode pair. Parceling wraps that encoding: writeToParcel writes the JCE bytes as one
 * byte array, and CREATOR's decodeParcel wraps it in an input stream and fills a new instance
 * through readFrom.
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

public class AddPushReportEventRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<AddPushReportEventRsp> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        public AddPushReportEventRsp decodeParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            AddPushReportEventRsp addPushReportEventRsp = new AddPushReportEventRsp();
            addPushReportEventRsp.readFrom(jceInputStream);
            return addPushReportEventRsp;
        }

        public AddPushReportEventRsp[] newArrayOf(int i) {
            return new AddPushReportEventRsp[i];
        }
    };
    /**
     * Defaults to an empty string, so a fresh instance still writes tag 0; writeTo skips the tag
     * only when a null has been set through setSMessage.
     */
    public String sMessage = "";

    public AddPushReportEventRsp() {
        setSMessage(this.sMessage);
    }

    public AddPushReportEventRsp(String str) {
        setSMessage(str);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((AddPushReportEventRsp) obj).sMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For a single message hash h, Arrays.hashCode yields 31+h, so a message hash of 5 gives
        // 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        String str = this.sMessage;
        if (str != null) {
            output.write(str, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // Reads tag 0 as optional.
        setSMessage(input.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMessage, "sMessage");
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // This is the byte array that createByteArray reads back in decodeParcel, so changing the
        // layout here breaks that pairing.
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HYMP.AddPushReportEventRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushReportEventRsp";
    }
}
