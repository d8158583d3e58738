/*
 * Holds one page of IM mail chat list results: a seq string, a msg string, a long seed and a list
 * of ImMailChatInfoExternal entries. writeTo and readFrom map these four fields to JCE tags 0 to
 * 3, and every tag is optional on decode. The Parcelable methods wrap that same JCE encoding in a
 * single byte array. The static cache_list template, shared by all instances, tells the reader the
 * element type of the list.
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

public class GetImMailChatListByPageRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetImMailChatListByPageRsp> CREATOR = new Parcelable.Creator<GetImMailChatListByPageRsp>() {
        @Override
        public GetImMailChatListByPageRsp createFromParcel(Parcel parcel) {
            GetImMailChatListByPageRsp getImMailChatListByPageRsp = new GetImMailChatListByPageRsp();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(parcel.createByteArray());
            getImMailChatListByPageRsp.readFrom(inputStream);
            return getImMailChatListByPageRsp;
        }

        @Override
        public GetImMailChatListByPageRsp[] newArray(int i) {
            return new GetImMailChatListByPageRsp[i];
        }
    };
    public ArrayList<ImMailChatInfoExternal> list;
    public String msg;
    public long seed;
    public String seq;
    /**
     * Template list holding one ImMailChatInfoExternal, which the reader uses to learn the element
     * type for tag 3. It is built on the first decode and shared.
     */
    static ArrayList<ImMailChatInfoExternal> cache_list = null;

    /**
     * Defaults are empty seq and msg, seed 0 and a null list.
     */
    public GetImMailChatListByPageRsp() {
        this.seq = "";
        this.msg = "";
        this.seed = 0L;
        this.list = null;
        setSeq(this.seq);
        setMsg(this.msg);
        setSeed(this.seed);
        setList(this.list);
    }

    /**
     * Resets the fields, then stores each argument exactly as given, so null arguments stay null.
     */
    public GetImMailChatListByPageRsp(String seq, String msg, long seed, ArrayList<ImMailChatInfoExternal> list) {
        this.seq = "";
        this.msg = "";
        this.seed = 0L;
        this.list = null;
        setSeq(seq);
        setMsg(msg);
        setSeed(seed);
        setList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetImMailChatListByPageRsp";
    }

    public ArrayList<ImMailChatInfoExternal> getList() {
        return this.list;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getSeq() {
        return this.seq;
    }

    public long getSeed() {
        return this.seed;
    }

    public void setList(ArrayList<ImMailChatInfoExternal> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    public String className() {
        return "topplayer.GetImMailChatListByPageRsp";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetImMailChatListByPageRsp getImMailChatListByPageRsp = (GetImMailChatListByPageRsp) obj;
        // Compares the four fields through JceUtil.equals after an exact class check, in the same
        // order that hashCode uses.
        return JceUtil.equals(this.seq, getImMailChatListByPageRsp.seq) && JceUtil.equals(this.msg, getImMailChatListByPageRsp.msg) && JceUtil.equals(this.seed, getImMailChatListByPageRsp.seed) && JceUtil.equals(this.list, getImMailChatListByPageRsp.list);
    }

    @Override
    public int hashCode() {
        // Folds the four per-field hashes together with Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.seed), JceUtil.hashCode(this.list)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the list and its entries are shared with the clone. Returns null if
            // super.clone throws.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null seq, msg or list leaves tag 0, 1 or 3 out of the output, while seed is always
        // written at tag 2. Here seed is tag 2 and the list is tag 3, the reverse of
        // GetImMailBoxHistoryByPageRsp, so the two layouts cannot be swapped.
        String seq = this.seq;
        if (seq != null) {
            outputStream.write(seq, 0);
        }
        String msg = this.msg;
        if (msg != null) {
            outputStream.write(msg, 1);
        }
        outputStream.write(this.seed, 2);
        ArrayList<ImMailChatInfoExternal> list = this.list;
        if (list != null) {
            outputStream.write(list, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // All tags are optional. For seed, the current value is the default, so a missing tag 2
        // leaves seed unchanged.
        setSeq(inputStream.readString(0, false));
        setMsg(inputStream.readString(1, false));
        setSeed(inputStream.read(this.seed, 2, false));
        // Builds the template once; later calls reuse it.
        if (cache_list == null) {
            cache_list = new ArrayList<>();
            cache_list.add(new ImMailChatInfoExternal());
        }
        setList((ArrayList) inputStream.read((Object) cache_list, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends the fields with their labels at indent level i, in tag order.
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.seq, "seq");
        displayer.display(this.msg, "msg");
        displayer.display(this.seed, "seed");
        displayer.display(this.list, "list");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the JCE bytes as one byte array, which createFromParcel reads back through
        // readFrom.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }
}
