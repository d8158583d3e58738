/*
 * Carries the result of posting a moment as three strings, a moment id, a message and seq, under
 * JCE tags 0, 1 and 2. writeTo and readFrom share those tags, and parcelling reuses the JCE bytes
 * as a single byte array that CREATOR decodes into a default instance.
 */
package com.duowan.topplayer;

import android.os.Parcel;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public class TopPostMomentRsp extends JceStruct implements android.os.Parcelable, Cloneable{

    /**
     * The first setter assigns "" and the other two assign the fields their own initialized "", so
     * all three start empty.
     */
    public TopPostMomentRsp(){
        this.setSMomid("");
        this.setSMsg(sMsg);
        this.setSeq(seq);
    }
    public TopPostMomentRsp(
            String sMomid, 
            String sMsg, 
            String seq){
        this.setSMomid(sMomid);
        this.setSMsg(sMsg);
        this.setSeq(seq);
    }


    public String getSMomid() {
        return this.sMomid;
    }
    public void setSMomid(String sMomid) {
        this.sMomid = sMomid;
    }

    public String getSMsg() {
        return this.sMsg;
    }
    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSeq() {
        return this.seq;
    }
    public void setSeq(String seq) {
        this.seq = seq;
    }


    /**
     * getClass is compared, so subclasses never match; the three fields compared must stay the
     * ones hashCode uses.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopPostMomentRsp o = (TopPostMomentRsp) other;

        return JceUtil.equals(this.sMomid, o.sMomid)
                && JceUtil.equals(this.sMsg, o.sMsg)
                && JceUtil.equals(this.seq, o.seq)
                ;
    }

    public int hashCode() {
        // For field hashes a, b and c, Arrays.hashCode yields ((31 + a) * 31 + b) * 31 + c, which
        // is 29791 + 961a + 31b + c.
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.sMomid),
            JceUtil.hashCode(this.sMsg),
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
    /**
     * Null strings are skipped, so a response whose sMsg is null produces only tags 0 and 2.
     */
    @Override public void writeTo(JceOutputStream os){
        if (null != this.sMomid)
            os.write(this.sMomid, 0);
        if (null != this.sMsg)
            os.write(this.sMsg, 1);
        if (null != this.seq)
            os.write(this.seq, 2);
    }


    /**
     * Reads the same three tags writeTo uses, in the same order, replacing each field with the
     * result.
     */
    @Override public void readFrom(JceInputStream _is){
        this.setSMomid(_is.readString(0,false));
        this.setSMsg(_is.readString(1,false));
        this.setSeq(_is.readString(2,false));
    }
    @Override public void display(StringBuilder __sb, int __level){
        JceDisplayer ds = new JceDisplayer(__sb, __level);
        ds.display(this.sMomid, "sMomid");
        ds.display(this.sMsg, "sMsg");
        ds.display(this.seq, "seq");
    }

    public String className() {
        return "topplayer.TopPostMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopPostMomentRsp";
    }

    public String sMomid = "";
    public String sMsg = "";
    public String seq = "";



    public static final Creator<TopPostMomentRsp> CREATOR = new Creator<TopPostMomentRsp>() {
        // Reads the single byte array written by writeToParcel and decodes it into a fresh default
        // instance.
        public TopPostMomentRsp createFromParcel(Parcel p) {
            final byte[] __buffer = p.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.wrap(__buffer);
            final TopPostMomentRsp st = new TopPostMomentRsp();
            st.readFrom(__is);
            return st;
        }


        public TopPostMomentRsp[] newArray(int size) {
            return new TopPostMomentRsp[size];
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
