/*
 * Carries a two-field notification, an int type and a message string, encoded in the JCE tagged
 * binary format and passed between Android components as a Parcelable. Parcel transport reuses the
 * JCE encoding: writeToParcel turns the struct into one byte array through writeTo, and CREATOR
 * rebuilds an instance by wrapping that array and calling readFrom. Tag 0 holds eNotifyType and
 * tag 1 holds sMsg, so writeTo and readFrom must keep the same tag numbers.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuYaUdbNotify extends JceStruct implements Parcelable, Cloneable{
    static int cache_eNotifyType = 0;

    public static final Creator<HuYaUdbNotify> CREATOR = new Creator<HuYaUdbNotify>() {
        @Override
        public HuYaUdbNotify createFromParcel(Parcel source) {
            // The parcel must hold exactly the byte array written by writeToParcel, since it is
            // decoded as a JCE struct.
            byte[] _info = source.createByteArray();
            JceInputStream bif = new JceInputStream();
            bif.wrap(_info);
            HuYaUdbNotify _data = new HuYaUdbNotify();
            _data.readFrom(bif);
            return _data;
        }

        @Override
        public HuYaUdbNotify[] newArray(int size) {
            return new HuYaUdbNotify[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eNotifyType, "eNotifyType");
        _ds.display(this.sMsg, "sMsg");
    }

    public HuYaUdbNotify() {
        // Fields start at 0 and an empty string, so sMsg is null only when a caller passes null to
        // a setter or constructor.
        this.eNotifyType = 0;
        this.sMsg = "";
        this.setENotifyType(this.eNotifyType);
        this.setSMsg(this.sMsg);
    }

    public HuYaUdbNotify(int eNotifyType, String sMsg) {
        this.eNotifyType = 0;
        this.sMsg = "";
        this.setENotifyType(eNotifyType);
        this.setSMsg(sMsg);
    }

    public int eNotifyType;

    public String sMsg;

    public int getENotifyType() {
        return eNotifyType;
    }

    public void setENotifyType(int eNotifyType) {
        this.eNotifyType = eNotifyType;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        HuYaUdbNotify _that = (HuYaUdbNotify) o;
        // Equality and hashCode compare the same two fields through JceUtil, so equal objects get
        // equal hash codes.
        return JceUtil.equals(eNotifyType, _that.eNotifyType) && JceUtil.equals(sMsg, _that.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(eNotifyType), JceUtil.hashCode(sMsg)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // sMsg is written only when non-null, so a null message leaves tag 1 out of the encoding.
        _os.write(eNotifyType, 0);
        if(null != sMsg) {
            _os.write(sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, and the current eNotifyType is the default when tag 0 is
        // missing.
        this.setENotifyType(_is.read(this.eNotifyType, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    /**
     * className and fullClassName return fixed type names instead of deriving them from the Java
     * class.
     */
    public String className() {
        return "HUYA.HuYaUdbNotify";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.HuYaUdbNotify";
    }
}
