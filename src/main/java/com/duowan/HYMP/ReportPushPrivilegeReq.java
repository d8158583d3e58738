/*
 * Pairs a user id, tag 0, with an int privilege value, tag 1, as a JCE struct. writeTo emits the
 * id only when it is set but always emits the int, and readFrom reads both tags back. The
 * Parcelable code moves that encoding as one byte array, which CREATOR's decodeParcel decodes into
 * a new instance through readFrom. The static cache_tId is a lazily built template, shared by all
 * instances, for decoding tag 0.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportPushPrivilegeReq extends JceStruct implements Parcelable, Cloneable {
    static BizUserId cache_tId;
    /**
     * Defaults to 0, and because it is a primitive it is written under tag 1 even when never set.
     */
    public int iPrivilege = 0;
    public BizUserId tId = null;
    public static final Creator<ReportPushPrivilegeReq> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        public ReportPushPrivilegeReq decodeParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            ReportPushPrivilegeReq reportPushPrivilegeReq = new ReportPushPrivilegeReq();
            reportPushPrivilegeReq.readFrom(jceInputStream);
            return reportPushPrivilegeReq;
        }

        public ReportPushPrivilegeReq[] newArrayOf(int i) {
            return new ReportPushPrivilegeReq[i];
        }
    };

    /**
     * Re-applies the defaults, a null id and privilege 0, through the setters.
     */
    public ReportPushPrivilegeReq() {
        setTId(this.tId);
        setIPrivilege(this.iPrivilege);
    }

    public ReportPushPrivilegeReq(BizUserId bizUserId, int i) {
        setTId(bizUserId);
        setIPrivilege(i);
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public void setTId(BizUserId bizUserId) {
        this.tId = bizUserId;
    }

    public int getIPrivilege() {
        return this.iPrivilege;
    }

    public void setIPrivilege(int i) {
        this.iPrivilege = i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReportPushPrivilegeReq reportPushPrivilegeReq = (ReportPushPrivilegeReq) obj;
        // Requires both equal tId and equal iPrivilege, each checked through JceUtil.
        return JceUtil.equals(this.tId, reportPushPrivilegeReq.tId) && JceUtil.equals(this.iPrivilege, reportPushPrivilegeReq.iPrivilege);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines hash a for tId and hash b for iPrivilege as 31*(31+a)+b, so a=0 and b=3 give
        // 964.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPrivilege)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Null when cloning is refused.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        BizUserId bizUserId = this.tId;
        if (bizUserId != null) {
            output.write(bizUserId, 0);
        }
        // An int cannot be null, so tag 1 appears in every encoding.
        output.write(this.iPrivilege, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        if (cache_tId == null) {
            cache_tId = new BizUserId();
        }
        setTId((BizUserId) input.read(cache_tId, 0, false));
        // Passing the current iPrivilege selects the int overload of read for tag 1.
        setIPrivilege(input.read(this.iPrivilege, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tId, "tId");
        displayer.display(this.iPrivilege, "iPrivilege");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // Stored as a single byte array, which decodeParcel reads back with createByteArray.
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HYMP.ReportPushPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportPushPrivilegeReq";
    }
}
