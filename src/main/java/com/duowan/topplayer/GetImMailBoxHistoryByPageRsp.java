/*
 * Holds one page of mailbox history returned by the server: a seq string, a msg string, a list of
 * ImMailBoxInfoExternal entries and a long seed. writeTo and readFrom map these four fields to JCE
 * tags 0 to 3, and the Parcelable methods reuse that same encoding by packing the JCE bytes into
 * one byte array. As a result, the parcel form and the wire form are identical. The static
 * cache_list template is shared by all instances and is built on the first decode. equals,
 * hashCode and display all walk the same four fields.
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

public class GetImMailBoxHistoryByPageRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance by unwrapping the single byte array that writeToParcel stored and
     * running readFrom over it.
     */
    public static final Parcelable.Creator<GetImMailBoxHistoryByPageRsp> CREATOR = new Parcelable.Creator<GetImMailBoxHistoryByPageRsp>() {
        @Override
        public GetImMailBoxHistoryByPageRsp createFromParcel(Parcel parcel) {
            GetImMailBoxHistoryByPageRsp getImMailBoxHistoryByPageRsp = new GetImMailBoxHistoryByPageRsp();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(parcel.createByteArray());
            getImMailBoxHistoryByPageRsp.readFrom(inputStream);
            return getImMailBoxHistoryByPageRsp;
        }

        @Override
        public GetImMailBoxHistoryByPageRsp[] newArray(int i) {
            return new GetImMailBoxHistoryByPageRsp[i];
        }
    };
    public ArrayList<ImMailBoxInfoExternal> list;
    public String msg;
    public String seq;
    public long seed = 0;
    /**
     * Template list whose single element tells the JCE reader which element type to decode for tag
     * 2. It is shared by every instance.
     */
    static ArrayList<ImMailBoxInfoExternal> cache_list = null;

    /**
     * Starts with seq and msg empty, list null and seed 0. The setters only store those same
     * values back.
     */
    public GetImMailBoxHistoryByPageRsp() {
        this.seq = "";
        this.msg = "";
        this.list = null;
        setSeq(this.seq);
        setMsg(this.msg);
        setList(this.list);
        setSeed(this.seed);
    }

    public GetImMailBoxHistoryByPageRsp(String seq, String msg, ArrayList<ImMailBoxInfoExternal> list, long seed) {
        this.seq = "";
        this.msg = "";
        this.list = null;
        setSeq(seq);
        setMsg(msg);
        setList(list);
        setSeed(seed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetImMailBoxHistoryByPageRsp";
    }

    public ArrayList<ImMailBoxInfoExternal> getList() {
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

    public void setList(ArrayList<ImMailBoxInfoExternal> list) {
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
        return "topplayer.GetImMailBoxHistoryByPageRsp";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetImMailBoxHistoryByPageRsp getImMailBoxHistoryByPageRsp = (GetImMailBoxHistoryByPageRsp) obj;
        // Compares all four fields through JceUtil.equals. An exact class match is checked first,
        // so an instance of a subclass is never equal to one of this class.
        return JceUtil.equals(this.seq, getImMailBoxHistoryByPageRsp.seq) && JceUtil.equals(this.msg, getImMailBoxHistoryByPageRsp.msg) && JceUtil.equals(this.list, getImMailBoxHistoryByPageRsp.list) && JceUtil.equals(this.seed, getImMailBoxHistoryByPageRsp.seed);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields in the same order as equals, so equal objects produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.list), JceUtil.hashCode(this.seed)});
    }

    @Override
    public Object clone() {
        // Shallow copy, so the clone shares the list and its entries with this object. Returns
        // null if super.clone throws.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null seq, msg or list is skipped, which leaves its tag absent from the output. seed is
        // a primitive, so tag 3 is always written.
        String seq = this.seq;
        if (seq != null) {
            outputStream.write(seq, 0);
        }
        String msg = this.msg;
        if (msg != null) {
            outputStream.write(msg, 1);
        }
        ArrayList<ImMailBoxInfoExternal> list = this.list;
        if (list != null) {
            outputStream.write(list, 2);
        }
        outputStream.write(this.seed, 3);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every tag is optional here. For seed, the current value is passed as the default, so on
        // a fresh object a stream without tag 3 leaves seed at 0.
        setSeq(inputStream.readString(0, false));
        setMsg(inputStream.readString(1, false));
        // Created lazily on the first decode; every later decode reuses the same template.
        if (cache_list == null) {
            cache_list = new ArrayList<>();
            cache_list.add(new ImMailBoxInfoExternal());
        }
        setList((ArrayList) inputStream.read((Object) cache_list, 2, false));
        setSeed(inputStream.read(this.seed, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends each field under its label at indent level i, in tag order.
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.seq, "seq");
        displayer.display(this.msg, "msg");
        displayer.display(this.list, "list");
        displayer.display(this.seed, "seed");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and stores the result as a single byte array, which is the form
        // CREATOR expects to read back.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }
}
