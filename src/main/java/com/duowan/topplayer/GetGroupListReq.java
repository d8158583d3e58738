/*
 * Holds a group-list request made of an optional UserId, a seq string, a seed and a themeId,
 * encoded as JCE tags 0 to 3. writeTo always emits seq, seed and themeId, but readFrom requires
 * only seq, so a stream from another writer may omit seed or themeId. Parcel transport wraps the
 * JCE bytes as a single byte array, and CREATOR decodes them through readFrom.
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

public class GetGroupListReq
        extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetGroupListReq> CREATOR = new Parcelable.Creator<GetGroupListReq>() {
        @Override
        public GetGroupListReq createFromParcel(Parcel parcel) {
            // Reads the one byte array written by writeToParcel and feeds it to readFrom on a
            // fresh default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            GetGroupListReq req = new GetGroupListReq();
            req.readFrom(in);
            return req;
        }

        @Override
        public GetGroupListReq[] newArray(int size) {
            return new GetGroupListReq[size];
        }
    };
    /**
     * Shared across instances and created lazily in readFrom, as the UserId type example for tag
     * 0.
     */
    static UserId cache_tId;
    public long seed;
    public String seq;
    public long themeId;
    public UserId tId;

    /**
     * The defaults encode as tag 1 with an empty string and tags 2 and 3 with 0, while tag 0 is
     * skipped because tId is null.
     */
    public GetGroupListReq() {
        this.tId = null;
        this.seq = "";
        this.seed = 0L;
        this.themeId = 0L;
        setTId(this.tId);
        setSeq(this.seq);
        setSeed(this.seed);
        setThemeId(this.themeId);
    }

    /**
     * The arguments are stored with no checks, so any seed or themeId value, including negative
     * ones, is encoded as given.
     */
    public GetGroupListReq(UserId tId, String seq, long seed, long themeId) {
        this.tId = null;
        this.seq = "";
        this.seed = 0L;
        this.themeId = 0L;
        setTId(tId);
        setSeq(seq);
        setSeed(seed);
        setThemeId(themeId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public long getSeed() {
        return this.seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    public long getThemeId() {
        return this.themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetGroupListReq other = (GetGroupListReq) o;
        // All four fields take part, and the two primitive longs are compared through
        // JceUtil.equals as well.
        if ((!JceUtil.equals(this.tId, other.tId)) || (!JceUtil.equals(this.seq, other.seq))
                || (!JceUtil.equals(this.seed, other.seed)) || (!JceUtil.equals(this.themeId, other.themeId))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, in tag order, so the two methods stay
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.seed), JceUtil.hashCode(this.themeId)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            Object cloned = super.clone();

            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        // Returned as null only when super.clone threw CloneNotSupportedException.
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        // Tags 1 to 3 are always written; only tag 1 is required on read, so seed and themeId
        // could be dropped from the reader's view without breaking older data.
        out.write(this.seq, 1);
        out.write(this.seed, 2);
        out.write(this.themeId, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) in.read(cache_tId, 0, false));
        // Tag 1 is read as required, because writeTo always emits seq.
        setSeq(in.readString(1, true));
        // Tags 2 and 3 are optional on read. The current field values, which are 0 on a fresh
        // instance, are passed to in.read as the defaults.
        setSeed(in.read(this.seed, 2, false));
        setThemeId(in.read(this.themeId, 3, false));
    }

    public String className() {
        return "topplayer.GetGroupListReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupListReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // The field names are printed in tag order, 0 to 3.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.seq, "seq");
        displayer.display(this.seed, "seed");
        displayer.display(this.themeId, "themeId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The full JCE encoding is produced before the parcel write; the flags argument is unused.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
