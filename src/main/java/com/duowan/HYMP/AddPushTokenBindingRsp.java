/*
 * Wraps one message string, tag 0, as a JCE struct. writeTo and readFrom handle that tag, and the
 * parcel methods move the resulting bytes as a single byte array that decodeParcel turns back into
 * a new instance via readFrom.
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

public class AddPushTokenBindingRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<AddPushTokenBindingRsp> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        public AddPushTokenBindingRsp decodeParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            AddPushTokenBindingRsp addPushTokenBindingRsp = new AddPushTokenBindingRsp();
            addPushTokenBindingRsp.readFrom(jceInputStream);
            return addPushTokenBindingRsp;
        }

        public AddPushTokenBindingRsp[] newArrayOf(int i) {
            return new AddPushTokenBindingRsp[i];
        }
    };
    /**
     * Empty by default, which writeTo still emits; it skips tag 0 only when the message is null.
     */
    public String sMessage = "";

    public AddPushTokenBindingRsp() {
        // Re-applies the empty default through the setter.
        setSMessage(this.sMessage);
    }

    public AddPushTokenBindingRsp(String str) {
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
        // The getClass check keeps subclasses unequal to this type even when they hold the same
        // message.
        return JceUtil.equals(this.sMessage, ((AddPushTokenBindingRsp) obj).sMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For a message hash h the result is 31+h, because Arrays.hashCode starts at 1 and
        // multiplies by 31 before adding; h=-31 gives 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null instead of throwing if the superclass refuses the clone.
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
        // Optional read of tag 0.
        setSMessage(input.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMessage, "sMessage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // Written as one byte array so that decodeParcel can read it back with createByteArray.
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HYMP.AddPushTokenBindingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushTokenBindingRsp";
    }
}
