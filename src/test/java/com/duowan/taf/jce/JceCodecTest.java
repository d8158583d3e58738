/*
 * Round-trip tests for the Jce codec write structs with writeTo into a JceOutputStream, read them
 * back with readFrom from a JceInputStream, and compare them with equals. One test also sends a
 * moment through a Parcel and its CREATOR. The moment built here mixes nested structs, lists of
 * structs, default-valued structs, a negative id, a value beyond the int range and non-ASCII text,
 * so one comparison covers many encodings. Other tests cover lists of longs and strings, a missing
 * required field, and fields whose tags the reader does not know.
 */
package com.duowan.taf.jce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;

import com.duowan.topplayer.GroupData;
import com.duowan.topplayer.GroupInfo;
import com.duowan.topplayer.MessageReadRsp;
import com.duowan.topplayer.QueryMomentBatchReq;
import com.duowan.topplayer.TagInfo;
import com.duowan.topplayer.ThemeAndTabInfo;
import com.duowan.topplayer.ThemeInfo;
import com.duowan.topplayer.TopCommentInfo;
import com.duowan.topplayer.TopHybridMoment;
import com.duowan.topplayer.TopMomentAttachment;
import com.duowan.topplayer.TopMomentInfo;
import com.duowan.topplayer.TopPictureInfo;
import com.duowan.topplayer.TopPostMomentReq;
import com.duowan.topplayer.TopUserInfo;
import com.duowan.topplayer.TopicInfo;
import com.duowan.topplayer.UserId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JceCodecTest {

    /**
     * Encodes one struct into a fresh stream and returns its bytes.
     */
    private static byte[] bytes(JceStruct s) {
        JceOutputStream os = new JceOutputStream();
        s.writeTo(os);
        return os.toByteArray();
    }

    /**
     * Copies the varargs into a new ArrayList, which the struct setters and fields receive as
     * their lists.
     */
    private static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static TopMomentInfo moment() {
        TopMomentInfo m = new TopMomentInfo();
        m.sMomid = "m1";
        // A negative uid and a favor count of 1L << 40, that is 1099511627776, which does not fit
        // in an int, exercise signed and long-sized values.
        m.lUid = -42L;
        m.momState = 1;
        m.lFavorCount = 1L << 40;
        m.tUser = new TopUserInfo();
        m.tUser.setUid(42L);
        m.tUser.setNickname("名字");
        TopPictureInfo picture = new TopPictureInfo();
        picture.setSSourceUrl("a.png");
        TopHybridMoment content = new TopHybridMoment();
        content.setSTitle("t");
        // The second picture is left at its defaults, so a default struct inside a list is
        // round-tripped too.
        content.setVPicture(list(picture, new TopPictureInfo()));
        m.tAttachment = new TopMomentAttachment();
        m.tAttachment.setIType(2);
        m.tAttachment.setVCompleteData(content);
        TopicInfo topic = new TopicInfo();
        topic.setId(7L);
        topic.setTopicName("topic");
        m.tTopics = list(topic);
        m.tTags = list(new TagInfo());
        TopCommentInfo reply = new TopCommentInfo();
        reply.setLCommentId(10L);
        TopCommentInfo comment = new TopCommentInfo();
        comment.setLCommentId(9L);
        // The comment carries a reply in its sub-comment list, nesting a struct list two levels
        // deep.
        comment.setVSubComment(list(reply));
        m.godComments = list(comment);
        ThemeAndTabInfo theme = new ThemeAndTabInfo();
        theme.setThemeInfo(new ThemeInfo());
        theme.getThemeInfo().setId(5L);
        m.themeInfo = list(theme);
        return m;
    }

    @Test
    public void momentWithNestedStructsAndListsSurvivesStreamAndParcel() {
        TopMomentInfo moment = moment();
        TopMomentInfo read = new TopMomentInfo();
        read.readFrom(new JceInputStream(bytes(moment)));
        assertEquals(moment, read);
        // Beyond equality, a nested field is read to show the decoded lists hold content.
        assertEquals("a.png", read.tAttachment.getVCompleteData().getVPicture().get(0).getSSourceUrl());

        Parcel parcel = Parcel.obtain();
        moment.writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the start of what was written.
        parcel.setDataPosition(0);
        assertEquals(moment, TopMomentInfo.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void structsOfFormerAliasPackagesNestInEachOther() {
        // GroupData came from base.jce and GroupInfo from f.a; decoded the way OnlinePushManager does
        GroupInfo group = new GroupInfo();
        group.setGroupId(8L);
        group.setCname("g");
        GroupData reply = new GroupData();
        reply.setMsgId(2L);
        reply.setGroup(new GroupInfo());
        GroupData push = new GroupData();
        push.setUid(1L);
        push.setValue("hi");
        push.setGroup(group);
        push.setReplyToMsg(list(reply));
        GroupData read = new GroupData();
        read.readFrom(new JceInputStream(bytes(push)));
        assertEquals(push, read);
    }

    @Test
    public void listsOfLongsAndStringsRoundTrip() {
        TopPostMomentReq post = new TopPostMomentReq();
        // Negative and Long.MAX_VALUE entries, plus an empty themeIds list, must come back equal.
        post.tTagIds = list(1L, -2L, Long.MAX_VALUE);
        post.themeIds = new ArrayList<>();
        TopPostMomentReq readPost = new TopPostMomentReq();
        readPost.readFrom(new JceInputStream(bytes(post)));
        assertEquals(post, readPost);

        QueryMomentBatchReq batch = new QueryMomentBatchReq();
        // The empty string and the non-ASCII string must survive the round trip.
        batch.momids = list("a", "", "ü");
        QueryMomentBatchReq readBatch = new QueryMomentBatchReq();
        readBatch.readFrom(new JceInputStream(bytes(batch)));
        assertEquals(batch, readBatch);
    }

    @Test
    public void missingRequiredFieldFails() {
        // MessageReadRsp.seq (tag 0) is required, and a null seq is not written
        byte[] data = bytes(new MessageReadRsp(null));
        assertThrows(IllegalArgumentException.class, () -> new MessageReadRsp().readFrom(new JceInputStream(data)));
    }

    @Test
    public void unknownTagsAreSkipped() {
        UserId user = new UserId();
        user.setLUid(5L);
        user.setSGuid("guid");
        user.setSToken("tok");
        JceOutputStream out = new JceOutputStream();
        // Tags 20 to 23 carry a struct, a list of structs, a list of lists and a double, written
        // before and after UserId's own fields; reading UserId must skip all of them and still
        // equal the original.
        out.write(moment(), 20);
        out.write(list(moment(), moment()), 21);
        user.writeTo(out);
        out.write(list(Collections.singletonList("x")), 22);
        out.write(2.5, 23);
        UserId read = new UserId();
        read.readFrom(new JceInputStream(out.toByteArray()));
        assertEquals(user, read);
    }
}
