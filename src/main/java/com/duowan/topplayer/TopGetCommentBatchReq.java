/*
 * Holds a batch request for comments: a UserId, a seq string, a list of comment ids as Longs, an
 * int state and a momid string. It moves these through JCE tagged encoding and Android Parcels.
 * writeTo and readFrom map the fields to tags 0 to 4 in the same order, and writeToParcel and
 * CREATOR wrap that same encoding in one byte array, so the tag numbers are the contract for both
 * paths. Static template fields are built lazily in readFrom and shared by all instances; they
 * tell the reader which types to decode.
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

public class TopGetCommentBatchReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;

    public String seq = "";

    public ArrayList<Long> comIds = null;

    /**
     * Defaults to the numeric value of eCommentStatus.e_Comment_OK; being a plain int, it stores
     * whatever value a caller or the wire supplies.
     */
    public int state = eCommentStatus.e_Comment_OK.value();

    public String momid = "";

    /**
     * Re-assigns each field its initializer value through the setters. A fresh instance therefore
     * has null tId and comIds, empty seq and momid, and the OK state, and CREATOR builds on this
     * before calling readFrom.
     */
    public TopGetCommentBatchReq() {
        this.setTId(this.tId);
        this.setSeq(this.seq);
        this.setComIds(this.comIds);
        this.setState(this.state);
        this.setMomid(this.momid);
    }

    /**
     * Stores each argument as given, null included; the comIds list is kept by reference, so later
     * changes to the caller's list show up here.
     */
    public TopGetCommentBatchReq(UserId tId, String seq, ArrayList<Long> comIds, int state, String momid) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setComIds(comIds);
        this.setState(state);
        this.setMomid(momid);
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

    public ArrayList<Long> getComIds() {
        return this.comIds;
    }

    public void setComIds(ArrayList<Long> comIds) {
        this.comIds = comIds;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMomid() {
        return this.momid;
    }

    public void setMomid(String momid) {
        this.momid = momid;
    }

    public String className() {
        return "topplayer.TopGetCommentBatchReq";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopGetCommentBatchReq topGetCommentBatchReq = (TopGetCommentBatchReq) obj;
        // Compares all five fields, and hashCode below combines the same five in the same order,
        // so equal requests hash alike.
        return JceUtil.equals(this.tId, topGetCommentBatchReq.tId) && JceUtil.equals(this.seq, topGetCommentBatchReq.seq) && JceUtil.equals(this.comIds, topGetCommentBatchReq.comIds) && JceUtil.equals(this.state, topGetCommentBatchReq.state) && JceUtil.equals(this.momid, topGetCommentBatchReq.momid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object)this.tId), JceUtil.hashCode((Object)this.seq), JceUtil.hashCode((Object)this.comIds), JceUtil.hashCode(this.state), JceUtil.hashCode((Object)this.momid)});
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the copy shares the same UserId and comIds list
        // with the original.
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // Null references are skipped, so their tags are absent from the output, while state, a
        // primitive, is always written. Example: with tId null, seq "a" and comIds [5, 7], only
        // tags 1, 2, 3 and 4 are emitted.
        if (this.tId != null) {
            store.write((JceStruct) this.tId, 0);
        }
        if (this.seq != null) {
            store.write(this.seq, 1);
        }
        if (this.comIds != null) {
            store.write(this.comIds, 2);
        }
        store.write(this.state, 3);
        if (this.momid != null) {
            store.write(this.momid, 4);
        }
    }

    /**
     * Prototype handed to the reader for tag 0 so it knows which struct type to decode; created on
     * the first readFrom call and then reused.
     */
    static UserId cacheTId;

    static ArrayList<Long> cacheComIds;

    static int cacheState;

    @Override
    public void readFrom(JceInputStream reader) {
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        this.setTId((UserId) reader.read((JceStruct) cacheTId, 0, false));
        this.setSeq(reader.readString(1, false));
        // The single 0L element tells the reader that list elements at tag 2 decode as Long; it
        // serves as a type template, not as data.
        if (cacheComIds == null) {
            cacheComIds = new ArrayList<>();
            cacheComIds.add(0L);
        }
        this.setComIds((ArrayList<Long>) reader.read((Object) cacheComIds, 2, false));
        // Passing the current state as the default means a stream without tag 3 leaves state
        // unchanged, which is e_Comment_OK for a freshly built instance.
        this.setState(reader.read(this.state, 3, false));
        this.setMomid(reader.readString(4, false));
    }

    @Override
    public void display(StringBuilder sb, int n) {
        JceDisplayer displayer = new JceDisplayer(sb, n);
        displayer.display((JceStruct) this.tId, "tId");
        displayer.display(this.seq, "seq");
        displayer.display(this.comIds, "comIds");
        displayer.display(this.state, "state");
        displayer.display(this.momid, "momid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Encodes through writeTo and stores the bytes as one byte array, which createFromParcel
        // reads back with createByteArray, so both sides must stay in step.
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        parcel.writeByteArray(store.toByteArray());
    }

    public static final Creator<TopGetCommentBatchReq> CREATOR = new Creator<TopGetCommentBatchReq>() {
        @Override
        public TopGetCommentBatchReq createFromParcel(Parcel parcel) {
            // Unwraps the byte array that writeToParcel wrote and decodes it with readFrom into a
            // default-constructed instance.
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream reader = new JceInputStream();
            reader.wrap(createByteArray);
            final TopGetCommentBatchReq topGetCommentBatchReq = new TopGetCommentBatchReq();
            topGetCommentBatchReq.readFrom(reader);
            return topGetCommentBatchReq;
        }

        @Override
        public TopGetCommentBatchReq[] newArray(int n) {
            return new TopGetCommentBatchReq[n];
        }
    };

    public String fullClassName() {
        return "com.duowan.topplayer.TopGetCommentBatchReq";
    }
}
