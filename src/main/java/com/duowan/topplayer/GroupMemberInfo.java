package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.Arrays;

/**
 * One user's membership in one group, with an optional embedded TopUserInfo. It is serialized by
 * tag and carried across a Parcel as those bytes.
 */
public class GroupMemberInfo extends g_2 implements Parcelable, Cloneable{
    static int cache_memberType;
    static int cache_relation;
    static TopUserInfo cache_user;

    /**
     * Field initializers run first, so the setters get 0, RelationType.NONE.value() for relation
     * and null for user.
     */
    public GroupMemberInfo()
    {
        setGroupId(groupId);
        setUid(uid);
        setJoinTime(joinTime);
        setMemberType(memberType);
        setLastSpeakTime(lastSpeakTime);
        setBlock(block);
        setHead(head);
        setId(id);
        setRelation(relation);
        setUser(user);
    }
    
    public GroupMemberInfo( long groupId, long uid, long joinTime, int memberType, long lastSpeakTime, int block, int head, long id, int relation, TopUserInfo user )
    {
        setGroupId(groupId);
        setUid(uid);
        setJoinTime(joinTime);
        setMemberType(memberType);
        setLastSpeakTime(lastSpeakTime);
        setBlock(block);
        setHead(head);
        setId(id);
        setRelation(relation);
        setUser(user);
    }
    
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        GroupMemberInfo other = (GroupMemberInfo) o;
        // Must list the same ten fields as hashCode. user is compared as an object, so
        // TopUserInfo's own equality decides that part.
        return (h.a(this.groupId, other.groupId) && h.a(this.uid, other.uid) && h.a(this.joinTime, other.joinTime) && h.a(this.memberType, other.memberType) && h.a(this.lastSpeakTime, other.lastSpeakTime) && h.a(this.block, other.block) && h.a(this.head, other.head) && h.a(this.id, other.id) && h.a(this.relation, other.relation) && h.a(this.user, other.user));
    }
    
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{h.a(this.groupId), h.a(this.uid), h.a(this.joinTime), h.a(this.memberType), h.a(this.lastSpeakTime), h.a(this.block), h.a(this.head), h.a(this.id), h.a(this.relation), h.a(this.user)});
    }
    
    @Override
    public Object clone()
    {
        Object o = null;
        
        try
        {
            // A CloneNotSupportedException is swallowed and null is returned in its place.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        
        return o;
    }
    
    @Override
    public void writeTo(e_2 osNew)
    {
        // Tags 0–9 are used with no gap. Each must match the tag used for the same field in
        // readFrom.
        osNew.a( groupId, 0 );
        osNew.a( uid, 1 );
        osNew.a( joinTime, 2 );
        osNew.a( memberType, 3 );
        osNew.a( lastSpeakTime, 4 );
        osNew.a( block, 5 );
        osNew.a( head, 6 );
        osNew.a( id, 7 );
        osNew.a( relation, 8 );
        // user defaults to null, so tag 9 is written only once a user is set.
        if (null != user) 
        {
            osNew.a( user, 9 );
        }
    }
    
    @Override
    public void readFrom(d_2 isNew)
    {
        setGroupId(isNew.a( groupId , 0 , false ));
            	
        setUid(isNew.a( uid , 1 , false ));
            	
        setJoinTime(isNew.a( joinTime , 2 , false ));
            	
        setMemberType(isNew.a( memberType , 3 , false ));
            	
        setLastSpeakTime(isNew.a( lastSpeakTime , 4 , false ));
            	
        setBlock(isNew.a( block , 5 , false ));
            	
        setHead(isNew.a( head , 6 , false ));
            	
        setId(isNew.a( id , 7 , false ));
            	
        setRelation(isNew.a( relation , 8 , false ));
            	
        // Static template, created on the first read and shared by all instances afterwards. The
        // result is cast to TopUserInfo.
        if (cache_user == null) {
            cache_user = new TopUserInfo();		
        }
        setUser((TopUserInfo) isNew.a( cache_user , 9 , false ));
    }
    
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        b_2 os = new b_2(sb, level);
        os.a( this.groupId, "groupId" );
        os.a( this.uid, "uid" );
        os.a( this.joinTime, "joinTime" );
        os.a( this.memberType, "memberType" );
        os.a( this.lastSpeakTime, "lastSpeakTime" );
        os.a( this.block, "block" );
        os.a( this.head, "head" );
        os.a( this.id, "id" );
        os.a( this.relation, "relation" );
        os.a( this.user, "user" );
    }
    
    
    public static final Parcelable.Creator<GroupMemberInfo> CREATOR = new Creator<GroupMemberInfo>() 
    {
        
        @Override
        public GroupMemberInfo[] newArray(int size) 
        {
            return new GroupMemberInfo[size];
        }
        
        @Override
        public GroupMemberInfo createFromParcel(Parcel source)
        {
            byte[] buffer = source.createByteArray();
            d_2 is = new d_2();
            is.a( buffer );
            // Starts from the no-argument defaults before readFrom fills the fields.
            GroupMemberInfo info = new GroupMemberInfo();
            info.readFrom( is );
            return info;
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        e_2 os = new e_2();
        // The Parcel form reuses writeTo, so both forms share one tag layout.
        this.writeTo( os );
        dest.writeByteArray( os.b() );
    }
    
    public String className()
    {
        return "topplayer.GroupMemberInfo";
    }
    
    @Override
    public int describeContents() 
    {
        return 0;
    }

    
    
public String fullClassName()
{
    return "com.duowan.topplayer.GroupMemberInfo";
}

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    public long getJoinTime()
    {
        return joinTime;
    }

    public void setJoinTime(long joinTime)
    {
        this.joinTime = joinTime;
    }

    public int getMemberType()
    {
        return memberType;
    }

    public void setMemberType(int memberType)
    {
        this.memberType = memberType;
    }

    public long getLastSpeakTime()
    {
        return lastSpeakTime;
    }

    public void setLastSpeakTime(long lastSpeakTime)
    {
        this.lastSpeakTime = lastSpeakTime;
    }

    public int getBlock()
    {
        return block;
    }

    public void setBlock(int block)
    {
        this.block = block;
    }

    public int getHead()
    {
        return head;
    }

    public void setHead(int head)
    {
        this.head = head;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public int getRelation()
    {
        return relation;
    }

    public void setRelation(int relation)
    {
        this.relation = relation;
    }

    public TopUserInfo getUser()
    {
        return user;
    }

    public void setUser(TopUserInfo user)
    {
        this.user = user;
    }

    
    public long groupId = 0L;
    public long uid = 0L;
    public long joinTime = 0L;

    /**
     * 0 matches none of GroupMemberType's values (1–3), so GroupMemberType.convert(0) returns
     * null.
     */
    public int memberType = 0;

    public long lastSpeakTime = 0L;

    public int block = 0;

    public int head = 0;

    public long id = 0L;

    /**
     * The default comes from RelationType.NONE, not from a literal.
     */
    public int relation = RelationType.NONE.value();

    public TopUserInfo user = null;
}
