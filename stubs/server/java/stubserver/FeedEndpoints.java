/*
 * Stand-in for the app's backend (stubs/server): the feed. Posts of one's community, newest first, with the
 * caller's like/favourite state; publishing (text, anonymous flag, place, up to 9 images kept and served back);
 * comments, likes, favourites, complaints, blocking (a blocked user's posts leave the blocker's lists) and the
 * profiles of other users.
 */
package stubserver;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.StubServer.NOT_FOUND;
import static stubserver.StubServer.REFUSED;
import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;

import cn.zz.facade.req.AddBlockReq;
import cn.zz.facade.req.AddCommentComplaintReq;
import cn.zz.facade.req.AddCommentReq;
import cn.zz.facade.req.AddFavoriteReq;
import cn.zz.facade.req.AddFeedComplaintReq;
import cn.zz.facade.req.CommentThumbUpReq;
import cn.zz.facade.req.CourtNeighborReq;
import cn.zz.facade.req.DynamicsReq;
import cn.zz.facade.req.FavoriteListReq;
import cn.zz.facade.req.FeedDetailReq;
import cn.zz.facade.req.FeedImgReq;
import cn.zz.facade.req.FeedPublishReq;
import cn.zz.facade.req.FeedThumbUpReq;
import cn.zz.facade.req.OtherDynamicsReq;
import cn.zz.facade.req.OtherInfoReq;
import cn.zz.facade.resp.CommentResp;
import cn.zz.facade.resp.DynamicsResp;
import cn.zz.facade.resp.FeedDetailResp;
import cn.zz.facade.resp.OtherInfoResp;
import cn.zz.facade.resp.UserFeedDynamicsResp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class FeedEndpoints {

    static final String ANONYMOUS_NAME = "匿名用户";

    private FeedEndpoints() {
    }

    static void register(StubServer s) {
        s.post("/api/userFeed/dynamics", DynamicsReq.class, true, (req, user) -> {
            DynamicsResp resp = new DynamicsResp();
            State.Court court = s.state.court(user.courtId);
            resp.setCourtName(court == null ? null : court.name);
            resp.setPage(StubServer.page(feeds(s.state, user, feed -> court != null && Integer.valueOf(court.id).equals(feed.courtId)),
                    req.getPageNum(), req.getPageSize()));
            return resp;
        });
        s.post("/api/userFeed/otherDynamics", OtherDynamicsReq.class, true, (req, user) -> {
            int author = req.getOtherUserId() == null ? user.id : req.getOtherUserId();
            // someone else's list leaves out their anonymous posts
            return StubServer.page(feeds(s.state, user, feed -> feed.userId == author
                    && (author == user.id || !"1".equals(feed.anon))), req.getPageNum(), req.getPageSize());
        });
        s.post("/api/userFeed/favoriteList", FavoriteListReq.class, true, (req, user) -> {
            List<UserFeedDynamicsResp> list = new ArrayList<>();
            for (int i = user.favorites.size() - 1; i >= 0; i--) {
                State.Feed feed = s.state.feed(user.favorites.get(i));
                if (feed != null && !user.blocked.contains(feed.userId)) {
                    list.add(view(s.state, feed, user));
                }
            }
            return StubServer.page(list, req.getPageNum(), req.getPageSize());
        });
        s.post("/api/userFeed/feedPublish", FeedPublishReq.class, true, (req, user) -> {
            State.Court court = CommunityEndpoints.courtOf(s.state, user);
            List<FeedImgReq> images = req.getFeedImgReqList() == null ? new ArrayList<>() : req.getFeedImgReqList();
            if (blank(req.getContent()) && images.isEmpty()) {
                throw fail(BAD_REQUEST, "请输入内容或选择图片");
            }
            if (images.size() > 9) {
                throw fail(BAD_REQUEST, "最多只能发布9张图片");
            }
            State.Feed feed = new State.Feed();
            feed.id = s.state.nextFeedId++;
            for (int i = 0; i < images.size(); i++) {
                feed.imgList.add(s.saveImage("feed" + feed.id + "_" + (i + 1), images.get(i).getImgBase64(), images.get(i).getFileExt()));
            }
            feed.userId = user.id;
            feed.courtId = court.id;
            feed.content = req.getContent();
            feed.anon = "1".equals(req.getAnon()) ? "1" : "0";
            feed.imageWidth = req.getImageWidth();
            feed.imageHeight = req.getImageHeight();
            feed.createTime = new Date();
            if ("1".equals(req.getShowLocation()) && !blank(req.getShortAddress())) {
                feed.poiId = place(s.state, req).id;
                feed.showLocation = "1";
            } else {
                feed.showLocation = "0";
            }
            s.state.feeds.add(feed);
            return null;
        });
        s.post("/api/userFeed/commentList", FeedDetailReq.class, true, (req, user) -> {
            State.Feed feed = feed(s.state, req.getFeedId());
            List<CommentResp> comments = new ArrayList<>();
            for (int i = feed.comments.size() - 1; i >= 0; i--) {
                comments.add(view(s.state, feed.comments.get(i), user));
            }
            FeedDetailResp resp = new FeedDetailResp();
            State.Place place = "1".equals(feed.showLocation) ? s.state.place(feed.poiId) : null;
            State.Court court = s.state.court(feed.courtId);
            if (place != null) {
                resp.setIcon(place.icon);
                resp.setShowName(place.name);
                resp.setShowPeople(CommunityEndpoints.visitors(s.state, place.id).size() + "人到过");
            } else if (court != null) {
                resp.setIcon(court.icon);
                resp.setShowName(court.name);
                resp.setShowPeople(CommunityEndpoints.neighbours(s.state, court).size() + "位邻居");
            }
            resp.setPage(StubServer.page(comments, req.getPageNum(), req.getPageSize()));
            return resp;
        });
        s.post("/api/userFeed/addComment", AddCommentReq.class, true, (req, user) -> {
            State.Feed feed = feed(s.state, req.getFeedId());
            if (blank(req.getContent())) {
                throw fail(BAD_REQUEST, "请输入评论内容");
            }
            State.Comment comment = new State.Comment();
            comment.id = s.state.nextCommentId++;
            comment.feedId = feed.id;
            comment.userId = user.id;
            comment.content = req.getContent();
            comment.createTime = new Date();
            feed.comments.add(comment);
            return view(s.state, comment, user);
        });
        s.post("/api/userFeed/feedThumbUp", FeedThumbUpReq.class, true, (req, user) -> {
            if (!feed(s.state, req.getFeedId()).likes.add(user.id)) {
                throw fail(REFUSED, "已经赞过了");
            }
            return null;
        });
        s.post("/api/userFeed/cancelFeedThumbUp", FeedThumbUpReq.class, true, (req, user) -> {
            if (!feed(s.state, req.getFeedId()).likes.remove(user.id)) {
                throw fail(REFUSED, "还没有赞过");
            }
            return null;
        });
        s.post("/api/userFeed/commentThumbUp", CommentThumbUpReq.class, true, (req, user) -> {
            if (!comment(s.state, req.getCommentId()).likes.add(user.id)) {
                throw fail(REFUSED, "已经赞过了");
            }
            return null;
        });
        s.post("/api/userFeed/cancelCommentThumbUp", CommentThumbUpReq.class, true, (req, user) -> {
            if (!comment(s.state, req.getCommentId()).likes.remove(user.id)) {
                throw fail(REFUSED, "还没有赞过");
            }
            return null;
        });
        s.post("/api/userFeed/addFavorite", AddFavoriteReq.class, true, (req, user) -> {
            State.Feed feed = feed(s.state, req.getFeedId());
            if (user.favorites.contains(feed.id)) {
                throw fail(REFUSED, "已经收藏!");
            }
            user.favorites.add(feed.id);
            return null;
        });
        s.post("/api/userFeed/addFeedComplaint", AddFeedComplaintReq.class, true, (req, user) -> {
            State.Feed feed = feed(s.state, req.getFeedId());
            complain(s.state, user, feed.id, null, req.getComplaint());
            return null;
        });
        s.post("/api/userFeed/addCommentComplaint", AddCommentComplaintReq.class, true, (req, user) -> {
            State.Comment comment = comment(s.state, req.getCommentId());
            complain(s.state, user, null, comment.id, req.getComplaint());
            return null;
        });
        s.post("/api/userFeed/addBlock", AddBlockReq.class, true, (req, user) -> {
            State.User blocked = s.state.users.get(req.getBlockUserId());
            if (blocked == null) {
                throw fail(NOT_FOUND, "用户不存在");
            }
            if (blocked == user) {
                throw fail(REFUSED, "不能把自己加入黑名单");
            }
            user.blocked.add(blocked.id);
            return null;
        });
        s.post("/api/userInfo/otherInfo", OtherInfoReq.class, true, (req, user) -> {
            State.Feed feed = feed(s.state, req.getFeedId());
            return info(s.state, s.state.users.get(feed.userId), user, "1".equals(feed.anon));
        });
        s.post("/api/userFeed/courtNeighborInfo", CourtNeighborReq.class, true, (req, user) -> {
            State.User neighbour = s.state.users.get(req.getNeighborUserId());
            if (neighbour == null) {
                throw fail(NOT_FOUND, "用户不存在");
            }
            return info(s.state, neighbour, user, false);
        });
    }

    /** The posts that pass the filter and whose authors the caller has not blocked, newest first. */
    private static List<UserFeedDynamicsResp> feeds(State state, State.User caller, Predicate<State.Feed> filter) {
        List<UserFeedDynamicsResp> list = new ArrayList<>();
        for (int i = state.feeds.size() - 1; i >= 0; i--) {
            State.Feed feed = state.feeds.get(i);
            if (filter.test(feed) && !caller.blocked.contains(feed.userId)) {
                list.add(view(state, feed, caller));
            }
        }
        return list;
    }

    static UserFeedDynamicsResp view(State state, State.Feed feed, State.User caller) {
        State.User author = state.users.get(feed.userId);
        boolean anon = "1".equals(feed.anon);
        UserFeedDynamicsResp resp = new UserFeedDynamicsResp();
        resp.setId(feed.id);
        resp.setUserId(feed.userId);
        resp.setPoiId(feed.poiId);
        resp.setContent(feed.content);
        resp.setThumbUp(feed.likes.size());
        resp.setComments(feed.comments.size());
        resp.setNickName(anon ? ANONYMOUS_NAME : author.nickName);
        resp.setHeadImg(anon ? null : author.headImg);
        resp.setAnon(feed.anon);
        resp.setShowLocation(feed.showLocation);
        resp.setImageWidth(feed.imageWidth);
        resp.setImageHeight(feed.imageHeight);
        resp.setCreateTime(feed.createTime);
        resp.setImgList(new ArrayList<>(feed.imgList));
        resp.setSelfThumbUp(feed.likes.contains(caller.id) ? 1 : 0);
        resp.setSelfFavorite(caller.favorites.contains(feed.id) ? 1 : 0);
        State.Place place = "1".equals(feed.showLocation) ? state.place(feed.poiId) : null;
        if (place != null) {
            resp.setIcon(place.icon);
            resp.setAddress(place.name);
        }
        List<CommentResp> latest = new ArrayList<>();
        for (int i = feed.comments.size() - 1; i >= 0 && latest.size() < 3; i--) {
            latest.add(view(state, feed.comments.get(i), caller));
        }
        resp.setCommentRespList(latest);
        return resp;
    }

    private static CommentResp view(State state, State.Comment comment, State.User caller) {
        State.User author = state.users.get(comment.userId);
        CommentResp resp = new CommentResp();
        resp.setId(comment.id);
        resp.setUserId(comment.userId);
        resp.setContent(comment.content);
        resp.setThumbUp(comment.likes.size());
        resp.setCreateTime(comment.createTime);
        resp.setNickName(author.nickName);
        resp.setHeadImg(author.headImg);
        resp.setSelfThumbUp(comment.likes.contains(caller.id) ? 1 : 0);
        return resp;
    }

    private static OtherInfoResp info(State state, State.User user, State.User caller, boolean anon) {
        State.Court court = state.court(user.courtId);
        boolean hidden = anon && user != caller;
        OtherInfoResp resp = new OtherInfoResp();
        resp.setUserId(user.id);
        resp.setNickName(hidden ? ANONYMOUS_NAME : user.nickName);
        resp.setHeadImg(hidden ? null : user.headImg);
        resp.setZzOpenid(hidden ? null : user.zzOpenid);
        resp.setCourtName(court == null ? null : court.name);
        resp.setBlocked(caller.blocked.contains(user.id) ? 1 : 0);
        return resp;
    }

    /** The place a post names: a known one of that name within 200 m, else a new one. */
    private static State.Place place(State state, FeedPublishReq req) {
        double lat = StubServer.coordinate(req.getLatitude(), "位置"), lng = StubServer.coordinate(req.getLongitude(), "位置");
        for (State.Place place : state.data.places) {
            if (place.name.equals(req.getShortAddress()) && State.distance(lat, lng, place.latitude, place.longitude) < 200) {
                return place;
            }
        }
        State.Place place = new State.Place();
        place.id = state.nextPlaceId++;
        place.name = req.getShortAddress();
        place.address = req.getAddress();
        place.province = req.getProvince();
        place.city = req.getCity();
        place.district = req.getDistrict();
        place.tag = req.getTag();
        place.latitude = lat;
        place.longitude = lng;
        place.icon = "/img/poi.png";
        state.data.places.add(place);
        return place;
    }

    private static void complain(State state, State.User user, Integer feedId, Integer commentId, String complaint) {
        if (blank(complaint)) {
            throw fail(BAD_REQUEST, "请选择投诉原因");
        }
        State.Complaint entry = new State.Complaint();
        entry.userId = user.id;
        entry.feedId = feedId;
        entry.commentId = commentId;
        entry.complaint = complaint;
        state.complaints.add(entry);
    }

    private static State.Feed feed(State state, Integer id) {
        State.Feed feed = state.feed(id);
        if (feed == null) {
            throw fail(NOT_FOUND, "动态不存在");
        }
        return feed;
    }

    private static State.Comment comment(State state, Integer id) {
        State.Comment comment = state.comment(id);
        if (comment == null) {
            throw fail(NOT_FOUND, "评论不存在");
        }
        return comment;
    }
}
