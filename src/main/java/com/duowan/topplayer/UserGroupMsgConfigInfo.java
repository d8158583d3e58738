/*
 * Holds the same three fields as the group config type (id, name, enable flag) and serializes them
 * as Jce tags 0, 1 and 3. isEnable travels under tag 3 rather than 2, so bytes written by either
 * of these two classes leave isEnable at its default when decoded by the other. The Parcel path
 * wraps the same Jce bytes, so tag choices govern both transports. Here isEnable defaults to the
 * literal 0.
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

public class UserGroupMsgConfigInfo extends JceStruct implements Parcelable,
            Cloneable {
        public long id=0L;
        /**
         * 名称
         */
        public String name="";
        /**
         * 是否有效
         */
        public int isEnable=0;
        /**
         * Re-applies the defaults (0, "" and 0) through the setters; CREATOR builds its blank
         * instance here before decoding.
         */
        public UserGroupMsgConfigInfo() {
            this.setId(this.id);
            this.setName(this.name);
            this.setIsEnable(this.isEnable);
        }
        public UserGroupMsgConfigInfo(long id, String name, int isEnable) {
            this.setId(id);
            this.setName(name);
            this.setIsEnable(isEnable);
        }
        public long getId() {
            return this.id;
        }
        public void setId(long id) {
            this.id = id;
        }
        public String getName() {
            return this.name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getIsEnable() {
            return this.isEnable;
        }
        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UserGroupMsgConfigInfo other = (UserGroupMsgConfigInfo) o;
            return true
                    && JceUtil.equals(this.id, other.id)
                    && JceUtil.equals(this.name, other.name)
                    && JceUtil.equals(this.isEnable, other.isEnable)
                    ;
        }

        @Override
        public int hashCode() {
            int[] result = new int[3];
    
            result[0] = JceUtil.hashCode(this.id);
            result[1] = JceUtil.hashCode(this.name);
            result[2] = JceUtil.hashCode(this.isEnable);
    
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
            store.write(this.id, 0);
            if (this.name != null) {
                store.write(this.name, 1);
            }
            store.write(this.isEnable, 3);
        }
    
        @Override
        public void readFrom(JceInputStream inputStream) {
    
            this.setId(inputStream.read(this.id, 0, false));
            this.setName(inputStream.readString(1, false));
            this.setIsEnable(inputStream.read(this.isEnable, 3, false));
    
        }
    
        @Override
        public void display(StringBuilder ps, int level) {
    
            JceDisplayer ds = new JceDisplayer(ps, level);
    
            ds.display(this.id, "id");
            ds.display(this.name, "name");
            ds.display(this.isEnable, "isEnable");
    
        }
    
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            JceOutputStream store = new JceOutputStream();
            this.writeTo(store);
            parcel.writeByteArray(store.toByteArray());
        }
    
        /**
         * createFromParcel unwraps the byte array into a JceInputStream and decodes it into a new
         * default instance through readFrom.
         */
        public static final Creator<UserGroupMsgConfigInfo> CREATOR = new Creator<UserGroupMsgConfigInfo>() {
            @Override
            public UserGroupMsgConfigInfo[] newArray(int size) {
                return (new UserGroupMsgConfigInfo[size]);
            }
            @Override
            public UserGroupMsgConfigInfo createFromParcel(Parcel parcel) {
                byte buf[] = parcel.createByteArray();
                JceInputStream rs = new JceInputStream();
                rs.wrap(buf);
                UserGroupMsgConfigInfo result = new UserGroupMsgConfigInfo();
                result.readFrom(rs);
                return result;
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
    
        public String className() {
        	return "topplayer.UserGroupMsgConfigInfo";
        }
        
        public String fullClassName() {
        	return "com.duowan.topplayer.UserGroupMsgConfigInfo";
        }
    
    }
