/*
 * Holds a caller identity record: a numeric lUid, the strings sGuid, sToken, sHuYaUA and sCookie,
 * an int iTokenType and a long udbId, serialized as Jce tags 0 to 6 in field order. UserReq and
 * UserHistoryMsgListReq embed it as tId and decode it through their own static cache templates.
 * equals, hashCode, display, writeTo and readFrom all walk the same seven fields in the same
 * order, and the Parcel path wraps the same Jce bytes.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceInputStream;

import java.util.Arrays;

public class UserId extends JceStruct implements Parcelable,
            Cloneable {
        public long lUid=0L;
        /**
         * The four string fields start as "" and are written only when non-null, at tags 1 to 4.
         */
        public String sGuid="";
        public String sToken="";
        public String sHuYaUA="";
        public String sCookie="";
        /**
         * Written unconditionally at tag 5, so 0 is always sent explicitly.
         */
        public int iTokenType=0;
        public long udbId=0L;
        /**
         * Sets all seven defaults through the setters; CREATOR decodes into this blank instance.
         */
        public UserId() {
            this.setLUid(this.lUid);
            this.setSGuid(this.sGuid);
            this.setSToken(this.sToken);
            this.setSHuYaUA(this.sHuYaUA);
            this.setSCookie(this.sCookie);
            this.setITokenType(this.iTokenType);
            this.setUdbId(this.udbId);
        }
        /**
         * Accepts null strings; writeTo then leaves those tags out of the encoding.
         */
        public UserId(long lUid, String sGuid, String sToken, String sHuYaUA, String sCookie, int iTokenType, long udbId) {
            this.setLUid(lUid);
            this.setSGuid(sGuid);
            this.setSToken(sToken);
            this.setSHuYaUA(sHuYaUA);
            this.setSCookie(sCookie);
            this.setITokenType(iTokenType);
            this.setUdbId(udbId);
        }
        public long getLUid() {
            return this.lUid;
        }
        public void setLUid(long lUid) {
            this.lUid = lUid;
        }
        public String getSGuid() {
            return this.sGuid;
        }
        public void setSGuid(String sGuid) {
            this.sGuid = sGuid;
        }
        public String getSToken() {
            return this.sToken;
        }
        public void setSToken(String sToken) {
            this.sToken = sToken;
        }
        public String getSHuYaUA() {
            return this.sHuYaUA;
        }
        public void setSHuYaUA(String sHuYaUA) {
            this.sHuYaUA = sHuYaUA;
        }
        public String getSCookie() {
            return this.sCookie;
        }
        public void setSCookie(String sCookie) {
            this.sCookie = sCookie;
        }
        public int getITokenType() {
            return this.iTokenType;
        }
        public void setITokenType(int iTokenType) {
            this.iTokenType = iTokenType;
        }
        public long getUdbId() {
            return this.udbId;
        }
        public void setUdbId(long udbId) {
            this.udbId = udbId;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UserId other = (UserId) o;
            return true
                    && JceUtil.equals(this.lUid, other.lUid)
                    && JceUtil.equals(this.sGuid, other.sGuid)
                    && JceUtil.equals(this.sToken, other.sToken)
                    && JceUtil.equals(this.sHuYaUA, other.sHuYaUA)
                    && JceUtil.equals(this.sCookie, other.sCookie)
                    && JceUtil.equals(this.iTokenType, other.iTokenType)
                    && JceUtil.equals(this.udbId, other.udbId)
                    ;
        }

        @Override
        public int hashCode() {
            int[] result = new int[7];
    
            result[0] = JceUtil.hashCode(this.lUid);
            result[1] = JceUtil.hashCode(this.sGuid);
            result[2] = JceUtil.hashCode(this.sToken);
            result[3] = JceUtil.hashCode(this.sHuYaUA);
            result[4] = JceUtil.hashCode(this.sCookie);
            result[5] = JceUtil.hashCode(this.iTokenType);
            result[6] = JceUtil.hashCode(this.udbId);
    
            return Arrays.hashCode(result);
        }
    
        @Override
        public Object clone() {
    
            Object o = null;
    
            try {
                o = super.clone();
            } catch (CloneNotSupportedException ex) {
            }
    
            return o;
        }
    
        @Override
        public void writeTo(JceOutputStream store) {
            store.write(this.lUid, 0);
            if (this.sGuid != null) {
                store.write(this.sGuid, 1);
            }
            if (this.sToken != null) {
                store.write(this.sToken, 2);
            }
            if (this.sHuYaUA != null) {
                store.write(this.sHuYaUA, 3);
            }
            if (this.sCookie != null) {
                store.write(this.sCookie, 4);
            }
            store.write(this.iTokenType, 5);
            store.write(this.udbId, 6);
        }
    
        @Override
        public void readFrom(JceInputStream inputStream) {
    
            this.setLUid(inputStream.read(this.lUid, 0, false));
            this.setSGuid(inputStream.readString(1, false));
            this.setSToken(inputStream.readString(2, false));
            this.setSHuYaUA(inputStream.readString(3, false));
            this.setSCookie(inputStream.readString(4, false));
            this.setITokenType(inputStream.read(this.iTokenType, 5, false));
            this.setUdbId(inputStream.read(this.udbId, 6, false));
    
        }
    
        @Override
        public void display(StringBuilder ps, int level) {
    
            JceDisplayer ds = new JceDisplayer(ps, level);
    
            ds.display(this.lUid, "lUid");
            ds.display(this.sGuid, "sGuid");
            ds.display(this.sToken, "sToken");
            ds.display(this.sHuYaUA, "sHuYaUA");
            ds.display(this.sCookie, "sCookie");
            ds.display(this.iTokenType, "iTokenType");
            ds.display(this.udbId, "udbId");
    
        }
    
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            JceOutputStream store = new JceOutputStream();
            this.writeTo(store);
            parcel.writeByteArray(store.toByteArray());
        }
    
        /**
         * createFromParcel rebuilds the record by decoding the Parcel's byte array through
         * readFrom on a default instance.
         */
        public static final Creator<UserId> CREATOR = new Creator<UserId>() {
            @Override
            public UserId[] newArray(int size) {
                return (new UserId[size]);
            }
            @Override
            public UserId createFromParcel(Parcel parcel) {
                byte buf[] = parcel.createByteArray();
                JceInputStream rs = new JceInputStream();
                rs.wrap(buf);
                UserId result = new UserId();
                result.readFrom(rs);
                return result;
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
    
        public String className() {
        	return "topplayer.UserId";
        }
        
        public String fullClassName() {
        	return "com.duowan.topplayer.UserId";
        }
    
    }
