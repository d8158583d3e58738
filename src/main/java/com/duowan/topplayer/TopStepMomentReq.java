/*
 * Carries a request to perform an operation on a moment: a user id, an integer option, a moment id
 * and seq, encoded under JCE tags 0 to 3 and parcelled as those same bytes. writeTo and readFrom
 * use the same tags. The nested UserId is decoded through a static prototype created on first use
 * and shared by every instance. CREATOR builds a default instance and fills it with readFrom.
 */
package com.duowan.topplayer;

import android.os.Parcel;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public class TopStepMomentReq extends JceStruct implements android.os.Parcelable, Cloneable{

    /**
     * Each setter receives the field's initialized value, so a default instance has a null tId,
     * iOpt 0 and "" for both strings.
     */
    public TopStepMomentReq(){
        this.setTId(tId);
        this.setIOpt(iOpt);
        this.setSMomid(sMomid);
        this.setSeq(seq);
    }
    public TopStepMomentReq(
            UserId tId, 
            int iOpt, 
            String sMomid, 
            String seq){
        this.setTId(tId);
        this.setIOpt(iOpt);
        this.setSMomid(sMomid);
        this.setSeq(seq);
    }


    public UserId getTId() {
        return this.tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIOpt() {
        return this.iOpt;
    }
    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public String getSMomid() {
        return this.sMomid;
    }
    public void setSMomid(String sMomid) {
        this.sMomid = sMomid;
    }

    public String getSeq() {
        return this.seq;
    }
    public void setSeq(String seq) {
        this.seq = seq;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopStepMomentReq o = (TopStepMomentReq) other;

        // iOpt goes through JceUtil.equals like the reference fields; this field set must stay the
        // one hashCode uses.
        return JceUtil.equals(this.tId, o.tId)
                && JceUtil.equals(this.iOpt, o.iOpt)
                && JceUtil.equals(this.sMomid, o.sMomid)
                && JceUtil.equals(this.seq, o.seq)
                ;
    }

    public int hashCode() {
        // Arrays.hashCode combines the four per-field hashes in order, matching the fields equals
        // compares.
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iOpt),
            JceUtil.hashCode(this.sMomid),
            JceUtil.hashCode(this.seq)
        }
        );
    }

    /**
     * When super.clone throws CloneNotSupportedException, null is returned, so callers must check
     * for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    @Override public void writeTo(JceOutputStream os){
        if (null != this.tId)
            os.write(this.tId, 0);
        // iOpt is primitive, so it is always written at tag 1, even when 0; only tId, sMomid and
        // seq are left out, and only when null.
        os.write(this.iOpt, 1);
        if (null != this.sMomid)
            os.write(this.sMomid, 2);
        if (null != this.seq)
            os.write(this.seq, 3);
    }

    /**
     * Prototype passed to JceInputStream.read for tag 0; it is static, shared by every instance,
     * and created on the first readFrom.
     */
    static UserId cacheTId;

    @Override public void readFrom(JceInputStream _is){
        if (null == cacheTId) {
            cacheTId = new UserId();
        }

        this.setTId((UserId)_is.read(cacheTId, 0,false));
        // The int overload of read receives the current iOpt as its first argument, which is 0 for
        // an instance built by CREATOR.
        this.setIOpt(_is.read(this.iOpt, 1,false));
        this.setSMomid(_is.readString(2,false));
        this.setSeq(_is.readString(3,false));
    }
    /**
     * Prints the four fields in tag order under their own names.
     */
    @Override public void display(StringBuilder __sb, int __level){
        JceDisplayer ds = new JceDisplayer(__sb, __level);
        ds.display(this.tId, "tId");
        ds.display(this.iOpt, "iOpt");
        ds.display(this.sMomid, "sMomid");
        ds.display(this.seq, "seq");
    }

    public String className() {
        return "topplayer.TopStepMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopStepMomentReq";
    }

    public UserId tId = null;
    public int iOpt = 0;
    public String sMomid = "";
    public String seq = "";



    public static final Creator<TopStepMomentReq> CREATOR = new Creator<TopStepMomentReq>() {
        // Reads the single byte array written by writeToParcel and decodes it into a fresh default
        // instance.
        public TopStepMomentReq createFromParcel(Parcel p) {
            final byte[] __buffer = p.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.wrap(__buffer);
            final TopStepMomentReq st = new TopStepMomentReq();
            st.readFrom(__is);
            return st;
        }


        public TopStepMomentReq[] newArray(int size) {
            return new TopStepMomentReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the JCE bytes go out in one writeByteArray call, matching createByteArray
     * in CREATOR.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] __buffer = os.toByteArray();
        dest.writeByteArray(__buffer);
    }
}
