/*
 * Holds a banner request (a sequence string, an order number and a UserId) and converts it between
 * a JCE byte stream and an Android Parcel. writeTo and readFrom pair each field with a fixed tag:
 * seq 0, order 1, tId 2. writeToParcel and CREATOR carry that same JCE encoding inside one byte
 * array, so a parcel round trip is a JCE round trip. equals, hashCode and display all walk the
 * fields in tag order.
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

public class BannerReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared template passed to the reader so it knows which struct type to decode at tag 2. It is
     * created lazily on the first readFrom call.
     */
    static UserId cache_tId;
    public static final Parcelable.Creator<BannerReq> CREATOR;
    public String seq = "";
    public int order = 0;
    public UserId tId = null;

    /**
     * Each setter receives the field's own initial value, so a new object holds seq "", order 0
     * and tId null.
     */
    public BannerReq() {
        this.setSeq(this.seq);
        this.setOrder(this.order);
        this.setTId(this.tId);
    }

    public BannerReq(String seq, int order, UserId tId) {
        this.setSeq(seq);
        this.setOrder(order);
        this.setTId(tId);
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BannerReq other = (BannerReq)o;
            // Fields are compared in tag order, and the first mismatch returns false; the objects
            // are equal only when seq, order and tId all match through JceUtil.equals.
            return !JceUtil.equals(this.seq, other.seq) ? false : (!JceUtil.equals(this.order, other.order) ? false : JceUtil.equals(this.tId, other.tId));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Per-field hashes are combined with Arrays.hashCode, so objects that equals treats as
        // equal get the same hash.
        int[] hashes = new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.order), JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If super.clone() throws, the catch leaves copy as null and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // A null seq or tId is left out of the stream, so the reader sees that tag as absent;
        // order is a primitive and is written every time.
        if (this.seq != null) {
            store.write(this.seq, 0);
        }

        store.write(this.order, 1);
        if (this.tId != null) {
            store.write(this.tId, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Every tag is read as optional. For order the current value is passed in as the fallback,
        // so a stream written from BannerReq("a", 3, null) decodes to seq "a" and order 3, with
        // nothing present at tag 2.
        this.setSeq(reader.readString(0, false));
        this.setOrder(reader.read(this.order, 1, false));
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId((UserId)reader.read(cache_tId, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.seq, "seq");
        displayer.display(this.order, "order");
        displayer.display(this.tId, "tId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        // The whole JCE encoding goes into the parcel as a single byte array, which
        // createFromParcel reads back with createByteArray.
        parcel.writeByteArray(store.toByteArray());
    }

    public String className() {
        return "topplayer.BannerReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.BannerReq";
    }

    static {
        CREATOR = new Creator<BannerReq>() {
            @Override
            public BannerReq createFromParcel(Parcel parcel) {
                // Reverses writeToParcel by wrapping the bytes in a reader and decoding them into
                // a freshly constructed object through readFrom.
                byte[] bytes = parcel.createByteArray();
                JceInputStream reader = new JceInputStream();
                reader.wrap(bytes);
                BannerReq req = new BannerReq();
                req.readFrom(reader);
                return req;
            }

            @Override
            public BannerReq[] newArray(int size) {
                return new BannerReq[size];
            }
        };
    }
}
