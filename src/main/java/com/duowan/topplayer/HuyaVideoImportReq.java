package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVideoImportReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<HuyaVideoImportReq> CREATOR = new Parcelable.Creator<HuyaVideoImportReq>() {
        @Override
        public HuyaVideoImportReq createFromParcel(Parcel parcel) {
            // createByteArray returns the array that writeToParcel wrote; wrap hands it to the
            // stream before readFrom decodes it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            HuyaVideoImportReq result = new HuyaVideoImportReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HuyaVideoImportReq[] newArray(int i) {
            return new HuyaVideoImportReq[i];
        }
    };
    /**
     * Starts as an empty string rather than null, so a freshly built request still writes tag 0.
     */
    public String seq = "";

    public HuyaVideoImportReq() {
        setSeq(this.seq);
    }

    public HuyaVideoImportReq(String seq) {
        setSeq(seq);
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
        // JceUtil.equals compares the two seq values; hashCode hashes the same field, keeping the
        // two consistent.
        return JceUtil.equals(this.seq, ((HuyaVideoImportReq) o).seq);
    }

    public String fullClassName() {
        return "com.duowan.topplayer.HuyaVideoImportReq";
    }

    public String getSeq() {
        return this.seq;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSeq(_is.readString(0, false));
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String str = this.seq;
        // A null seq is skipped, so the encoding then contains no tag 0 at all.
        if (str != null) {
            _os.write(str, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.HuyaVideoImportReq";
    }

    @Override
    public Object clone() {
        // Shallow copy; both copies reference the same seq String, which cannot be changed in
        // place.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.seq, "seq");
    }
}
