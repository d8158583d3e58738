/*
 * Carries a response with a seq string, a seed and a list of TopMomentInfo entries, encoded as JCE
 * tags 0 to 2. readFrom uses one static sample list, shared by every instance and given a single
 * empty TopMomentInfo on first read, so the reader knows to decode each element as that type. The
 * Parcelable methods wrap the JCE bytes in a Parcel, and equals and hashCode compare all three
 * fields.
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

public class QueryMomentByThemeRsp extends JceStruct implements Parcelable, Cloneable {
    
    public String seq = "";

    public long seed = 0;

    public ArrayList<TopMomentInfo> lists = null;
    
    /**
     * Re-applies the defaults: empty seq, seed 0 and a null lists.
     */
    public QueryMomentByThemeRsp() {
        this.setSeq(seq);
        this.setSeed(seed);
        this.setLists(lists);
    }

    public QueryMomentByThemeRsp(String seq, long seed, ArrayList<TopMomentInfo> lists) {
        this.setSeq(seq);
        this.setSeed(seed);
        this.setLists(lists);
    }
    
    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSeq() {
        return this.seq;
    }

    
    public void setSeed(long seed) {
        this.seed = seed;
    }

    public long getSeed() {
        return this.seed;
    }

    
    public void setLists(ArrayList<TopMomentInfo> lists) {
        this.lists = lists;
    }

    public ArrayList<TopMomentInfo> getLists() {
        return this.lists;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || this.getClass() != obj.getClass())   return false;
        QueryMomentByThemeRsp other = (QueryMomentByThemeRsp)obj;
        // lists is compared through JceUtil.equals together with seq and seed; instances of
        // different classes are never equal.
        return JceUtil.equals(this.seq, other.seq) && JceUtil.equals(this.seed, other.seed) && JceUtil.equals(this.lists, other.lists);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals so the two stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.seed), JceUtil.hashCode(this.lists)});
    }

    @Override
    public Object clone() {
        Object obj=null;
        // Shallow copy, so the clone and the original share one lists object and its entries.
        try {
            obj=super.clone();
        } catch(CloneNotSupportedException e) {
        }

        return obj ;
    } 
    
    @Override
    public void writeTo(JceOutputStream os) {
        // seq and lists are omitted when null, while seed is always written at tag 1.
        if (this.seq!=null) {
            os.write(this.seq, 0);
        }
        os.write(this.seed, 1);
        if (this.lists!=null) {
            os.write(this.lists, 2);
        }
    }
    
    // Sample value that tells the reader which element type to decode.
    static ArrayList<TopMomentInfo> cacheLists = null;

    @Override
    public void readFrom(JceInputStream is) {
        this.setSeq(is.readString(0, false));
        // Passing seed as the fallback means a missing tag 1 keeps its current value, 0 on a fresh
        // instance.
        this.setSeed(is.read(seed, 1, false));
        // The sample list is filled once; its single empty entry only fixes the element type for
        // the reader.
        if (cacheLists == null) {
            cacheLists = new ArrayList<TopMomentInfo>();
            TopMomentInfo _e0 = new TopMomentInfo();
            ((ArrayList<TopMomentInfo>)cacheLists).add(_e0);
        }
        // Tag 2 is read as optional, so a response without a list does not make the read fail.
        this.setLists((ArrayList<TopMomentInfo>)is.read((Object) cacheLists, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.seq, "seq");
        ds.display(this.seed, "seed");
        ds.display(this.lists, "lists");
    }
    
    @Override
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bs = _os.toByteArray();
        out.writeByteArray(_bs);
    }

    public static final Creator<QueryMomentByThemeRsp> CREATOR = new Creator<QueryMomentByThemeRsp>(){

        @Override
        public QueryMomentByThemeRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte[] _bs = in.createByteArray();
            _is.wrap(_bs);
            // A fresh default instance is decoded into, so absent tags keep their initializer
            // values.
            QueryMomentByThemeRsp _r = new QueryMomentByThemeRsp();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public QueryMomentByThemeRsp[] newArray(int size) {
            return new QueryMomentByThemeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    
    public String className() {
        return "topplayer.QueryMomentByThemeRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.QueryMomentByThemeRsp";
    }
}
