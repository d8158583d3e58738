/*
 * Carries two request values, a seq string under tag 0 and an order int under tag 1, and encodes
 * them in the JCE tagged format. The same encoding is used for Android Parcel transport:
 * writeToParcel wraps the bytes that writeTo produces, and CREATOR decodes them with readFrom.
 * Because of this, the tag numbers in writeTo and readFrom must match.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TagNavReq extends JceStruct implements Parcelable, Cloneable {
    public String seq = "";

    public int order = 0;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public TagNavReq() {
        setSeq(seq);
        setOrder(order);
    }

    public TagNavReq(String seq, int order) {
        setSeq(seq);
        setOrder(order);
    }

    /**
     * Equality needs the same runtime class plus equal seq and order values; hashCode is built
     * from the same two fields, so the two methods stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagNavReq t = (TagNavReq) o;
        if (!JceUtil.equals(seq, t.seq)) return false;
        if (!JceUtil.equals(order, t.order)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.hashCode(seq),
                JceUtil.hashCode(order),
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if super.clone fails.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * seq is omitted entirely when it is null, while order is always written, even when it is 0.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != seq) {
            os.write(seq, 0);
        }
        os.write(order, 1);
    }

    public String className() {
        return "topplayer.TagNavReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TagNavReq";
    }

    /**
     * Both tags are read as optional. A missing order keeps the current value passed in as the
     * fallback, which is 0 on a new instance.
     */
    @Override
    public void readFrom(JceInputStream dr) {
        setSeq(dr.readString(0, false));
        setOrder(dr.read(order, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer db = new JceDisplayer(sb, level);
        db.display(seq, "seq");
        db.display(order, "order");
    }

    public static final Parcelable.Creator<TagNavReq> CREATOR = new Parcelable.Creator<TagNavReq>() {
        @Override
        public TagNavReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream dr = new JceInputStream();
            dr.wrap(data);
            TagNavReq cls = new TagNavReq();
            cls.readFrom(dr);

            return cls;
        }

        @Override
        public TagNavReq[] newArray(int size) {
            return new TagNavReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
