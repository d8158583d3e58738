package com.duowan.topplayer;

import android.os.Parcel;

import com.duowan.protocol.codec.BaseStruct;
import com.duowan.protocol.codec.DisplayWriter;
import com.duowan.protocol.codec.MessageReader;
import com.duowan.protocol.codec.MessageStore;
import com.duowan.protocol.codec.Util;

/**
 * Response to a post-moment request: the moment id, a message and the seq. Tags 0 to 2 run in
 * field order.
 */
public class TopPostMomentRsp extends BaseStruct implements android.os.Parcelable, Cloneable{

    /**
     * Field initializers have already set "", so each field ends up "" rather than null.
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
     * Compares all three strings. hashCode must cover the same three fields in the same order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopPostMomentRsp o = (TopPostMomentRsp) other;

        return Util.equals((Object) this.sMomid, (Object) o.sMomid)
                && Util.equals((Object) this.sMsg, (Object) o.sMsg)
                && Util.equals((Object) this.seq, (Object) o.seq)
                ;
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {
            Util.hash(this.sMomid),
            Util.hash(this.sMsg),
            Util.hash(this.seq)
        }
        );
    }

    /**
     * Shallow copy. Strings are immutable, so the copy shares nothing that could change.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    /**
     * Null strings are skipped and their tags left out. readFrom must keep the same tag numbers.
     */
    @Override public void writeTo(MessageStore os){
        if (null != this.sMomid)
            os.write(this.sMomid, 0);
        if (null != this.sMsg)
            os.write(this.sMsg, 1);
        if (null != this.seq)
            os.write(this.seq, 2);
    }


    @Override public void readFrom(MessageReader _is){
        this.setSMomid(_is.read(0,false));
        this.setSMsg(_is.read(1,false));
        this.setSeq(_is.read(2,false));
    }
    @Override public void display(StringBuilder __sb, int __level){
        DisplayWriter ds = new DisplayWriter(__sb, __level);
        ds.append(this.sMomid, "sMomid");
        ds.append(this.sMsg, "sMsg");
        ds.append(this.seq, "seq");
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
        public TopPostMomentRsp createFromParcel(Parcel p) {
            final byte[] __buffer = p.createByteArray();
            MessageReader __is = new MessageReader();
            __is.setBuffer(__buffer);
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

    public void writeToParcel(Parcel dest, int flags) {
        MessageStore os = new MessageStore();
        writeTo(os);
        byte[] __buffer = os.toByteArray();
        dest.writeByteArray(__buffer);
    }
}
