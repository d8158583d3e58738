/*
 * Carries a list of TopCommentInfo entries together with lSeed, total and seq, and moves them
 * between a JCE tag stream, a text dump and an Android Parcel. writeTo and readFrom share tags 0
 * to 3. The Parcel form is just the JCE encoding stored as one byte array, so both paths depend on
 * those tags. readFrom decodes the list through a static one-element template list that all
 * instances share.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.Arrays;

public class TopGetCommentListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, and writeTo then leaves out tag 0. An empty list is non-null and is still
     * written.
     */
    public ArrayList<TopCommentInfo> vComment = null;
    public long lSeed = 0;
    public int total = 0;
    public String seq = "";

    /**
     * Setters get each field's own initial value, so a new instance holds null, 0, 0 and an empty
     * seq.
     */
    public TopGetCommentListRsp() {
        setVComment(this.vComment);
        setLSeed(this.lSeed);
        setTotal(this.total);
        setSeq(this.seq);
    }

    public TopGetCommentListRsp(ArrayList<TopCommentInfo> vComment2, long lSeed2, int total2, String seq2) {
        setVComment(vComment2);
        setLSeed(lSeed2);
        setTotal(total2);
        setSeq(seq2);
    }

    public ArrayList<TopCommentInfo> getVComment() {
        return this.vComment;
    }

    public void setVComment(ArrayList<TopCommentInfo> vComment2) {
        this.vComment = vComment2;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed2) {
        this.lSeed = lSeed2;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total2) {
        this.total = total2;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq2) {
        this.seq = seq2;
    }

    /**
     * Equal only for the same runtime class with all four fields equal under JceUtil.equals. The
     * comment list is compared as a whole through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TopGetCommentListRsp _o = (TopGetCommentListRsp) o;
        if (JceUtil.equals(this.vComment, _o.vComment) && JceUtil.equals(this.lSeed, _o.lSeed) && JceUtil.equals(this.total, _o.total) && JceUtil.equals(this.seq, _o.seq)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same four fields as equals, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vComment), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.total), JceUtil.hashCode(this.seq)});
    }

    /**
     * Yields null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Example: a fresh instance writes tags 1, 2 and 3, since seq is empty but non-null, and skips
     * tag 0 because vComment is null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vComment != null) {
            _os.write(this.vComment, 0);
        }
        _os.write(this.lSeed, 1);
        _os.write(this.total, 2);
        if (this.seq != null) {
            _os.write(this.seq, 3);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vComment, "vComment");
        _ds.display(this.lSeed, "lSeed");
        _ds.display(this.total, "total");
        _ds.display(this.seq, "seq");
    }

    static ArrayList<TopCommentInfo> cache_vComment;

    /**
     * The template list is built on the first call and reused by every later call on any instance.
     * The cast to raw ArrayList is unchecked, so the element type comes only from the template
     * entry.
     */
    public void readFrom(JceInputStream _is) {
        // Template list with one element that tells the reader the element type
        if (cache_vComment == null) {
            cache_vComment = new ArrayList<>();
            TopCommentInfo info = new TopCommentInfo();
            cache_vComment.add(info);
        }
        setVComment((ArrayList) _is.read((Object) cache_vComment, 0, false));
        setLSeed(_is.read(this.lSeed, 1, false));
        setTotal(_is.read(this.total, 2, false));
        setSeq(_is.readString(3, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE encoding as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopGetCommentListRsp";
    }

    public String className() {
        return "topplayer.TopGetCommentListRsp";
    }

    public static final Parcelable.Creator<TopGetCommentListRsp> CREATOR = new Parcelable.Creator<TopGetCommentListRsp>() {
        public TopGetCommentListRsp[] newArray(int size) {
            return new TopGetCommentListRsp[size];
        }

        // Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and fills a
        // new instance through readFrom.
        public TopGetCommentListRsp createFromParcel(Parcel source) {
            byte[] byt = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(byt);
            TopGetCommentListRsp o = new TopGetCommentListRsp();
            o.readFrom(_is);
            return o;
        }
    };
}
