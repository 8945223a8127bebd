/*
 * Writes test records straight into the stub server's state. neighbour creates a user through
 * server.addUser and fills in its profile. feed and comment take their ids from the state's
 * counters and store the new record, and at marks an existing post with a place. Each helper
 * returns its record so calls can be nested, as at(feed(server, user, "hi"), 3). A post must exist
 * before comment is called, since the comment is appended to that post.
 */
package stubserver;

import java.util.Collections;
import java.util.Date;

/**
 * Test data on the stub server as its endpoints would store it (ids from the server's own
 * counters): neighbours of a community, their posts and comments.
 */
public final class Seed {

    private Seed() {
    }

    /** A verified user of the community with this nickname. */
    public static State.User neighbour(StubServer server, String mobile, String nickName, int courtId) {
        State.User user = server.addUser(mobile, "secret1");
        user.nickName = nickName;
        user.courtId = courtId;
        user.nextStep = "3";
        return user;
    }

    /** A post of the author in their community, the newest; images are paths such as /img/poi.png. */
    public static State.Feed feed(StubServer server, State.User author, String content, String... images) {
        State state = server.state();
        State.Feed feed = new State.Feed();
        // Post-increment: this post takes the current counter and the next post gets one more.
        feed.id = state.nextFeedId++;
        feed.userId = author.id;
        feed.courtId = author.courtId;
        feed.content = content;
        feed.anon = "0";
        feed.showLocation = "0";
        // each later post a second newer
        feed.createTime = new Date(System.currentTimeMillis() - 60_000 + feed.id * 1000L);
        Collections.addAll(feed.imgList, images);
        state.feeds.add(feed);
        return feed;
    }

    /** The post shows the place of the data file with this id. */
    public static State.Feed at(State.Feed feed, int placeId) {
        feed.poiId = placeId;
        feed.showLocation = "1";
        return feed;
    }

    /** A comment of the author on the post, the newest. */
    public static State.Comment comment(StubServer server, State.Feed feed, State.User author, String content) {
        State.Comment comment = new State.Comment();
        comment.id = server.state().nextCommentId++;
        comment.feedId = feed.id;
        comment.userId = author.id;
        comment.content = content;
        // Comments are dated at creation, not by id, so their times follow the order of the calls.
        comment.createTime = new Date();
        // The comment is stored on the post itself; nothing is added to the state's feeds list
        // here.
        feed.comments.add(comment);
        return comment;
    }
}
