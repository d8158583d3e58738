/*
 * Carries one page of relationship records back from a paged query, together with a page
 * descriptor, an error message and a sequence string. writeTo encodes the fields as JCE tags 0 to
 * 3, and readFrom reads the same tags back. writeToParcel and CREATOR place those same encoded
 * bytes inside an Android Parcel so an instance can be passed between components. The static
 * templates used while decoding are shared by every instance of the class.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RelationshipByPageRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<RelationshipInfo> relations = null;
    public PageVo page = null;
    public String errorMsg = "";
    public String seq = "";

    /**
     * Sends each field's own initial value through its setter, so a new instance starts with null
     * relations and page and empty strings.
     */
    public RelationshipByPageRsp() {
        setRelations(this.relations);
        setPage(this.page);
        setErrorMsg(this.errorMsg);
        setSeq(this.seq);
    }

    public RelationshipByPageRsp(ArrayList<RelationshipInfo> relations, PageVo page, String errorMsg, String seq) {
        setRelations(relations);
        setPage(page);
        setErrorMsg(errorMsg);
        setSeq(seq);
    }

    public ArrayList<RelationshipInfo> getRelations() {
        return this.relations;
    }

    public void setRelations(ArrayList<RelationshipInfo> relations) {
        this.relations = relations;
    }

    public PageVo getPage() {
        return this.page;
    }

    public void setPage(PageVo page) {
        this.page = page;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Compares the same four fields that hashCode combines, so any two equal instances also hash
     * alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RelationshipByPageRsp that = (RelationshipByPageRsp) obj;
        if (JceUtil.equals(this.relations, that.relations) && JceUtil.equals(this.page, that.page) && JceUtil.equals(this.errorMsg, that.errorMsg) && JceUtil.equals(this.seq, that.seq)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.relations), JceUtil.hashCode(this.page), JceUtil.hashCode(this.errorMsg), JceUtil.hashCode(this.seq)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the relations list and the page
     * object with the original. Because the class implements Cloneable, the catch is not reached
     * in practice.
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
     * A null field is skipped rather than written, so a reader sees that tag as absent. These tag
     * numbers must match the ones in readFrom and those used by the other side of the exchange.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.relations != null) {
            _os.write(this.relations, 0);
        }
        if (this.page != null) {
            _os.write(this.page, 1);
        }
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 2);
        }
        if (this.seq != null) {
            _os.write(this.seq, 3);
        }
    }

    /**
     * Templates that are built on first decode and shared by all instances. readFrom hands them to
     * the stream to show what type each tag holds; they do not receive the decoded values.
     */
    static PageVo cache_page;
    static ArrayList<RelationshipInfo> cache_relations;

    public void readFrom(JceInputStream _is) {
        if (cache_relations == null) {
            cache_relations = new ArrayList<>();
            // The single element gives the reader the element type of the list stored at tag 0.
            cache_relations.add(new RelationshipInfo());
        }
        // Every tag is read with the required flag set to false, so input that lacks any of them
        // still decodes without an error.
        setRelations((ArrayList) _is.read((Object) cache_relations, 0, false));
        if (cache_page == null) {
            cache_page = new PageVo();
        }
        setPage((PageVo) _is.read(cache_page, 1, false));
        setErrorMsg(_is.readString(2, false));
        setSeq(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.relations, "relations");
        _ds.display(this.page, "page");
        _ds.display(this.errorMsg, "errorMsg");
        _ds.display(this.seq, "seq");
    }

    public String className() {
        return "topplayer.RelationshipByPageRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.RelationshipByPageRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the object through writeTo and stores the result as one byte array. createFromParcel
     * below reads that array back through readFrom.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<RelationshipByPageRsp> CREATOR = new Creator<RelationshipByPageRsp>() {
        public RelationshipByPageRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream dataReader = new JceInputStream();
            dataReader.wrap(bytes);
            RelationshipByPageRsp rsp = new RelationshipByPageRsp();
            rsp.readFrom(dataReader);
            return rsp;
        }

        public RelationshipByPageRsp[] newArray(int size) {
            return new RelationshipByPageRsp[size];
        }
    };
}
