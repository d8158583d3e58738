/*
 * Returns a new ViewDataBinding for a layout resource id and its root view, covering 131 layouts;
 * any other id gives null. getDataBinder maps the resource id to a private number from 1 to 131
 * through a static SparseIntArray. It then picks one of three switch methods by (number - 1) / 50,
 * which checks the root view's tag string before constructing the binding. Two nested holders
 * answer the reverse lookups, tag string to resource id and binding-variable id to name, from
 * tables built on first read. All tables are filled once in static initializers and then only
 * read.
 */
package com.dallevex.top;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dallevex.top.databinding.ThemeDetailsBinding;
import com.dallevex.top.databinding.TopicDetailsCardBinding;
import com.dallevex.top.databinding.CommonRefreshLayoutBinding;
import com.dallevex.top.databinding.TabPagerBinding;
import com.dallevex.top.databinding.ToolbarViewPagerBinding;
import com.dallevex.top.databinding.AvatarNameSexBinding;
import com.dallevex.top.databinding.EditInputBinding;
import com.dallevex.top.databinding.UserProfileBinding;
import com.dallevex.top.databinding.ToolbarTabPagerBinding;
import com.dallevex.top.databinding.ArticleDetailBinding;
import com.dallevex.top.databinding.CommentItemBindingImpl;
import com.dallevex.top.databinding.CommentItemViewBindingImpl;
import com.dallevex.top.databinding.ExpandLoadingBindingImpl;
import com.dallevex.top.databinding.FeedbackActivityBindingImpl;
import com.dallevex.top.databinding.ExpandArrowBindingImpl;
import com.dallevex.top.databinding.LoadMoreBindingImpl;
import com.dallevex.top.databinding.FooterMoreBindingImpl;
import com.dallevex.top.databinding.ReplyItemBindingImpl;
import com.dallevex.top.databinding.ReplyItemFailedBindingImpl;
import com.dallevex.top.databinding.ReplyContentBindingImpl;
import com.dallevex.top.databinding.ReplyContentFailedBindingImpl;
import com.dallevex.top.databinding.VideoReplyBinding;
import com.dallevex.top.databinding.VideoReplyUploadBinding;
import com.dallevex.top.databinding.EditorItemBinding;
import com.dallevex.top.databinding.RecyclerContentBinding;
import com.dallevex.top.databinding.EditTextBinding;
import com.dallevex.top.databinding.ConfirmDialogBinding;
import com.dallevex.top.databinding.IntroduceDialogBinding;
import com.dallevex.top.databinding.ShareDialogBinding;
import com.dallevex.top.databinding.ProfileSettingsBinding;
import com.dallevex.top.databinding.ToolbarListBinding;
import com.dallevex.top.databinding.RecyclerToolbarBindingImpl;
import com.dallevex.top.databinding.TopicItemBindingImpl;
import com.dallevex.top.databinding.ProgressBindingImpl;
import com.dallevex.top.databinding.PostEditorBindingImpl;
import com.dallevex.top.databinding.EditorToolbarBindingImpl;
import com.dallevex.top.databinding.CommonRefreshBindingImpl;
import com.dallevex.top.databinding.CommonRefreshAltBindingImpl;
import com.dallevex.top.databinding.RefreshLayoutBindingImpl;
import com.dallevex.top.databinding.FrameRefreshBinding;
import com.dallevex.top.databinding.ScrollTopFrameBinding;
import com.dallevex.top.databinding.SmartRefreshTabBinding;
import com.dallevex.top.databinding.ScrollTopConstraintBinding;
import com.dallevex.top.databinding.ProfileBinding;
import com.dallevex.top.databinding.LoginBinding;
import com.dallevex.top.databinding.ContentConstraintBinding;
import com.dallevex.top.databinding.FrameCommonRefreshViewBinding;
import com.dallevex.top.databinding.TabPagerLinearBinding;
import com.dallevex.top.databinding.FrameCommonRefreshBinding;
import com.dallevex.top.databinding.ScrollTopBindingImpl;
import com.dallevex.top.databinding.ScrollTopRefreshBindingImpl;
import com.dallevex.top.databinding.RefreshViewBindingImpl;
import com.dallevex.top.databinding.RefreshViewLayoutBindingImpl;
import com.dallevex.top.databinding.ImageRefreshBindingImpl;
import com.dallevex.top.databinding.ConstraintRefreshBindingImpl;
import com.dallevex.top.databinding.ChatRoomBindingImpl;
import com.dallevex.top.databinding.RefreshViewFrameBindingImpl;
import com.dallevex.top.databinding.TwoListBindingImpl;
import com.dallevex.top.databinding.HomeBannerBindingImpl;
import com.dallevex.top.databinding.IconTitleBindingImpl;
import com.dallevex.top.databinding.LiveGroupItemBinding;
import com.dallevex.top.databinding.HostItemBinding;
import com.dallevex.top.databinding.LetterItemBinding;
import com.dallevex.top.databinding.IconTextItemBinding;
import com.dallevex.top.databinding.SubscriptHeaderBinding;
import com.dallevex.top.databinding.RecyclerBinding;
import com.dallevex.top.databinding.IconTitleItemBinding;
import com.dallevex.top.databinding.IconTitleAltItemBinding;
import com.dallevex.top.databinding.EmptyBinding;
import com.dallevex.top.databinding.BannerBinding;
import com.dallevex.top.databinding.LiveGroupCardBinding;
import com.dallevex.top.databinding.TopicSectionBindingImpl;
import com.dallevex.top.databinding.MoreRecyclerBindingImpl;
import com.dallevex.top.databinding.ImageTitleBindingImpl;
import com.dallevex.top.databinding.MoreRecyclerListBindingImpl;
import com.dallevex.top.databinding.ImageTitleContentBindingImpl;
import com.dallevex.top.databinding.TopicItemBindingImpl2;
import com.dallevex.top.databinding.LinearRecyclerBindingImpl;
import com.dallevex.top.databinding.MomentItemBindingImpl;
import com.dallevex.top.databinding.MomentStatsBinding;
import com.dallevex.top.databinding.MomentItemBinding;
import com.dallevex.top.databinding.MomentImagesBinding;
import com.dallevex.top.databinding.ImageItemBinding;
import com.dallevex.top.databinding.SubscriptBinding;
import com.dallevex.top.databinding.LikeBinding;
import com.dallevex.top.databinding.SortBinding;
import com.dallevex.top.databinding.CommentBinding;
import com.dallevex.top.databinding.TopicBinding;
import com.dallevex.top.databinding.VideoPlayerBindingImpl;
import com.dallevex.top.databinding.ItemCheckBindingImpl;
import com.dallevex.top.databinding.ShareActionsBindingImpl;
import com.dallevex.top.databinding.ItemSimpleBindingImpl;
import com.dallevex.top.databinding.ShareQrDialogBindingImpl;
import com.dallevex.top.databinding.ItemTitleBindingImpl;
import com.dallevex.top.databinding.ItemBadgeBindingImpl;
import com.dallevex.top.databinding.ItemVideoCoverBindingImpl;
import com.dallevex.top.databinding.FollowButtonsBindingImpl;
import com.dallevex.top.databinding.ItemFeedBindingImpl;
import com.dallevex.top.databinding.MomentItemBinding2;
import com.dallevex.top.databinding.TopicClassicsBinding;
import com.dallevex.top.databinding.VideoPlayerBinding;
import com.dallevex.top.databinding.TopicDetailBinding;
import com.dallevex.top.databinding.TopicStatsBinding;
import com.dallevex.top.databinding.SwipeRecyclerBinding;
import com.dallevex.top.databinding.FolderItemBinding;
import com.dallevex.top.databinding.ImageZoomBinding;
import com.dallevex.top.databinding.TabPagerBinding2;
import com.dallevex.top.databinding.ToolbarRecyclerBinding;
import com.dallevex.top.databinding.RecyclerLayoutBinding;
import com.dallevex.top.databinding.ButtonTitleBinding;
import com.dallevex.top.databinding.SettingsBinding;
import com.dallevex.top.databinding.ThemeItemBinding;
import com.dallevex.top.databinding.ListLayoutBinding;
import com.dallevex.top.databinding.FrameRefreshViewBinding;
import com.dallevex.top.databinding.CollapsingTopicBinding;
import com.dallevex.top.databinding.LinearRefreshViewBinding;
import com.dallevex.top.databinding.TopicDetailBinding2;
import com.dallevex.top.databinding.ViewPagerTabBinding;
import com.dallevex.top.databinding.TabLayoutBinding;
import com.dallevex.top.databinding.GroupSettingsBinding;
import com.dallevex.top.databinding.VideoPlayerBinding2;
import com.dallevex.top.databinding.MainTabBinding;
import com.dallevex.top.databinding.ContainerLayoutBinding;
import com.dallevex.top.databinding.MessageTabBinding;
import com.dallevex.top.databinding.ToolbarListBinding2;
import com.dallevex.top.databinding.ProfileEditBinding;
import com.dallevex.top.databinding.ToolbarRecyclerBinding2;
import com.dallevex.top.databinding.NotificationPermissionBinding;
import com.dallevex.top.databinding.SettingsBinding2;
import com.dallevex.top.databinding.ToolbarLinearBinding;
import com.dallevex.top.databinding.ListPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own, and every method reads only the static tables below, so
 * separate instances behave identically. Supporting one more layout needs four edits kept in step:
 * a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that
 * (number - 1) / 50 selects, and a tag entry in InnerLayoutIdLookup. A layout whose binding takes
 * a View array also needs a case in the View[] overload of getDataBinder. Without the put or the
 * case, getDataBinder returns null for that layout.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Private numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats only values above 0 as known. A constant of 0 would make its layout
   * indistinguishable from an unknown one. With (1 - 1) / 50 = 0, number 1 opens the first switch
   * group.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  /**
   * The numbers run without gaps from 1 to 131 and follow the alphabetical order of the layout
   * names. Only the grouping by fifties depends on the exact values, so a renumbering must move
   * each case into the switch method that its new number selects.
   */
  private static final int LAYOUT_ACTIVITYGROUPCHATLIST = 2;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERLIST = 3;

  private static final int LAYOUT_ACTIVITYGROUPQRCODE = 4;

  private static final int LAYOUT_ACTIVITYGROUPSETTING = 5;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 8;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 9;

  private static final int LAYOUT_ACTIVITYNEWUSERINFOSETTING = 10;

  private static final int LAYOUT_ACTIVITYOFFICIALMESSAGE = 11;

  private static final int LAYOUT_ACTIVITYS10PUSHMESSAGEBOX = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYTHEMEDETAILS = 14;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 15;

  private static final int LAYOUT_ACTIVITYUSERFOLLOWERS = 16;

  private static final int LAYOUT_ACTIVITYUSERFOLLOWING = 17;

  private static final int LAYOUT_ACTIVITYUSERHISTORY = 18;

  private static final int LAYOUT_ACTIVITYUSERINFO = 19;

  private static final int LAYOUT_ACTIVITYUSERNAMEEDITION = 20;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 21;

  private static final int LAYOUT_ACTIVITYUSERPUBLICATION = 22;

  private static final int LAYOUT_ARTICLEDETAILACTIVITY = 23;

  private static final int LAYOUT_ARTICLEDETAILCOMMENTITEM = 24;

  private static final int LAYOUT_ARTICLEDETAILCOMMENTREPLYITEM = 25;

  private static final int LAYOUT_ARTICLEDETAILEXPANDCOMMENTITEM = 26;

  /**
   * The _2 belongs to the layout name itself. Every tag in this class is "layout/" plus the full
   * layout name plus "_0", so this layout's tag ends in "_item_2_0". It stays distinct from number
   * 26, whose tag ends in "_item_0".
   */
  private static final int LAYOUT_ARTICLEDETAILEXPANDCOMMENTITEM2 = 27;

  private static final int LAYOUT_ARTICLEDETAILLOADMOREITEM = 28;

  private static final int LAYOUT_ARTICLEDETAILMOREGREAT = 29;

  private static final int LAYOUT_CHATPICTUREITEM = 30;

  private static final int LAYOUT_CHATPICTUREMINEITEM = 31;

  private static final int LAYOUT_CHATTEXTITEM = 32;

  private static final int LAYOUT_CHATTEXTMINEITEM = 33;

  private static final int LAYOUT_CHATVIDEOITEM = 34;

  private static final int LAYOUT_CHATVIDEOMINEITEM = 35;

  private static final int LAYOUT_CHOOSETAGITEM = 36;

  private static final int LAYOUT_DIALOGFRAGMENTALLTHEMETAG = 37;

  private static final int LAYOUT_DIALOGFRAGMENTDETAILSINPUT = 38;

  private static final int LAYOUT_DIALOGFRAGMENTPRIVACYRULE = 39;

  private static final int LAYOUT_DIALOGFRAGMENTTHEMEINTRODUCE = 40;

  private static final int LAYOUT_DIALOGFRAGMENTTHIRDSHARE = 41;

  private static final int LAYOUT_DIALOGFRAGMENTUSERPROFILE = 42;

  private static final int LAYOUT_EDITORCHOOSETAGACTIVITY = 43;

  private static final int LAYOUT_EDITORCHOOSETOPICACTIVITY = 44;

  private static final int LAYOUT_EDITORCHOOSETOPICITEM = 45;

  private static final int LAYOUT_EDITORCHOOSETOPICMORE = 46;

  private static final int LAYOUT_EDITORMAINACTIVITY = 47;

  private static final int LAYOUT_EDITORTEXTSTYLEWINDOW = 48;

  private static final int LAYOUT_FRAGMENTCOMMENTMESSAGE = 49;

  /**
   * Last member of the first group: (50 - 1) / 50 = 0, so its case is the final one in
   * createFirstLayoutGroup.
   */
  private static final int LAYOUT_FRAGMENTFLAVORMESSAGE = 50;

  /**
   * First member of the second group: (51 - 1) / 50 = 1, so its case has to sit in
   * createSecondLayoutGroup. If the case were only in the first method, getDataBinder would still
   * route number 51 to the second method, fall through its switch and return null.
   */
  private static final int LAYOUT_FRAGMENTFOLLOWMESSAGE = 51;

  private static final int LAYOUT_FRAGMENTGROUPCHATLIST = 52;

  private static final int LAYOUT_FRAGMENTHOMESUBSCRIPTION = 53;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 54;

  private static final int LAYOUT_FRAGMENTHOMEPAGETAG = 55;

  private static final int LAYOUT_FRAGMENTHOMEPAGEUSER = 56;

  private static final int LAYOUT_FRAGMENTMOBILEQUICKLOGIN = 57;

  private static final int LAYOUT_FRAGMENTMYFOLLOWINGUSERS = 58;

  private static final int LAYOUT_FRAGMENTTHEMEMOMENTLIST = 59;

  private static final int LAYOUT_FRAGMENTTOPICDETAILSLIST = 60;

  private static final int LAYOUT_FRAGMENTTOPICHOTORNEW = 61;

  private static final int LAYOUT_FRAGMENTUSERCOMMENTS = 62;

  private static final int LAYOUT_FRAGMENTUSERFLAVORMOMENTS = 63;

  private static final int LAYOUT_FRAGMENTUSERHISTORYMOMENTS = 64;

  private static final int LAYOUT_FRAGMENTUSERHISTORYTOPICS = 65;

  private static final int LAYOUT_FRAGMENTUSERMOMENTS = 66;

  private static final int LAYOUT_FRAGMENTUSERSUBSCRIBETOPICS = 67;

  private static final int LAYOUT_GROUPCHATACTIVITY = 68;

  private static final int LAYOUT_HOMETHEMELISTFRAGMENT = 69;

  private static final int LAYOUT_HOMETHEMETAGFRAGMENT = 70;

  private static final int LAYOUT_HOMEPAGETHEMEFRAGMENT = 71;

  private static final int LAYOUT_ITEMLAYOUTALLTHEMETAG = 72;

  private static final int LAYOUT_ITEMLAYOUTGROUPCHATLIST = 73;

  private static final int LAYOUT_ITEMLAYOUTGROUPMEMBER = 74;

  private static final int LAYOUT_ITEMLAYOUTGROUPMEMBERLETTER = 75;

  private static final int LAYOUT_ITEMLAYOUTGROUPSETTINGMEMBER = 76;

  private static final int LAYOUT_ITEMLAYOUTHOMESUBSCRIPTION = 77;

  private static final int LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONFOLLOW = 78;

  private static final int LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONFOLLOWITEM = 79;

  private static final int LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONSUB = 80;

  private static final int LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONTITLE = 81;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGEBANNERITEM = 82;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGEGROUPCHATITEM = 83;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGEGROUPCHATLIST = 84;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGERANKITEM = 85;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGERANKITEMITEM = 86;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGESUBSCRIPTIONITEM = 87;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGESUBSCRIPTIONITEMITEM = 88;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGETOPICITEM = 89;

  private static final int LAYOUT_ITEMLAYOUTHOMEPAGETOPICLIST = 90;

  private static final int LAYOUT_ITEMLAYOUTMOMENT = 91;

  private static final int LAYOUT_ITEMLAYOUTMOMENTBOTTOM = 92;

  private static final int LAYOUT_ITEMLAYOUTMOMENTINUSERPROFILE = 93;

  private static final int LAYOUT_ITEMLAYOUTMOMENTMUTLTIIMAGE = 94;

  private static final int LAYOUT_ITEMLAYOUTMOMENTSINGLEIMAGE = 95;

  private static final int LAYOUT_ITEMLAYOUTMOMENTSUBSCRIPTIONVIEW = 96;

  private static final int LAYOUT_ITEMLAYOUTMOMENTSUPERCOMMENT = 97;

  private static final int LAYOUT_ITEMLAYOUTMOMENTTAGTITLE = 98;

  private static final int LAYOUT_ITEMLAYOUTMOMENTTITLE = 99;

  /**
   * Last member of the second group, since (100 - 1) / 50 = 1; subtracting 1 before dividing is
   * what keeps 100 out of the third group.
   */
  private static final int LAYOUT_ITEMLAYOUTMOMENTTOPIC = 100;

  /**
   * First member of the third group, (101 - 1) / 50 = 2; numbers 101 to 131 all go to
   * createThirdLayoutGroup.
   */
  private static final int LAYOUT_ITEMLAYOUTMOMENTVIDEO = 101;

  private static final int LAYOUT_ITEMLAYOUTOFFICIALMESSAGE = 102;

  private static final int LAYOUT_ITEMLAYOUTTOPICHOTORNEW = 103;

  private static final int LAYOUT_ITEMLAYOUTUSERMESSAGECOMMENT = 104;

  private static final int LAYOUT_ITEMLAYOUTUSERMESSAGEFLAVOR = 105;

  private static final int LAYOUT_ITEMLAYOUTUSERMESSAGEFOLLOW = 106;

  private static final int LAYOUT_ITEMMOMENTNEWSSTYLE = 107;

  private static final int LAYOUT_ITEMMYFOLLOWINGUSER = 108;

  private static final int LAYOUT_ITEMUSERCOMMENT = 109;

  private static final int LAYOUT_ITEMUSERTOPICS = 110;

  /**
   * First of three layouts whose binding constructor takes a View array rather than one View. Both
   * getDataBinder overloads handle it: the single-view path wraps its view in a one-element array,
   * and the array path passes the caller's array through.
   */
  private static final int LAYOUT_LAYOUTCOORDINATORREFRESHHEADER = 111;

  /**
   * Second of the View-array layouts. The same two entry points apply, and in the array overload
   * the tag is read only from the first view.
   */
  private static final int LAYOUT_LAYOUTDETAILSVIDEOVIEW = 112;

  /**
   * Sits between two View-array layouts but binds from a single View. The array overload has no
   * case for it and returns null if asked for it.
   */
  private static final int LAYOUT_LAYOUTTHEMEDETAILSCARDVIEW = 113;

  /**
   * Third and last View-array layout; numbers 111, 112 and 114 are the only ones the array
   * overload recognises.
   */
  private static final int LAYOUT_LAYOUTTOPICDETAILSCARDVIEW = 114;

  private static final int LAYOUT_MESSAGECHATLISTFRAGMENT = 115;

  private static final int LAYOUT_PICTUREALBUMFOLDERITEM = 116;

  private static final int LAYOUT_PICTUREPREVIEWACTIVITY = 117;

  private static final int LAYOUT_PICTUREPREVIEWFRAGMENT = 118;

  private static final int LAYOUT_PICTURESELECTORACTIVITY = 119;

  private static final int LAYOUT_PICTUREWINDOWFOLDER = 120;

  private static final int LAYOUT_S10FIRSTACTIVITY = 121;

  private static final int LAYOUT_SETTINGNOTIFICATIONACTIVITY = 122;

  private static final int LAYOUT_THEMEALLACITIVTY = 123;

  private static final int LAYOUT_THEMEDISCOVERFRAGMENT = 124;

  private static final int LAYOUT_THEMELISTFRAGMENT = 125;

  private static final int LAYOUT_THEMERANKACTIVITY = 126;

  private static final int LAYOUT_THEMERANKFRAGMENT = 127;

  private static final int LAYOUT_THEMERANKHEADER = 128;

  private static final int LAYOUT_THEMETABFRAGMENT = 129;

  private static final int LAYOUT_THEMETAGFRAGMENT = 130;

  /**
   * Highest number. (131 - 1) / 50 = 2 keeps it in the third group, and so would any number up to
   * 150. A number of 151 or more would give group index 3, which getDataBinder's switch lacks, so
   * it would return null for that layout.
   */
  private static final int LAYOUT_VIDEOPREVIEWACTIVITY = 131;

  /**
   * Maps a layout resource id to its private number. Its initial capacity of 131 matches the puts
   * below, so the arrays need not grow while the static block runs. A miss returns 0, the value
   * getDataBinder reads as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(131);

  static {
    // com.dallevex.top.R and the bare R below are the same class, since this file is in package
    // com.dallevex.top.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dallevex.top.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    // SparseIntArray keeps keys sorted and looks them up by binary search, so the order of these
    // puts has no effect on lookups. Each key is a different layout resource field, so no put
    // overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_list, LAYOUT_ACTIVITYGROUPCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member_list, LAYOUT_ACTIVITYGROUPMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_qrcode, LAYOUT_ACTIVITYGROUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_setting, LAYOUT_ACTIVITYGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user_info_setting, LAYOUT_ACTIVITYNEWUSERINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_message, LAYOUT_ACTIVITYOFFICIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_s10_push_message_box, LAYOUT_ACTIVITYS10PUSHMESSAGEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_details, LAYOUT_ACTIVITYTHEMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_followers, LAYOUT_ACTIVITYUSERFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_following, LAYOUT_ACTIVITYUSERFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_history, LAYOUT_ACTIVITYUSERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_name_edition, LAYOUT_ACTIVITYUSERNAMEEDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_publication, LAYOUT_ACTIVITYUSERPUBLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_activity, LAYOUT_ARTICLEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_comment_item, LAYOUT_ARTICLEDETAILCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_comment_reply_item, LAYOUT_ARTICLEDETAILCOMMENTREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_expand_comment_item, LAYOUT_ARTICLEDETAILEXPANDCOMMENTITEM);
    // Its key and the one above name separate resources whose names differ only by the _2 suffix.
    // They map to the separate numbers 26 and 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_expand_comment_item_2, LAYOUT_ARTICLEDETAILEXPANDCOMMENTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_load_more_item, LAYOUT_ARTICLEDETAILLOADMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_more_great, LAYOUT_ARTICLEDETAILMOREGREAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_picture_item, LAYOUT_CHATPICTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_picture_mine_item, LAYOUT_CHATPICTUREMINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_text_item, LAYOUT_CHATTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_text_mine_item, LAYOUT_CHATTEXTMINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_video_item, LAYOUT_CHATVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_video_mine_item, LAYOUT_CHATVIDEOMINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_tag_item, LAYOUT_CHOOSETAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_all_theme_tag, LAYOUT_DIALOGFRAGMENTALLTHEMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_details_input, LAYOUT_DIALOGFRAGMENTDETAILSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_privacy_rule, LAYOUT_DIALOGFRAGMENTPRIVACYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_theme_introduce, LAYOUT_DIALOGFRAGMENTTHEMEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_third_share, LAYOUT_DIALOGFRAGMENTTHIRDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_user_profile, LAYOUT_DIALOGFRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_choose_tag_activity, LAYOUT_EDITORCHOOSETAGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_choose_topic_activity, LAYOUT_EDITORCHOOSETOPICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_choose_topic_item, LAYOUT_EDITORCHOOSETOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_choose_topic_more, LAYOUT_EDITORCHOOSETOPICMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_main_activity, LAYOUT_EDITORMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_text_style_window, LAYOUT_EDITORTEXTSTYLEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_message, LAYOUT_FRAGMENTCOMMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flavor_message, LAYOUT_FRAGMENTFLAVORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_message, LAYOUT_FRAGMENTFOLLOWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_list, LAYOUT_FRAGMENTGROUPCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_subscription, LAYOUT_FRAGMENTHOMESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_tag, LAYOUT_FRAGMENTHOMEPAGETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_user, LAYOUT_FRAGMENTHOMEPAGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_quick_login, LAYOUT_FRAGMENTMOBILEQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_following_users, LAYOUT_FRAGMENTMYFOLLOWINGUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_moment_list, LAYOUT_FRAGMENTTHEMEMOMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_details_list, LAYOUT_FRAGMENTTOPICDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_hot_or_new, LAYOUT_FRAGMENTTOPICHOTORNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_comments, LAYOUT_FRAGMENTUSERCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_flavor_moments, LAYOUT_FRAGMENTUSERFLAVORMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_history_moments, LAYOUT_FRAGMENTUSERHISTORYMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_history_topics, LAYOUT_FRAGMENTUSERHISTORYTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_moments, LAYOUT_FRAGMENTUSERMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_subscribe_topics, LAYOUT_FRAGMENTUSERSUBSCRIBETOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_chat_activity, LAYOUT_GROUPCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_theme_list_fragment, LAYOUT_HOMETHEMELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_theme_tag_fragment, LAYOUT_HOMETHEMETAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_theme_fragment, LAYOUT_HOMEPAGETHEMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_all_theme_tag, LAYOUT_ITEMLAYOUTALLTHEMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_group_chat_list, LAYOUT_ITEMLAYOUTGROUPCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_group_member, LAYOUT_ITEMLAYOUTGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_group_member_letter, LAYOUT_ITEMLAYOUTGROUPMEMBERLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_group_setting_member, LAYOUT_ITEMLAYOUTGROUPSETTINGMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_home_subscription, LAYOUT_ITEMLAYOUTHOMESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_home_subscription_follow, LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_home_subscription_follow_item, LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONFOLLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_home_subscription_sub, LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_home_subscription_title, LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_banner_item, LAYOUT_ITEMLAYOUTHOMEPAGEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_group_chat_item, LAYOUT_ITEMLAYOUTHOMEPAGEGROUPCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_group_chat_list, LAYOUT_ITEMLAYOUTHOMEPAGEGROUPCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_rank_item, LAYOUT_ITEMLAYOUTHOMEPAGERANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_rank_item_item, LAYOUT_ITEMLAYOUTHOMEPAGERANKITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_subscription_item, LAYOUT_ITEMLAYOUTHOMEPAGESUBSCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_subscription_item_item, LAYOUT_ITEMLAYOUTHOMEPAGESUBSCRIPTIONITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_topic_item, LAYOUT_ITEMLAYOUTHOMEPAGETOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_homepage_topic_list, LAYOUT_ITEMLAYOUTHOMEPAGETOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment, LAYOUT_ITEMLAYOUTMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_bottom, LAYOUT_ITEMLAYOUTMOMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_in_user_profile, LAYOUT_ITEMLAYOUTMOMENTINUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_mutlti_image, LAYOUT_ITEMLAYOUTMOMENTMUTLTIIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_single_image, LAYOUT_ITEMLAYOUTMOMENTSINGLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_subscription_view, LAYOUT_ITEMLAYOUTMOMENTSUBSCRIPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_super_comment, LAYOUT_ITEMLAYOUTMOMENTSUPERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_tag_title, LAYOUT_ITEMLAYOUTMOMENTTAGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_title, LAYOUT_ITEMLAYOUTMOMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_topic, LAYOUT_ITEMLAYOUTMOMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_moment_video, LAYOUT_ITEMLAYOUTMOMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_official_message, LAYOUT_ITEMLAYOUTOFFICIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_topic_hot_or_new, LAYOUT_ITEMLAYOUTTOPICHOTORNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_user_message_comment, LAYOUT_ITEMLAYOUTUSERMESSAGECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_user_message_flavor, LAYOUT_ITEMLAYOUTUSERMESSAGEFLAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_user_message_follow, LAYOUT_ITEMLAYOUTUSERMESSAGEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_news_style, LAYOUT_ITEMMOMENTNEWSSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_following_user, LAYOUT_ITEMMYFOLLOWINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_comment, LAYOUT_ITEMUSERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_topics, LAYOUT_ITEMUSERTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coordinator_refresh_header, LAYOUT_LAYOUTCOORDINATORREFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_details_video_view, LAYOUT_LAYOUTDETAILSVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_theme_details_card_view, LAYOUT_LAYOUTTHEMEDETAILSCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_details_card_view, LAYOUT_LAYOUTTOPICDETAILSCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_chat_list_fragment, LAYOUT_MESSAGECHATLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_album_folder_item, LAYOUT_PICTUREALBUMFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_preview_activity, LAYOUT_PICTUREPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_preview_fragment, LAYOUT_PICTUREPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_selector_activity, LAYOUT_PICTURESELECTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_window_folder, LAYOUT_PICTUREWINDOWFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s10_first_activity, LAYOUT_S10FIRSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_notification_activity, LAYOUT_SETTINGNOTIFICATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_all_acitivty, LAYOUT_THEMEALLACITIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_discover_fragment, LAYOUT_THEMEDISCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_list_fragment, LAYOUT_THEMELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_rank_activity, LAYOUT_THEMERANKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_rank_fragment, LAYOUT_THEMERANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_rank_header, LAYOUT_THEMERANKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_tab_fragment, LAYOUT_THEMETABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_tag_fragment, LAYOUT_THEMETAGFRAGMENT);
    // Final put, bringing the table to 131 entries. A layout whose resource id is not put here
    // never reaches a switch method: getDataBinder gets 0 for it and returns null even when a case
    // for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_preview_activity, LAYOUT_VIDEOPREVIEWACTIVITY);
  }

  /**
   * Builds bindings for private numbers 1 to 50. Despite its name, layoutId here is the private
   * number from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id, since the cases compare it with the
   * LAYOUT_ constants. The caller has already rejected a null tag before calling in.
   */
  private final ViewDataBinding createFirstLayoutGroup(DataBindingComponent _bindingComponent,
      View _view, int layoutId, Object tag) {
    // Every case follows one pattern. The root tag has to equal the literal tag of that layout,
    // and only then is a new binding constructed from the component and the view. Any other tag,
    // including the tag of a different layout, throws IllegalArgumentException naming the expected
    // layout and the tag received. Because equals is called on the String literal, a tag that is
    // not a String fails the test and throws as well.
    switch(layoutId) {
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          // No instance is kept, so each matching call constructs a fresh binding for the given
          // view.
          return new FeedbackActivityBindingImpl(_bindingComponent, _view);
        }
        // The message joins the expected layout name with the received tag by string
        // concatenation, which calls the tag's toString. That received value is what a caller sees
        // when a root does not match.
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // Trace: getDataBinder receives R.layout.activity_group_chat_list, the lookup yields 2, and
      // (2 - 1) / 50 = 0 picks this method. A root tagged "layout/activity_group_chat_list_0"
      // comes back as a ToolbarLinearBinding.
      case  LAYOUT_ACTIVITYGROUPCHATLIST: {
        if ("layout/activity_group_chat_list_0".equals(tag)) {
          return new ToolbarLinearBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMEMBERLIST: {
        if ("layout/activity_group_member_list_0".equals(tag)) {
          return new ListPageBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_group_member_list is invalid. Received: " + tag);
      }
      // A root whose tag is some non-String object, such as an Integer, fails the equals test
      // here. It throws with that object's string form after "Received: ".
      case  LAYOUT_ACTIVITYGROUPQRCODE: {
        if ("layout/activity_group_qrcode_0".equals(tag)) {
          return new ShareQrDialogBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_group_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPSETTING: {
        if ("layout/activity_group_setting_0".equals(tag)) {
          return new GroupSettingsBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_group_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEPAGE: {
        if ("layout/activity_homepage_0".equals(tag)) {
          return new MainTabBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage is invalid. Received: " + tag);
      }
      // Trace of the failing branch: with private number 7 and a root tagged
      // "layout/activity_login_1", the equals test fails. The exception message reads "The tag for
      // activity_login is invalid. Received: layout/activity_login_1".
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ContainerLayoutBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageTabBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new ToolbarListBinding2(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWUSERINFOSETTING: {
        if ("layout/activity_new_user_info_setting_0".equals(tag)) {
          return new ProfileEditBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_new_user_info_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFICIALMESSAGE: {
        if ("layout/activity_official_message_0".equals(tag)) {
          return new ToolbarRecyclerBinding2(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_official_message is invalid. Received: " + tag);
      }
      // Number 12, with (12 - 1) / 50 = 0. The literal compared here and the key for the same
      // layout in InnerLayoutIdLookup are identical strings, so getLayoutId maps this tag back to
      // the same resource id that routed the call here.
      case  LAYOUT_ACTIVITYS10PUSHMESSAGEBOX: {
        if ("layout/activity_s10_push_message_box_0".equals(tag)) {
          return new NotificationPermissionBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_s10_push_message_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding2(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Like all but three cases, the binding constructor here takes the component and the single
      // root view. Only the cases for numbers 111, 112 and 114 wrap the view in an array.
      case  LAYOUT_ACTIVITYTHEMEDETAILS: {
        if ("layout/activity_theme_details_0".equals(tag)) {
          return new ThemeDetailsBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICDETAILS: {
        if ("layout/activity_topic_details_0".equals(tag)) {
          return new TopicDetailsCardBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
      }
      // Numbers 16 and 17 come from layout names that differ only in their last word. Their tags
      // differ in the same way, and each tag matches only its own case.
      case  LAYOUT_ACTIVITYUSERFOLLOWERS: {
        if ("layout/activity_user_followers_0".equals(tag)) {
          return new CommonRefreshLayoutBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_user_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERFOLLOWING: {
        if ("layout/activity_user_following_0".equals(tag)) {
          return new TabPagerBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_user_following is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERHISTORY: {
        if ("layout/activity_user_history_0".equals(tag)) {
          return new ToolbarViewPagerBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_user_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new AvatarNameSexBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      // Trace: R.layout.activity_user_name_edition gives 20, and (20 - 1) / 50 = 0 selects this
      // method. A matching root yields a new EditInputBinding each time.
      case  LAYOUT_ACTIVITYUSERNAMEEDITION: {
        if ("layout/activity_user_name_edition_0".equals(tag)) {
          return new EditInputBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_user_name_edition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROFILE: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new UserProfileBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPUBLICATION: {
        if ("layout/activity_user_publication_0".equals(tag)) {
          return new ToolbarTabPagerBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for activity_user_publication is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILACTIVITY: {
        if ("layout/article_detail_activity_0".equals(tag)) {
          return new ArticleDetailBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for article_detail_activity is invalid. Received: " + tag);
      }
      // Which binding class a layout receives is fixed only by its case here.
      // article_detail_comment_item yields CommentItemBindingImpl, while the reply item in the
      // next case yields CommentItemViewBindingImpl.
      case  LAYOUT_ARTICLEDETAILCOMMENTITEM: {
        if ("layout/article_detail_comment_item_0".equals(tag)) {
          return new CommentItemBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for article_detail_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILCOMMENTREPLYITEM: {
        if ("layout/article_detail_comment_reply_item_0".equals(tag)) {
          return new CommentItemViewBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for article_detail_comment_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILEXPANDCOMMENTITEM: {
        if ("layout/article_detail_expand_comment_item_0".equals(tag)) {
          return new ExpandArrowBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for article_detail_expand_comment_item is invalid. Received: " + tag);
      }
      // The literal carries the layout's own _2 and then the common _0 ending. A root tagged
      // without either part fails the test and the exception below fires.
      case  LAYOUT_ARTICLEDETAILEXPANDCOMMENTITEM2: {
        if ("layout/article_detail_expand_comment_item_2_0".equals(tag)) {
          return new ExpandLoadingBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for article_detail_expand_comment_item_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILLOADMOREITEM: {
        if ("layout/article_detail_load_more_item_0".equals(tag)) {
          return new LoadMoreBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for article_detail_load_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILMOREGREAT: {
        if ("layout/article_detail_more_great_0".equals(tag)) {
          return new FooterMoreBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for article_detail_more_great is invalid. Received: " + tag);
      }
      // Example of the exception a mix-up produces: a root tagged "layout/chat_text_item_0"
      // arriving with number 30 fails here. The message is "The tag for chat_picture_item is
      // invalid. Received: layout/chat_text_item_0", so the root is never bound with this case's
      // class.
      case  LAYOUT_CHATPICTUREITEM: {
        if ("layout/chat_picture_item_0".equals(tag)) {
          return new ReplyItemBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for chat_picture_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATPICTUREMINEITEM: {
        if ("layout/chat_picture_mine_item_0".equals(tag)) {
          return new ReplyItemFailedBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for chat_picture_mine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATTEXTITEM: {
        if ("layout/chat_text_item_0".equals(tag)) {
          return new ReplyContentBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for chat_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATTEXTMINEITEM: {
        if ("layout/chat_text_mine_item_0".equals(tag)) {
          return new ReplyContentFailedBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for chat_text_mine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATVIDEOITEM: {
        if ("layout/chat_video_item_0".equals(tag)) {
          return new VideoReplyBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for chat_video_item is invalid. Received: " + tag);
      }
      // Sixth of the layouts numbered 30 to 35. Each of those six cases constructs a different
      // class, so no two of these layouts share a binding type.
      case  LAYOUT_CHATVIDEOMINEITEM: {
        if ("layout/chat_video_mine_item_0".equals(tag)) {
          return new VideoReplyUploadBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for chat_video_mine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSETAGITEM: {
        if ("layout/choose_tag_item_0".equals(tag)) {
          return new EditorItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for choose_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTALLTHEMETAG: {
        if ("layout/dialog_fragment_all_theme_tag_0".equals(tag)) {
          return new RecyclerContentBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_all_theme_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTDETAILSINPUT: {
        if ("layout/dialog_fragment_details_input_0".equals(tag)) {
          return new EditTextBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_details_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPRIVACYRULE: {
        if ("layout/dialog_fragment_privacy_rule_0".equals(tag)) {
          return new ConfirmDialogBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_privacy_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTHEMEINTRODUCE: {
        if ("layout/dialog_fragment_theme_introduce_0".equals(tag)) {
          return new IntroduceDialogBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_theme_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTHIRDSHARE: {
        if ("layout/dialog_fragment_third_share_0".equals(tag)) {
          return new ShareDialogBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_third_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTUSERPROFILE: {
        if ("layout/dialog_fragment_user_profile_0".equals(tag)) {
          return new ProfileSettingsBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_user_profile is invalid. Received: " + tag);
      }
      // Trace: number 43 gives (43 - 1) / 50 = 0, so this case lives in the first method, and a
      // matching root yields a ToolbarListBinding.
      case  LAYOUT_EDITORCHOOSETAGACTIVITY: {
        if ("layout/editor_choose_tag_activity_0".equals(tag)) {
          return new ToolbarListBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for editor_choose_tag_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORCHOOSETOPICACTIVITY: {
        if ("layout/editor_choose_topic_activity_0".equals(tag)) {
          return new RecyclerToolbarBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for editor_choose_topic_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORCHOOSETOPICITEM: {
        if ("layout/editor_choose_topic_item_0".equals(tag)) {
          return new TopicItemBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for editor_choose_topic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORCHOOSETOPICMORE: {
        if ("layout/editor_choose_topic_more_0".equals(tag)) {
          return new ProgressBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for editor_choose_topic_more is invalid. Received: " + tag);
      }
      // Trace: R.layout.editor_main_activity gives 47 and (47 - 1) / 50 = 0. A root tagged
      // "layout/editor_main_activity_0" becomes a PostEditorBindingImpl.
      case  LAYOUT_EDITORMAINACTIVITY: {
        if ("layout/editor_main_activity_0".equals(tag)) {
          return new PostEditorBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for editor_main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORTEXTSTYLEWINDOW: {
        if ("layout/editor_text_style_window_0".equals(tag)) {
          return new EditorToolbarBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for editor_text_style_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTMESSAGE: {
        if ("layout/fragment_comment_message_0".equals(tag)) {
          return new CommonRefreshBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_message is invalid. Received: " + tag);
      }
      // Last case of the first method, private number 50; from 51 on, createSecondLayoutGroup
      // takes over.
      case  LAYOUT_FRAGMENTFLAVORMESSAGE: {
        if ("layout/fragment_flavor_message_0".equals(tag)) {
          return new CommonRefreshAltBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_message is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. Each of the numbers 1 to 50 has a case here,
    // so a layout present in the lookup table reaches this line only if the grouping and the cases
    // fall out of step.
    return null;
  }

  /**
   * Builds bindings for private numbers 51 to 100, with the same parameter meaning and tag rule as
   * createFirstLayoutGroup.
   */
  private final ViewDataBinding createSecondLayoutGroup(DataBindingComponent _bindingComponent,
      View _view, int layoutId, Object tag) {
    switch(layoutId) {
      // Trace: R.layout.fragment_follow_message gives 51, and (51 - 1) / 50 = 1 selects this
      // method. The root tagged "layout/fragment_follow_message_0" yields a
      // RefreshLayoutBindingImpl.
      case  LAYOUT_FRAGMENTFOLLOWMESSAGE: {
        if ("layout/fragment_follow_message_0".equals(tag)) {
          return new RefreshLayoutBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATLIST: {
        if ("layout/fragment_group_chat_list_0".equals(tag)) {
          return new FrameRefreshBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESUBSCRIPTION: {
        if ("layout/fragment_home_subscription_0".equals(tag)) {
          return new ScrollTopFrameBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_subscription is invalid. Received: " + tag);
      }
      // Trace: number 54 gives (54 - 1) / 50 = 1, and a matching tag yields
      // SmartRefreshTabBinding. A root carrying "layout/fragment_homepage_tag_0" throws here,
      // since tags are compared whole and a shared prefix does not count.
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new SmartRefreshTabBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGETAG: {
        if ("layout/fragment_homepage_tag_0".equals(tag)) {
          return new ScrollTopConstraintBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGEUSER: {
        if ("layout/fragment_homepage_user_0".equals(tag)) {
          return new ProfileBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage_user is invalid. Received: " + tag);
      }
      // Number 57, with (57 - 1) / 50 = 1. The class built here and the one built for
      // activity_login at number 7 are chosen independently, each by its own case.
      case  LAYOUT_FRAGMENTMOBILEQUICKLOGIN: {
        if ("layout/fragment_mobile_quick_login_0".equals(tag)) {
          return new LoginBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_quick_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFOLLOWINGUSERS: {
        if ("layout/fragment_my_following_users_0".equals(tag)) {
          return new ContentConstraintBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_following_users is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMEMOMENTLIST: {
        if ("layout/fragment_theme_moment_list_0".equals(tag)) {
          return new FrameCommonRefreshViewBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_moment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICDETAILSLIST: {
        if ("layout/fragment_topic_details_list_0".equals(tag)) {
          return new TabPagerLinearBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_details_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICHOTORNEW: {
        if ("layout/fragment_topic_hot_or_new_0".equals(tag)) {
          return new FrameCommonRefreshBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_hot_or_new is invalid. Received: " + tag);
      }
      // Number 62. This case and the next five, 63 to 67, all build classes with the Impl suffix
      // from the component and the single root view.
      case  LAYOUT_FRAGMENTUSERCOMMENTS: {
        if ("layout/fragment_user_comments_0".equals(tag)) {
          return new ScrollTopBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERFLAVORMOMENTS: {
        if ("layout/fragment_user_flavor_moments_0".equals(tag)) {
          return new ScrollTopRefreshBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_flavor_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHISTORYMOMENTS: {
        if ("layout/fragment_user_history_moments_0".equals(tag)) {
          return new RefreshViewBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_history_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHISTORYTOPICS: {
        if ("layout/fragment_user_history_topics_0".equals(tag)) {
          return new RefreshViewLayoutBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_history_topics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMOMENTS: {
        if ("layout/fragment_user_moments_0".equals(tag)) {
          return new ImageRefreshBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSUBSCRIBETOPICS: {
        if ("layout/fragment_user_subscribe_topics_0".equals(tag)) {
          return new ConstraintRefreshBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_subscribe_topics is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATACTIVITY: {
        if ("layout/group_chat_activity_0".equals(tag)) {
          return new ChatRoomBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for group_chat_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETHEMELISTFRAGMENT: {
        if ("layout/home_theme_list_fragment_0".equals(tag)) {
          return new RefreshViewFrameBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for home_theme_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETHEMETAGFRAGMENT: {
        if ("layout/home_theme_tag_fragment_0".equals(tag)) {
          return new TwoListBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for home_theme_tag_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGETHEMEFRAGMENT: {
        if ("layout/homepage_theme_fragment_0".equals(tag)) {
          return new HomeBannerBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for homepage_theme_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTALLTHEMETAG: {
        if ("layout/item_layout_all_theme_tag_0".equals(tag)) {
          return new IconTitleBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_all_theme_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTGROUPCHATLIST: {
        if ("layout/item_layout_group_chat_list_0".equals(tag)) {
          return new LiveGroupItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_group_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTGROUPMEMBER: {
        if ("layout/item_layout_group_member_0".equals(tag)) {
          return new HostItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTGROUPMEMBERLETTER: {
        if ("layout/item_layout_group_member_letter_0".equals(tag)) {
          return new LetterItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_group_member_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTGROUPSETTINGMEMBER: {
        if ("layout/item_layout_group_setting_member_0".equals(tag)) {
          return new IconTextItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_group_setting_member is invalid. Received: " + tag);
      }
      // Number 77. Its tag differs from the tag of number 53 only in the prefix "item_layout_"
      // versus "fragment_", which is enough for the whole-string comparison to tell the two apart.
      case  LAYOUT_ITEMLAYOUTHOMESUBSCRIPTION: {
        if ("layout/item_layout_home_subscription_0".equals(tag)) {
          return new SubscriptHeaderBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_home_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONFOLLOW: {
        if ("layout/item_layout_home_subscription_follow_0".equals(tag)) {
          return new RecyclerBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_home_subscription_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONFOLLOWITEM: {
        if ("layout/item_layout_home_subscription_follow_item_0".equals(tag)) {
          return new IconTitleItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_home_subscription_follow_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONSUB: {
        if ("layout/item_layout_home_subscription_sub_0".equals(tag)) {
          return new IconTitleAltItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_home_subscription_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMESUBSCRIPTIONTITLE: {
        if ("layout/item_layout_home_subscription_title_0".equals(tag)) {
          return new EmptyBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_home_subscription_title is invalid. Received: " + tag);
      }
      // Trace: number 82 gives (82 - 1) / 50 = 1. A root tagged
      // "layout/item_layout_homepage_banner_item_0" yields a BannerBinding.
      case  LAYOUT_ITEMLAYOUTHOMEPAGEBANNERITEM: {
        if ("layout/item_layout_homepage_banner_item_0".equals(tag)) {
          return new BannerBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMEPAGEGROUPCHATITEM: {
        if ("layout/item_layout_homepage_group_chat_item_0".equals(tag)) {
          return new LiveGroupCardBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_group_chat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMEPAGEGROUPCHATLIST: {
        if ("layout/item_layout_homepage_group_chat_list_0".equals(tag)) {
          return new TopicSectionBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_group_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMEPAGERANKITEM: {
        if ("layout/item_layout_homepage_rank_item_0".equals(tag)) {
          return new MoreRecyclerBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMEPAGERANKITEMITEM: {
        if ("layout/item_layout_homepage_rank_item_item_0".equals(tag)) {
          return new ImageTitleBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_rank_item_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMEPAGESUBSCRIPTIONITEM: {
        if ("layout/item_layout_homepage_subscription_item_0".equals(tag)) {
          return new MoreRecyclerListBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_subscription_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMEPAGESUBSCRIPTIONITEMITEM: {
        if ("layout/item_layout_homepage_subscription_item_item_0".equals(tag)) {
          return new ImageTitleContentBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_subscription_item_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMEPAGETOPICITEM: {
        if ("layout/item_layout_homepage_topic_item_0".equals(tag)) {
          return new TopicItemBindingImpl2(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_topic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHOMEPAGETOPICLIST: {
        if ("layout/item_layout_homepage_topic_list_0".equals(tag)) {
          return new LinearRecyclerBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_homepage_topic_list is invalid. Received: " + tag);
      }
      // Trace: R.layout.item_layout_moment maps to 91, and (91 - 1) / 50 = 1. A matching root
      // yields MomentItemBindingImpl, while the longer item_layout_moment_ layouts that follow
      // each have their own tag and case.
      case  LAYOUT_ITEMLAYOUTMOMENT: {
        if ("layout/item_layout_moment_0".equals(tag)) {
          return new MomentItemBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTMOMENTBOTTOM: {
        if ("layout/item_layout_moment_bottom_0".equals(tag)) {
          return new MomentStatsBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTMOMENTINUSERPROFILE: {
        if ("layout/item_layout_moment_in_user_profile_0".equals(tag)) {
          return new MomentItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_in_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTMOMENTMUTLTIIMAGE: {
        if ("layout/item_layout_moment_mutlti_image_0".equals(tag)) {
          return new MomentImagesBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_mutlti_image is invalid. Received: " + tag);
      }
      // A root carrying the tag of number 94 but passed with the resource id of number 95 fails
      // this test and throws, even though both cases live in the same method.
      case  LAYOUT_ITEMLAYOUTMOMENTSINGLEIMAGE: {
        if ("layout/item_layout_moment_single_image_0".equals(tag)) {
          return new ImageItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_single_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTMOMENTSUBSCRIPTIONVIEW: {
        if ("layout/item_layout_moment_subscription_view_0".equals(tag)) {
          return new SubscriptBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_subscription_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTMOMENTSUPERCOMMENT: {
        if ("layout/item_layout_moment_super_comment_0".equals(tag)) {
          return new LikeBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_super_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTMOMENTTAGTITLE: {
        if ("layout/item_layout_moment_tag_title_0".equals(tag)) {
          return new SortBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_tag_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTMOMENTTITLE: {
        if ("layout/item_layout_moment_title_0".equals(tag)) {
          return new CommentBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_title is invalid. Received: " + tag);
      }
      // Last case of the second method, number 100; 101 and higher go to createThirdLayoutGroup.
      case  LAYOUT_ITEMLAYOUTMOMENTTOPIC: {
        if ("layout/item_layout_moment_topic_0".equals(tag)) {
          return new TopicBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_topic is invalid. Received: " + tag);
      }
    }
    // As in the first method, this is reached only for a number without a case here; all of 51 to
    // 100 have one.
    return null;
  }

  /**
   * Builds bindings for private numbers 101 to 131. It is the only group method that builds some
   * bindings from View arrays, for numbers 111, 112 and 114.
   */
  private final ViewDataBinding createThirdLayoutGroup(DataBindingComponent _bindingComponent,
      View _view, int layoutId, Object tag) {
    switch(layoutId) {
      // Trace: number 101 gives (101 - 1) / 50 = 2. A root tagged
      // "layout/item_layout_moment_video_0" yields a VideoPlayerBindingImpl.
      case  LAYOUT_ITEMLAYOUTMOMENTVIDEO: {
        if ("layout/item_layout_moment_video_0".equals(tag)) {
          return new VideoPlayerBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_moment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTOFFICIALMESSAGE: {
        if ("layout/item_layout_official_message_0".equals(tag)) {
          return new ItemCheckBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_official_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTTOPICHOTORNEW: {
        if ("layout/item_layout_topic_hot_or_new_0".equals(tag)) {
          return new ShareActionsBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_topic_hot_or_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTUSERMESSAGECOMMENT: {
        if ("layout/item_layout_user_message_comment_0".equals(tag)) {
          return new ItemSimpleBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_user_message_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTUSERMESSAGEFLAVOR: {
        if ("layout/item_layout_user_message_flavor_0".equals(tag)) {
          return new ItemTitleBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_user_message_flavor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTUSERMESSAGEFOLLOW: {
        if ("layout/item_layout_user_message_follow_0".equals(tag)) {
          return new ItemBadgeBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_layout_user_message_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTNEWSSTYLE: {
        if ("layout/item_moment_news_style_0".equals(tag)) {
          return new ItemVideoCoverBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_moment_news_style is invalid. Received: " + tag);
      }
      // Trace: number 108 gives (108 - 1) / 50 = 2, and a matching root yields a
      // FollowButtonsBindingImpl.
      case  LAYOUT_ITEMMYFOLLOWINGUSER: {
        if ("layout/item_my_following_user_0".equals(tag)) {
          return new FollowButtonsBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_my_following_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCOMMENT: {
        if ("layout/item_user_comment_0".equals(tag)) {
          return new ItemFeedBindingImpl(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_user_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERTOPICS: {
        if ("layout/item_user_topics_0".equals(tag)) {
          return new MomentItemBinding2(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for item_user_topics is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOORDINATORREFRESHHEADER: {
        if ("layout/layout_coordinator_refresh_header_0".equals(tag)) {
          // This binding's constructor takes a View array, so the one root view is wrapped in a
          // one-element array. The View[] overload of getDataBinder builds the same class directly
          // from the caller's array, which may hold more than one root.
          return new TopicClassicsBinding(_bindingComponent, new View[]{_view});
        }
        throw new IllegalArgumentException("The tag for layout_coordinator_refresh_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILSVIDEOVIEW: {
        if ("layout/layout_details_video_view_0".equals(tag)) {
          // Same wrapping as for number 111. VideoPlayerBinding here, VideoPlayerBindingImpl at
          // number 101 and VideoPlayerBinding2 at number 131 are three separate classes, each
          // picked by its own case.
          return new VideoPlayerBinding(_bindingComponent, new View[]{_view});
        }
        throw new IllegalArgumentException("The tag for layout_details_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHEMEDETAILSCARDVIEW: {
        if ("layout/layout_theme_details_card_view_0".equals(tag)) {
          // Number 113 binds from a single View, unlike numbers 112 and 114 on either side.
          return new TopicDetailBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_details_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPICDETAILSCARDVIEW: {
        if ("layout/layout_topic_details_card_view_0".equals(tag)) {
          // Third and last array-wrapped construction, for number 114.
          return new TopicStatsBinding(_bindingComponent, new View[]{_view});
        }
        throw new IllegalArgumentException("The tag for layout_topic_details_card_view is invalid. Received: " + tag);
      }
      // Number 115 follows the three View-array layouts and is again built from the single root
      // view.
      case  LAYOUT_MESSAGECHATLISTFRAGMENT: {
        if ("layout/message_chat_list_fragment_0".equals(tag)) {
          return new SwipeRecyclerBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for message_chat_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREALBUMFOLDERITEM: {
        if ("layout/picture_album_folder_item_0".equals(tag)) {
          return new FolderItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for picture_album_folder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREPREVIEWACTIVITY: {
        if ("layout/picture_preview_activity_0".equals(tag)) {
          return new ImageZoomBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for picture_preview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREPREVIEWFRAGMENT: {
        if ("layout/picture_preview_fragment_0".equals(tag)) {
          return new TabPagerBinding2(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for picture_preview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTURESELECTORACTIVITY: {
        if ("layout/picture_selector_activity_0".equals(tag)) {
          return new ToolbarRecyclerBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for picture_selector_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREWINDOWFOLDER: {
        if ("layout/picture_window_folder_0".equals(tag)) {
          return new RecyclerLayoutBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for picture_window_folder is invalid. Received: " + tag);
      }
      // Number 121, with (121 - 1) / 50 = 2. This literal and the matching key in
      // InnerLayoutIdLookup are the same string, so renaming the layout file means changing both
      // together.
      case  LAYOUT_S10FIRSTACTIVITY: {
        if ("layout/s10_first_activity_0".equals(tag)) {
          return new ButtonTitleBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for s10_first_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGNOTIFICATIONACTIVITY: {
        if ("layout/setting_notification_activity_0".equals(tag)) {
          return new SettingsBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for setting_notification_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEMEALLACITIVTY: {
        if ("layout/theme_all_acitivty_0".equals(tag)) {
          return new ThemeItemBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for theme_all_acitivty is invalid. Received: " + tag);
      }
      case  LAYOUT_THEMEDISCOVERFRAGMENT: {
        if ("layout/theme_discover_fragment_0".equals(tag)) {
          return new ListLayoutBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for theme_discover_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THEMELISTFRAGMENT: {
        if ("layout/theme_list_fragment_0".equals(tag)) {
          return new FrameRefreshViewBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for theme_list_fragment is invalid. Received: " + tag);
      }
      // Trace: R.layout.theme_rank_activity gives 126 and (126 - 1) / 50 = 2. A matching root
      // yields a CollapsingTopicBinding.
      case  LAYOUT_THEMERANKACTIVITY: {
        if ("layout/theme_rank_activity_0".equals(tag)) {
          return new CollapsingTopicBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for theme_rank_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEMERANKFRAGMENT: {
        if ("layout/theme_rank_fragment_0".equals(tag)) {
          return new LinearRefreshViewBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for theme_rank_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THEMERANKHEADER: {
        if ("layout/theme_rank_header_0".equals(tag)) {
          return new TopicDetailBinding2(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for theme_rank_header is invalid. Received: " + tag);
      }
      // Numbers 129 and 130 have tags differing only in "tab" versus "tag". The whole-string test
      // keeps them apart, and each yields its own class.
      case  LAYOUT_THEMETABFRAGMENT: {
        if ("layout/theme_tab_fragment_0".equals(tag)) {
          return new ViewPagerTabBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for theme_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THEMETAGFRAGMENT: {
        if ("layout/theme_tag_fragment_0".equals(tag)) {
          return new TabLayoutBinding(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for theme_tag_fragment is invalid. Received: " + tag);
      }
      // Last case of the third method, number 131, the highest private number in use.
      case  LAYOUT_VIDEOPREVIEWACTIVITY: {
        if ("layout/video_preview_activity_0".equals(tag)) {
          return new VideoPlayerBinding2(_bindingComponent, _view);
        }
        throw new IllegalArgumentException("The tag for video_preview_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here; all of 101 to 131 have one.
    return null;
  }

  /**
   * Entry point for a layout inflated with a single root view. It returns null when the resource
   * id is not in INTERNAL_LAYOUT_ID_LOOKUP and throws RuntimeException when the root has no tag.
   * Otherwise it returns, or throws, whatever the selected group method builds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The resource id becomes the private number here, and an id never put into the table yields
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are stored, so this test separates the 131 known layouts from every
    // other resource id.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read once and handed to the group method. A null tag stops here with a
      // RuntimeException, so the group methods never receive null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of fifty: 1 to 50 give 0, 51 to 100 give
      // 1, and 101 to 131 give 2. For example, 50 gives 49 / 50 = 0 while 51 gives 50 / 50 = 1;
      // subtracting 1 first keeps 50 and 100 in the lower block.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createFirstLayoutGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondLayoutGroup(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createThirdLayoutGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached for a group index outside 0 to 2, which the current numbering up to 131 cannot
    // produce.
    return null;
  }

  /**
   * Entry point for a layout whose binding is built from several root views. Only numbers 111, 112
   * and 114 are recognised; any other id, including known single-root layouts, yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on further views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no grouping by fifties here; the three cases are matched on the private number
      // directly.
      switch(localizedLayoutId) {
        case LAYOUT_LAYOUTCOORDINATORREFRESHHEADER: {
          if ("layout/layout_coordinator_refresh_header_0".equals(tag)) {
            // The whole array goes to the constructor, unlike the single-view path, which wraps
            // its one view.
            return new TopicClassicsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_coordinator_refresh_header is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDETAILSVIDEOVIEW: {
          if ("layout/layout_details_video_view_0".equals(tag)) {
            return new VideoPlayerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_details_video_view is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTTOPICDETAILSCARDVIEW: {
          if ("layout/layout_topic_details_card_view_0".equals(tag)) {
            return new TopicStatsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_topic_details_card_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown resource id or for a known layout that has no case in this overload.
    return null;
  }

  /**
   * The inverse of the tag check: it turns a root view tag string into the layout resource id, or
   * 0 when the string is null or not among the 131 tags. Example: "layout/activity_login_0" gives
   * R.layout.activity_login, while "layout/activity_login_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so its map is not built just to
    // answer a null query.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initialises InnerLayoutIdLookup and runs its static block. The
    // 131-entry map therefore exists only once getLayoutId has been called with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map gives a null Integer for an unknown tag. Testing before unboxing avoids a
    // NullPointerException and turns the miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Ids 0 to 10 have names, and any other id returns
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup. SparseArray.get yields null for a key it lacks,
    // for example 11 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two further mappers, the androidx base adapters mapper and the mapper from
   * com.dallevex.core, for the data binding runtime to use alongside this one. Each call creates a
   * new list holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // DataBinderMapperImpl here is the one from androidx.databinding.library.baseAdapters, as the
    // import shows, not a class of this package.
    result.add(new DataBinderMapperImpl());
    // This is the mapper of the same name in com.dallevex.core. The full package name keeps it apart
    // from this class.
    result.add(new com.dallevex.core.AppDataBinderMapper());
    return result;
  }

  /**
   * Holds the binding-variable id to name table. As a static nested class it is initialised on
   * first use, so the first convertBrIdToString call builds the table.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 11 matches the keys 0 to 10 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 carries the name "_all". Ids 1 to 10 follow the alphabetical order of their names,
      // with the capital "R" sorting before the lower-case names.
      sKeys.put(0, "_all");
      sKeys.put(1, "R");
      sKeys.put(2, "checked");
      sKeys.put(3, "cornerPx");
      sKeys.put(4, "data");
      sKeys.put(5, "selectedNum");
      sKeys.put(6, "startForResult");
      sKeys.put(7, "str");
      sKeys.put(8, "tagBean");
      sKeys.put(9, "topicBean");
      // Highest id; a lookup for 11 or above gives null.
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Holds the tag string to layout resource id table used by getLayoutId. Like InnerBrLookup, it
   * is built on first use, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same 131 tag strings that the switch cases compare against. A tag added to a
     * case but not here makes getLayoutId return 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(131);

    static {
      // Same pairing as INTERNAL_LAYOUT_ID_LOOKUP, seen from the tag side:
      // "layout/activity_feedback_0" gives R.layout.activity_feedback, whose private number is 1.
      sKeys.put("layout/activity_feedback_0", com.dallevex.top.R.layout.activity_feedback);
      sKeys.put("layout/activity_group_chat_list_0", R.layout.activity_group_chat_list);
      sKeys.put("layout/activity_group_member_list_0", R.layout.activity_group_member_list);
      sKeys.put("layout/activity_group_qrcode_0", R.layout.activity_group_qrcode);
      sKeys.put("layout/activity_group_setting_0", R.layout.activity_group_setting);
      sKeys.put("layout/activity_homepage_0", R.layout.activity_homepage);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_message_list_0", R.layout.activity_message_list);
      sKeys.put("layout/activity_new_user_info_setting_0", R.layout.activity_new_user_info_setting);
      sKeys.put("layout/activity_official_message_0", R.layout.activity_official_message);
      sKeys.put("layout/activity_s10_push_message_box_0", R.layout.activity_s10_push_message_box);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_theme_details_0", R.layout.activity_theme_details);
      sKeys.put("layout/activity_topic_details_0", R.layout.activity_topic_details);
      sKeys.put("layout/activity_user_followers_0", R.layout.activity_user_followers);
      sKeys.put("layout/activity_user_following_0", R.layout.activity_user_following);
      sKeys.put("layout/activity_user_history_0", R.layout.activity_user_history);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_user_name_edition_0", R.layout.activity_user_name_edition);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_user_publication_0", R.layout.activity_user_publication);
      sKeys.put("layout/article_detail_activity_0", R.layout.article_detail_activity);
      sKeys.put("layout/article_detail_comment_item_0", R.layout.article_detail_comment_item);
      sKeys.put("layout/article_detail_comment_reply_item_0", R.layout.article_detail_comment_reply_item);
      sKeys.put("layout/article_detail_expand_comment_item_0", R.layout.article_detail_expand_comment_item);
      // The key keeps the layout's own _2 before the common _0 ending, matching the literal in the
      // case for number 27.
      sKeys.put("layout/article_detail_expand_comment_item_2_0", R.layout.article_detail_expand_comment_item_2);
      sKeys.put("layout/article_detail_load_more_item_0", R.layout.article_detail_load_more_item);
      sKeys.put("layout/article_detail_more_great_0", R.layout.article_detail_more_great);
      sKeys.put("layout/chat_picture_item_0", R.layout.chat_picture_item);
      sKeys.put("layout/chat_picture_mine_item_0", R.layout.chat_picture_mine_item);
      sKeys.put("layout/chat_text_item_0", R.layout.chat_text_item);
      sKeys.put("layout/chat_text_mine_item_0", R.layout.chat_text_mine_item);
      sKeys.put("layout/chat_video_item_0", R.layout.chat_video_item);
      sKeys.put("layout/chat_video_mine_item_0", R.layout.chat_video_mine_item);
      sKeys.put("layout/choose_tag_item_0", R.layout.choose_tag_item);
      sKeys.put("layout/dialog_fragment_all_theme_tag_0", R.layout.dialog_fragment_all_theme_tag);
      sKeys.put("layout/dialog_fragment_details_input_0", R.layout.dialog_fragment_details_input);
      sKeys.put("layout/dialog_fragment_privacy_rule_0", R.layout.dialog_fragment_privacy_rule);
      sKeys.put("layout/dialog_fragment_theme_introduce_0", R.layout.dialog_fragment_theme_introduce);
      sKeys.put("layout/dialog_fragment_third_share_0", R.layout.dialog_fragment_third_share);
      sKeys.put("layout/dialog_fragment_user_profile_0", R.layout.dialog_fragment_user_profile);
      sKeys.put("layout/editor_choose_tag_activity_0", R.layout.editor_choose_tag_activity);
      sKeys.put("layout/editor_choose_topic_activity_0", R.layout.editor_choose_topic_activity);
      sKeys.put("layout/editor_choose_topic_item_0", R.layout.editor_choose_topic_item);
      sKeys.put("layout/editor_choose_topic_more_0", R.layout.editor_choose_topic_more);
      sKeys.put("layout/editor_main_activity_0", R.layout.editor_main_activity);
      sKeys.put("layout/editor_text_style_window_0", R.layout.editor_text_style_window);
      sKeys.put("layout/fragment_comment_message_0", R.layout.fragment_comment_message);
      sKeys.put("layout/fragment_flavor_message_0", R.layout.fragment_flavor_message);
      sKeys.put("layout/fragment_follow_message_0", R.layout.fragment_follow_message);
      sKeys.put("layout/fragment_group_chat_list_0", R.layout.fragment_group_chat_list);
      sKeys.put("layout/fragment_home_subscription_0", R.layout.fragment_home_subscription);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_homepage_tag_0", R.layout.fragment_homepage_tag);
      sKeys.put("layout/fragment_homepage_user_0", R.layout.fragment_homepage_user);
      sKeys.put("layout/fragment_mobile_quick_login_0", R.layout.fragment_mobile_quick_login);
      sKeys.put("layout/fragment_my_following_users_0", R.layout.fragment_my_following_users);
      sKeys.put("layout/fragment_theme_moment_list_0", R.layout.fragment_theme_moment_list);
      sKeys.put("layout/fragment_topic_details_list_0", R.layout.fragment_topic_details_list);
      sKeys.put("layout/fragment_topic_hot_or_new_0", R.layout.fragment_topic_hot_or_new);
      sKeys.put("layout/fragment_user_comments_0", R.layout.fragment_user_comments);
      sKeys.put("layout/fragment_user_flavor_moments_0", R.layout.fragment_user_flavor_moments);
      sKeys.put("layout/fragment_user_history_moments_0", R.layout.fragment_user_history_moments);
      sKeys.put("layout/fragment_user_history_topics_0", R.layout.fragment_user_history_topics);
      sKeys.put("layout/fragment_user_moments_0", R.layout.fragment_user_moments);
      sKeys.put("layout/fragment_user_subscribe_topics_0", R.layout.fragment_user_subscribe_topics);
      sKeys.put("layout/group_chat_activity_0", R.layout.group_chat_activity);
      sKeys.put("layout/home_theme_list_fragment_0", R.layout.home_theme_list_fragment);
      sKeys.put("layout/home_theme_tag_fragment_0", R.layout.home_theme_tag_fragment);
      sKeys.put("layout/homepage_theme_fragment_0", R.layout.homepage_theme_fragment);
      sKeys.put("layout/item_layout_all_theme_tag_0", R.layout.item_layout_all_theme_tag);
      sKeys.put("layout/item_layout_group_chat_list_0", R.layout.item_layout_group_chat_list);
      sKeys.put("layout/item_layout_group_member_0", R.layout.item_layout_group_member);
      sKeys.put("layout/item_layout_group_member_letter_0", R.layout.item_layout_group_member_letter);
      sKeys.put("layout/item_layout_group_setting_member_0", R.layout.item_layout_group_setting_member);
      sKeys.put("layout/item_layout_home_subscription_0", R.layout.item_layout_home_subscription);
      sKeys.put("layout/item_layout_home_subscription_follow_0", R.layout.item_layout_home_subscription_follow);
      sKeys.put("layout/item_layout_home_subscription_follow_item_0", R.layout.item_layout_home_subscription_follow_item);
      sKeys.put("layout/item_layout_home_subscription_sub_0", R.layout.item_layout_home_subscription_sub);
      sKeys.put("layout/item_layout_home_subscription_title_0", R.layout.item_layout_home_subscription_title);
      sKeys.put("layout/item_layout_homepage_banner_item_0", R.layout.item_layout_homepage_banner_item);
      sKeys.put("layout/item_layout_homepage_group_chat_item_0", R.layout.item_layout_homepage_group_chat_item);
      sKeys.put("layout/item_layout_homepage_group_chat_list_0", R.layout.item_layout_homepage_group_chat_list);
      sKeys.put("layout/item_layout_homepage_rank_item_0", R.layout.item_layout_homepage_rank_item);
      sKeys.put("layout/item_layout_homepage_rank_item_item_0", R.layout.item_layout_homepage_rank_item_item);
      sKeys.put("layout/item_layout_homepage_subscription_item_0", R.layout.item_layout_homepage_subscription_item);
      sKeys.put("layout/item_layout_homepage_subscription_item_item_0", R.layout.item_layout_homepage_subscription_item_item);
      sKeys.put("layout/item_layout_homepage_topic_item_0", R.layout.item_layout_homepage_topic_item);
      sKeys.put("layout/item_layout_homepage_topic_list_0", R.layout.item_layout_homepage_topic_list);
      sKeys.put("layout/item_layout_moment_0", R.layout.item_layout_moment);
      sKeys.put("layout/item_layout_moment_bottom_0", R.layout.item_layout_moment_bottom);
      sKeys.put("layout/item_layout_moment_in_user_profile_0", R.layout.item_layout_moment_in_user_profile);
      sKeys.put("layout/item_layout_moment_mutlti_image_0", R.layout.item_layout_moment_mutlti_image);
      sKeys.put("layout/item_layout_moment_single_image_0", R.layout.item_layout_moment_single_image);
      sKeys.put("layout/item_layout_moment_subscription_view_0", R.layout.item_layout_moment_subscription_view);
      sKeys.put("layout/item_layout_moment_super_comment_0", R.layout.item_layout_moment_super_comment);
      sKeys.put("layout/item_layout_moment_tag_title_0", R.layout.item_layout_moment_tag_title);
      sKeys.put("layout/item_layout_moment_title_0", R.layout.item_layout_moment_title);
      sKeys.put("layout/item_layout_moment_topic_0", R.layout.item_layout_moment_topic);
      sKeys.put("layout/item_layout_moment_video_0", R.layout.item_layout_moment_video);
      sKeys.put("layout/item_layout_official_message_0", R.layout.item_layout_official_message);
      sKeys.put("layout/item_layout_topic_hot_or_new_0", R.layout.item_layout_topic_hot_or_new);
      sKeys.put("layout/item_layout_user_message_comment_0", R.layout.item_layout_user_message_comment);
      sKeys.put("layout/item_layout_user_message_flavor_0", R.layout.item_layout_user_message_flavor);
      sKeys.put("layout/item_layout_user_message_follow_0", R.layout.item_layout_user_message_follow);
      sKeys.put("layout/item_moment_news_style_0", R.layout.item_moment_news_style);
      sKeys.put("layout/item_my_following_user_0", R.layout.item_my_following_user);
      sKeys.put("layout/item_user_comment_0", R.layout.item_user_comment);
      sKeys.put("layout/item_user_topics_0", R.layout.item_user_topics);
      sKeys.put("layout/layout_coordinator_refresh_header_0", R.layout.layout_coordinator_refresh_header);
      sKeys.put("layout/layout_details_video_view_0", R.layout.layout_details_video_view);
      sKeys.put("layout/layout_theme_details_card_view_0", R.layout.layout_theme_details_card_view);
      sKeys.put("layout/layout_topic_details_card_view_0", R.layout.layout_topic_details_card_view);
      sKeys.put("layout/message_chat_list_fragment_0", R.layout.message_chat_list_fragment);
      sKeys.put("layout/picture_album_folder_item_0", R.layout.picture_album_folder_item);
      sKeys.put("layout/picture_preview_activity_0", R.layout.picture_preview_activity);
      sKeys.put("layout/picture_preview_fragment_0", R.layout.picture_preview_fragment);
      sKeys.put("layout/picture_selector_activity_0", R.layout.picture_selector_activity);
      sKeys.put("layout/picture_window_folder_0", R.layout.picture_window_folder);
      sKeys.put("layout/s10_first_activity_0", R.layout.s10_first_activity);
      sKeys.put("layout/setting_notification_activity_0", R.layout.setting_notification_activity);
      sKeys.put("layout/theme_all_acitivty_0", R.layout.theme_all_acitivty);
      sKeys.put("layout/theme_discover_fragment_0", R.layout.theme_discover_fragment);
      sKeys.put("layout/theme_list_fragment_0", R.layout.theme_list_fragment);
      sKeys.put("layout/theme_rank_activity_0", R.layout.theme_rank_activity);
      sKeys.put("layout/theme_rank_fragment_0", R.layout.theme_rank_fragment);
      sKeys.put("layout/theme_rank_header_0", R.layout.theme_rank_header);
      sKeys.put("layout/theme_tab_fragment_0", R.layout.theme_tab_fragment);
      sKeys.put("layout/theme_tag_fragment_0", R.layout.theme_tag_fragment);
      // Last of the 131 entries. This map, INTERNAL_LAYOUT_ID_LOOKUP and the switch cases must
      // list the same layouts for getLayoutId and getDataBinder to agree on which tags are known.
      sKeys.put("layout/video_preview_activity_0", R.layout.video_preview_activity);
    }
  }
}
