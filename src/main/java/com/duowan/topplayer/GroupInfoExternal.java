/*
 * Carries a compact group summary with an online count, a hot value, a stream id and flag, and a
 * nested list of GroupChatContentInfo. It converts that summary between Jce tagged bytes and
 * Android parcels. writeTo and readFrom share fixed tags, and writeToParcel and CREATOR wrap their
 * bytes in a single byte array. The list is decoded against a static template list that is built
 * on first use and shared by every instance.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupInfoExternal extends JceStruct implements Parcelable, Cloneable{
    static int cache_hasStream;

    /**
     * Setters receive the fields' initialized values, so a new object has zeros, empty strings, a
     * null chatContents list and hasStream set to YesOrNo.NO's value.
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
    
    /**
     * setChatContents keeps the caller's list by reference, so later changes made through the
     * caller's handle show up in this object.
     */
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
        // Matches hashCode field for field, the chatContents list included; both must change
        // together when a field is added.
        return (JceUtil.equals(this.groupId, other.groupId) && JceUtil.equals(this.cname, other.cname) && JceUtil.equals(this.iconUrl, other.iconUrl) && JceUtil.equals(this.onlineQty, other.onlineQty) && JceUtil.equals(this.chatContents, other.chatContents) && JceUtil.equals(this.hot, other.hot) && JceUtil.equals(this.streamId, other.streamId) && JceUtil.equals(this.hasStream, other.hasStream));
    }
    
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.groupId), JceUtil.hashCode(this.cname), JceUtil.hashCode(this.iconUrl), JceUtil.hashCode(this.onlineQty), JceUtil.hashCode(this.chatContents), JceUtil.hashCode(this.hot), JceUtil.hashCode(this.streamId), JceUtil.hashCode(this.hasStream)});
    }
    
    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        
        return o;
    }
    
    /**
     * Tags run 0 to 3 and then 5 to 8, and neither writeTo nor readFrom uses tag 4, so the two
     * methods must stay paired when a field is added.
     */
    @Override
    public void writeTo(JceOutputStream osNew)
    {
        osNew.write( groupId, 0 );
        if (null != cname) 
        {
            osNew.write( cname, 1 );
        }
        if (null != iconUrl) 
        {
            osNew.write( iconUrl, 2 );
        }
        osNew.write( onlineQty, 3 );
        // A null list is skipped in the same way as null strings, so the reader sees tag 5 as
        // absent.
        if (null != chatContents) 
        {
            osNew.write( chatContents, 5 );
        }
        osNew.write( hot, 6 );
        osNew.write( streamId, 7 );
        osNew.write( hasStream, 8 );
    }
    
    /**
     * All tags are optional. Numeric fields pass their current value as the default, while the
     * strings and the list take whatever the stream reader returns for a missing tag.
     */
    @Override
    public void readFrom(JceInputStream isNew)
    {
        setGroupId(isNew.read( groupId , 0 , false ));
            	
        setCname(isNew.readString( 1 , false ));
            	
        setIconUrl(isNew.readString( 2 , false ));
            	
        setOnlineQty(isNew.read( onlineQty , 3 , false ));
            	
        // the template list carries one sample element so the reader knows the element type
        if (cache_chatContents == null) {
            // Built once and kept in a static field, so every later readFrom on any instance
            // reuses this same template list.
            cache_chatContents = new ArrayList<GroupChatContentInfo>();
            GroupChatContentInfo info = new GroupChatContentInfo();		
            cache_chatContents.add(info);
        }
        // The Object cast selects the generic read overload, which decodes each entry using the
        // template's element. The unchecked cast assumes the stream holds a list at tag 5, and the
        // result replaces chatContents.
        setChatContents((ArrayList<GroupChatContentInfo>) isNew.read( (Object) cache_chatContents , 5 , false ));
            	
        setHot(isNew.read( hot , 6 , false ));
            	
        setStreamId(isNew.read( streamId , 7 , false ));
            	
        setHasStream(isNew.read( hasStream , 8 , false ));
    }
    
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        // Prints all eight fields with their labels at the given indent level; the nested list is
        // passed to the displayer as a whole.
        JceDisplayer os = new JceDisplayer(sb, level);
        os.display( this.groupId, "groupId" );
        os.display( this.cname, "cname" );
        os.display( this.iconUrl, "iconUrl" );
        os.display( this.onlineQty, "onlineQty" );
        os.display( this.chatContents, "chatContents" );
        os.display( this.hot, "hot" );
        os.display( this.streamId, "streamId" );
        os.display( this.hasStream, "hasStream" );
    }
    
    
    /**
     * Decodes the single byte array stored by writeToParcel, going through a fresh default
     * instance and readFrom.
     */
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
            byte[] buffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap( buffer );
            GroupInfoExternal info = new GroupInfoExternal();
            info.readFrom( is );
            return info;
        }
    };
    
    /**
     * Wraps the whole writeTo output in one byte array, so the parcel form and the wire form stay
     * the same.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        JceOutputStream os = new JceOutputStream();
        this.writeTo( os );
        dest.writeByteArray( os.toByteArray() );
    }
    
    /**
     * Name without the package prefix; fullClassName gives the full one.
     */
    public String className()
    {
        return "topplayer.GroupInfoExternal";
    }
    
    /**
     * No file descriptors are flattened, so the bitmask is zero.
     */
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

    /**
     * Shared decode template, null until the first readFrom fills it. It is never written,
     * compared or displayed.
     */
    static ArrayList<GroupChatContentInfo> cache_chatContents;

    /**
     * Null by default, unlike the strings, so callers of getChatContents must handle null.
     */
    public ArrayList<GroupChatContentInfo> chatContents = null;

    public long hot = 0L;

    public long streamId = 0L;

    public int hasStream = YesOrNo.NO.value();
}
