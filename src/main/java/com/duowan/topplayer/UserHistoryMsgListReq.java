/*
 * Requests a page of a user's message history. It carries the caller identity tId (a UserId), a
 * msgId, a count and a groupId. writeTo encodes them at tags 0 to 3, and readFrom decodes them
 * back, using the static cache_tId to tell the stream to decode tag 0 as a UserId. writeToParcel
 * and CREATOR wrap the same Jce bytes, so both transports share one layout.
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

public class UserHistoryMsgListReq extends JceStruct implements Parcelable,
            Cloneable {
        /**
         * Null by default. writeTo then omits tag 0, so a request built with the no-argument
         * constructor carries no identity.
         */
        public UserId tId=null;
        /**
         * 起始消息ID
         */
        public long msgId=0L;
        public int count=0;
        public long groupId=0L;
        /**
         * Keeps tId null and the numeric fields at 0; createFromParcel starts from this state.
         */
        public UserHistoryMsgListReq() {
            this.setTId(this.tId);
            this.setMsgId(this.msgId);
            this.setCount(this.count);
            this.setGroupId(this.groupId);
        }
        public UserHistoryMsgListReq(UserId tId, long msgId, int count, long groupId) {
            this.setTId(tId);
            this.setMsgId(msgId);
            this.setCount(count);
            this.setGroupId(groupId);
        }
        public UserId getTId() {
            return this.tId;
        }
        public void setTId(UserId tId) {
            this.tId = tId;
        }
        public long getMsgId() {
            return this.msgId;
        }
        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }
        public int getCount() {
            return this.count;
        }
        public void setCount(int count) {
            this.count = count;
        }
        public long getGroupId() {
            return this.groupId;
        }
        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UserHistoryMsgListReq other = (UserHistoryMsgListReq) o;
            return true
                    && JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.msgId, other.msgId)
                    && JceUtil.equals(this.count, other.count)
                    && JceUtil.equals(this.groupId, other.groupId)
                    ;
        }

        @Override
        public int hashCode() {
            int[] result = new int[4];
    
            result[0] = JceUtil.hashCode(this.tId);
            result[1] = JceUtil.hashCode(this.msgId);
            result[2] = JceUtil.hashCode(this.count);
            result[3] = JceUtil.hashCode(this.groupId);
    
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
            if (this.tId != null) {
                store.write(this.tId, 0);
            }
            store.write(this.msgId, 1);
            store.write(this.count, 2);
            store.write(this.groupId, 3);
        }
        /**
         * Static, so every instance shares it. It is created lazily on the first readFrom and is
         * passed to the stream only to name the UserId type to decode at tag 0.
         */
        static UserId cache_tId;
    
        @Override
        public void readFrom(JceInputStream inputStream) {
    
            if (cache_tId == null) {
                cache_tId = new UserId();
            }
            this.setTId((UserId) inputStream.read(cache_tId, 0, false));
            this.setMsgId(inputStream.read(this.msgId, 1, false));
            this.setCount(inputStream.read(this.count, 2, false));
            this.setGroupId(inputStream.read(this.groupId, 3, false));
    
        }
    
        @Override
        public void display(StringBuilder ps, int level) {
    
            JceDisplayer ds = new JceDisplayer(ps, level);
    
            ds.display(this.tId, "tId");
            ds.display(this.msgId, "msgId");
            ds.display(this.count, "count");
            ds.display(this.groupId, "groupId");
    
        }
    
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            JceOutputStream store = new JceOutputStream();
            this.writeTo(store);
            parcel.writeByteArray(store.toByteArray());
        }
    
        /**
         * createFromParcel decodes the byte array through readFrom into a fresh default instance,
         * so cache_tId also gets set up on this path.
         */
        public static final Creator<UserHistoryMsgListReq> CREATOR = new Creator<UserHistoryMsgListReq>() {
            @Override
            public UserHistoryMsgListReq[] newArray(int size) {
                return (new UserHistoryMsgListReq[size]);
            }
            @Override
            public UserHistoryMsgListReq createFromParcel(Parcel parcel) {
                byte buf[] = parcel.createByteArray();
                JceInputStream rs = new JceInputStream();
                rs.wrap(buf);
                UserHistoryMsgListReq result = new UserHistoryMsgListReq();
                result.readFrom(rs);
                return result;
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
    
        public String className() {
        	return "topplayer.UserHistoryMsgListReq";
        }
        
        public String fullClassName() {
        	return "com.duowan.topplayer.UserHistoryMsgListReq";
        }
    
    }
