/*
 * Carries a list of GroupData entries as a single Jce list at tag 0, and writes nothing when the
 * list is null. readFrom passes the static cache_list, whose one sample GroupData tells the stream
 * which element type to decode. The Parcel path wraps the same Jce bytes.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceInputStream;

import java.util.ArrayList;
import java.util.Arrays;

public class UserHistoryMsgListRsp extends JceStruct implements Parcelable,
            Cloneable {
        /**
         * Null by default, so a response built with the no-argument constructor encodes to an
         * empty payload.
         */
        public ArrayList<GroupData> list=null;
        public UserHistoryMsgListRsp() {
            this.setList(this.list);
        }
        public UserHistoryMsgListRsp(ArrayList<GroupData> list) {
            this.setList(list);
        }
        public ArrayList<GroupData> getList() {
            return this.list;
        }
        public void setList(ArrayList<GroupData> list) {
            this.list = list;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UserHistoryMsgListRsp other = (UserHistoryMsgListRsp) o;
            return true
                    && JceUtil.equals(this.list, other.list)
                    ;
        }

        @Override
        public int hashCode() {
            int[] result = new int[1];
    
            result[0] = JceUtil.hashCode(this.list);
    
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
            if (this.list != null) {
                store.write(this.list, 0);
            }
        }
        /**
         * Built once with a single default GroupData element and shared by all instances; the
         * reader uses its element type, not its contents.
         */
        static ArrayList<GroupData> cache_list;
    
        @Override
        public void readFrom(JceInputStream inputStream) {
    
            if (cache_list == null) {
                cache_list = new ArrayList<>();
                GroupData tmp0 = new GroupData();
                cache_list.add(tmp0);
            }
            this.setList((ArrayList<GroupData>) inputStream.read((Object) cache_list, 0, false));
    
        }
    
        @Override
        public void display(StringBuilder ps, int level) {
    
            JceDisplayer ds = new JceDisplayer(ps, level);
    
            ds.display(this.list, "list");
    
        }
    
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            JceOutputStream store = new JceOutputStream();
            this.writeTo(store);
            parcel.writeByteArray(store.toByteArray());
        }
    
        /**
         * createFromParcel wraps the Parcel bytes and decodes them into a new instance through
         * readFrom.
         */
        public static final Creator<UserHistoryMsgListRsp> CREATOR = new Creator<UserHistoryMsgListRsp>() {
            @Override
            public UserHistoryMsgListRsp[] newArray(int size) {
                return (new UserHistoryMsgListRsp[size]);
            }
            @Override
            public UserHistoryMsgListRsp createFromParcel(Parcel parcel) {
                byte buf[] = parcel.createByteArray();
                JceInputStream rs = new JceInputStream();
                rs.wrap(buf);
                UserHistoryMsgListRsp result = new UserHistoryMsgListRsp();
                result.readFrom(rs);
                return result;
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
    
        public String className() {
        	return "topplayer.UserHistoryMsgListRsp";
        }
        
        public String fullClassName() {
        	return "com.duowan.topplayer.UserHistoryMsgListRsp";
        }
    
    }
