/*
 * Carries a page of comment details back to the caller: a list of TopCommentDetailInfo, a long
 * seed and an int total, under JCE tags 0, 1 and 2. writeTo omits only a null list. readFrom
 * decodes the list using a lazily created static template shared by all instances, then reads the
 * two numbers with their current values as defaults. writeToParcel and CREATOR move the same
 * encoding through an Android Parcel as one byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TopGetCommentDetailListRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<TopCommentDetailInfo> vComment = null;

    public long lSeed = 0;

    /**
     * Set only through the constructor, its setter or tag 2; nothing here ties it to the size of
     * vComment.
     */
    public int total = 0;

    /**
     * Leaves the defaults of a null list and zero lSeed and total, the starting state that CREATOR
     * fills through readFrom.
     */
    public TopGetCommentDetailListRsp() {
        this.setVComment(this.vComment);
        this.setLSeed(this.lSeed);
        this.setTotal(this.total);
    }

    public TopGetCommentDetailListRsp(ArrayList<TopCommentDetailInfo> vComment, long lSeed, int total) {
        this.setVComment(vComment);
        this.setLSeed(lSeed);
        this.setTotal(total);
    }

    public ArrayList<TopCommentDetailInfo> getVComment() {
        return this.vComment;
    }

    public void setVComment(ArrayList<TopCommentDetailInfo> vComment) {
        this.vComment = vComment;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String className() {
        return "topplayer.TopGetCommentDetailListRsp";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopGetCommentDetailListRsp topGetCommentDetailListRsp = (TopGetCommentDetailListRsp) obj;
        // All three fields take part, and hashCode combines the same three in the same order.
        return JceUtil.equals(this.vComment, topGetCommentDetailListRsp.vComment) && JceUtil.equals(this.lSeed, topGetCommentDetailListRsp.lSeed) && JceUtil.equals(this.total, topGetCommentDetailListRsp.total);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object)this.vComment), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.total)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the vComment list with the original.
            return super.clone();
        }
        catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // A null list writes no tag 0, while lSeed and total are always written. A default
        // instance therefore encodes as tags 1 and 2, each with value 0.
        if (this.vComment != null) {
            store.write(this.vComment, 0);
        }
        store.write(this.lSeed, 1);
        store.write(this.total, 2);
    }

    /**
     * Template list whose single blank TopCommentDetailInfo tells the reader the element type at
     * tag 0; created on first use and then reused by every instance.
     */
    static ArrayList<TopCommentDetailInfo> cacheVComment;

    @Override
    public void readFrom(JceInputStream reader) {
        if (cacheVComment == null) {
            cacheVComment = new ArrayList<>();
            TopCommentDetailInfo topCommentDetailInfo = new TopCommentDetailInfo();
            cacheVComment.add(topCommentDetailInfo);
        }
        this.setVComment((ArrayList<TopCommentDetailInfo>) reader.read((Object) cacheVComment, 0, false));
        // The current values serve as defaults, so if tag 1 or 2 is missing, lSeed or total stays
        // as it was, 0 on a fresh instance.
        this.setLSeed(reader.read(this.lSeed, 1, false));
        this.setTotal(reader.read(this.total, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int n) {
        JceDisplayer displayer = new JceDisplayer(sb, n);
        displayer.display(this.vComment, "vComment");
        displayer.display(this.lSeed, "lSeed");
        displayer.display(this.total, "total");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Serializes through writeTo and stores the result as one byte array, which
        // createFromParcel reads back whole.
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        parcel.writeByteArray(store.toByteArray());
    }

    public static final Creator<TopGetCommentDetailListRsp> CREATOR = new Creator<TopGetCommentDetailListRsp>() {
        @Override
        public TopGetCommentDetailListRsp createFromParcel(Parcel parcel) {
            // Unwraps the bytes from writeToParcel and decodes them with readFrom into a new
            // default instance.
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream reader = new JceInputStream();
            reader.wrap(createByteArray);
            final TopGetCommentDetailListRsp topGetCommentDetailListRsp = new TopGetCommentDetailListRsp();
            topGetCommentDetailListRsp.readFrom(reader);
            return topGetCommentDetailListRsp;
        }

        @Override
        public TopGetCommentDetailListRsp[] newArray(int n) {
            return new TopGetCommentDetailListRsp[n];
        }
    };

    public String fullClassName() {
        return "com.duowan.topplayer.TopGetCommentDetailListRsp";
    }
}
