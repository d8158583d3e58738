/*
 * Carries a list of group ID strings as a Jce structure that is serialized at tag 0. writeTo and
 * readFrom use the same tag, so a struct written by one instance can be read back into another.
 * Equality compares only the list, and display prints it under the name vGroupId.
 */
package com.dallevex.hysignal.exitp2p;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WSRegisterGroupReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and created lazily on the first readFrom call. It serves only as a
     * template that tells the stream how to decode the list.
     */
    static ArrayList<String> cacheVGroupId;
    public ArrayList<String> vGroupId = null;

    public WSRegisterGroupReq() {
        setVGroupId(null);
    }

    public WSRegisterGroupReq(ArrayList<String> arrayList) {
        setVGroupId(arrayList);
    }

    public ArrayList<String> getVGroupId() {
        return this.vGroupId;
    }

    public void setVGroupId(ArrayList<String> arrayList) {
        this.vGroupId = arrayList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vGroupId, ((WSRegisterGroupReq) o).vGroupId);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        ArrayList<String> arrayList = this.vGroupId;
        // A null list writes nothing, so tag 0 is absent from the output.
        if (arrayList != null) {
            outputStream.write(arrayList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cacheVGroupId == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            cacheVGroupId = arrayList;
            arrayList.add("");
        }
        // The template's single String element tells the stream which element type to decode. The
        // false argument marks tag 0 as optional.
        setVGroupId((ArrayList) inputStream.read((Object) cacheVGroupId, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.vGroupId, "vGroupId");
    }

    public String className() {
        return "HUYA.WSRegisterGroupReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WSRegisterGroupReq";
    }
}
