/*
 * Holds a response with seq, msg and an ApkConfigInfo apkConfig under Jce tags 0, 1 and 2. Each
 * field is written only when non-null and read as optional, so partial messages decode. The
 * Parcelable methods reuse that same encoding: writeToParcel stores the writeTo output as one byte
 * array, and CREATOR feeds it back through readFrom. Decoding apkConfig uses a static
 * ApkConfigInfo template shared by all instances.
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

public class GetApkConfigRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetApkConfigRsp> CREATOR = new Parcelable.Creator<GetApkConfigRsp>() {
        @Override
        public GetApkConfigRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.wrap(parcel.createByteArray());
            GetApkConfigRsp result = new GetApkConfigRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetApkConfigRsp[] newArray(int size) {
            return new GetApkConfigRsp[size];
        }
    };
    /**
     * Created lazily once and shared by every GetApkConfigRsp read. readFrom passes this same
     * object to read for tag 2.
     */
    static ApkConfigInfo cachedApkConfig;

    /**
     * seq becomes ""; msg and apkConfig are reassigned to their initializer values, "" and null.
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

    /**
     * Requires the exact same class and then compares the three fields in turn with
     * JceUtil.equals; a mismatch in seq ends the check early.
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
        GetApkConfigRsp o = (GetApkConfigRsp) obj;
        return JceUtil.equals(seq, o.seq)
                && JceUtil.equals(msg, o.msg)
                && JceUtil.equals(apkConfig, o.apkConfig);
    }

    /**
     * With field hashes h0, h1 and h2, the result is 29791 + 961*h0 + 31*h1 + h2, following
     * Arrays.hashCode's 31-based fold that starts from 1.
     */
    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.hashCode(seq);
        values[1] = JceUtil.hashCode(msg);
        values[2] = JceUtil.hashCode(apkConfig);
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
     * The tag numbers must stay in step with readFrom and the peer's schema.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (seq != null) {
            _os.write(seq, 0);
        }
        if (msg != null) {
            _os.write(msg, 1);
        }
        // apkConfig is emitted under tag 2 only when present, so the encoded form can omit it.
        if (apkConfig != null) {
            _os.write(apkConfig, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three reads are optional, so the stream does not demand any of tags 0 to 2.
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        // Lazily creates the shared template on the first decode; every later readFrom reuses this
        // object.
        if (cachedApkConfig == null) {
            cachedApkConfig = new ApkConfigInfo();
        }
        setApkConfig((ApkConfigInfo) _is.read(cachedApkConfig, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(seq, "seq");
        _ds.display(msg, "msg");
        _ds.display(apkConfig, "apkConfig");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value is unused; the Parcel always receives the full writeTo byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the Jce name with the short topplayer prefix; fullClassName gives the Java path.
     */
    public String className() {
        return "topplayer.GetApkConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetApkConfigRsp";
    }
}
