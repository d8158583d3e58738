/*
 * Carries a request to post a moment: a user id, an attachment, three lists of long ids and three
 * strings, encoded by tag for JCE and parcelled as those same bytes. writeTo emits tags 0, 1, 2,
 * 4, 5, 6, 7 and 9, leaving 3 and 8 unused, and readFrom reads exactly those tags back. Nested
 * structs and lists are decoded through static prototype objects that every instance shares,
 * created on first use inside readFrom. CREATOR builds a default instance and fills it with
 * readFrom, while writeToParcel writes the writeTo output as one byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class TopPostMomentReq extends JceStruct implements android.os.Parcelable, Cloneable{

    /**
     * Each setter receives the field's own initialized value, so a default instance has null for
     * the user id, the attachment and all three lists, and "" for the three strings.
     */
    public TopPostMomentReq(){
        this.setTId(tId);
        this.setTAttachment(tAttachment);
        this.setSUniqueFlag(sUniqueFlag);
        this.setTTagIds(tTagIds);
        this.setTTopicIds(tTopicIds);
        this.setSeq(seq);
        this.setSCreateTime(sCreateTime);
        this.setThemeIds(themeIds);
    }
    /**
     * The setters assign the list references directly, so later changes the caller makes to those
     * lists show up in this request and in its encoding.
     */
    public TopPostMomentReq(
            UserId tId, 
            TopMomentAttachment tAttachment, 
            String sUniqueFlag, 
            ArrayList<Long> tagIds, 
            ArrayList<Long> topicIds, 
            String seq, 
            String sCreateTime, 
            ArrayList<Long> themeIds){
        this.setTId(tId);
        this.setTAttachment(tAttachment);
        this.setSUniqueFlag(sUniqueFlag);
        this.setTTagIds(tagIds);
        this.setTTopicIds(topicIds);
        this.setSeq(seq);
        this.setSCreateTime(sCreateTime);
        this.setThemeIds(themeIds);
    }


    public UserId getTId() {
        return this.tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public TopMomentAttachment getTAttachment() {
        return this.tAttachment;
    }
    public void setTAttachment(TopMomentAttachment tAttachment) {
        this.tAttachment = tAttachment;
    }

    public String getSUniqueFlag() {
        return this.sUniqueFlag;
    }
    public void setSUniqueFlag(String sUniqueFlag) {
        this.sUniqueFlag = sUniqueFlag;
    }

    public ArrayList<Long> getTTagIds() {
        return this.tTagIds;
    }
    public void setTTagIds(ArrayList<Long> tagIds) {
        this.tTagIds = tagIds;
    }

    public ArrayList<Long> getTTopicIds() {
        return this.tTopicIds;
    }
    public void setTTopicIds(ArrayList<Long> topicIds) {
        this.tTopicIds = topicIds;
    }

    public String getSeq() {
        return this.seq;
    }
    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSCreateTime() {
        return this.sCreateTime;
    }
    public void setSCreateTime(String sCreateTime) {
        this.sCreateTime = sCreateTime;
    }

    public ArrayList<Long> getThemeIds() {
        return this.themeIds;
    }
    public void setThemeIds(ArrayList<Long> themeIds) {
        this.themeIds = themeIds;
    }


    /**
     * Lists are compared through JceUtil.equals, together with the user id and attachment. Keep this
     * field set identical to the one hashCode uses.
     */
    public boolean equals(Object other) {
        // The identity check comes first, then getClass, so a subclass instance never equals this
        // type.
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopPostMomentReq o = (TopPostMomentReq) other;

        return JceUtil.equals(this.tId, o.tId)
                && JceUtil.equals(this.tAttachment, o.tAttachment)
                && JceUtil.equals(this.sUniqueFlag, o.sUniqueFlag)
                && JceUtil.equals(this.tTagIds, o.tTagIds)
                && JceUtil.equals(this.tTopicIds, o.tTopicIds)
                && JceUtil.equals(this.seq, o.seq)
                && JceUtil.equals(this.sCreateTime, o.sCreateTime)
                && JceUtil.equals(this.themeIds, o.themeIds)
                ;
    }

    public int hashCode() {
        // Arrays.hashCode combines the eight per-field hashes in declaration order, so moving the
        // same ids from tTagIds to tTopicIds generally gives a different hash.
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.tAttachment),
            JceUtil.hashCode(this.sUniqueFlag),
            JceUtil.hashCode(this.tTagIds),
            JceUtil.hashCode(this.tTopicIds),
            JceUtil.hashCode(this.seq),
            JceUtil.hashCode(this.sCreateTime),
            JceUtil.hashCode(this.themeIds)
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
     * Null references are skipped, so a default instance writes only the three "" strings, at tags
     * 2, 6 and 7.
     */
    @Override public void writeTo(JceOutputStream os){
        if (null != this.tId)
            os.write(this.tId, 0);
        if (null != this.tAttachment)
            os.write(this.tAttachment, 1);
        if (null != this.sUniqueFlag)
            os.write(this.sUniqueFlag, 2);
        if (null != this.tTagIds)
            os.write(this.tTagIds, 4);
        if (null != this.tTopicIds)
            os.write(this.tTopicIds, 5);
        if (null != this.seq)
            os.write(this.seq, 6);
        if (null != this.sCreateTime)
            os.write(this.sCreateTime, 7);
        if (null != this.themeIds)
            os.write(this.themeIds, 9);
    }

    /**
     * Prototypes handed to JceInputStream.read so it has an instance of each nested field's type;
     * they are static, shared by every instance, and created lazily in readFrom.
     */
    static UserId cacheTId;
    static TopMomentAttachment cacheTAttachment;
    static ArrayList<Long> cacheTTagIds;
    static ArrayList<Long> cacheTTopicIds;
    static ArrayList<Long> cacheThemeIds;

    @Override public void readFrom(JceInputStream _is){
        // Created only on the first decode; later calls reuse the same object.
        if (null == cacheTId) {
            cacheTId = new UserId();
        }

        this.setTId((UserId)_is.read(cacheTId, 0,false));
        if (null == cacheTAttachment) {
            cacheTAttachment = new TopMomentAttachment();
        }

        this.setTAttachment((TopMomentAttachment)_is.read(cacheTAttachment, 1,false));
        this.setSUniqueFlag(_is.readString(2,false));
        if (null == cacheTTagIds) {
            // Generic erasure leaves ArrayList<Long> with no element type at runtime, so the list
            // gets one 0L element to show the stream that the items are longs.
            cacheTTagIds = new ArrayList<Long>();
            cacheTTagIds.add((long)0);
        }

        // The returned Object is cast unchecked to ArrayList<Long>; the cast itself does not
        // verify the element type.
        this.setTTagIds((ArrayList<Long>)_is.read((Object) cacheTTagIds, 4,false));
        if (null == cacheTTopicIds) {
            cacheTTopicIds = new ArrayList<Long>();
            cacheTTopicIds.add((long)0);
        }

        this.setTTopicIds((ArrayList<Long>)_is.read((Object) cacheTTopicIds, 5,false));
        this.setSeq(_is.readString(6,false));
        this.setSCreateTime(_is.readString(7,false));
        if (null == cacheThemeIds) {
            cacheThemeIds = new ArrayList<Long>();
            cacheThemeIds.add((long)0);
        }

        // Tag 9, not 8, matching writeTo.
        this.setThemeIds((ArrayList<Long>)_is.read((Object) cacheThemeIds, 9,false));
    }
    /**
     * Prints all eight fields in tag order under their own names, nested structs and lists
     * included.
     */
    @Override public void display(StringBuilder __sb, int __level){
        JceDisplayer ds = new JceDisplayer(__sb, __level);
        ds.display(this.tId, "tId");
        ds.display(this.tAttachment, "tAttachment");
        ds.display(this.sUniqueFlag, "sUniqueFlag");
        ds.display(this.tTagIds, "tTagIds");
        ds.display(this.tTopicIds, "tTopicIds");
        ds.display(this.seq, "seq");
        ds.display(this.sCreateTime, "sCreateTime");
        ds.display(this.themeIds, "themeIds");
    }

    /**
     * Short name without the com.duowan prefix; fullClassName returns the qualified form.
     */
    public String className() {
        return "topplayer.TopPostMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopPostMomentReq";
    }

    /**
     * Reference fields start null, so a default request encodes no user id, attachment or id lists
     * until setters or readFrom fill them.
     */
    public UserId tId = null;
    public TopMomentAttachment tAttachment = null;
    public String sUniqueFlag = "";
    public ArrayList<Long> tTagIds = null;
    public ArrayList<Long> tTopicIds = null;
    public String seq = "";
    public String sCreateTime = "";
    public ArrayList<Long> themeIds = null;



    public static final Creator<TopPostMomentReq> CREATOR = new Creator<TopPostMomentReq>() {
        // Reads the single byte array written by writeToParcel, wraps it and decodes it into a
        // fresh default instance.
        public TopPostMomentReq createFromParcel(Parcel p) {
            final byte[] __buffer = p.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.wrap(__buffer);
            final TopPostMomentReq st = new TopPostMomentReq();
            st.readFrom(__is);
            return st;
        }


        // Returns an array of the requested length whose elements are all null.
        public TopPostMomentReq[] newArray(int size) {
            return new TopPostMomentReq[size];
        }
    };

    /**
     * Returns 0, flagging no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; one writeByteArray call carries the whole JCE encoding, matching
     * createByteArray in CREATOR.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] __buffer = os.toByteArray();
        dest.writeByteArray(__buffer);
    }
}
