/*
 * Response to a relationship query. It carries a sequence string, a message, an int code, and one
 * RelationshipInfo in a field named relations. The fields use JCE tags 0 to 3, written by writeTo
 * and read back by readFrom. writeToParcel and CREATOR move that same encoded form through an
 * Android Parcel. The decode template for the nested record is a static field shared by every
 * instance.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RelationshipRsp extends JceStruct implements Parcelable, Cloneable {
    public String seq = "";
    public String msg = "";
    public int code = 0;
    public RelationshipInfo relations = null;

    /**
     * Sends the defaults through the setters: empty seq and msg, code 0, and a null relations
     * record.
     */
    public RelationshipRsp() {
        setSeq(this.seq);
        setMsg(this.msg);
        setCode(this.code);
        setRelations(this.relations);
    }

    public RelationshipRsp(String seq, String msg, int code, RelationshipInfo relations) {
        setSeq(seq);
        setMsg(msg);
        setCode(code);
        setRelations(relations);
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

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RelationshipInfo getRelations() {
        return this.relations;
    }

    public void setRelations(RelationshipInfo relations) {
        this.relations = relations;
    }

    /**
     * Field-by-field comparison over seq, msg, code and relations. A nested RelationshipInfo is
     * compared with its own equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RelationshipRsp that = (RelationshipRsp) obj;
        if (JceUtil.equals(this.seq, that.seq) && JceUtil.equals(this.msg, that.msg) && JceUtil.equals(this.code, that.code) && JceUtil.equals(this.relations, that.relations)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.code), JceUtil.hashCode(this.relations)});
    }

    /**
     * The clone is shallow, so it shares the nested RelationshipInfo with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * seq, msg and relations are omitted when null. code is always written, so a reader always
     * finds tag 2 in output from this method.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.seq != null) {
            _os.write(this.seq, 0);
        }
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        _os.write(this.code, 2);
        if (this.relations != null) {
            _os.write(this.relations, 3);
        }
    }

    /**
     * Template that shows the reader the record type at tag 3. It is created once and then shared
     * by all instances.
     */
    static RelationshipInfo cache_relations;

    /**
     * Reads tags in ascending order, 0 through 3, matching writeTo. None of the tags is required.
     */
    public void readFrom(JceInputStream _is) {
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        // If tag 2 is absent, code keeps its current value, which is 0 on a fresh instance.
        setCode(_is.read(this.code, 2, false));
        if (cache_relations == null) {
            cache_relations = new RelationshipInfo();
        }
        setRelations((RelationshipInfo) _is.read(cache_relations, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seq, "seq");
        _ds.display(this.msg, "msg");
        _ds.display(this.code, "code");
        _ds.display(this.relations, "relations");
    }

    public String className() {
        return "topplayer.RelationshipRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.RelationshipRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Unpacks the byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<RelationshipRsp> CREATOR = new Creator<RelationshipRsp>() {
        public RelationshipRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream dataReader = new JceInputStream();
            dataReader.wrap(bytes);
            RelationshipRsp rsp = new RelationshipRsp();
            rsp.readFrom(dataReader);
            return rsp;
        }

        public RelationshipRsp[] newArray(int size) {
            return new RelationshipRsp[size];
        }
    };
}
