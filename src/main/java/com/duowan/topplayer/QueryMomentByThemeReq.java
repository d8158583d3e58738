/*
 * Carries a query by theme, made of a user identity, a seq string, an isRecommand flag, a themeId,
 * seed and tabId, and a list of theme IDs, and converts it to and from JCE tagged bytes at tags 0
 * through 6. writeTo skips a null tId, seq or themeIdList but always writes the four numeric
 * fields, and readFrom reads the same tags in the same order. Static sample objects, shared by all
 * instances, tell the reader which types to build. Parcel support stores the whole JCE encoding as
 * one byte array, and equals and hashCode use all seven fields.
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

public class QueryMomentByThemeReq extends JceStruct implements Parcelable, Cloneable {
    
    public UserId tId = null;

    public String seq = "";

    public int isRecommand = 0;

    public long themeId = 0;

    public long seed = 0;

    public long tabId = 0;

    public ArrayList<Long> themeIdList = null;
    
    /**
     * Re-applies the initializer values, so a new instance has null tId and themeIdList, an empty
     * seq, and zero in each numeric field.
     */
    public QueryMomentByThemeReq() {
        this.setTId(tId);
        this.setSeq(seq);
        this.setIsRecommand(isRecommand);
        this.setThemeId(themeId);
        this.setSeed(seed);
        this.setTabId(tabId);
        this.setThemeIdList(themeIdList);
    }

    /**
     * Stores the arguments as given, without copying the list, so later changes to that list are
     * seen through this object.
     */
    public QueryMomentByThemeReq(UserId tId, String seq, int isRecommand, long themeId, long seed, long tabId, ArrayList<Long> themeIdList) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setIsRecommand(isRecommand);
        this.setThemeId(themeId);
        this.setSeed(seed);
        this.setTabId(tabId);
        this.setThemeIdList(themeIdList);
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

    
    public void setIsRecommand(int isRecommand) {
        this.isRecommand = isRecommand;
    }

    public int getIsRecommand() {
        return this.isRecommand;
    }

    
    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public long getThemeId() {
        return this.themeId;
    }

    
    public void setSeed(long seed) {
        this.seed = seed;
    }

    public long getSeed() {
        return this.seed;
    }

    
    public void setTabId(long tabId) {
        this.tabId = tabId;
    }

    public long getTabId() {
        return this.tabId;
    }

    
    public void setThemeIdList(ArrayList<Long> themeIdList) {
        this.themeIdList = themeIdList;
    }

    public ArrayList<Long> getThemeIdList() {
        return this.themeIdList;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || this.getClass() != obj.getClass())   return false;
        QueryMomentByThemeReq other = (QueryMomentByThemeReq)obj;
        // Every field must match, themeIdList included, as JceUtil.equals decides; the getClass
        // check keeps subclasses from ever comparing equal.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.seq, other.seq) && JceUtil.equals(this.isRecommand, other.isRecommand) && JceUtil.equals(this.themeId, other.themeId) && JceUtil.equals(this.seed, other.seed) && JceUtil.equals(this.tabId, other.tabId) && JceUtil.equals(this.themeIdList, other.themeIdList);
    }

    @Override
    public int hashCode() {
        // Built from the same seven fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.isRecommand), JceUtil.hashCode(this.themeId), JceUtil.hashCode(this.seed), JceUtil.hashCode(this.tabId), JceUtil.hashCode(this.themeIdList)});
    }

    @Override
    public Object clone() {
        Object obj=null;
        try {
            // The copy is shallow: tId and themeIdList stay shared with the original.
            obj=super.clone();
        } catch(CloneNotSupportedException e) {
        }

        return obj ;
    } 
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.tId!=null) {
            os.write(this.tId, 0);
        }
        if (this.seq!=null) {
            os.write(this.seq, 1);
        }
        // Written even when zero, so the encoding from this side always contains tags 2 to 5.
        os.write(this.isRecommand, 2);
        os.write(this.themeId, 3);
        os.write(this.seed, 4);
        os.write(this.tabId, 5);
        if (this.themeIdList!=null) {
            os.write(this.themeIdList, 6);
        }
    }
    
    // Sample values that tell the reader which types to decode.
    static UserId cacheTId = null;

    static ArrayList<Long> cacheThemeIdList = null;

    @Override
    public void readFrom(JceInputStream is) {
        // The sample UserId is created once and reused by every later read in any instance.
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        this.setTId((UserId)is.read(cacheTId, 0, false));
        this.setSeq(is.readString(1, false));
        // Each numeric read passes the current value as fallback; on a fresh instance an absent
        // tag 4 leaves seed at 0.
        this.setIsRecommand(is.read(isRecommand, 2, false));
        this.setThemeId(is.read(themeId, 3, false));
        this.setSeed(is.read(seed, 4, false));
        this.setTabId(is.read(tabId, 5, false));
        // The sample list holds one long element whose only role is to show the reader that
        // elements are Long.
        if (cacheThemeIdList == null) {
            cacheThemeIdList = new ArrayList<Long>();
            long _e0 = 0;
            ((ArrayList<Long>)cacheThemeIdList).add(_e0);
        }
        // Tag 6 is optional, so a stream from a sender that never wrote the list is still read
        // without error.
        this.setThemeIdList((ArrayList<Long>)is.read((Object) cacheThemeIdList, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.seq, "seq");
        ds.display(this.isRecommand, "isRecommand");
        ds.display(this.themeId, "themeId");
        ds.display(this.seed, "seed");
        ds.display(this.tabId, "tabId");
        ds.display(this.themeIdList, "themeIdList");
    }
    
    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Packs the JCE encoding from writeTo into the Parcel as a single byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bs = _os.toByteArray();
        out.writeByteArray(_bs);
    }

    public static final Creator<QueryMomentByThemeReq> CREATOR = new Creator<QueryMomentByThemeReq>(){

        @Override
        public QueryMomentByThemeReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte[] _bs = in.createByteArray();
            _is.wrap(_bs);
            // Reading into a default instance lets absent tags fall back to the initializer
            // values.
            QueryMomentByThemeReq _r = new QueryMomentByThemeReq();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public QueryMomentByThemeReq[] newArray(int size) {
            return new QueryMomentByThemeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    
    public String className() {
        return "topplayer.QueryMomentByThemeReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.QueryMomentByThemeReq";
    }
}
