/*
 * Holds a group-list response made of a seq string, a list of GroupInfoExternal and a seed,
 * encoded as JCE tags 0 to 2. writeTo skips a null seq or list but always writes seed, and
 * readFrom treats all three tags as optional. Parcel transport stores the JCE bytes as one byte
 * array, which CREATOR decodes through readFrom.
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

public class GetGroupListRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetGroupListRsp> CREATOR = new Parcelable.Creator<GetGroupListRsp>() {
        @Override
        public GetGroupListRsp createFromParcel(Parcel parcel) {
            // The parcel must carry the byte array from writeToParcel, because the bytes are
            // decoded straight into this struct's tags.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            GetGroupListRsp rsp = new GetGroupListRsp();
            rsp.readFrom(in);
            return rsp;
        }

        @Override
        public GetGroupListRsp[] newArray(int size) {
            return new GetGroupListRsp[size];
        }
    };
    /**
     * Built once, on the first decode, as a list with one sample element. It is shared by all
     * instances and tells in.read the item type of tag 1.
     */
    static ArrayList<GroupInfoExternal> cache_list;
    public ArrayList<GroupInfoExternal> list;
    public long seed;
    public String seq;

    /**
     * A default instance encodes tag 0 with an empty seq and tag 2 with a seed of 0, and leaves
     * out the null list.
     */
    public GetGroupListRsp() {
        this.seq = "";
        this.list = null;
        this.seed = 0L;
        setSeq(this.seq);
        setList(this.list);
        setSeed(this.seed);
    }

    /**
     * A null list is accepted as given and leads writeTo to leave tag 1 out.
     */
    public GetGroupListRsp(String seq, ArrayList<GroupInfoExternal> list, long seed) {
        this.seq = "";
        this.list = null;
        this.seed = 0L;
        setSeq(seq);
        setList(list);
        setSeed(seed);
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public ArrayList<GroupInfoExternal> getList() {
        return this.list;
    }

    public void setList(ArrayList<GroupInfoExternal> list) {
        this.list = list;
    }

    public long getSeed() {
        return this.seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetGroupListRsp other = (GetGroupListRsp) o;
        // The list is compared with JceUtil.equals, together with seq and the primitive seed, and
        // hashCode below covers the same three fields.
        if ((!JceUtil.equals(this.seq, other.seq)) || (!JceUtil.equals(this.list, other.list))
                || (!JceUtil.equals(this.seed, other.seed))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.list), JceUtil.hashCode(this.seed)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            Object cloned = super.clone();

            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        // Null is returned only if super.clone threw CloneNotSupportedException.
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.seq != null) {
            out.write(this.seq, 0);
        }
        if (this.list != null) {
            out.write(this.list, 1);
        }
        // Seed is written without a guard because it is a primitive long and so can never be null.
        out.write(this.seed, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is read as optional, which matches the null check in writeTo.
        setSeq(in.readString(0, false));
        if (cache_list == null) {
            // The single GroupInfoExternal inside the list gives the decoder its element type.
            // Without a sample element the decoder would have no item type to build.
            cache_list = new ArrayList();
            GroupInfoExternal external = new GroupInfoExternal();
            cache_list.add(external);
        }
        // The raw ArrayList cast is unchecked; the item type comes from the cached sample element.
        setList((ArrayList) in.read((Object) cache_list, 1, false));
        // Seed is optional on read even though writeTo always emits it, and the current value (0
        // on a fresh instance) is passed as the default.
        setSeed(in.read(this.seed, 2, false));
    }

    public String className() {
        return "topplayer.GetGroupListRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupListRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends seq, list and seed in tag order, for debug text.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.seq, "seq");
        displayer.display(this.list, "list");
        displayer.display(this.seed, "seed");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct is encoded first and then stored as one byte array; flags are not used.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
