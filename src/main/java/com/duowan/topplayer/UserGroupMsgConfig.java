/*
 * Holds one group message configuration (an id, a name and an enable flag) and converts it to and
 * from the Jce tagged binary form. writeTo and readFrom fix the wire layout at tags 0, 1 and 2.
 * writeToParcel and CREATOR carry those same encoded bytes inside a Parcel, so changing a tag
 * changes both the network format and the Parcel format. equals, hashCode and display all cover
 * the same three fields.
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

public class UserGroupMsgConfig extends JceStruct implements Parcelable,
            Cloneable {
        static int cache_isEnable;
        public long id=0L;
        /**
         * 名称
         */
        public String name="";
        /**
         * 是否有效
         */
        public int isEnable= YesOrNo.NO.value();
        /**
         * Re-applies the field defaults through the setters; createFromParcel depends on this
         * blank instance before readFrom overwrites it.
         */
        public UserGroupMsgConfig() {
            this.setId(this.id);
            this.setName(this.name);
            this.setIsEnable(this.isEnable);
        }
        public UserGroupMsgConfig(long id, String name, int isEnable) {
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
            UserGroupMsgConfig other = (UserGroupMsgConfig) o;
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
            store.write(this.isEnable, 2);
        }
    
        @Override
        public void readFrom(JceInputStream inputStream) {
    
            this.setId(inputStream.read(this.id, 0, false));
            this.setName(inputStream.readString(1, false));
            this.setIsEnable(inputStream.read(this.isEnable, 2, false));
    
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
         * createFromParcel reverses writeToParcel: it takes the byte array, wraps it in a
         * JceInputStream and lets readFrom fill a freshly constructed instance.
         */
        public static final Creator<UserGroupMsgConfig> CREATOR = new Creator<UserGroupMsgConfig>() {
            @Override
            public UserGroupMsgConfig[] newArray(int size) {
                return (new UserGroupMsgConfig[size]);
            }
            @Override
            public UserGroupMsgConfig createFromParcel(Parcel parcel) {
                byte buf[] = parcel.createByteArray();
                JceInputStream rs = new JceInputStream();
                rs.wrap(buf);
                UserGroupMsgConfig result = new UserGroupMsgConfig();
                result.readFrom(rs);
                return result;
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
    
        public String className() {
        	return "topplayer.UserGroupMsgConfig";
        }
        
        public String fullClassName() {
        	return "com.duowan.topplayer.UserGroupMsgConfig";
        }
    
    }
