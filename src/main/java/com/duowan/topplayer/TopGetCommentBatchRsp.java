/*
 * Carries a batch comment response: a seq string and a list of TopCommentInfo, encoded under JCE
 * tags 0 and 1. It crosses Android Parcels as one JCE byte array. readFrom uses a lazily built
 * static list, shared by all instances, to tell the reader the element type. CREATOR rebuilds an
 * instance by running readFrom on the bytes that writeToParcel produced.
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

public class TopGetCommentBatchRsp extends JceStruct implements Parcelable, Cloneable {
    public String seq = "";

    public ArrayList<TopCommentInfo> vComment = null;

    /**
     * Keeps the initializer defaults: an empty seq and a null comment list.
     */
    public TopGetCommentBatchRsp() {
        this.setSeq(this.seq);
        this.setVComment(this.vComment);
    }

    public TopGetCommentBatchRsp(String seq, ArrayList<TopCommentInfo> vComment) {
        this.setSeq(seq);
        this.setVComment(vComment);
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public ArrayList<TopCommentInfo> getVComment() {
        return this.vComment;
    }

    public void setVComment(ArrayList<TopCommentInfo> vComment) {
        this.vComment = vComment;
    }

    public String className() {
        return "topplayer.TopGetCommentBatchRsp";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopGetCommentBatchRsp topGetCommentBatchRsp = (TopGetCommentBatchRsp) obj;
        // Both fields take part, and hashCode uses the same two in the same order, keeping the two
        // methods consistent.
        return JceUtil.equals(this.seq, topGetCommentBatchRsp.seq) && JceUtil.equals(this.vComment, topGetCommentBatchRsp.vComment);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object)this.seq), JceUtil.hashCode((Object)this.vComment)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share one vComment list, so adding or
            // removing comments through either affects both.
            return super.clone();
        }
        catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // Null fields write no tag at all. A response with a null list encodes only tag 0, and it
        // encodes nothing if seq is also null.
        if (this.seq != null) {
            store.write(this.seq, 0);
        }
        if (this.vComment != null) {
            store.write(this.vComment, 1);
        }
    }

    /**
     * Template list whose one blank TopCommentInfo tells the reader how to decode elements at tag
     * 1; built on first use and then shared by all instances.
     */
    static ArrayList<TopCommentInfo> cacheVComment;

    @Override
    public void readFrom(JceInputStream reader) {
        this.setSeq(reader.readString(0, false));
        if (cacheVComment == null) {
            cacheVComment = new ArrayList<>();
            TopCommentInfo topCommentInfo = new TopCommentInfo();
            cacheVComment.add(topCommentInfo);
        }
        this.setVComment((ArrayList<TopCommentInfo>) reader.read((Object) cacheVComment, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int n) {
        JceDisplayer displayer = new JceDisplayer(sb, n);
        displayer.display(this.seq, "seq");
        displayer.display(this.vComment, "vComment");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Serializes with the same JCE encoding as writeTo and stores it as a single byte array,
        // the form that createFromParcel expects.
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        parcel.writeByteArray(store.toByteArray());
    }

    public static final Creator<TopGetCommentBatchRsp> CREATOR = new Creator<TopGetCommentBatchRsp>() {
        @Override
        public TopGetCommentBatchRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel and decodes it into a default instance
            // through readFrom.
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream reader = new JceInputStream();
            reader.wrap(createByteArray);
            final TopGetCommentBatchRsp topGetCommentBatchRsp = new TopGetCommentBatchRsp();
            topGetCommentBatchRsp.readFrom(reader);
            return topGetCommentBatchRsp;
        }

        @Override
        public TopGetCommentBatchRsp[] newArray(int n) {
            return new TopGetCommentBatchRsp[n];
        }
    };

    public String fullClassName() {
        return "com.duowan.topplayer.TopGetCommentBatchRsp";
    }
}
