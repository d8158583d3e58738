package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Group summary with a chat content list. It is serialized by tag and carried across a Parcel as
 * those bytes.
 */
public class GroupInfoExternal extends g_2 implements Parcelable, Cloneable{
    static int cache_hasStream;

    /**
     * Field initializers run first, so each setter gets its default. chatContents is set to null,
     * not to an empty list.
     */
    public GroupInfoExternal()
    {
        setGroupId(groupId);
        setCname(cname);
        setIconUrl(iconUrl);
        setOnlineQty(onlineQty);
        setChatContents(chatContents);
        setHot(hot);
        setStreamId(streamId);
        setHasStream(hasStream);
    }
    
    public GroupInfoExternal( long groupId, String cname, String iconUrl, int onlineQty, ArrayList<GroupChatContentInfo> chatContents, long hot, long streamId, int hasStream )
    {
        setGroupId(groupId);
        setCname(cname);
        setIconUrl(iconUrl);
        setOnlineQty(onlineQty);
        setChatContents(chatContents);
        setHot(hot);
        setStreamId(streamId);
        setHasStream(hasStream);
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
        GroupInfoExternal other = (GroupInfoExternal) o;
        // Must list the same fields as hashCode. chatContents is compared as a whole list, so
        // element order and element equality both count.
        return (h.a(this.groupId, other.groupId) && h.a((Object) this.cname, (Object) other.cname) && h.a((Object) this.iconUrl, (Object) other.iconUrl) && h.a(this.onlineQty, other.onlineQty) && h.a(this.chatContents, other.chatContents) && h.a(this.hot, other.hot) && h.a(this.streamId, other.streamId) && h.a(this.hasStream, other.hasStream));
    }
    
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{h.a(this.groupId), h.a(this.cname), h.a(this.iconUrl), h.a(this.onlineQty), h.a(this.chatContents), h.a(this.hot), h.a(this.streamId), h.a(this.hasStream)});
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
        // Uses tags 0–3 and 5–8, and tag 4 is unused. These must match readFrom exactly.
        osNew.a( groupId, 0 );
        if (null != cname) 
        {
            osNew.a( cname, 1 );
        }
        if (null != iconUrl) 
        {
            osNew.a( iconUrl, 2 );
        }
        osNew.a( onlineQty, 3 );
        // A fresh object has a null list, so tag 5 is written only after a list is set.
        if (null != chatContents) 
        {
            osNew.a( chatContents, 5 );
        }
        osNew.a( hot, 6 );
        osNew.a( streamId, 7 );
        osNew.a( hasStream, 8 );
    }
    
    @Override
    public void readFrom(d_2 isNew)
    {
        setGroupId(isNew.a( groupId , 0 , false ));
            	
        setCname(isNew.a( 1 , false ));
            	
        setIconUrl(isNew.a( 2 , false ));
            	
        setOnlineQty(isNew.a( onlineQty , 3 , false ));
            	
        // the template list carries one sample element so the reader knows the element type
        if (cache_chatContents == null) {
            cache_chatContents = new ArrayList<GroupChatContentInfo>();
            GroupChatContentInfo info = new GroupChatContentInfo();		
            cache_chatContents.add(info);
        }
        // cache_chatContents is static. It is built on the first read and then shared by every
        // instance and every later read.
        setChatContents((ArrayList<GroupChatContentInfo>) isNew.a( (Object) cache_chatContents , 5 , false ));
            	
        setHot(isNew.a( hot , 6 , false ));
            	
        setStreamId(isNew.a( streamId , 7 , false ));
            	
        setHasStream(isNew.a( hasStream , 8 , false ));
    }
    
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        b_2 os = new b_2(sb, level);
        os.a( this.groupId, "groupId" );
        os.a( this.cname, "cname" );
        os.a( this.iconUrl, "iconUrl" );
        os.a( this.onlineQty, "onlineQty" );
        os.a( this.chatContents, "chatContents" );
        os.a( this.hot, "hot" );
        os.a( this.streamId, "streamId" );
        os.a( this.hasStream, "hasStream" );
    }
    
    
    public static final Parcelable.Creator<GroupInfoExternal> CREATOR = new Creator<GroupInfoExternal>() 
    {
        
        @Override
        public GroupInfoExternal[] newArray(int size) 
        {
            return new GroupInfoExternal[size];
        }
        
        @Override
        public GroupInfoExternal createFromParcel(Parcel source)
        {
            // Reads the single byte array that writeToParcel produced.
            byte[] buffer = source.createByteArray();
            d_2 is = new d_2();
            is.a( buffer );
            GroupInfoExternal info = new GroupInfoExternal();
            info.readFrom( is );
            return info;
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        e_2 os = new e_2();
        this.writeTo( os );
        // Goes through writeTo, so Parcel data carries the same tags as any other serialized form.
        dest.writeByteArray( os.b() );
    }
    
    public String className()
    {
        return "topplayer.GroupInfoExternal";
    }
    
    @Override
    public int describeContents() 
    {
        return 0;
    }

    
    
public String fullClassName()
{
    return "com.duowan.topplayer.GroupInfoExternal";
}

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public String getCname()
    {
        return cname;
    }

    public void setCname(String cname)
    {
        this.cname = cname;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public int getOnlineQty()
    {
        return onlineQty;
    }

    public void setOnlineQty(int onlineQty)
    {
        this.onlineQty = onlineQty;
    }

    public ArrayList<GroupChatContentInfo> getChatContents()
    {
        return chatContents;
    }

    public void setChatContents(ArrayList<GroupChatContentInfo> chatContents)
    {
        this.chatContents = chatContents;
    }

    public long getHot()
    {
        return hot;
    }

    public void setHot(long hot)
    {
        this.hot = hot;
    }

    public long getStreamId()
    {
        return streamId;
    }

    public void setStreamId(long streamId)
    {
        this.streamId = streamId;
    }

    public int getHasStream()
    {
        return hasStream;
    }

    public void setHasStream(int hasStream)
    {
        this.hasStream = hasStream;
    }

    
    public long groupId = 0L;
    public String cname = "";

    public String iconUrl = "";

    public int onlineQty = 0;

    static ArrayList<GroupChatContentInfo> cache_chatContents;

    /**
     * The null default keeps "no list" apart from an empty list. writeTo skips it, while display
     * receives it as is.
     */
    public ArrayList<GroupChatContentInfo> chatContents = null;

    public long hot = 0L;

    public long streamId = 0L;

    public int hasStream = YesOrNo.NO.value();
}
