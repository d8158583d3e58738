/*
 * Per-user message setting encoded as a JCE struct: a config type number and an enable flag whose
 * default comes from YesOrNo.NO. Both fields are primitives, so writeTo always emits them and
 * readFrom falls back to the current value when a tag is missing. The Parcel path reuses that same
 * encoding as a single byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgUserConfigExt
        extends JceStruct
        implements Parcelable, Cloneable {

    public long configType = 0L;

    /**
     * Initialized from YesOrNo.NO.value(), so a decoded struct that lacks tag 2 still reports NO.
     */
    public int isEnable = YesOrNo.NO.value();

    public MsgUserConfigExt() {
        this.setConfigType(this.configType);
        this.setIsEnable(this.isEnable);
    }

    public MsgUserConfigExt(long configType, int isEnable) {
        this.setConfigType(configType);
        this.setIsEnable(isEnable);
    }

    public long getConfigType() {
        return this.configType;
    }

    public void setConfigType(long configType) {
        this.configType = configType;
    }

    public int getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || this.getClass() != myObj.getClass()) {
            return false;
        }
        MsgUserConfigExt other = (MsgUserConfigExt) myObj;
        // Equal only when both the config type and the flag match.
        return (JceUtil.equals(this.configType, other.configType) && JceUtil.equals(this.isEnable, other.isEnable));
    }

    @Override
    public int hashCode() {
        // JceUtil.hashCode reduces the long config type to an int before the two are combined, and
        // equal structs still hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.configType), JceUtil.hashCode(this.isEnable)});
    }

    @Override
    public Object clone() {
        Object o1 = null;

        try {
            o1 = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o1;
    }

    @Override
    public void writeTo(JceOutputStream _ots) {
        // The flag uses tag 2 and tag 1 goes unused; readFrom reads the same tag, so the two must
        // change together.
        _ots.write(this.configType, 0);
        _ots.write(this.isEnable, 2);
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        // Each read passes the current field as its fallback, so decoding an empty stream into a
        // new instance yields configType 0 and isEnable NO.
        this.setConfigType(_ois.read(this.configType, 0, false));
        this.setIsEnable(_ois.read(this.isEnable, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.configType, "configType");
        displayer.display(this.isEnable, "isEnable");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the bytes as one array; CREATOR decodes them into a
        // new default instance.
        JceOutputStream _ots = new JceOutputStream();
        this.writeTo(_ots);
        dest.writeByteArray(_ots.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "topplayer.MsgUserConfigExt";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.MsgUserConfigExt";
    }

    static int cache_isEnable;

    public static final Parcelable.Creator<MsgUserConfigExt> CREATOR = new Parcelable.Creator<MsgUserConfigExt>() {
        public MsgUserConfigExt createFromParcel(Parcel _oParcel) {
            byte[] _arrayData = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.wrap(_arrayData);
            MsgUserConfigExt _o = new MsgUserConfigExt();
            _o.readFrom(_ois);
            return _o;
        }

        public MsgUserConfigExt[] newArray(int size) {
            return new MsgUserConfigExt[size];
        }
    };
}
