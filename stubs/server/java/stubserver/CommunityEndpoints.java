/*
 * Stand-in for the app's backend (stubs/server): communities (courts) and places. Search by name, nearby by
 * distance, applications for a new community, choosing one's community and signing in on site (a sign-in counts
 * only within the community's radius), the community header with its neighbours, and community/place details.
 */
package stubserver;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.StubServer.NOT_FOUND;
import static stubserver.StubServer.REFUSED;
import static stubserver.StubServer.blank;
import static stubserver.StubServer.coordinate;
import static stubserver.StubServer.fail;

import cn.zz.facade.req.ChooseCourtReq;
import cn.zz.facade.req.CourtApplyReq;
import cn.zz.facade.req.CourtReq;
import cn.zz.facade.req.NearbyCourtReq;
import cn.zz.facade.req.PoiDetailReq;
import cn.zz.facade.req.SearchCourtReq;
import cn.zz.facade.req.SignCourtReq;
import cn.zz.facade.resp.CourtDetailResp;
import cn.zz.facade.resp.CourtResp;
import cn.zz.facade.resp.CourtUserResp;
import cn.zz.facade.resp.PoiDetailResp;
import cn.zz.facade.resp.SearchCourtResp;
import cn.zz.facade.resp.SignCourtResp;
import cn.zz.facade.resp.ValidateCourtResp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CommunityEndpoints {

    private CommunityEndpoints() {
    }

    static void register(StubServer s) {
        s.post("/api/userInfo/searchCourt", SearchCourtReq.class, false, (req, user) -> {
            List<SearchCourtResp> found = new ArrayList<>();
            for (State.Court court : s.state.data.courts) {
                if (!blank(req.getCourtName()) && court.name.contains(req.getCourtName().trim())) {
                    found.add(searchResp(court));
                }
            }
            return found;
        });
        s.post("/api/userInfo/nearbyCourt", NearbyCourtReq.class, false, (req, user) -> {
            double lat = coordinate(req.getLatitude(), "位置"), lng = coordinate(req.getLongitude(), "位置");
            List<State.Court> near = new ArrayList<>();
            for (State.Court court : s.state.data.courts) {
                if (State.distance(lat, lng, court.latitude, court.longitude) <= s.state.data.nearbyRadius) {
                    near.add(court);
                }
            }
            near.sort(Comparator.comparingDouble(c -> State.distance(lat, lng, c.latitude, c.longitude)));
            List<SearchCourtResp> answer = new ArrayList<>();
            for (State.Court court : near) {
                answer.add(searchResp(court));
            }
            return answer;
        });
        s.post("/api/userInfo/courtApply", CourtApplyReq.class, true, (req, user) -> {
            if (blank(req.getCourtName()) || blank(req.getCourtAddress())) {
                throw fail(BAD_REQUEST, "请填写小区名称和地址");
            }
            State.CourtApplication application = new State.CourtApplication();
            application.userId = user.id;
            application.request = req;
            s.state.courtApplications.add(application);
            return null;
        });
        s.post("/api/userInfo/chooseCourt", ChooseCourtReq.class, true, (req, user) -> {
            if (s.state.court(req.getCourtId()) == null) {
                throw fail(NOT_FOUND, "小区不存在");
            }
            user.courtId = req.getCourtId();
            user.building = req.getBuilding();
            user.unit = req.getUnit();
            user.room = req.getRoom();
            user.houseStatus = req.getHouseStatus();
            user.signCount = 0;
            user.nextStep = "2";
            return null;
        });
        s.post("/api/userInfo/validateCourt", null, true, (req, user) -> {
            State.Court court = courtOf(s.state, user);
            ValidateCourtResp resp = new ValidateCourtResp();
            resp.setCourtName(court.name);
            resp.setApplyAddress(join(user.building) + join(user.unit) + join(user.room));
            resp.setSignCount(user.signCount);
            resp.setCourtSignTotalCount(court.signTotal);
            return resp;
        });
        s.post("/api/userInfo/signCourt", SignCourtReq.class, true, (req, user) -> {
            State.Court court = courtOf(s.state, user);
            double lat = coordinate(req.getLatitude(), "位置"), lng = coordinate(req.getLongitude(), "位置");
            if (State.distance(lat, lng, court.latitude, court.longitude) > court.radius) {
                throw fail(REFUSED, "您不在" + court.name + "范围内，签到失败");
            }
            if (user.signCount < court.signTotal) {
                user.signCount++;
            }
            if (user.signCount >= court.signTotal) {
                user.nextStep = "3";
            }
            SignCourtResp resp = new SignCourtResp();
            resp.setSignCount(user.signCount);
            return resp;
        });
        s.post("/api/userFeed/court", CourtReq.class, true, (req, user) -> {
            State.Court court = courtOf(s.state, user);
            List<CourtUserResp> neighbours = new ArrayList<>();
            for (State.User neighbour : neighbours(s.state, court)) {
                if (user.blocked.contains(neighbour.id)) {
                    continue;
                }
                CourtUserResp row = new CourtUserResp();
                row.setUserId(neighbour.id);
                row.setNickName(neighbour.nickName);
                row.setHeadImg(neighbour.headImg);
                int published = 0, likes = 0;
                for (State.Feed feed : s.state.feeds) {
                    if (feed.userId == neighbour.id) {
                        published++;
                        likes += feed.likes.size();
                    }
                }
                row.setPublishCount(published);
                row.setThumbUp(likes);
                neighbours.add(row);
            }
            CourtResp resp = new CourtResp();
            resp.setIcon(court.icon);
            resp.setCourtName(court.name);
            resp.setCourtNeighbor(neighbours(s.state, court).size());
            resp.setPage(StubServer.page(neighbours, req.getPageNum(), req.getPageSize()));
            return resp;
        });
        s.post("/api/userFeed/courtDetail", null, true, (req, user) -> {
            State.Court court = courtOf(s.state, user);
            CourtDetailResp resp = new CourtDetailResp();
            resp.setCourtName(court.name);
            resp.setCourtAddress(court.address);
            resp.setCourtAddressIcon(court.addressIcon);
            resp.setIcon(court.icon);
            resp.setLongitude(String.valueOf(court.longitude));
            resp.setLatitude(String.valueOf(court.latitude));
            resp.setCourtNeighbor(neighbours(s.state, court).size());
            resp.setBgImgList(new ArrayList<>(court.bgImgList));
            return resp;
        });
        s.post("/api/userFeed/poiDetail", PoiDetailReq.class, true, (req, user) -> {
            State.Place place = s.state.place(req.getPoiId());
            if (place == null) {
                throw fail(NOT_FOUND, "地点不存在");
            }
            int likes = 0;
            for (State.Feed feed : s.state.feeds) {
                if (req.getPoiId().equals(feed.poiId)) {
                    likes += feed.likes.size();
                }
            }
            PoiDetailResp resp = new PoiDetailResp();
            resp.setPoiTagIcon(place.icon);
            resp.setCustomName(place.name);
            resp.setAddress(place.address);
            resp.setShortAddress(place.name);
            resp.setLongitude(String.valueOf(place.longitude));
            resp.setLatitude(String.valueOf(place.latitude));
            resp.setThumbUp(likes);
            resp.setArrived(visitors(s.state, place.id).size());
            resp.setBgImgList(new ArrayList<>(place.bgImgList));
            return resp;
        });
    }

    static State.Court courtOf(State state, State.User user) {
        State.Court court = state.court(user.courtId);
        if (court == null) {
            throw fail(NOT_FOUND, "请先选择小区");
        }
        return court;
    }

    static List<State.User> neighbours(State state, State.Court court) {
        List<State.User> list = new ArrayList<>();
        for (State.User user : state.users.values()) {
            if (user.courtId != null && user.courtId == court.id) {
                list.add(user);
            }
        }
        return list;
    }

    /** the users who posted from a place */
    static Set<Integer> visitors(State state, int placeId) {
        Set<Integer> users = new HashSet<>();
        for (State.Feed feed : state.feeds) {
            if (feed.poiId != null && feed.poiId == placeId) {
                users.add(feed.userId);
            }
        }
        return users;
    }

    private static SearchCourtResp searchResp(State.Court court) {
        SearchCourtResp resp = new SearchCourtResp();
        resp.setId(court.id);
        resp.setName(court.name);
        resp.setAddress(court.address);
        return resp;
    }

    private static String join(String part) {
        return part == null ? "" : part;
    }
}
