/*
 * Carries a request made of a user identity, a seq string, a list of moment ID strings, a momState
 * int and a uid, and converts it to and from JCE tagged binary form. writeTo and readFrom must
 * agree on tags 0 through 4, and the Parcelable methods reuse them by packing the whole JCE
 * encoding into a Parcel as one byte array. equals and hashCode cover the same five fields, and
 * the static sample objects that readFrom uses are shared by every instance.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryMomentBatchReq extends JceStruct implements Parcelable, Cloneable {
    
    public UserId tId = null;

    public String seq = "";

    public ArrayList<String> momids = null;

    public int momState = -1;

    public long uid = 0;
    
    /**
     * Re-applies the field initializer values through the setters, so a new instance starts with
     * null tId and momids, an empty seq, momState -1 and uid 0.
     */
    public QueryMomentBatchReq() {
        this.setTId(tId);
        this.setSeq(seq);
        this.setMomids(momids);
        this.setMomState(momState);
        this.setUid(uid);
    }

    public QueryMomentBatchReq(UserId tId, String seq, ArrayList<String> momids, int momState, long uid) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setMomids(momids);
        this.setMomState(momState);
        this.setUid(uid);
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

    
    public void setMomids(ArrayList<String> momids) {
        this.momids = momids;
    }

    public ArrayList<String> getMomids() {
        return this.momids;
    }

    
    public void setMomState(int momState) {
        this.momState = momState;
    }

    public int getMomState() {
        return this.momState;
    }

    
    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return this.uid;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain instance.
        if (obj == null || this.getClass() != obj.getClass())   return false;
        QueryMomentBatchReq other = (QueryMomentBatchReq)obj;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.seq, other.seq) && JceUtil.equals(this.momids, other.momids) && JceUtil.equals(this.momState, other.momState) && JceUtil.equals(this.uid, other.uid);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields, in the same order, that equals compares, so equal objects give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.momids), JceUtil.hashCode(this.momState), JceUtil.hashCode(this.uid)});
    }

    @Override
    public Object clone() {
        Object obj=null;
        try {
            // Object.clone copies field references only, so the clone shares its UserId and momids
            // list with this object.
            obj=super.clone();
        } catch(CloneNotSupportedException e) {
        }

        return obj ;
    } 
    
    @Override
    public void writeTo(JceOutputStream os) {
        // Null references are left out of the stream altogether, while momState and uid are always
        // written.
        if (this.tId!=null) {
            os.write(this.tId, 0);
        }
        if (this.seq!=null) {
            os.write(this.seq, 1);
        }
        if (this.momids!=null) {
            os.write(this.momids, 2);
        }
        os.write(this.momState, 3);
        os.write(this.uid, 4);
    }
    
    // Sample values that tell the reader which types to decode.
    static UserId cacheTId = null;

    static ArrayList<String> cacheMomids = null;

    @Override
    public void readFrom(JceInputStream is) {
        // Built on first use and then reused; the reader needs only its type, and for the list its
        // single sample element, to know what to decode.
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        this.setTId((UserId)is.read(cacheTId, 0, false));
        this.setSeq(is.readString(1, false));
        if (cacheMomids == null) {
            cacheMomids = new ArrayList<String>();
            ((ArrayList<String>)cacheMomids).add("");
        }
        // The cast relies on the reader building a list of the sample's element type, String; the
        // tag is not required, so a stream without it is not an error.
        this.setMomids((ArrayList<String>)is.read((Object) cacheMomids, 2, false));
        // The current field value is passed as the fallback, so on an instance fresh from the
        // no-arg constructor an absent tag 3 leaves momState at -1.
        this.setMomState(is.read(momState, 3, false));
        this.setUid(is.read(uid, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.seq, "seq");
        ds.display(this.momids, "momids");
        ds.display(this.momState, "momState");
        ds.display(this.uid, "uid");
    }
    
    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Serializes with writeTo and stores the result as one length-prefixed byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bs = _os.toByteArray();
        out.writeByteArray(_bs);
    }

    public static final Creator<QueryMomentBatchReq> CREATOR = new Creator<QueryMomentBatchReq>(){

        @Override
        public QueryMomentBatchReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte[] _bs = in.createByteArray();
            _is.wrap(_bs);
            // Decoding into a default instance means any tag missing from the bytes keeps its
            // initializer value.
            QueryMomentBatchReq _r = new QueryMomentBatchReq();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public QueryMomentBatchReq[] newArray(int size) {
            return new QueryMomentBatchReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Only a byte array is written, with no file descriptors, so no content flags are
        // reported.
        return 0;
    }
    
    public String className() {
        return "topplayer.QueryMomentBatchReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.QueryMomentBatchReq";
    }
}
