package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.codec.struct.MessageStore;
import com.duowan.codec.struct.Struct;
import com.duowan.codec.struct.StructDisplayer;
import com.duowan.codec.struct.StructInputStream;
import com.duowan.codec.struct.StructUtil;

import java.util.Arrays;

/**
 * Request with three tagged fields: tId (0), sMomId (1) and lCommentId (2). writeTo and readFrom
 * must keep these tags in step.
 */
public class TopDelCommentLikeReq extends Struct implements Parcelable, Cloneable {
    public UserId tId = null;
    /**
     * Defaults to "" so a new request still writes tag 1; only a null sMomId is left out of the
     * encoding.
     */
    public String sMomId = "";
    public long lCommentId = 0L;

    public TopDelCommentLikeReq() {
        setTId(this.tId);
        setSMomId(this.sMomId);
        setLCommentId(this.lCommentId);
    }

    public TopDelCommentLikeReq(UserId tId, String sMomId, long lCommentId) {
        setTId(tId);
        setSMomId(sMomId);
        setLCommentId(lCommentId);
    }

    public String className() {
        return "topplayer.TopDelCommentLikeReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopDelCommentLikeReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSMomId() {
        return this.sMomId;
    }

    public void setSMomId(String sMomId) {
        this.sMomId = sMomId;
    }

    public long getLCommentId() {
        return this.lCommentId;
    }

    public void setLCommentId(long lCommentId) {
        this.lCommentId = lCommentId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopDelCommentLikeReq topDelCommentLikeReq = (TopDelCommentLikeReq) obj;
        return StructUtil.equal(this.tId, topDelCommentLikeReq.tId) && StructUtil.equal((Object) this.sMomId, (Object) topDelCommentLikeReq.sMomId) && StructUtil.equal(this.lCommentId, topDelCommentLikeReq.lCommentId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{StructUtil.hash(this.tId), StructUtil.hash(this.sMomId), StructUtil.hash(this.lCommentId)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    /**
     * tId and sMomId are skipped when null, while lCommentId is always written.
     */
    @Override
    public void writeTo(MessageStore messageStore) {
        UserId tId = this.tId;
        if (tId != null) {
            messageStore.write(tId, 0);
        }
        String sMomId = this.sMomId;
        if (sMomId != null) {
            messageStore.write(sMomId, 1);
        }
        messageStore.write(this.lCommentId, 2);
    }

    // Prototype value handed to the decoder to read the nested id
    static UserId cache_tId;

    @Override
    public void readFrom(StructInputStream is) {
        // Built on the first decode and, being static, shared by every later one.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) is.read(cache_tId, 0, false));
        // The string is read by tag alone with no current value passed in, unlike lCommentId
        // below.
        setSMomId(is.readString(1, false));
        setLCommentId(is.read(this.lCommentId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        StructDisplayer displayer = new StructDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sMomId, "sMomId");
        displayer.display(this.lCommentId, "lCommentId");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MessageStore messageStore = new MessageStore();
        writeTo(messageStore);
        parcel.writeByteArray(messageStore.toByteArray());
    }

    /**
     * Rebuilds the request from the single byte array that writeToParcel stores.
     */
    public static final Creator<TopDelCommentLikeReq> CREATOR = new Creator<TopDelCommentLikeReq>() {
        @Override
        public TopDelCommentLikeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            StructInputStream is = new StructInputStream();
            is.wrap(bytes);
            TopDelCommentLikeReq topDelCommentLikeReq = new TopDelCommentLikeReq();
            topDelCommentLikeReq.readFrom(is);
            return topDelCommentLikeReq;
        }

        @Override
        public TopDelCommentLikeReq[] newArray(int size) {
            return new TopDelCommentLikeReq[size];
        }
    };
}
