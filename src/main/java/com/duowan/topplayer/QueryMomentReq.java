/*
 * Carries a moment query with a user identity, a seq string, several int ordering and filter
 * settings, a seed, tag and topic IDs, a uid and two recommendation flags, and converts it to and
 * from JCE tagged bytes. Most numeric fields default to -1, except lSeed and uid, which start at
 * 0. writeTo and readFrom walk the fields in the same order with tags 0 through 11 and then 13, so
 * tag 12 is never produced or consumed here. The Parcelable methods reuse this encoding as one
 * byte array, and equals and hashCode cover all thirteen fields.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;

import java.util.Arrays;

public class QueryMomentReq extends JceStruct implements Parcelable, Cloneable {
    
    public UserId tId = null;

    public String seq = "";

    public int hotOrder = -1;

    public int createTimeOrder = -1;

    public long lSeed = 0;

    public long lTagId = -1;

    public long lTopicId = -1;

    public int lTagLevel = -1;

    public long uid = 0;

    public int momState = -1;

    public int updateTimeOrder = -1;

    public int isRecommand = -1;

    public int isNewRecommand = -1;
    
    /**
     * Re-applies the initializer values, so a new instance has null tId, empty seq, lSeed and uid
     * at 0, and -1 in every other numeric field.
     */
    public QueryMomentReq() {
        this.setTId(tId);
        this.setSeq(seq);
        this.setHotOrder(hotOrder);
        this.setCreateTimeOrder(createTimeOrder);
        this.setLSeed(lSeed);
        this.setLTagId(lTagId);
        this.setLTopicId(lTopicId);
        this.setLTagLevel(lTagLevel);
        this.setUid(uid);
        this.setMomState(momState);
        this.setUpdateTimeOrder(updateTimeOrder);
        this.setIsRecommand(isRecommand);
        this.setIsNewRecommand(isNewRecommand);
    }

    /**
     * Arguments follow the field and tag order; since most are int or long, the compiler cannot
     * catch two swapped arguments of the same type.
     */
    public QueryMomentReq(UserId tId, String seq, int hotOrder, int createTimeOrder, long lSeed, long lTagId, long lTopicId, int lTagLevel, long uid, int momState, int updateTimeOrder, int isRecommand, int isNewRecommand) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setHotOrder(hotOrder);
        this.setCreateTimeOrder(createTimeOrder);
        this.setLSeed(lSeed);
        this.setLTagId(lTagId);
        this.setLTopicId(lTopicId);
        this.setLTagLevel(lTagLevel);
        this.setUid(uid);
        this.setMomState(momState);
        this.setUpdateTimeOrder(updateTimeOrder);
        this.setIsRecommand(isRecommand);
        this.setIsNewRecommand(isNewRecommand);
    }
    
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    
    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSeq() {
        return this.seq;
    }

    
    public void setHotOrder(int hotOrder) {
        this.hotOrder = hotOrder;
    }

    public int getHotOrder() {
        return this.hotOrder;
    }

    
    public void setCreateTimeOrder(int createTimeOrder) {
        this.createTimeOrder = createTimeOrder;
    }

    public int getCreateTimeOrder() {
        return this.createTimeOrder;
    }

    
    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    
    public void setLTagId(long lTagId) {
        this.lTagId = lTagId;
    }

    public long getLTagId() {
        return this.lTagId;
    }

    
    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public long getLTopicId() {
        return this.lTopicId;
    }

    
    public void setLTagLevel(int lTagLevel) {
        this.lTagLevel = lTagLevel;
    }

    public int getLTagLevel() {
        return this.lTagLevel;
    }

    
    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return this.uid;
    }

    
    public void setMomState(int momState) {
        this.momState = momState;
    }

    public int getMomState() {
        return this.momState;
    }

    
    public void setUpdateTimeOrder(int updateTimeOrder) {
        this.updateTimeOrder = updateTimeOrder;
    }

    public int getUpdateTimeOrder() {
        return this.updateTimeOrder;
    }

    
    public void setIsRecommand(int isRecommand) {
        this.isRecommand = isRecommand;
    }

    public int getIsRecommand() {
        return this.isRecommand;
    }

    
    public void setIsNewRecommand(int isNewRecommand) {
        this.isNewRecommand = isNewRecommand;
    }

    public int getIsNewRecommand() {
        return this.isNewRecommand;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || this.getClass() != obj.getClass())   return false;
        QueryMomentReq other = (QueryMomentReq)obj;
        // All thirteen fields must match; the getClass check means a subclass instance never
        // equals a plain one.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.seq, other.seq) && JceUtil.equals(this.hotOrder, other.hotOrder) && JceUtil.equals(this.createTimeOrder, other.createTimeOrder) && JceUtil.equals(this.lSeed, other.lSeed) && JceUtil.equals(this.lTagId, other.lTagId) && JceUtil.equals(this.lTopicId, other.lTopicId) && JceUtil.equals(this.lTagLevel, other.lTagLevel) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.momState, other.momState) && JceUtil.equals(this.updateTimeOrder, other.updateTimeOrder) && JceUtil.equals(this.isRecommand, other.isRecommand) && JceUtil.equals(this.isNewRecommand, other.isNewRecommand);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields in the same order as equals, keeping the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.hotOrder), JceUtil.hashCode(this.createTimeOrder), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.lTagId), JceUtil.hashCode(this.lTopicId), JceUtil.hashCode(this.lTagLevel), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.momState), JceUtil.hashCode(this.updateTimeOrder), JceUtil.hashCode(this.isRecommand), JceUtil.hashCode(this.isNewRecommand)});
    }

    @Override
    public Object clone() {
        Object obj=null;
        try {
            // Shallow copy: the clone shares the same UserId as the original.
            obj=super.clone();
        } catch(CloneNotSupportedException e) {
        }

        return obj ;
    } 
    
    @Override
    public void writeTo(JceOutputStream os) {
        // tId and seq are left out when null; everything after them is written unconditionally.
        if (this.tId!=null) {
            os.write(this.tId, 0);
        }
        if (this.seq!=null) {
            os.write(this.seq, 1);
        }
        // All eleven numeric fields go on the wire even when they still hold their -1 or 0
        // defaults.
        os.write(this.hotOrder, 2);
        os.write(this.createTimeOrder, 3);
        os.write(this.lSeed, 4);
        os.write(this.lTagId, 5);
        os.write(this.lTopicId, 6);
        os.write(this.lTagLevel, 7);
        os.write(this.uid, 8);
        os.write(this.momState, 9);
        os.write(this.updateTimeOrder, 10);
        os.write(this.isRecommand, 11);
        // Tag 13 follows tag 11 here; readFrom uses the same number, and the receiving side must
        // too.
        os.write(this.isNewRecommand, 13);
    }
    
    // Sample value that tells the reader which type to decode.
    static UserId cacheTId = null;

    @Override
    public void readFrom(JceInputStream is) {
        // Created once and shared across instances, only to tell the reader to decode tag 0 as a
        // UserId.
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        this.setTId((UserId)is.read(cacheTId, 0, false));
        this.setSeq(is.readString(1, false));
        // Each read passes the current value as fallback, so on a fresh instance an absent tag 2
        // leaves hotOrder at -1 while an absent tag 8 leaves uid at 0.
        this.setHotOrder(is.read(hotOrder, 2, false));
        this.setCreateTimeOrder(is.read(createTimeOrder, 3, false));
        this.setLSeed(is.read(lSeed, 4, false));
        this.setLTagId(is.read(lTagId, 5, false));
        this.setLTopicId(is.read(lTopicId, 6, false));
        this.setLTagLevel(is.read(lTagLevel, 7, false));
        this.setUid(is.read(uid, 8, false));
        this.setMomState(is.read(momState, 9, false));
        this.setUpdateTimeOrder(is.read(updateTimeOrder, 10, false));
        this.setIsRecommand(is.read(isRecommand, 11, false));
        // Reads tag 13 to match writeTo, skipping tag 12.
        this.setIsNewRecommand(is.read(isNewRecommand, 13, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are displayed in declaration order, each under its own field name.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.seq, "seq");
        ds.display(this.hotOrder, "hotOrder");
        ds.display(this.createTimeOrder, "createTimeOrder");
        ds.display(this.lSeed, "lSeed");
        ds.display(this.lTagId, "lTagId");
        ds.display(this.lTopicId, "lTopicId");
        ds.display(this.lTagLevel, "lTagLevel");
        ds.display(this.uid, "uid");
        ds.display(this.momState, "momState");
        ds.display(this.updateTimeOrder, "updateTimeOrder");
        ds.display(this.isRecommand, "isRecommand");
        ds.display(this.isNewRecommand, "isNewRecommand");
    }
    
    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Stores the writeTo encoding in the Parcel as one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bs = _os.toByteArray();
        out.writeByteArray(_bs);
    }

    public static final Creator<QueryMomentReq> CREATOR = new Creator<QueryMomentReq>(){

        @Override
        public QueryMomentReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte[] _bs = in.createByteArray();
            _is.wrap(_bs);
            // Decoding into a default instance means missing tags keep their -1 or 0 initializer
            // values.
            QueryMomentReq _r = new QueryMomentReq();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public QueryMomentReq[] newArray(int size) {
            return new QueryMomentReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Only a byte array is written, with no file descriptors, so no content flags are
        // reported.
        return 0;
    }
    
    public String className() {
        return "topplayer.QueryMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.QueryMomentReq";
    }
}
