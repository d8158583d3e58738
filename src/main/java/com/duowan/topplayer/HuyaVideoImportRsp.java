package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVideoImportRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<HuyaVideoImportRsp> CREATOR = new Parcelable.Creator<HuyaVideoImportRsp>() {
        @Override
        public HuyaVideoImportRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            HuyaVideoImportRsp result = new HuyaVideoImportRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HuyaVideoImportRsp[] newArray(int i) {
            return new HuyaVideoImportRsp[i];
        }
    };
    /**
     * Both fields start as empty strings, so a default response writes both tags.
     */
    public String msg = "";
    public String seq = "";

    public HuyaVideoImportRsp() {
        setSeq(this.seq);
        setMsg(this.msg);
    }

    public HuyaVideoImportRsp(String seq, String msg) {
        setSeq(seq);
        setMsg(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVideoImportRsp _o = (HuyaVideoImportRsp) o;
        // Equality here and the hash in hashCode both use seq and msg.
        if (!JceUtil.equals(this.seq, _o.seq) || !JceUtil.equals(this.msg, _o.msg)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.HuyaVideoImportRsp";
    }

    public String getMsg() {
        return this.msg;
    }

    public String getSeq() {
        return this.seq;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.seq), JceUtil.hashCode((Object) this.msg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers here must match those in writeTo and in the peer's definition; reading msg
        // from tag 1 would miss the value written at tag 2.
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(2, false));
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null; a null msg leaves tag 2 out of the encoding
        // while seq is still written.
        String str = this.seq;
        if (str != null) {
            _os.write(str, 0);
        }
        String str2 = this.msg;
        if (str2 != null) {
            _os.write(str2, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh output stream per call; its bytes become one byte array in the parcel, which
        // CREATOR reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.HuyaVideoImportRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seq, "seq");
        _ds.display(this.msg, "msg");
    }
}
