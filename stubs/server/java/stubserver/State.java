/*
 * Stand-in for the app's backend (stubs/server): its whole state, in memory. The fixed part (communities, places,
 * regions, adverts, app version, share rules, coin settings) comes from /stub-data.json; users, tokens, captchas,
 * feeds, comments and the rest start empty and live until reset().
 */
package stubserver;

import cn.zz.facade.req.CourtApplyReq;
import cn.zz.facade.resp.AppVersionResp;
import cn.zz.facade.resp.UserAccountDetailResp;
import cn.zz.facade.resp.WithdrawResp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norronex.walker.bean.Address;
import com.norronex.walker.bean.AdvertBean;
import com.norronex.walker.bean.City;
import com.norronex.walker.bean.Country;
import com.norronex.walker.bean.Province;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds everything the server answers from: Gson fills Data from /stub-data.json, and the maps and
 * lists beside it grow as endpoints run, until reset() loads a fresh State. Users, feeds and
 * comments take ids from counters starting at 10001, 1 and 1. New places continue after the
 * highest place id in the file, so ids 1 to 12 give 13 next, and an empty list gives 1. The
 * lookups scan in order and answer null for a null or unknown id. addUser derives the openid, push
 * alias and invite code from the id (10001 gives 170007 in base 36, "3N6F") and books the new-user
 * coins through addCoins, so the balance and the history agree.
 */
public final class State {

    /** The data file's contents. */
    public static final class Data {
        public BigDecimal newUserCoin = BigDecimal.ZERO;
        /** money = coins x exchangeRate */
        public String exchangeRate = "0.01";
        public int shareCoin;
        public int shareDailyLimit;
        /** metres around a point within which nearbyCourt lists communities */
        public double nearbyRadius = 5000;
        public AppVersionResp appVersion;
        public List<AdvertBean> adverts = new ArrayList<>();
        public List<JsonObject> shareRules = new ArrayList<>();
        public List<Court> courts = new ArrayList<>();
        /** places (POIs); feedPublish adds the new places it is given */
        public List<Place> places = new ArrayList<>();
        public List<Province> provinces = new ArrayList<>();
        public List<City> cities = new ArrayList<>();
        public List<Country> districts = new ArrayList<>();
    }

    public static final class Court {
        public int id;
        public String name, address, province, city, district, icon, addressIcon;
        public double longitude, latitude;
        /** metres from the centre within which a sign-in counts */
        public double radius;
        /** sign-ins needed to be verified */
        public long signTotal;
        public List<String> bgImgList = new ArrayList<>();
    }

    public static final class Place {
        public int id;
        public String name, address, province, city, district, tag, icon;
        public double longitude, latitude;
        public List<String> bgImgList = new ArrayList<>();
    }

    public static final class User {
        public int id;
        public String mobile, password, nickName, headImg, gender, birthday, occupation, zzOpenid, inviteCode;
        public String pushAlias, pushPlatform;
        public String wxOpenid, wxNickName, wxHeadImg;
        /** "1" choose a community, "2" sign in on site, "3" verified */
        public String nextStep = "1";
        public Integer courtId;
        public String building, unit, room, houseStatus;
        public long signCount;
        public BigDecimal coin = BigDecimal.ZERO;
        /** newest last; calculateType "1" = coins in, "2" = coins out */
        public List<UserAccountDetailResp> coinHistory = new ArrayList<>();
        /** newest last; status "0" = submitted */
        public List<WithdrawResp> withdraws = new ArrayList<>();
        public String alipayOpenId, alipayAuthCode, alipayUserId;
        public Address address;
        public Set<Integer> blocked = new HashSet<>();
        /** feed ids, in the order they were added */
        public List<Integer> favorites = new ArrayList<>();
        public String shareDay;
        public int sharesThatDay;

        void addCoins(BigDecimal amount, String description, boolean in) {
            coin = in ? coin.add(amount) : coin.subtract(amount);
            UserAccountDetailResp entry = new UserAccountDetailResp();
            entry.setDescription(description);
            entry.setCoin(amount);
            entry.setCalculateType(in ? "1" : "2");
            entry.setCreateTime(new Date());
            coinHistory.add(entry);
        }
    }

    public static final class Feed {
        public int id, userId;
        public Integer courtId, poiId;
        public String content, anon, showLocation, imageWidth, imageHeight;
        public Date createTime;
        public List<String> imgList = new ArrayList<>();
        public Set<Integer> likes = new HashSet<>();
        /** oldest first */
        public List<Comment> comments = new ArrayList<>();
    }

    public static final class Comment {
        public int id, feedId, userId;
        public String content;
        public Date createTime;
        public Set<Integer> likes = new HashSet<>();
    }

    public static final class Complaint {
        public int userId;
        public Integer feedId, commentId;
        public String complaint;
    }

    public static final class CourtApplication {
        public int userId;
        public CourtApplyReq request;
    }

    /** the captcha last sent to one phone */
    public static final class Sms {
        public String code, type;
        public boolean verified;
    }

    public final Data data;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Sms> sms = new HashMap<>();
    /** oldest first */
    public final List<Feed> feeds = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<CourtApplication> courtApplications = new ArrayList<>();
    /** images received (avatars, feed pictures), served under /img/<name> */
    public final Map<String, byte[]> images = new HashMap<>();
    int nextUserId = 10001, nextFeedId = 1, nextCommentId = 1, nextPlaceId;

    private State(Data data) {
        this.data = data;
        for (Place place : data.places) {
            nextPlaceId = Math.max(nextPlaceId, place.id);
        }
        nextPlaceId++;
    }

    static State load(Gson gson) {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            return new State(gson.fromJson(in, Data.class));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stub-data.json", e);
        }
    }

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) return user;
        }
        return null;
    }

    User userByWx(String openid) {
        for (User user : users.values()) {
            if (openid != null && openid.equals(user.wxOpenid)) return user;
        }
        return null;
    }

    User addUser(String mobile, String password) {
        User user = new User();
        user.id = nextUserId++;
        user.mobile = mobile;
        user.password = password;
        user.zzOpenid = "zz" + user.id;
        user.inviteCode = Integer.toString(user.id * 7 + 100000, 36).toUpperCase();
        user.pushAlias = "walker" + user.id;
        if (data.newUserCoin.signum() > 0) {
            user.addCoins(data.newUserCoin, "新用户奖励", true);
        }
        users.put(user.id, user);
        return user;
    }

    public Feed feed(Integer id) {
        for (Feed feed : feeds) {
            if (id != null && feed.id == id) return feed;
        }
        return null;
    }

    Comment comment(Integer id) {
        for (Feed feed : feeds) {
            for (Comment comment : feed.comments) {
                if (id != null && comment.id == id) return comment;
            }
        }
        return null;
    }

    Court court(Integer id) {
        for (Court court : data.courts) {
            if (id != null && court.id == id) return court;
        }
        return null;
    }

    Place place(Integer id) {
        for (Place place : data.places) {
            if (id != null && place.id == id) return place;
        }
        return null;
    }

    /** metres between two points on the earth */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
