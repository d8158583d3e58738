/*
 * Holds a topic-follow request (a UserId, a uid, a topicId, a sequence string and an int type) and
 * converts it between JCE bytes and an Android Parcel. writeTo and readFrom map the fields to tags
 * 0 to 4 in declaration order, and every tag is optional on read. writeToParcel stores the JCE
 * encoding as one byte array, and CREATOR rebuilds an object from it through readFrom. equals,
 * hashCode and display follow the same field order.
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

public class FollowTopicReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template passed to the reader so it knows which struct type to decode at tag 0. It is
     * created lazily on the first readFrom call.
     */
    static UserId cache_tId;
    static int cache_type;
    public static final Parcelable.Creator<FollowTopicReq> CREATOR;
    public UserId tId = null;
    public long uid = 0L;
    public long topicId = 0L;
    public String seq = "";
    public int type = 0;

    /**
     * Feeding the initial values through the setters leaves a new object with tId null, uid 0,
     * topicId 0, seq "" and type 0.
     */
    public FollowTopicReq() {
        this.setTId(this.tId);
        this.setUid(this.uid);
        this.setTopicId(this.topicId);
        this.setSeq(this.seq);
        this.setType(this.type);
    }

    public FollowTopicReq(UserId tId, long uid, long topicId, String seq, int type) {
        this.setTId(tId);
        this.setUid(uid);
        this.setTopicId(topicId);
        this.setSeq(seq);
        this.setType(type);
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

    public long getTopicId() {
        return this.topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            FollowTopicReq other = (FollowTopicReq)o;
            // Compares the five fields in tag order and returns false at the first one that
            // differs through JceUtil.equals.
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.uid, other.uid) ? false : (!JceUtil.equals(this.topicId, other.topicId) ? false : (!JceUtil.equals(this.seq, other.seq) ? false : JceUtil.equals(this.type, other.type))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Per-field hashes in tag order are folded by Arrays.hashCode, so objects that equals
        // treats as equal get the same hash.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.topicId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.type)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If super.clone() throws, copy stays null and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // tId and seq are skipped when null; uid, topicId and type are primitives and are written
        // every time.
        if (this.tId != null) {
            store.write(this.tId, 0);
        }

        store.write(this.uid, 1);
        store.write(this.topicId, 2);
        if (this.seq != null) {
            store.write(this.seq, 3);
        }

        store.write(this.type, 4);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // The template is built only once and reused by later calls.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId((UserId)reader.read(cache_tId, 0, false));
        // For each primitive the current value is passed as the fallback for a missing tag, so a
        // stream with only tag 2 set to 7, decoded into a new object, gives topicId 7 with uid and
        // type left at 0.
        this.setUid(reader.read(this.uid, 1, false));
        this.setTopicId(reader.read(this.topicId, 2, false));
        this.setSeq(reader.readString(3, false));
        this.setType(reader.read(this.type, 4, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        // Lists each field with its name at the given indent level, in tag order.
        displayer.display(this.tId, "tId");
        displayer.display(this.uid, "uid");
        displayer.display(this.topicId, "topicId");
        displayer.display(this.seq, "seq");
        displayer.display(this.type, "type");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        // The parcel receives the JCE encoding as a single byte array.
        parcel.writeByteArray(store.toByteArray());
    }

    public String className() {
        // Returns the name with a "topplayer." prefix, unlike fullClassName, which returns the
        // Java package path.
        return "topplayer.FollowTopicReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.FollowTopicReq";
    }

    static {
        CREATOR = new Creator<FollowTopicReq>() {
            @Override
            public FollowTopicReq createFromParcel(Parcel parcel) {
                // Reverses writeToParcel by wrapping the bytes in a reader and decoding them into
                // a default-constructed object.
                byte[] bytes = parcel.createByteArray();
                JceInputStream reader = new JceInputStream();
                reader.wrap(bytes);
                FollowTopicReq req = new FollowTopicReq();
                req.readFrom(reader);
                return req;
            }

            @Override
            public FollowTopicReq[] newArray(int size) {
                return new FollowTopicReq[size];
            }
        };
    }
}
