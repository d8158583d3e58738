package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.wire.codec.MessageDisplayer;
import com.duowan.wire.codec.MessageReader;
import com.duowan.wire.codec.MessageStore;
import com.duowan.wire.codec.MessageStruct;
import com.duowan.wire.codec.MessageUtil;

import java.util.Arrays;

/**
 * Request message holding seq, apkSuffix and apkVersion. It has no nested struct, so unlike the
 * responses it keeps no static cached instance.
 */
public class GetApkCongigReq extends MessageStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetApkCongigReq> CREATOR = new Parcelable.Creator<GetApkCongigReq>() {
        @Override
        public GetApkCongigReq createFromParcel(Parcel _is) {
            MessageReader _os = new MessageReader();
            _os.setBuffer(_is.createByteArray());
            GetApkCongigReq result = new GetApkCongigReq();
            result.readFrom(_os);
            return result;
        }

        @Override
        public GetApkCongigReq[] newArray(int size) {
            return new GetApkCongigReq[size];
        }
    };

    /**
     * Initializers run before this body, so apkSuffix and apkVersion re-apply "".
     */
    public GetApkCongigReq() {
        setSeq("");
        setApkSuffix(apkSuffix);
        setApkVersion(apkVersion);
    }

    public GetApkCongigReq(String seq, String apkSuffix, String apkVersion) {
        setSeq(seq);
        setApkSuffix(apkSuffix);
        setApkVersion(apkVersion);
    }
    public String seq = "";

    public String getSeq() {
        return seq;
    }

    public void setSeq(String var) {
        seq = var;
    }
    public String apkSuffix = "";

    public String getApkSuffix() {
        return apkSuffix;
    }

    public void setApkSuffix(String var) {
        apkSuffix = var;
    }
    public String apkVersion = "";

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String var) {
        apkVersion = var;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            // With the getClass test, only exact GetApkCongigReq instances can be equal.
            return false;
        }
        GetApkCongigReq o = (GetApkCongigReq) obj;
        return MessageUtil.objectsEqual(seq, o.seq)
                && MessageUtil.objectsEqual(apkSuffix, o.apkSuffix)
                && MessageUtil.objectsEqual(apkVersion, o.apkVersion);
    }

    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = MessageUtil.objectHash(seq);
        values[1] = MessageUtil.objectHash(apkSuffix);
        values[2] = MessageUtil.objectHash(apkVersion);
        // For values [a, b, c] this equals 29791 + 961a + 31b + c, with int wrapping.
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

    @Override
    public void writeTo(MessageStore _os) {
        // seq is written with no null test, while apkSuffix and apkVersion are skipped when null.
        _os.writeString(seq, 0);
        if (apkSuffix != null) {
            _os.writeString(apkSuffix, 1);
        }
        if (apkVersion != null) {
            _os.writeString(apkVersion, 2);
        }
    }

    @Override
    public void readFrom(MessageReader _is) {
        // seq is read with the flag true and the other two with false. Tags 0, 1 and 2 must match
        // writeTo.
        setSeq(_is.readString(0, true));
        setApkSuffix(_is.readString(1, false));
        setApkVersion(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        MessageDisplayer _ds = new MessageDisplayer(_os, _level);
        _ds.displayString(seq, "seq");
        _ds.displayString(apkSuffix, "apkSuffix");
        _ds.displayString(apkVersion, "apkVersion");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        MessageStore _os = new MessageStore();
        writeTo(_os);
        // The parcel holds just this byte array, so createFromParcel must read it with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.GetApkCongigReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetApkCongigReq";
    }
}
