/*
 * Holds a response made of a string seq and a list of ImMsgData items, and converts it to and from
 * the JCE tagged binary form. writeTo emits seq under tag 0 and list under tag 2, and readFrom
 * looks for the same two tags, so the two methods must change together. Android parceling reuses
 * that path: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds a default
 * instance and runs readFrom on those bytes.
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

public class GetUserTotalRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts with seq empty and list null; writeTo leaves a null list out of the stream.
     */
    public GetUserTotalRsp() {
        this.seq = ""; 
        this.list = null; 

        setSeq(this.seq);
        setList(this.list);
    }
    public GetUserTotalRsp(String seq, ArrayList<ImMsgData> list) {
        setSeq(seq);
        setList(list);
    }
    public String seq; 
    public String getSeq(){return seq;}
    public void setSeq(String seq){this.seq=seq;}

    public ArrayList<ImMsgData> list; 
    public ArrayList<ImMsgData> getList(){return list;}
    public void setList(ArrayList<ImMsgData> list){this.list=list;}

    /**
     * Instances are equal only when their runtime classes match exactly and both fields match
     * through JceUtil, so a subclass instance never equals this one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        GetUserTotalRsp o = (GetUserTotalRsp)obj;

        return JceUtil.equals(seq, o.seq) &&
            JceUtil.equals(list, o.list);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(seq),
                JceUtil.hashCode(list),
            }); 
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }
    /**
     * Tag 1 is not used; a null field writes nothing, while an empty string or empty list still
     * writes its tag.
     */
    public void writeTo(JceOutputStream output) {
        if (null != this.seq)
        {
            output.write(seq, 0);
        }

        if (null != this.list)
        {
            output.write(list, 2);
        }

    }


    public void readFrom(JceInputStream input) {

        setSeq(input.readString(0, false));


        // A sample element tells the reader which type the list holds.
        if(null == cache_list) {
            cache_list = new ArrayList<ImMsgData>();
            ImMsgData tmp0 = new ImMsgData();
            cache_list.add(tmp0);
        }
        setList((ArrayList<ImMsgData>)input.read((Object) cache_list, 2, false));


    }

    /**
     * Static, so one template list serves every GetUserTotalRsp; readFrom creates it on first use
     * and only uses it to guide decoding of tag 2.
     */
    static ArrayList<ImMsgData> cache_list;

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(seq, "seq");
        _os_.display(list, "list");
    }

    /**
     * Parcels only the JCE bytes, so createFromParcel must read them back with createByteArray as
     * the single parcel entry.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
    /**
     * Zero: the parceled content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<GetUserTotalRsp> CREATOR = new Parcelable.Creator<GetUserTotalRsp>(){
        public GetUserTotalRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(data);
            GetUserTotalRsp ret = new GetUserTotalRsp();
            ret.readFrom(stream);
            return ret;
        }
        public GetUserTotalRsp[] newArray(int size) {
            return new GetUserTotalRsp[size];
        }
    };

    /**
     * Name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "topplayer.GetUserTotalRsp";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GetUserTotalRsp";
    }
}
