/*
 * Declares the remote calls of the "topui" servant as an RxJava interface with no method bodies
 * and no shared state. Each annotated method takes one request object under the key "tReq" and
 * yields an Observable of the response class that its @WupRsp names under the key "tRsp". Nothing
 * in the interface orders the calls; each one stands alone. Many calls reuse a request or response
 * type, so often the method, not the type, selects the operation, and the compiler cannot catch
 * one such call swapped for another. The last three methods carry a WSOnlineUserInfo under
 * "tInfo", declare no @WupRsp and reply with Observable<Object>.
 */
package com.duowan.topplayer.api;

import com.duowan.topplayer.AppDownLoadReq;
import com.duowan.topplayer.AppDownLoadRsp;
import com.duowan.topplayer.BannerBatchRsp;
import com.duowan.topplayer.BannerReq;
import com.duowan.topplayer.BatchSendImMailBoxReq;
import com.duowan.topplayer.BatchSendImMailBoxRsp;
import com.duowan.topplayer.FollowTopicReq;
import com.duowan.topplayer.FollowTopicRsp;
import com.duowan.topplayer.GetActivityAwardReq;
import com.duowan.topplayer.GetActivityAwardRsp;
import com.duowan.topplayer.GetApkConfigRsp;
import com.duowan.topplayer.GetApkCongigReq;
import com.duowan.topplayer.GetFollowTopicCountReq;
import com.duowan.topplayer.GetFollowTopicCountRsp;
import com.duowan.topplayer.GetFollowTopicReq;
import com.duowan.topplayer.GetFollowTopicRsp;
import com.duowan.topplayer.GetGroupInfoReq;
import com.duowan.topplayer.GetGroupInfoRsp;
import com.duowan.topplayer.GetGroupListReq;
import com.duowan.topplayer.GetGroupListRsp;
import com.duowan.topplayer.GetGroupMemberListReq;
import com.duowan.topplayer.GetGroupMemberListRsp;
import com.duowan.topplayer.GetGroupMemberReq;
import com.duowan.topplayer.GetGroupMemberRsp;
import com.duowan.topplayer.GetGroupMsgReq;
import com.duowan.topplayer.GetGroupMsgRsp;
import com.duowan.topplayer.GetGroupTotalReq;
import com.duowan.topplayer.GetGroupTotalRsp;
import com.duowan.topplayer.GetHuyaAccessReq;
import com.duowan.topplayer.GetHuyaAccessRsp;
import com.duowan.topplayer.GetImMailBoxHistoryByPageReq;
import com.duowan.topplayer.GetImMailBoxHistoryByPageRsp;
import com.duowan.topplayer.GetImMailChatListByPageReq;
import com.duowan.topplayer.GetImMailChatListByPageRsp;
import com.duowan.topplayer.GetPushConfigReq;
import com.duowan.topplayer.GetPushConfigRsp;
import com.duowan.topplayer.GetRecThemePageReq;
import com.duowan.topplayer.GetRecThemePageRsp;
import com.duowan.topplayer.GetRecommendReq;
import com.duowan.topplayer.GetRecommendRsp;
import com.duowan.topplayer.GetThemeAndMomentPageReq;
import com.duowan.topplayer.GetThemeAndMomentPageRsp;
import com.duowan.topplayer.GetThemeBannerPageReq;
import com.duowan.topplayer.GetThemeBannerPageRsp;
import com.duowan.topplayer.GetThemeInfoReq;
import com.duowan.topplayer.GetThemeInfoRsp;
import com.duowan.topplayer.GetThemePageReq;
import com.duowan.topplayer.GetThemePageRsp;
import com.duowan.topplayer.GetThemeRankReq;
import com.duowan.topplayer.GetThemeRankRsp;
import com.duowan.topplayer.GetThemeTabInfoReq;
import com.duowan.topplayer.GetThemeTabInfoRsp;
import com.duowan.topplayer.GetThemeTagListReq;
import com.duowan.topplayer.GetThemeTagListRsp;
import com.duowan.topplayer.GetUnReadImMailBoxReq;
import com.duowan.topplayer.GetUnReadImMailBoxRsp;
import com.duowan.topplayer.GetUserDefaultAvatarReq;
import com.duowan.topplayer.GetUserDefaultAvatarRsp;
import com.duowan.topplayer.GetUserDetailReq;
import com.duowan.topplayer.GetUserDetailRsp;
import com.duowan.topplayer.GetUserFollowMomentReq;
import com.duowan.topplayer.GetUserFollowMomentRsp;
import com.duowan.topplayer.GetUserFollowThemeCountReq;
import com.duowan.topplayer.GetUserFollowThemeCountRsp;
import com.duowan.topplayer.GetUserFollowThemeReq;
import com.duowan.topplayer.GetUserGroupListReq;
import com.duowan.topplayer.GetUserGroupListRsp;
import com.duowan.topplayer.GetUserGroupMsgConfigExtReq;
import com.duowan.topplayer.GetUserGroupMsgConfigExtRsp;
import com.duowan.topplayer.GetUserTotalReq;
import com.duowan.topplayer.GetUserTotalRsp;
import com.duowan.topplayer.HuyaVideoImportReq;
import com.duowan.topplayer.HuyaVideoImportRsp;
import com.duowan.topplayer.LoginWithInfoReq;
import com.duowan.topplayer.LoginWithInfoRsp;
import com.duowan.topplayer.MessagePageReq;
import com.duowan.topplayer.MessagePageRsp;
import com.duowan.topplayer.MessageRead;
import com.duowan.topplayer.MessageReadRsp;
import com.duowan.topplayer.ModifyGroupMemberReq;
import com.duowan.topplayer.ModifyGroupMemberRsp;
import com.duowan.topplayer.OssUrlReq;
import com.duowan.topplayer.OssUrlRsp;
import com.duowan.topplayer.QueryLikeMomentReq;
import com.duowan.topplayer.QueryMomentBatchReq;
import com.duowan.topplayer.QueryMomentByThemeReq;
import com.duowan.topplayer.QueryMomentByThemeRsp;
import com.duowan.topplayer.QueryMomentReq;
import com.duowan.topplayer.QueryMomentRsp;
import com.duowan.topplayer.QueryMomentTopReq;
import com.duowan.topplayer.ReadThemeReq;
import com.duowan.topplayer.ReadThemeRsp;
import com.duowan.topplayer.RelationshipByPageReq;
import com.duowan.topplayer.RelationshipByPageRsp;
import com.duowan.topplayer.RelationshipReq;
import com.duowan.topplayer.RelationshipRsp;
import com.duowan.topplayer.RelationshipTotalReq;
import com.duowan.topplayer.RelationshipTotalRsp;
import com.duowan.topplayer.SendGroupTextMsgReq;
import com.duowan.topplayer.SendGroupTextMsgRsp;
import com.duowan.topplayer.SubGroupReq;
import com.duowan.topplayer.SubGroupRsp;
import com.duowan.topplayer.SubThemeReq;
import com.duowan.topplayer.SubThemeRsp;
import com.duowan.topplayer.TagBatchRsp;
import com.duowan.topplayer.TagNavReq;
import com.duowan.topplayer.TopAddCommentLikeReq;
import com.duowan.topplayer.TopAddCommentLikeRsp;
import com.duowan.topplayer.TopAddCommentReq;
import com.duowan.topplayer.TopAddCommentRsp;
import com.duowan.topplayer.TopDelCommentLikeReq;
import com.duowan.topplayer.TopDelCommentLikeRsp;
import com.duowan.topplayer.TopDelCommentReq;
import com.duowan.topplayer.TopDelCommentRsp;
import com.duowan.topplayer.TopDelMomentReq;
import com.duowan.topplayer.TopDelMomentRsp;
import com.duowan.topplayer.TopFavorMomentReq;
import com.duowan.topplayer.TopFavorMomentRsp;
import com.duowan.topplayer.TopGetCommentBatchReq;
import com.duowan.topplayer.TopGetCommentBatchRsp;
import com.duowan.topplayer.TopGetCommentDetailListReq;
import com.duowan.topplayer.TopGetCommentDetailListRsp;
import com.duowan.topplayer.TopGetCommentListReq;
import com.duowan.topplayer.TopGetCommentListRsp;
import com.duowan.topplayer.TopGetMomentDetailReq;
import com.duowan.topplayer.TopGetMomentDetailRsp;
import com.duowan.topplayer.TopModifyMomentReq;
import com.duowan.topplayer.TopModifyMomentRsp;
import com.duowan.topplayer.TopPostMomentReq;
import com.duowan.topplayer.TopPostMomentRsp;
import com.duowan.topplayer.TopStepMomentReq;
import com.duowan.topplayer.TopStepMomentRsp;
import com.duowan.topplayer.TopicBatchReq;
import com.duowan.topplayer.TopicBatchRsp;
import com.duowan.topplayer.TopicNavReq;
import com.duowan.topplayer.TopicReq;
import com.duowan.topplayer.TopicRsp;
import com.duowan.topplayer.UnSubThemeReq;
import com.duowan.topplayer.UnSubThemeRsp;
import com.duowan.topplayer.UpdateMsgPushConfigExtReq;
import com.duowan.topplayer.UpdateMsgPushConfigExtRsp;
import com.duowan.topplayer.UpdatePushConfigReq;
import com.duowan.topplayer.UpdatePushConfigRsp;
import com.duowan.topplayer.UpdateUserDetailReq;
import com.duowan.topplayer.UpdateUserDetailRsp;
import com.duowan.topplayer.UserBaseAndDetailReq;
import com.duowan.topplayer.UserBaseAndDetailRsp;
import com.duowan.topplayer.UserHistoryMsgListReq;
import com.duowan.topplayer.UserHistoryMsgListRsp;
import com.duowan.topplayer.UserReq;
import com.duowan.topplayer.UserRsp;
import com.duowan.topplayer.VideoBaseReq;
import com.duowan.topplayer.VideoBaseRsp;
import com.duowan.topplayer.VideoSingleReq;
import com.duowan.topplayer.VideoSingleRsp;
import com.duowan.topplayer.WSOnlineUserInfo;
import com.duowan.topplayer.getUserFollowThemeRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("topui")
public interface UI {

    @WupRsp(classes = {UserRsp.class}, keys = {"tRsp"})
    Observable<UserRsp> login(@WupReq("tReq") UserReq tReq);

    /**
     * getUserInfo and setUserInfoWithVerify share UserBaseAndDetailRsp as their reply, so one
     * response handler can serve both; only the request type differs, UserReq against
     * UserBaseAndDetailReq.
     */
    @WupRsp(classes = {UserBaseAndDetailRsp.class}, keys = {"tRsp"})
    Observable<UserBaseAndDetailRsp> getUserInfo(@WupReq("tReq") UserReq tReq);

    @WupRsp(classes = {UserBaseAndDetailRsp.class}, keys = {"tRsp"})
    Observable<UserBaseAndDetailRsp> setUserInfoWithVerify(@WupReq("tReq") UserBaseAndDetailReq tReq);

    /**
     * 只获取话题信息,不返回话题下的动态
     *
     * @param tReq tReq
     * @return Observable<TopicRsp>
     */
    @WupRsp(classes = {TopicRsp.class}, keys = {"tRsp"})
    Observable<TopicRsp> getTopic(@WupReq("tReq") TopicReq tReq);

    /**
     * getTopicBatch and getTopicList return the same TopicBatchRsp but take different requests,
     * TopicBatchReq and TopicNavReq, so callers parse one result type while building two kinds of
     * input.
     */
    @WupRsp(classes = {TopicBatchRsp.class}, keys = {"tRsp"})
    Observable<TopicBatchRsp> getTopicBatch(@WupReq("tReq") TopicBatchReq tReq);

    @WupRsp(classes = {TopicBatchRsp.class}, keys = {"tRsp"})
    Observable<TopicBatchRsp> getTopicList(@WupReq("tReq") TopicNavReq tReq);

    /**
     * 只获取话题下的动态
     *
     * @param tReq tReq
     * @return Observable<QueryMomentRsp>
     */
    @WupRsp(classes = {QueryMomentRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentRsp> getTopicMomentList(@WupReq("tReq") QueryMomentReq tReq);

    /**
     * getMomentBatch is one of several calls replying with QueryMomentRsp; it alone sends a
     * QueryMomentBatchReq, whereas getTopicMomentList, getMomentList, getMomentListForNewUser,
     * getUserMomentList and getMomentListByOwner all pass a QueryMomentReq.
     */
    @WupRsp(classes = {QueryMomentRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentRsp> getMomentBatch(@WupReq("tReq") QueryMomentBatchReq tReq);

    /**
     * getCommentBatch has its own batch request and response pair, distinct from the list types
     * that getCommentList and getCommentCount share.
     */
    @WupRsp(classes = {TopGetCommentBatchRsp.class}, keys = {"tRsp"})
    Observable<TopGetCommentBatchRsp> getCommentBatch(@WupReq("tReq") TopGetCommentBatchReq tReq);

    /**
     * getCommentList and getCommentCount send the same TopGetCommentListReq and receive the same
     * TopGetCommentListRsp; only the method name tells the two calls apart, so calling the wrong
     * one with the types unchanged still compiles.
     */
    @WupRsp(classes = {TopGetCommentListRsp.class}, keys = {"tRsp"})
    Observable<TopGetCommentListRsp> getCommentList(@WupReq("tReq") TopGetCommentListReq tReq);

    @WupRsp(classes = {TopGetCommentListRsp.class}, keys = {"tRsp"})
    Observable<TopGetCommentListRsp> getCommentCount(@WupReq("tReq") TopGetCommentListReq tReq);

    /**
     * addComment and delComment each have their own request and response types, so neither can be
     * passed the other's request by mistake.
     */
    @WupRsp(classes = {TopAddCommentRsp.class}, keys = {"tRsp"})
    Observable<TopAddCommentRsp> addComment(@WupReq("tReq") TopAddCommentReq tReq);

    @WupRsp(classes = {TopDelCommentRsp.class}, keys = {"tRsp"})
    Observable<TopDelCommentRsp> delComment(@WupReq("tReq") TopDelCommentReq tReq);

    /**
     * 评论点赞
     */
    @WupRsp(classes = {TopAddCommentLikeRsp.class}, keys = {"tRsp"})
    Observable<TopAddCommentLikeRsp> addCommentLike(@WupReq("tReq") TopAddCommentLikeReq tReq);

    /**
     * 删除评论点赞
     */
    @WupRsp(classes = {TopDelCommentLikeRsp.class}, keys = {"tRsp"})
    Observable<TopDelCommentLikeRsp> delCommentLike(@WupReq("tReq") TopDelCommentLikeReq tReq);

    /**
     * postMoment takes a TopPostMomentReq, while edits go through TopModifyMomentReq; the two
     * request types are not interchangeable.
     */
    @WupRsp(classes = {TopPostMomentRsp.class}, keys = {"tRsp"})
    Observable<TopPostMomentRsp> postMoment(@WupReq("tReq") TopPostMomentReq tReq);

    //删除动态
    @WupRsp(classes = {TopDelMomentRsp.class}, keys = {"tRsp"})
    Observable<TopDelMomentRsp> delMoment(@WupReq("tReq") TopDelMomentReq tReq);

    /**
     * modifyMoment and modifyMomentExternal share TopModifyMomentReq and TopModifyMomentRsp, so
     * the method chosen, not the request, decides which of the two operations is requested.
     */
    @WupRsp(classes = {TopModifyMomentRsp.class}, keys = {"tRsp"})
    Observable<TopModifyMomentRsp> modifyMoment(@WupReq("tReq") TopModifyMomentReq tReq);

    /**
     * Because both modify calls return the same response type, one handler can process either
     * reply.
     */
    @WupRsp(classes = {TopModifyMomentRsp.class}, keys = {"tRsp"})
    Observable<TopModifyMomentRsp> modifyMomentExternal(@WupReq("tReq") TopModifyMomentReq tReq);

    //赞
    @WupRsp(classes = {TopFavorMomentRsp.class}, keys = {"tRsp"})
    Observable<TopFavorMomentRsp> favorMoment(@WupReq("tReq") TopFavorMomentReq tReq);

    //踩
    @WupRsp(classes = {TopStepMomentRsp.class}, keys = {"tRsp"})
    Observable<TopStepMomentRsp> stepMoment(@WupReq("tReq") TopStepMomentReq tReq);

    /**
     * getMomentList shares its exact signature types with getMomentListForNewUser,
     * getUserMomentList, getMomentListByOwner and getTopicMomentList; the compiler cannot flag
     * using one of these where another was meant.
     */
    @WupRsp(classes = {QueryMomentRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentRsp> getMomentList(@WupReq("tReq") QueryMomentReq tReq);

    @WupRsp(classes = {QueryMomentRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentRsp> getMomentListForNewUser(@WupReq("tReq") QueryMomentReq tReq);

    /**
     * getMomentTopListV2 returns QueryMomentRsp like the other moment lists but needs a
     * QueryMomentTopReq, so a QueryMomentReq built for those calls cannot be reused here.
     */
    @WupRsp(classes = {QueryMomentRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentRsp> getMomentTopListV2(@WupReq("tReq") QueryMomentTopReq tReq);

    //获取我喜欢的
    @WupRsp(classes = {QueryMomentRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentRsp> getLikeMomentList(@WupReq("tReq") QueryLikeMomentReq tReq);

    //获取我的
    @WupRsp(classes = {QueryMomentRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentRsp> getUserMomentList(@WupReq("tReq") QueryMomentReq tReq);

    /**
     * getMomentDetail has its own detail request and response pair rather than the QueryMomentRsp
     * shared by the list calls.
     */
    @WupRsp(classes = {TopGetMomentDetailRsp.class}, keys = {"tRsp"})
    Observable<TopGetMomentDetailRsp> getMomentDetail(@WupReq("tReq") TopGetMomentDetailReq tReq);

    /**
     * Like every call here, getOssUploadUrl returns an Observable, so its OssUrlRsp arrives
     * through a subscription rather than as a plain return value.
     */
    @WupRsp(classes = {OssUrlRsp.class}, keys = {"tRsp"})
    Observable<OssUrlRsp> getOssUploadUrl(@WupReq("tReq") OssUrlReq tReq);

    /**
     * getPushUserConfig and updatePushUserConfig form a pair on separate types:
     * GetPushConfigReq/Rsp for the first, UpdatePushConfigReq/Rsp for the second.
     */
    @WupRsp(classes = {GetPushConfigRsp.class}, keys = {"tRsp"})
    Observable<GetPushConfigRsp> getPushUserConfig(@WupReq("tReq") GetPushConfigReq tReq);

    @WupRsp(classes = {UpdatePushConfigRsp.class}, keys = {"tRsp"})
    Observable<UpdatePushConfigRsp> updatePushUserConfig(@WupReq("tReq") UpdatePushConfigReq tReq);

    /**
     * The method name and the type names diverge here (getUserGroupConfigExtV2 against
     * GetUserGroupMsgConfigExt*), so searching by the types finds this call more reliably than by
     * its name.
     */
    @WupRsp(classes = {GetUserGroupMsgConfigExtRsp.class}, keys = {"tRsp"})
    Observable<GetUserGroupMsgConfigExtRsp> getUserGroupConfigExtV2(@WupReq("tReq") GetUserGroupMsgConfigExtReq tReq);

    /*获取用户推荐群*/
    @WupRsp(classes = {GetRecommendRsp.class}, keys = {"tRsp"})
    Observable<GetRecommendRsp> getRecommendGroup(@WupReq("tReq") GetRecommendReq tReq);

    /*获取用户圈子列表*/
    @WupRsp(classes = {GetUserGroupListRsp.class}, keys = {"tRsp"})
    Observable<GetUserGroupListRsp> getUserGroupList(@WupReq("tReq") GetUserGroupListReq tReq);

    /**
     * modifyUserGroupMember sends a ModifyGroupMemberReq; getUserGroupMember further down uses a
     * different pair, GetGroupMemberReq and GetGroupMemberRsp.
     */
    @WupRsp(classes = {ModifyGroupMemberRsp.class}, keys = {"tRsp"})
    Observable<ModifyGroupMemberRsp> modifyUserGroupMember(@WupReq("tReq") ModifyGroupMemberReq tReq);

    @WupRsp(classes = {UpdateMsgPushConfigExtRsp.class}, keys = {"tRsp"})
    Observable<UpdateMsgPushConfigExtRsp> updateMessagePushConfigExtV2(@WupReq("tReq") UpdateMsgPushConfigExtReq tReq);

    @WupRsp(classes = {GetUserDefaultAvatarRsp.class}, keys = {"tRsp"})
    Observable<GetUserDefaultAvatarRsp> getDefaultAvatarUrl(@WupReq("tReq") GetUserDefaultAvatarReq tReq);

    /**
     * getUserUnReadMsgTotal returns a GetUserTotalRsp, a different type from the
     * UserHistoryMsgListRsp of the two list calls that follow.
     */
    @WupRsp(classes = {GetUserTotalRsp.class}, keys = {"tRsp"})
    Observable<GetUserTotalRsp> getUserUnReadMsgTotal(@WupReq("tReq") GetUserTotalReq tReq);

    /**
     * getUserUnReadMsgList and getVisitorUnReadMsgList take and return identical types; only the
     * method picks between the two operations, so the request object is built the same way for
     * both.
     */
    @WupRsp(classes = {UserHistoryMsgListRsp.class}, keys = {"tRsp"})
    Observable<UserHistoryMsgListRsp> getUserUnReadMsgList(@WupReq("tReq") UserHistoryMsgListReq tReq);

    @WupRsp(classes = {UserHistoryMsgListRsp.class}, keys = {"tRsp"})
    Observable<UserHistoryMsgListRsp> getVisitorUnReadMsgList(@WupReq("tReq") UserHistoryMsgListReq tReq);

    /**
     * getTagList pairs TagNavReq with TagBatchRsp, the same Nav-request, Batch-response shape as
     * getTopicList.
     */
    @WupRsp(classes = {TagBatchRsp.class}, keys = {"tRsp"})
    Observable<TagBatchRsp> getTagList(@WupReq("tReq") TagNavReq tReq);

    /**
     * getMomentListByTheme has its own QueryMomentByThemeReq/Rsp pair; its reply is not a
     * QueryMomentRsp, so code written for the shared moment-list response does not accept it.
     */
    @WupRsp(classes = {QueryMomentByThemeRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentByThemeRsp> getMomentListByTheme(@WupReq("tReq") QueryMomentByThemeReq tReq);

    @WupRsp(classes = {QueryMomentRsp.class}, keys = {"tRsp"})
    Observable<QueryMomentRsp> getMomentListByOwner(@WupReq("tReq") QueryMomentReq tReq);

    @WupRsp(classes = {GetFollowTopicRsp.class}, keys = {"tRsp"})
    Observable<GetFollowTopicRsp> getFollowTopic(@WupReq("tReq") GetFollowTopicReq tReq);

    @WupRsp(classes = {FollowTopicRsp.class}, keys = {"tRsp"})
    Observable<FollowTopicRsp> followTopic(@WupReq("tReq") FollowTopicReq tReq);

    @WupRsp(classes = {GetUserFollowMomentRsp.class}, keys = {"tRsp"})
    Observable<GetUserFollowMomentRsp> getUserFollowMoment(@WupReq("tReq") GetUserFollowMomentReq tReq);

    @WupRsp(classes = {AppDownLoadRsp.class}, keys = {"tRsp"})
    Observable<AppDownLoadRsp> getAppDownLoadUrl(@WupReq("tReq") AppDownLoadReq tReq);

    @WupRsp(classes = {UpdateUserDetailRsp.class}, keys = {"tRsp"})
    Observable<UpdateUserDetailRsp> updateUserDetail(@WupReq("tReq") UpdateUserDetailReq tReq);

    @WupRsp(classes = {ReadThemeRsp.class}, keys = {"tRsp"})
    Observable<ReadThemeRsp> readTheme(@WupReq("tReq") ReadThemeReq req);

    /**
     * The reply class getUserFollowThemeRsp starts in lower case, unlike its request
     * GetUserFollowThemeReq; both names must be written exactly as declared.
     */
    @WupRsp(classes = {getUserFollowThemeRsp.class}, keys = {"tRsp"})
    Observable<getUserFollowThemeRsp> getUserFollowTheme(@WupReq("tReq") GetUserFollowThemeReq tReq);

    @WupRsp(classes = {GetUserFollowThemeCountRsp.class}, keys = {"tRsp"})
    Observable<GetUserFollowThemeCountRsp> getUserFollowThemeCount(@WupReq("tReq") GetUserFollowThemeCountReq tReq);

    /**
     * getThemeInfo uses GetThemeInfoReq/Rsp; the four paged theme calls that follow each bring
     * their own Page request and response pair.
     */
    @WupRsp(classes = {GetThemeInfoRsp.class}, keys = {"tRsp"})
    Observable<GetThemeInfoRsp> getThemeInfo(@WupReq("tReq") GetThemeInfoReq req);

    /**
     * No two of getThemeByPage, getThemeAndMomentByPage, getThemeBannerByPage and
     * getRecThemeByPage share a request type, so each needs its own request object.
     */
    @WupRsp(classes = {GetThemePageRsp.class}, keys = {"tRsp"})
    Observable<GetThemePageRsp> getThemeByPage(@WupReq("tReq") GetThemePageReq tReq);

    @WupRsp(classes = {GetThemeAndMomentPageRsp.class}, keys = {"tRsp"})
    Observable<GetThemeAndMomentPageRsp> getThemeAndMomentByPage(@WupReq("tReq") GetThemeAndMomentPageReq tReq);

    @WupRsp(classes = {GetThemeBannerPageRsp.class}, keys = {"tRsp"})
    Observable<GetThemeBannerPageRsp> getThemeBannerByPage(@WupReq("tReq") GetThemeBannerPageReq tReq);

    @WupRsp(classes = {GetRecThemePageRsp.class}, keys = {"tRsp"})
    Observable<GetRecThemePageRsp> getRecThemeByPage(@WupReq("tReq") GetRecThemePageReq tReq);

    /**
     * unsubTheme and subTheme use separate request types, UnSubThemeReq and SubThemeReq, so one
     * request object cannot be sent to both.
     */
    @WupRsp(classes = {UnSubThemeRsp.class}, keys = {"tRsp"})
    Observable<UnSubThemeRsp> unsubTheme(@WupReq("tReq") UnSubThemeReq tReq);

    @WupRsp(classes = {SubThemeRsp.class}, keys = {"tRsp"})
    Observable<SubThemeRsp> subTheme(@WupReq("tReq") SubThemeReq tReq);

    /**
     * subGroup has the same form as subTheme but uses SubGroupReq and SubGroupRsp, and names its
     * parameter req.
     */
    @WupRsp(classes = {SubGroupRsp.class}, keys = {"tRsp"})
    Observable<SubGroupRsp> subGroup(@WupReq("tReq") SubGroupReq req);

    /**
     * getBannerList takes a BannerReq but returns a BannerBatchRsp; its request and response names
     * do not form a matching pair, unlike most calls here.
     */
    @WupRsp(classes = {BannerBatchRsp.class}, keys = {"tRsp"})
    Observable<BannerBatchRsp> getBannerList(@WupReq("tReq") BannerReq tReq);

    @WupRsp(classes = {GetThemeRankRsp.class}, keys = {"tRsp"})
    Observable<GetThemeRankRsp> getThemeRank(@WupReq("tReq") GetThemeRankReq tReq);

    @WupRsp(classes = {GetThemeTabInfoRsp.class}, keys = {"tRsp"})
    Observable<GetThemeTabInfoRsp> getThemeTabInfo(@WupReq("tReq") GetThemeTabInfoReq req);

    @WupRsp(classes = {GetThemeTagListRsp.class}, keys = {"tRsp"})
    Observable<GetThemeTagListRsp> getThemeTagList(@WupReq("tReq") GetThemeTagListReq req);

    /**
     * getVideowUploadToken uses the VideoBase pair, which no other method in this interface
     * shares.
     */
    @WupRsp(classes = {VideoBaseRsp.class}, keys = {"tRsp"})
    Observable<VideoBaseRsp> getVideowUploadToken(@WupReq("tReq") VideoBaseReq req);

    /**
     * The request type is spelled GetApkCongigReq while the response is GetApkConfigRsp; both are
     * used as declared.
     */
    @WupRsp(classes = {GetApkConfigRsp.class}, keys = {"tRsp"})
    Observable<GetApkConfigRsp> getApkConfig(@WupReq("tReq") GetApkCongigReq req);

    @WupRsp(classes = {HuyaVideoImportRsp.class}, keys = {"tRsp"})
    Observable<HuyaVideoImportRsp> huyaVideoImportJob(@WupReq("tReq") HuyaVideoImportReq req);

    /**
     * getGroupInfo, getGroupTotal and getGroupList each pair a distinct request with its own
     * response type.
     */
    @WupRsp(classes = {GetGroupInfoRsp.class}, keys = {"tRsp"})
    Observable<GetGroupInfoRsp> getGroupInfo(@WupReq("tReq") GetGroupInfoReq req);

    @WupRsp(classes = {GetGroupTotalRsp.class}, keys = {"tRsp"})
    Observable<GetGroupTotalRsp> getGroupTotal(@WupReq("tReq") GetGroupTotalReq req);

    @WupRsp(classes = {GetGroupListRsp.class}, keys = {"tRsp"})
    Observable<GetGroupListRsp> getGroupList(@WupReq("tReq") GetGroupListReq req);

    /**
     * sendGroupTextMsg has its own SendGroupTextMsg pair, unrelated by type to the GetGroupMsg
     * pair the two history calls share.
     */
    @WupRsp(classes = {SendGroupTextMsgRsp.class}, keys = {"tRsp"})
    Observable<SendGroupTextMsgRsp> sendGroupTextMsg(@WupReq("tReq") SendGroupTextMsgReq req);

    /**
     * getGroupChatHistory and getGroupChatHistoryForVisitor take and return the same types, so one
     * request builder and one response handler can serve both; the method alone selects the
     * visitor variant.
     */
    @WupRsp(classes = {GetGroupMsgRsp.class}, keys = {"tRsp"})
    Observable<GetGroupMsgRsp> getGroupChatHistory(@WupReq("tReq") GetGroupMsgReq req);

    @WupRsp(classes = {GetGroupMsgRsp.class}, keys = {"tRsp"})
    Observable<GetGroupMsgRsp> getGroupChatHistoryForVisitor(@WupReq("tReq") GetGroupMsgReq req);

    @WupRsp(classes = {GetGroupMemberListRsp.class}, keys = {"tRsp"})
    Observable<GetGroupMemberListRsp> getGroupMemberList(@WupReq("tReq") GetGroupMemberListReq req);

    /**
     * getVideo and getVideoForGroupChat both exchange a VideoSingleReq for a VideoSingleRsp; the
     * method chosen decides the operation.
     */
    @WupRsp(classes = {VideoSingleRsp.class}, keys = {"tRsp"})
    Observable<VideoSingleRsp> getVideo(@WupReq("tReq") VideoSingleReq req);

    @WupRsp(classes = {VideoSingleRsp.class}, keys = {"tRsp"})
    Observable<VideoSingleRsp> getVideoForGroupChat(@WupReq("tReq") VideoSingleReq req);

    /**
     * getMessageCount and getMessageByPage share MessagePageReq and MessagePageRsp, the same
     * pattern as getCommentList and getCommentCount, so the count call also replies with the page
     * response type.
     */
    @WupRsp(classes = {MessagePageRsp.class}, keys = {"tRsp"})
    Observable<MessagePageRsp> getMessageCount(@WupReq("tReq") MessagePageReq tReq);

    @WupRsp(classes = {MessagePageRsp.class}, keys = {"tRsp"})
    Observable<MessagePageRsp> getMessageByPage(@WupReq("tReq") MessagePageReq tReq);

    /**
     * Among the "tReq" parameters, MessageRead is the one whose type name does not end in Req; its
     * reply is MessageReadRsp.
     */
    @WupRsp(classes = {MessageReadRsp.class}, keys = {"tRsp"})
    Observable<MessageReadRsp> read(@WupReq("tReq") MessageRead tReq);

    @WupRsp(classes = {GetImMailBoxHistoryByPageRsp.class}, keys = {"tRsp"})
    Observable<GetImMailBoxHistoryByPageRsp> getMailBoxHistoryByPage(@WupReq("tReq") GetImMailBoxHistoryByPageReq tReq);

    /**
     * getUnReadMailBoxByPage takes GetUnReadImMailBoxReq and returns GetUnReadImMailBoxRsp, whose
     * names lack the ByPage that the method name carries.
     */
    @WupRsp(classes = {GetUnReadImMailBoxRsp.class}, keys = {"tRsp"})
    Observable<GetUnReadImMailBoxRsp> getUnReadMailBoxByPage(@WupReq("tReq") GetUnReadImMailBoxReq tReq);

    @WupRsp(classes = {GetImMailChatListByPageRsp.class}, keys = {"tRsp"})
    Observable<GetImMailChatListByPageRsp> getMailChatListByPage(@WupReq("tReq") GetImMailChatListByPageReq tReq);

    /**
     * batchSendChatMsg is named after chat messages but its types are BatchSendImMailBoxReq and
     * BatchSendImMailBoxRsp, the same Im mailbox family as the three paged calls above.
     */
    @WupRsp(classes = {BatchSendImMailBoxRsp.class}, keys = {"tRsp"})
    Observable<BatchSendImMailBoxRsp> batchSendChatMsg(@WupReq("tReq") BatchSendImMailBoxReq tReq);

    /**
     * loginWithInfo is separate from login by type: a different request and a different reply, so
     * a result from one cannot be handled as the other's.
     */
    @WupRsp(classes = {LoginWithInfoRsp.class}, keys = {"tRsp"})
    Observable<LoginWithInfoRsp> loginWithInfo(@WupReq("tReq") LoginWithInfoReq tReq);

    /**
     * getUserDetail uses GetUserDetailReq/Rsp, which differ from the UserBaseAndDetailRsp that
     * getUserInfo returns and from the UpdateUserDetailReq used by updateUserDetail.
     */
    @WupRsp(classes = {GetUserDetailRsp.class}, keys = {"tRsp"})
    Observable<GetUserDetailRsp> getUserDetail(@WupReq("tReq") GetUserDetailReq tReq);

    /**
     * getUserCommentDetailList uses the TopGetCommentDetailList pair, separate from the
     * TopGetCommentList types of getCommentList.
     */
    @WupRsp(classes = {TopGetCommentDetailListRsp.class}, keys = {"tRsp"})
    Observable<TopGetCommentDetailListRsp> getUserCommentDetailList(@WupReq("tReq") TopGetCommentDetailListReq tReq);

    @WupRsp(classes = {GetHuyaAccessRsp.class}, keys = {"tRsp"})
    Observable<GetHuyaAccessRsp> getHuyaAccessToken(@WupReq("tReq") GetHuyaAccessReq tReq);

    /**
     * getRelation and follow share RelationshipReq and RelationshipRsp, so only the method chosen
     * tells the two calls apart.
     */
    @WupRsp(classes = {RelationshipRsp.class}, keys = {"tRsp"})
    Observable<RelationshipRsp> getRelation(@WupReq("tReq") RelationshipReq req);


    /**
     * follow replies with the same RelationshipRsp that getRelation returns, so one handler can
     * read either reply.
     */
    @WupRsp(classes = {RelationshipRsp.class}, keys = {"tRsp"})
    Observable<RelationshipRsp> follow(@WupReq("tReq") RelationshipReq req);

    //关注相关
    @WupRsp(classes = {RelationshipByPageRsp.class}, keys = {"tRsp"})
    Observable<RelationshipByPageRsp> getFolloweringByPage(@WupReq("tReq") RelationshipByPageReq req);

    //总数量
    @WupRsp(classes = {RelationshipTotalRsp.class}, keys = {"tRsp"})
    Observable<RelationshipTotalRsp> getFolloweringCount(@WupReq("tReq") RelationshipTotalReq req);

    //粉丝列表
    @WupRsp(classes = {RelationshipByPageRsp.class}, keys = {"tRsp"})
    Observable<RelationshipByPageRsp> getFollowersByPage(@WupReq("tReq") RelationshipByPageReq req);

    //总数量
    @WupRsp(classes = {RelationshipTotalRsp.class}, keys = {"tRsp"})
    Observable<RelationshipTotalRsp> getFollowersCount(@WupReq("tReq") RelationshipTotalReq req);

    @WupRsp(classes = {GetGroupMemberRsp.class}, keys = {"tRsp"})
    Observable<GetGroupMemberRsp> getUserGroupMember(@WupReq("tReq") GetGroupMemberReq req);

    /**
     * getFollowTopicCount uses GetFollowTopicCountReq/Rsp, apart from the GetFollowTopic pair of
     * getFollowTopic higher up.
     */
    @WupRsp(classes = {GetFollowTopicCountRsp.class}, keys = {"tRsp"})
    Observable<GetFollowTopicCountRsp> getFollowTopicCount(@WupReq("tReq") GetFollowTopicCountReq req);

    /**
     * The method name says Reward while its types say Award: GetActivityAwardReq and
     * GetActivityAwardRsp.
     */
    @WupRsp(classes = {GetActivityAwardRsp.class}, keys = {"tRsp"})
    Observable<GetActivityAwardRsp> getActivityReward(@WupReq("tReq") GetActivityAwardReq req);

    // WebSocket 连接事件
    Observable<Object> onWSConnectHeartbeatEvent(@WupReq("tInfo") com.duowan.topplayer.WSOnlineUserInfo tInfo);
    Observable<Object> onWSConnectCreateEvent(@WupReq("tInfo") WSOnlineUserInfo tInfo);
    /**
     * Same "tInfo" key and untyped Observable<Object> reply as the other two WebSocket events.
     */
    Observable<Object> onWSConnectCloseEvent(@WupReq("tInfo") com.duowan.topplayer.WSOnlineUserInfo tInfo);

}
