/*
 * Carries a UserId, a moment id string, a TopMomentAttachment, a sequence string and three lists
 * of Long ids, and converts them to and from the JCE tagged format. readFrom and writeTo use tags
 * 0 to 3 for the first four fields and 7, 8 and 9 for the id lists, leaving 4 to 6 unused, and
 * both methods must keep those numbers identical. Encoding nests: tag 2 carries a
 * TopMomentAttachment, which in turn carries TopHybridMoment records with their picture and video
 * lists. Parceling stores the whole encoding as one byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.Arrays;

public class TopModifyMomentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static templates shared by all instances and created lazily in readFrom. The three Long
     * lists each get one sample element of 0, so the stream can decode their elements as Long.
     */
    static ArrayList<Long> cache_tagIds;
    static ArrayList<Long> cache_themeIds;
    static ArrayList<Long> cache_topicIds;
    static UserId cache_tId;
    static TopMomentAttachment cache_tAttachment;

    public static final Parcelable.Creator<TopModifyMomentReq> CREATOR = new Parcelable.Creator<TopModifyMomentReq>() {
        public TopModifyMomentReq createFromParcel(
                Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            TopModifyMomentReq req = new TopModifyMomentReq();
            req.readFrom(input);
            return req;
        }

        public TopModifyMomentReq[] newArray(int size) {
            return new TopModifyMomentReq[size];
        }
    };
    public UserId tId = null;
    public String sMomid = "";
    public TopMomentAttachment tAttachment = null;
    public String seq = "";
    public ArrayList<Long> tagIds = null;
    public ArrayList<Long> topicIds = null;
    public ArrayList<Long> themeIds = null;

    /**
     * Default fields are a null tId, tAttachment and id lists, plus empty sMomid and seq. Written
     * out, such a request carries only tags 1 and 3.
     */
    public TopModifyMomentReq() {
        this.setTId(this.tId);
        this.setSMomid(this.sMomid);
        this.setTAttachment(this.tAttachment);
        this.setSeq(this.seq);
        this.setTagIds(this.tagIds);
        this.setTopicIds(this.topicIds);
        this.setThemeIds(this.themeIds);
    }

    public TopModifyMomentReq(UserId id, String momId, TopMomentAttachment attachment, String sequence, ArrayList<Long> tags, ArrayList<Long> topics, ArrayList<Long> themes) {
        this.setTId(id);
        this.setSMomid(momId);
        this.setTAttachment(attachment);
        this.setSeq(sequence);
        this.setTagIds(tags);
        this.setTopicIds(topics);
        this.setThemeIds(themes);
    }

    public String className() {
        return "topplayer.TopModifyMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopModifyMomentReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSMomid() {
        return this.sMomid;
    }

    public void setSMomid(String sMomid) {
        this.sMomid = sMomid;
    }

    public TopMomentAttachment getTAttachment() {
        return this.tAttachment;
    }

    public void setTAttachment(TopMomentAttachment tAttachment) {
        this.tAttachment = tAttachment;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public ArrayList<Long> getTagIds() {
        return this.tagIds;
    }

    public void setTagIds(ArrayList<Long> tagIds) {
        this.tagIds = tagIds;
    }

    public ArrayList<Long> getTopicIds() {
        return this.topicIds;
    }

    public void setTopicIds(ArrayList<Long> topicIds) {
        this.topicIds = topicIds;
    }

    public ArrayList<Long> getThemeIds() {
        return this.themeIds;
    }

    public void setThemeIds(ArrayList<Long> themeIds) {
        this.themeIds = themeIds;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == this.getClass()) {
            TopModifyMomentReq other = (TopModifyMomentReq) o;
            // The chained ternaries stop at the first unequal field, in the order tId, sMomid,
            // tAttachment, seq, tagIds, topicIds, themeIds; nested objects compare through
            // JceUtil.equals.
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.sMomid, other.sMomid) ? false : (!JceUtil.equals(this.tAttachment, other.tAttachment) ? false : (!JceUtil.equals(this.seq, other.seq) ? false : (!JceUtil.equals(this.tagIds, other.tagIds) ? false : (!JceUtil.equals(this.topicIds, other.topicIds) ? false : JceUtil.equals(this.themeIds, other.themeIds))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same seven fields that equals compares, in the same order, so equal requests
        // get equal hash codes.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomid), JceUtil.hashCode(this.tAttachment), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.tagIds), JceUtil.hashCode(this.topicIds), JceUtil.hashCode(this.themeIds)};
        return Arrays.hashCode(hashes);
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Prints each field under its own name, in declaration order, at the given nesting level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sMomid, "sMomid");
        displayer.display(this.tAttachment, "tAttachment");
        displayer.display(this.seq, "seq");
        displayer.display(this.tagIds, "tagIds");
        displayer.display(this.topicIds, "topicIds");
        displayer.display(this.themeIds, "themeIds");
    }

    public void readFrom(JceInputStream input) {
        // The UserId template is created once and reused by every later decode of any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.setTId((UserId) input.read(cache_tId, 0, false));
        this.setSMomid(input.readString(1, false));
        if (null == cache_tAttachment) {
            cache_tAttachment = new TopMomentAttachment();
        }

        // The attachment arrives under tag 2 and is decoded using the shared TopMomentAttachment
        // template.
        this.setTAttachment((TopMomentAttachment) input.read(cache_tAttachment, 2, false));
        this.setSeq(input.readString(3, false));
        if (null == cache_tagIds) {
            cache_tagIds = new ArrayList<>();
            Long tagSample = Long.valueOf(0L);
            cache_tagIds.add(tagSample);
        }

        // The id lists sit at tags 7, 8 and 9. A stream that lacks any of these still decodes,
        // because each read is optional.
        this.setTagIds((ArrayList) input.read((Object) cache_tagIds, 7, false));
        if (null == cache_topicIds) {
            cache_topicIds = new ArrayList<>();
            Long topicSample = Long.valueOf(0L);
            cache_topicIds.add(topicSample);
        }

        this.setTopicIds((ArrayList) input.read((Object) cache_topicIds, 8, false));
        if (null == cache_themeIds) {
            cache_themeIds = new ArrayList<>();
            Long themeSample = Long.valueOf(0L);
            cache_themeIds.add(themeSample);
        }

        this.setThemeIds((ArrayList) input.read((Object) cache_themeIds, 9, false));
    }

    /**
     * Only non-null fields are written, so absent ids or lists leave their tags out. The tag
     * numbers here must match readFrom, including the gap from 4 to 6.
     */
    public void writeTo(JceOutputStream output) {
        if (null != this.tId) {
            output.write(this.tId, 0);
        }

        if (null != this.sMomid) {
            output.write(this.sMomid, 1);
        }

        if (null != this.tAttachment) {
            output.write(this.tAttachment, 2);
        }

        if (null != this.seq) {
            output.write(this.seq, 3);
        }

        if (null != this.tagIds) {
            output.write(this.tagIds, 7);
        }

        if (null != this.topicIds) {
            output.write(this.topicIds, 8);
        }

        if (null != this.themeIds) {
            output.write(this.themeIds, 9);
        }

    }

    /**
     * Wraps the JCE encoding in a single byte array, so the parcel and createFromParcel share one
     * format.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
