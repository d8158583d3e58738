/*
 * Holds a follow-topic request made of a UserId, a numeric uid, a seq string and a PageVo, and
 * converts it to and from JCE tagged binary form. writeTo emits the fields under tags 0 to 3 and
 * readFrom reads the same tags back, so the two methods must be changed together. Parcelable
 * support reuses that encoding: writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR rebuilds an instance by wrapping those bytes and calling readFrom.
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

public class GetFollowTopicReq
        extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetFollowTopicReq> CREATOR = new Parcelable.Creator<GetFollowTopicReq>() {
        @Override
        public GetFollowTopicReq createFromParcel(Parcel parcel) {
            // The parcel must hold exactly the byte array that writeToParcel wrote with
            // writeByteArray, because the bytes are decoded with readFrom and no other parcel
            // fields are read.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            GetFollowTopicReq req = new GetFollowTopicReq();
            req.readFrom(in);
            return req;
        }

        @Override
        public GetFollowTopicReq[] newArray(int size) {
            return new GetFollowTopicReq[size];
        }
    };
    /**
     * Shared by every instance and created lazily on the first readFrom call. It is only ever
     * passed to in.read as an example of the nested type to decode, and is never assigned to an
     * instance field here.
     */
    static PageVo cache_page;
    static UserId cache_tId;
    public PageVo page;
    public String seq;
    public UserId tId;
    public long uid;

    /**
     * With these defaults writeTo emits just two tags: 1 for uid 0 and 2 for the empty seq,
     * because the null tId and null page are skipped.
     */
    public GetFollowTopicReq() {
        this.tId = null;
        this.uid = 0L;
        this.seq = "";
        this.page = null;
        setTId(this.tId);
        setUid(this.uid);
        setSeq(this.seq);
        setPage(this.page);
    }

    /**
     * Fields get their defaults first, and then the arguments are stored as given with no checks.
     * A null seq passed here stays null, and writeTo then leaves tag 2 out.
     */
    public GetFollowTopicReq(UserId tId, long uid, String seq, PageVo page) {
        this.tId = null;
        this.uid = 0L;
        this.seq = "";
        this.page = null;
        setTId(tId);
        setUid(uid);
        setSeq(seq);
        setPage(page);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public PageVo getPage() {
        return this.page;
    }

    public void setPage(PageVo page) {
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetFollowTopicReq other = (GetFollowTopicReq) o;
        // The getClass check above means an instance of a subclass is never equal to this one.
        // JceUtil.equals is used for the primitive uid as well as for the object fields.
        if ((!JceUtil.equals(this.tId, other.tId)) || (!JceUtil.equals(this.uid, other.uid))
                || (!JceUtil.equals(this.seq, other.seq))
                || (!JceUtil.equals(this.page, other.page))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in a fixed order, so equal requests
        // produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.seq),
                JceUtil.hashCode(this.page)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            Object cloned = super.clone();

            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        // Reached only when super.clone throws CloneNotSupportedException; the exception is
        // swallowed and null is returned.
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Only uid at tag 1 is written unconditionally, which matches readFrom marking tag 1 as
        // required. The object fields are written only when they are non-null.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.uid, 1);
        if (this.seq != null) {
            out.write(this.seq, 2);
        }
        if (this.page != null) {
            out.write(this.page, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) in.read(cache_tId, 0, false));
        // The current uid is passed as the default value, and the true flag makes tag 1 required,
        // matching writeTo.
        setUid(in.read(this.uid, 1, true));
        // Tag 2 is optional, because writeTo leaves it out when seq is null.
        setSeq(in.readString(2, false));
        if (cache_page == null) {
            cache_page = new PageVo();
        }
        setPage((PageVo) in.read(cache_page, 3, false));
    }

    public String className() {
        return "topplayer.GetFollowTopicReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetFollowTopicReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends each field under its name, in tag order, at the given nesting level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.uid, "uid");
        displayer.display(this.seq, "seq");
        displayer.display(this.page, "page");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a plain byte array, with no special objects such
        // as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct is encoded first and then written as a single array; the flags argument
        // is not used.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
