/*
 * Holds a follow-topic response made of a seq string, a msg string, a list of TopicInfo and a
 * PageVo, and encodes it as JCE tags 0 to 3. Every field is optional on both sides: writeTo skips
 * any null field and readFrom reads each tag with the required flag false. The Parcelable side
 * wraps that same encoding as one parcel byte array. The static caches describe the element and
 * nested types for the decoder and are shared across instances.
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

public class GetFollowTopicRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetFollowTopicRsp> CREATOR = new Parcelable.Creator<GetFollowTopicRsp>() {
        @Override
        public GetFollowTopicRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array produced by writeToParcel and decodes it through
            // readFrom on a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            GetFollowTopicRsp rsp = new GetFollowTopicRsp();
            rsp.readFrom(in);
            return rsp;
        }

        @Override
        public GetFollowTopicRsp[] newArray(int size) {
            return new GetFollowTopicRsp[size];
        }
    };
    static PageVo cache_page;
    /**
     * Created lazily in readFrom as a one-element list. The element inside tells in.read which
     * type to decode the list items as.
     */
    static ArrayList<TopicInfo> cache_topics;
    public String msg;
    public PageVo page;
    public String seq;
    public ArrayList<TopicInfo> topics;

    /**
     * A default response has empty seq and msg and null topics and page, so writeTo emits only
     * tags 0 and 1.
     */
    public GetFollowTopicRsp() {
        this.seq = "";
        this.msg = "";
        this.topics = null;
        this.page = null;
        setSeq(this.seq);
        setMsg(this.msg);
        setTopics(this.topics);
        setPage(this.page);
    }

    /**
     * Arguments are stored as given. A null list or page is allowed and simply leaves its tag out
     * of the encoding.
     */
    public GetFollowTopicRsp(String seq, String msg, ArrayList<TopicInfo> topics, PageVo page) {
        this.seq = "";
        this.msg = "";
        this.topics = null;
        this.page = null;
        setSeq(seq);
        setMsg(msg);
        setTopics(topics);
        setPage(page);
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<TopicInfo> getTopics() {
        return this.topics;
    }

    public void setTopics(ArrayList<TopicInfo> topics) {
        this.topics = topics;
    }

    public PageVo getPage() {
        return this.page;
    }

    public void setPage(PageVo page) {
        this.page = page;
    }

    /**
     * Equality covers all four fields, with the list compared through JceUtil.equals. hashCode hashes
     * the same four fields, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetFollowTopicRsp other = (GetFollowTopicRsp) o;
        if ((!JceUtil.equals(this.seq, other.seq)) || (!JceUtil.equals(this.msg, other.msg))
                || (!JceUtil.equals(this.topics, other.topics)) || (!JceUtil.equals(this.page, other.page))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.topics), JceUtil.hashCode(this.page)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // The result is returned straight from super.clone, with no further copying of the
            // topics list or page here.
            Object cloned = super.clone();

            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        // Null is returned only if super.clone threw CloneNotSupportedException.
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Each of the four tags is written only when its field is non-null, so an all-null
        // response encodes to nothing.
        if (this.seq != null) {
            out.write(this.seq, 0);
        }
        if (this.msg != null) {
            out.write(this.msg, 1);
        }
        if (this.topics != null) {
            out.write(this.topics, 2);
        }
        if (this.page != null) {
            out.write(this.page, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // All four reads use the required flag false, matching the conditional writes in writeTo.
        setSeq(in.readString(0, false));
        setMsg(in.readString(1, false));
        // The list is built once with a single TopicInfo in it. Decoding a list needs a sample
        // element to know the item type, so an empty list here would lose that information.
        if (cache_topics == null) {
            cache_topics = new ArrayList();
            TopicInfo info = new TopicInfo();
            cache_topics.add(info);
        }
        // The raw ArrayList cast is unchecked. The item type comes from the cached sample element,
        // not from the generic parameter.
        setTopics((ArrayList) in.read((Object) cache_topics, 2, false));
        if (cache_page == null) {
            cache_page = new PageVo();
        }
        // The page is decoded the same way as topics, with a lazily created PageVo passed as the
        // type example for tag 3.
        setPage((PageVo) in.read(cache_page, 3, false));
    }

    public String className() {
        return "topplayer.GetFollowTopicRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetFollowTopicRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Field names are printed in the same order as the tags, which keeps the debug output
        // aligned with the wire order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.seq, "seq");
        displayer.display(this.msg, "msg");
        displayer.display(this.topics, "topics");
        displayer.display(this.page, "page");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct is encoded with writeTo before anything goes into the parcel, and the
        // flags argument is ignored.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }


}
