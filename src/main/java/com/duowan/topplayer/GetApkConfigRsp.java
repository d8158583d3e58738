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
 * Response message holding seq, msg and an apkConfig struct. Parcels carry it as one byte array of
 * its codec encoding.
 */
public class GetApkConfigRsp extends MessageStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetApkConfigRsp> CREATOR = new Parcelable.Creator<GetApkConfigRsp>() {
        @Override
        public GetApkConfigRsp createFromParcel(Parcel _is) {
            MessageReader _os = new MessageReader();
            _os.setBuffer(_is.createByteArray());
            GetApkConfigRsp result = new GetApkConfigRsp();
            result.readFrom(_os);
            return result;
        }

        @Override
        public GetApkConfigRsp[] newArray(int size) {
            return new GetApkConfigRsp[size];
        }
    };
    /**
     * Created lazily once and shared by every GetApkConfigRsp read. readFrom passes this same
     * object to readStruct for tag 2.
     */
    static ApkConfigInfo cachedApkConfig;

    /**
     * Initializers run first, so msg keeps "" and apkConfig keeps null.
     */
    public GetApkConfigRsp() {
        setSeq("");
        setMsg(msg);
        setApkConfig(apkConfig);
    }

    public GetApkConfigRsp(String seq, String msg, ApkConfigInfo apkConfig) {
        setSeq(seq);
        setMsg(msg);
        setApkConfig(apkConfig);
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
    public ApkConfigInfo apkConfig = null;

    public ApkConfigInfo getApkConfig() {
        return apkConfig;
    }

    public void setApkConfig(ApkConfigInfo var) {
        apkConfig = var;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Comparing getClass rules out equality with subclasses. The same three fields drive
        // hashCode, so equal objects hash alike.
        if (getClass() != obj.getClass()) {
            return false;
        }
        GetApkConfigRsp o = (GetApkConfigRsp) obj;
        return MessageUtil.objectsEqual(seq, o.seq)
                && MessageUtil.objectsEqual(msg, o.msg)
                && MessageUtil.objectsEqual(apkConfig, o.apkConfig);
    }

    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = MessageUtil.objectHash(seq);
        values[1] = MessageUtil.objectHash(msg);
        values[2] = MessageUtil.objectHash(apkConfig);
        // For values [a, b, c] the result is 29791 + 961a + 31b + c, wrapping on int overflow.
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
        // Null fields are left out of the encoding entirely rather than written.
        if (seq != null) {
            _os.writeString(seq, 0);
        }
        if (msg != null) {
            _os.writeString(msg, 1);
        }
        // apkConfig sits at tag 2, the same tag that readFrom uses.
        if (apkConfig != null) {
            _os.writeStruct(apkConfig, 2);
        }
    }

    @Override
    public void readFrom(MessageReader _is) {
        // Every read passes the flag false, in line with writeTo omitting null fields.
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        if (cachedApkConfig == null) {
            cachedApkConfig = new ApkConfigInfo();
        }
        setApkConfig((ApkConfigInfo) _is.readStruct(cachedApkConfig, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        MessageDisplayer _ds = new MessageDisplayer(_os, _level);
        _ds.displayString(seq, "seq");
        _ds.displayString(msg, "msg");
        _ds.displayStruct(apkConfig, "apkConfig");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        MessageStore _os = new MessageStore();
        writeTo(_os);
        // Only the codec bytes go into the parcel, and createFromParcel decodes them with
        // readFrom.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.GetApkConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetApkConfigRsp";
    }
}
