/*
 * Keeps a whole social backend in memory and answers its JSON endpoints: the constructor registers
 * each route with on(), which turns '#' into a digit group and '*' into one path segment, and
 * dispatch() tries the routes in registration order. The first route whose path and method both
 * match wins. Its captured segments go into Req.params, and for routes that need a login the
 * bearer token is looked up in the tokens map to set Req.me before the handler runs. An ApiError
 * from any handler becomes an error envelope with its code. A path that matches only under another
 * method gives 405, and an unknown path gives null. Users, posts, comments, messages, follows,
 * blocks, bookmarks and promotion orders live in maps and lists, with ids taken from counters.
 * Tests call the synchronized methods at the end directly to create users, read sent codes or mark
 * promotion orders paid, because no endpoint marks an order paid.
 */
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The endpoints of the replacement server (see BackendServer) and the state they work on, all in
 * memory. Every answer is the envelope {error, message, code, data}.
 */
final class Api {

    static final int PAGE = 10;
    private static final Pattern DIGITS = Pattern.compile("\\d+");
    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    record Upload(String filename, String type, byte[] data) {
    }

    /** One request: path parameters, query, form or multipart text parts, file parts, caller. */
    static final class Req {
        String method;
        String token;
        User me;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        int id(int i) {
            return Integer.parseInt(params.get(i));
        }

        String f(String key) {
            return form.get(key);
        }

        int num(String key, int def) {
            String v = form.containsKey(key) ? form.get(key) : query.get(key);
            try {
                return v == null ? def : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String key, double def) {
            String v = form.get(key);
            try {
                return v == null ? def : Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class User {
        int id, petType, sterilized, countyId, isPrivate, isBusiness, emailConfirmed, mobileConfirmed;
        String username = "", name = "", email = "", mobile = "", phone = "", address = "", website = "", bio = "",
                gender = "", birthDate = "", breeds = "", accountType = "", profilePhoto = "";
        String passwordHash;
        boolean activated;
        double lat, lng;
        long promotedUntil;
    }

    static final class Post {
        int id, userId, countyId, commentEnable = 1, promotedPlan, promotedPetType;
        String caption = "", contents = "", thumbnail = "", type = "image", width = "0", height = "0", tags = "[]";
        double lat, lng;
        List<Integer> peoples = new ArrayList<>();
        final Map<Integer, Long> likes = new LinkedHashMap<>();
        long createdAt, updatedAt, promotedUntil;
    }

    static final class Comment {
        int id, postId, userId, replyTo;
        String text;
        long createdAt;
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Msg {
        int id, from, to, postId;
        String text;
        boolean seen;
        long date;
    }

    static final class Order {
        int id, targetId, planId, petType;
        boolean forPost, paid;
    }

    private interface Handler {
        Map<String, Object> run(Req r) throws Exception;
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {
    }

    private final Path media;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Codes keyed by the lower-cased mobile or email they were sent to. */
    private final Map<String, String> signupCodes = new HashMap<>(), resetCodes = new HashMap<>(), outbox = new HashMap<>();
    /** follower -> (followed -> since) and target -> (requester -> since). */
    private final Map<Integer, Map<Integer, Long>> follows = new HashMap<>(), requests = new HashMap<>();
    private final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    /** user -> bookmarked post ids, oldest first. */
    private final Map<Integer, LinkedHashSet<Integer>> bookmarks = new HashMap<>();
    private final List<Object[]> reports = new ArrayList<>();
    private int userSeq, postSeq, commentSeq, msgSeq, orderSeq;
    /** Set by a test: api/animals lists no animal categories. */
    private boolean noAnimals;

    Api(Path media, String baseUrl) {
        this.media = media;
        this.baseUrl = baseUrl;
        on("POST", "api/register", false, r -> signUp(r));
        on("POST", "api/rac", false, r -> resendCode(r));
        on("POST", "api/macv", false, r -> verify(r, "mobile"));
        on("POST", "api/eacv", false, r -> verify(r, "email"));
        on("POST", "api/login", false, r -> login(r));
        on("POST", "api/grpt", false, r -> requestReset(r));
        on("POST", "api/rpwt", false, r -> resetPassword(r));
        on("GET", "api/animals", false, r -> ok("", obj("current_page", r.num("page", 1), "data", noAnimals ? List.of() : petTypes())));
        on("GET", "api/animals/breeds", false, r -> breeds(r));
        on("GET", "api/rules", false, r -> ok("", obj("id", 1, "rules", Seed.RULES)));
        on("POST", "api/location/cities/search", false, r -> cities(r));
        on("POST", "api/logout", true, r -> {
            tokens.remove(r.token);
            return ok("You are logged out.", null);
        });
        on("GET", "api/user", true, r -> ok("", me(r.me)));
        on("POST", "api/user", true, r -> updateUser(r));
        on("POST", "api/user/bussiness_account", true, r -> businessAccount(r));
        on("GET", "api/user/general_account", true, r -> {
            r.me.isBusiness = 0;
            return ok("Your account is a general account now.", me(r.me));
        });
        on("GET", "api/user/user_activity", true, r -> activity(r.me));
        on("GET", "api/user/profile/#", true, r -> profile(r.me, user(r.id(0))));
        on("GET", "api/user/followings/#", true, r -> ok("", summaries(
                new ArrayList<>(following(listable(r.me, r.id(0))).keySet()), r.me)));
        on("GET", "api/user/followers/#", true, r -> ok("", summaries(followersOf(listable(r.me, r.id(0))), r.me)));
        on("GET", "api/user/suggestions", true, r -> suggestions(r.me));
        on("GET", "api/user/follow/#", true, r -> follow(r.me, user(r.id(0))));
        on("GET", "api/user/un-follow/#", true, r -> {
            User t = user(r.id(0));
            following(r.me).remove(t.id);
            requestsTo(t).remove(r.me.id);
            return ok("You no longer follow " + t.username + ".", stats(r.me, t));
        });
        on("GET", "api/user/pendings", true, r -> ok("", summaries(new ArrayList<>(requestsTo(r.me).keySet()), r.me)));
        on("GET", "api/user/accept/#", true, r -> answerRequest(r.me, r.id(0), true));
        on("GET", "api/user/reject/#", true, r -> answerRequest(r.me, r.id(0), false));
        on("POST", "api/user/block", true, r -> block(r.me, r.num("user_id", 0), true));
        on("POST", "api/user/unblock", true, r -> block(r.me, r.num("user_id", 0), false));
        on("GET", "api/user/blocked", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int id : blocks(r.me.id)) if (users.containsKey(id)) list.add(basic(users.get(id)));
            return ok("", list);
        });
        on("GET", "api/user/search/*", true, r -> searchUsers(r.me, r.params.get(0)));
        on("POST", "api/user/search_by_location", true, r -> usersAround(r));
        on("POST", "api/user/search_by_group_breed", true, r -> usersByBreed(r));

        on("POST", "api/user/posts", true, r -> createPost(r));
        on("POST", "api/user/posts/update/#", true, r -> {
            Post p = ownPost(r.me, r.id(0));
            applyPostFields(p, r);
            p.updatedAt = now();
            return ok("Your post was updated.", postJson(p, r.me));
        });
        on("GET", "api/user/posts/following", true, r -> ok("", page(feed(r.me), r.num("page", 1), r.me)));
        on("GET", "api/user/posts/bookmarks", true, r -> ok("", page(bookmarked(r.me), r.num("page", 1), r.me)));
        on("GET", "api/user/posts/report_types", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Seed.ReportType t : Seed.REPORT_TYPES) list.add(obj("id", t.id(), "title", t.title()));
            return ok("", list);
        });
        on("POST", "api/user/posts/report", true, r -> report(r));
        on("POST", "api/user/posts/search", true, r -> searchPosts(r));
        on("GET", "api/user/posts/limit/#", true, r -> userPosts(r, false));
        on("GET", "api/user/posts/tagged/#", true, r -> userPosts(r, true));
        on("GET", "api/user/posts/like/#", true, r -> {
            visiblePost(r.me, r.id(0)).likes.putIfAbsent(r.me.id, now());
            return ok("Liked.", null);
        });
        on("GET", "api/user/posts/un-like/#", true, r -> {
            visiblePost(r.me, r.id(0)).likes.remove(r.me.id);
            return ok("Unliked.", null);
        });
        on("GET", "api/user/posts/bookmark/#", true, r -> {
            int id = visiblePost(r.me, r.id(0)).id;
            bookmarksOf(r.me).remove(id);
            bookmarksOf(r.me).add(id);
            return ok("Saved.", null);
        });
        on("GET", "api/user/posts/un-bookmark/#", true, r -> {
            bookmarksOf(r.me).remove(r.id(0));
            return ok("Removed from saved.", null);
        });
        on("GET", "api/user/posts/likes/#", true, r -> {
            List<Integer> likers = new ArrayList<>(visiblePost(r.me, r.id(0)).likes.keySet());
            java.util.Collections.reverse(likers);
            return ok("", summaries(likers, r.me));
        });
        on("GET", "api/user/posts/#", true, r -> ok("", postJson(visiblePost(r.me, r.id(0)), r.me)));
        on("DELETE", "api/user/posts/#", true, r -> deletePost(ownPost(r.me, r.id(0))));
        on("GET", "api/user/posts/#/comments", true, r -> {
            Post p = visiblePost(r.me, r.id(0));
            List<Object> list = new ArrayList<>();
            for (Comment c : comments.values()) if (c.postId == p.id && !blocked(r.me.id, c.userId)) list.add(commentJson(c, p, r.me));
            return ok("", list);
        });
        on("POST", "api/user/posts/#/comments", true, r -> addComment(r));
        on("GET", "api/user/posts/#/comments/like/#", true, r -> {
            comment(r.me, r.id(0), r.id(1)).likes.add(r.me.id);
            return ok("Liked.", null);
        });
        on("GET", "api/user/posts/#/comments/un-like/#", true, r -> {
            comment(r.me, r.id(0), r.id(1)).likes.remove(r.me.id);
            return ok("Unliked.", null);
        });
        on("DELETE", "api/user/posts/#/comments/#", true, r -> {
            Comment c = comment(r.me, r.id(0), r.id(1));
            if (c.userId != r.me.id && posts.get(c.postId).userId != r.me.id)
                throw new ApiError(403, "You can't delete this comment.");
            comments.remove(c.id);
            return ok("Comment deleted.", null);
        });

        on("POST", "api/user/conversations/send/#", true, r -> sendMessage(r));
        on("GET", "api/user/conversations", true, r -> conversations(r.me, r.num("page", 1)));
        on("GET", "api/user/conversations/#", true, r -> conversation(r.me, user(r.id(0)), r.num("page", 1)));

        on("GET", "api/user/wall/promotion-types/post", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Seed.Plan p : Seed.PLANS) if (p.forPost()) list.add(planJson(p));
            return ok("", list);
        });
        on("GET", "api/user/wall/#", true, r -> wall(r.me, r.id(0)));
        on("POST", "api/user/wall/promote/post", true, r -> promotePost(r));
        on("POST", "api/user/wall/promote/profile", true, r -> promoteProfile(r));
    }

    // ---- plumbing ----

    /** '#' in a path stands for a number, '*' for any one segment. */
    private void on(String method, String path, boolean auth, Handler h) {
        String rx = Pattern.quote(path).replace("#", "\\E(\\d+)\\Q").replace("*", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(rx), auth, h));
    }

    /** Answers the request for a path relative to /public/, or null when no route has the path. */
    synchronized Map<String, Object> dispatch(Req r, String path) throws Exception {
        boolean known = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!m.matches()) continue;
            known = true;
            if (!route.method().equals(r.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.params.add(BackendServer.decode(m.group(i), false));
            try {
                if (route.auth()) {
                    Integer uid = r.token == null ? null : tokens.get(r.token);
                    if (uid == null || !users.containsKey(uid)) throw new ApiError(401, "Unauthenticated.");
                    r.me = users.get(uid);
                }
                return route.handler().run(r);
            } catch (ApiError e) {
                return envelope(true, e.getMessage(), e.code, null);
            }
        }
        return known ? envelope(true, "Method not allowed.", 405, null) : null;
    }

    static Map<String, Object> envelope(boolean error, String message, int code, Object data) {
        return obj("error", error, "message", message, "code", code, "data", data);
    }

    private static Map<String, Object> ok(String message, Object data) {
        return envelope(false, message, 200, data);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String required(Req r, String key) {
        String v = r.f(key);
        if (v == null || v.trim().isEmpty())
            throw new ApiError(422, "The " + key.replace('_', ' ') + " field is required.");
        return v.trim();
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static List<Integer> ints(String s) {
        List<Integer> out = new ArrayList<>();
        if (s == null) return out;
        Matcher m = DIGITS.matcher(s);
        while (m.find()) out.add(Integer.parseInt(m.group()));
        return out;
    }

    private String hash(User u, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((u.id + ":" + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String store(Upload up, String dir) throws IOException {
        String ext = "";
        String fn = up.filename() == null ? "" : up.filename();
        int dot = fn.lastIndexOf('.');
        if (dot >= 0 && fn.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) ext = fn.substring(dot).toLowerCase(Locale.ROOT);
        else if (up.type() != null && up.type().contains("/")) ext = "." + up.type().replaceAll(".*/|[;+].*", "").replace("jpeg", "jpg");
        String rel = dir + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        Path f = media.resolve(rel);
        Files.createDirectories(f.getParent());
        Files.write(f, up.data());
        return rel;
    }

    // ---- lookups ----

    private User user(int id) {
        User u = users.get(id);
        if (u == null || !u.activated) throw new ApiError(404, "User not found.");
        return u;
    }

    private User byField(String field, String value) {
        if (value == null || value.isBlank()) return null;
        for (User u : users.values()) {
            String v = field.equals("email") ? u.email : field.equals("mobile") ? u.mobile : u.username;
            if (value.trim().equalsIgnoreCase(v)) return u;
        }
        return null;
    }

    private Map<Integer, Long> following(User u) {
        return follows.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private Map<Integer, Long> requestsTo(User u) {
        return requests.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private Set<Integer> blocks(int id) {
        return blocks.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private LinkedHashSet<Integer> bookmarksOf(User u) {
        return bookmarks.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    private List<Integer> followersOf(User u) {
        List<Integer> out = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Long>> e : follows.entrySet())
            if (e.getValue().containsKey(u.id) && users.containsKey(e.getKey())) out.add(e.getKey());
        return out;
    }

    private boolean blocked(int a, int b) {
        return blocks(a).contains(b) || blocks(b).contains(a);
    }

    /** The post's owner's posts are open to me. */
    private boolean canSee(User me, Post p) {
        return canSee(me, users.get(p.userId));
    }

    /** The owner's posts and lists are open to me. */
    private boolean canSee(User me, User owner) {
        return me.id == owner.id || (!blocked(me.id, owner.id) && (owner.isPrivate == 0 || following(me).containsKey(owner.id)));
    }

    private User listable(User me, int id) {
        User u = user(id);
        if (!canSee(me, u)) throw new ApiError(403, "This account is private.");
        return u;
    }

    private int followStatus(User me, User u) {
        return following(me).containsKey(u.id) ? 2 : requestsTo(u).containsKey(me.id) ? 1 : 0;
    }

    private int postCount(User u) {
        int n = 0;
        for (Post p : posts.values()) if (p.userId == u.id) n++;
        return n;
    }

    private int commentCount(Post p) {
        int n = 0;
        for (Comment c : comments.values()) if (c.postId == p.id) n++;
        return n;
    }

    private Post visiblePost(User me, int id) {
        Post p = posts.get(id);
        if (p == null) throw new ApiError(404, "Post not found.");
        if (!canSee(me, p)) throw new ApiError(403, "This account is private.");
        return p;
    }

    private Post ownPost(User me, int id) {
        Post p = posts.get(id);
        if (p == null) throw new ApiError(404, "Post not found.");
        if (p.userId != me.id) throw new ApiError(403, "This is not your post.");
        return p;
    }

    private Comment comment(User me, int postId, int commentId) {
        Post p = visiblePost(me, postId);
        Comment c = comments.get(commentId);
        if (c == null || c.postId != p.id) throw new ApiError(404, "Comment not found.");
        return c;
    }

    private static boolean promoted(long until) {
        return until > now();
    }

    // ---- JSON shapes ----

    private static Map<String, Object> basic(User u) {
        return obj("id", u.id, "username", u.username, "name", u.name, "profile_photo", u.profilePhoto);
    }

    private Map<String, Object> counts(User u) {
        return obj("posts_count", postCount(u), "followers_count", followersOf(u).size(),
                "followings_count", following(u).size());
    }

    private List<Object> summaries(Collection<Integer> ids, User me) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            User u = users.get(id);
            if (u == null || !u.activated || blocked(me.id, id)) continue;
            Map<String, Object> m = basic(u);
            m.put("is_private", u.isPrivate);
            m.put("follow_status", followStatus(me, u));
            list.add(m);
        }
        return list;
    }

    private List<Object> petTypes() {
        List<Object> list = new ArrayList<>();
        for (Seed.PetType t : Seed.PET_TYPES)
            list.add(obj("id", t.id(), "title", t.title(), "icon", t.icon(), "color", t.color(), "description", t.description()));
        return list;
    }

    private Map<String, Object> postJson(Post p, User me) {
        User o = users.get(p.userId);
        List<Object> people = new ArrayList<>();
        for (int id : p.peoples) if (users.containsKey(id)) people.add(basic(users.get(id)));
        Map<String, Object> owner = basic(o);
        owner.putAll(counts(o));
        Seed.City city = Seed.city(p.countyId);
        return obj("id", p.id, "user_id", p.userId, "caption", p.caption, "contents", p.contents,
                "thumbnail", p.thumbnail, "post_type", p.type, "width", p.width, "height", p.height,
                "county_id", p.countyId, "county_name", city == null ? "" : city.name(), "lat", p.lat, "lng", p.lng,
                "tags", p.tags, "likes_count", p.likes.size(), "comments_count", commentCount(p),
                "is_liked", p.likes.containsKey(me.id), "is_bookmarked", bookmarksOf(me).contains(p.id),
                "is_promoted", promoted(p.promotedUntil), "post_owner", p.userId == me.id,
                "is_comment_enable", p.commentEnable, "peoples", people, "user", owner,
                "created_at", p.createdAt, "updated_at", p.updatedAt);
    }

    private List<Object> postList(List<Post> list, User me) {
        List<Object> out = new ArrayList<>();
        for (Post p : list) out.add(postJson(p, me));
        return out;
    }

    /** The 1-based page of n items (pages below 1 read as 1). */
    private static <T> List<T> slice(List<T> all, int page, int n) {
        int from = Math.min((Math.max(page, 1) - 1) * n, all.size());
        return all.subList(from, Math.min(from + n, all.size()));
    }

    /** One 1-based page of posts, newest first as given. */
    private Map<String, Object> page(List<Post> all, int page, User me) {
        return obj("current_page", Math.max(page, 1), "last_page", Math.max(1, (all.size() + PAGE - 1) / PAGE),
                "per_page", PAGE, "total", all.size(), "data", postList(slice(all, page, PAGE), me));
    }

    private List<Post> postsWhere(java.util.function.Predicate<Post> keep) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) if (keep.test(p)) out.add(p);
        out.sort(Comparator.comparingInt((Post p) -> p.id).reversed());
        return out;
    }

    /** The own profile (EditProfileModel), with the first page of posts. */
    private Map<String, Object> me(User u) {
        Map<String, Object> m = obj("id", u.id, "username", u.username, "name", u.name, "email", u.email,
                "mobile", u.mobile, "phone", u.phone, "address", u.address, "website", u.website, "bio", u.bio,
                "gender", u.gender, "birth_date", u.birthDate, "pet_type", u.petType, "pet_types", petTypes(),
                "breeds", u.breeds, "sterilized", u.sterilized, "lat", u.lat, "long", u.lng, "county_id", u.countyId,
                "is_private", u.isPrivate, "is_bussiness_account", u.isBusiness, "account_type", u.accountType,
                "account_types", Seed.ACCOUNT_TYPES, "is_promoted", promoted(u.promotedUntil),
                "profile_photo", u.profilePhoto, "email_confirmed", u.emailConfirmed,
                "mobile_confirmed", u.mobileConfirmed, "is_activated", u.activated ? 1 : 0, "is_superuser", 0,
                "can_edit_profile", 1, "can_see_private_info", 1, "ip_address", "127.0.0.1");
        m.putAll(counts(u));
        List<Post> own = postsWhere(p -> p.userId == u.id);
        m.put("posts", postList(slice(own, 1, PAGE), u));
        return m;
    }

    private Map<String, Object> commentJson(Comment c, Post p, User me) {
        User u = users.get(c.userId);
        return obj("id", c.id, "post_id", c.postId, "user_id", c.userId, "comment", c.text, "reply_to", c.replyTo,
                "likes_count", c.likes.size(), "is_liked", c.likes.contains(me.id),
                "is_owner", c.userId == me.id || p.userId == me.id, "created_at", c.createdAt,
                "user", obj("id", u.id, "username", u.username, "profile_photo", u.profilePhoto));
    }

    private Map<String, Object> messageJson(Msg m, User me) {
        User sender = users.get(m.from);
        Post p = posts.get(m.postId);
        return obj("id", m.id, "message", m.text, "is_seen", m.seen ? 1 : 0, "date", m.date,
                "is_me_sender", m.from == me.id ? 1 : 0,
                "post", p != null && canSee(me, p) ? postJson(p, me) : null,
                "user", obj("id", sender.id, "username", sender.username, "profile_photo", sender.profilePhoto));
    }

    private Map<String, Object> planJson(Seed.Plan p) {
        return obj("id", p.id(), "title", p.title(), "description", p.description(), "number", p.number(),
                "price", p.price(), "priority", p.priority(), "duration", p.duration(), "full", full(p));
    }

    /** Every place of the plan is taken by a running promotion. */
    private boolean full(Seed.Plan p) {
        int used = 0;
        if (p.forPost()) {
            for (Post post : posts.values()) if (post.promotedPlan == p.id() && promoted(post.promotedUntil)) used++;
        } else {
            for (User u : users.values()) if (promoted(u.promotedUntil)) used++;
        }
        return used >= p.number();
    }

    // ---- sign-up, login, password ----

    private void sendCode(Map<String, String> codes, String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        String key = to.toLowerCase(Locale.ROOT);
        codes.put(key, code);
        outbox.put(key, code);
    }

    private static String contactField(Req r) {
        return r.f("email") != null ? "email" : "mobile";
    }

    private Map<String, Object> signUp(Req r) {
        String field = contactField(r), v = required(r, field);
        if (field.equals("email") && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new ApiError(422, "The email must be a valid email address.");
        User u = byField(field, v);
        if (u != null && u.activated) throw new ApiError(422, "The " + field + " has already been taken.");
        if (u == null) {
            u = new User();
            u.id = ++userSeq;
            if (field.equals("email")) u.email = v;
            else u.mobile = v;
            users.put(u.id, u);
        }
        sendCode(signupCodes, v);
        return ok("A verification code was sent to " + v + ".", null);
    }

    private Map<String, Object> resendCode(Req r) {
        String field = contactField(r), v = required(r, field);
        if (byField(field, v) == null) throw new ApiError(404, "User not found.");
        sendCode(signupCodes, v);
        return ok("A new code was sent to " + v + ".", null);
    }

    private Map<String, Object> verify(Req r, String field) {
        String v = required(r, field), code = required(r, "code");
        User u = byField(field, v);
        if (u == null) throw new ApiError(404, "User not found.");
        if (!code.equals(signupCodes.get(v.toLowerCase(Locale.ROOT)))) throw new ApiError(422, "The code is wrong.");
        signupCodes.remove(v.toLowerCase(Locale.ROOT));
        if (field.equals("email")) u.emailConfirmed = 1;
        else u.mobileConfirmed = 1;
        return session(u, r, "Your " + field + " is verified.");
    }

    private Map<String, Object> session(User u, Req r, String message) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, u.id);
        return ok(message, obj("access_token", token, "token_type", "Bearer", "user", basic(u)));
    }

    private Map<String, Object> login(Req r) {
        String field = r.f("email") != null ? "email" : r.f("mobile") != null ? "mobile" : "username";
        String v = required(r, field), password = required(r, "password");
        User u = byField(field, v);
        if (u == null) throw new ApiError(404, "User not found.");
        if (!u.activated) throw new ApiError(403, "Please complete your sign-up first.");
        if (!hash(u, password).equals(u.passwordHash)) throw new ApiError(422, "The password is wrong.");
        return session(u, r, "Welcome back, " + u.username + ".");
    }

    private Map<String, Object> requestReset(Req r) {
        String mobile = required(r, "mobile");
        User u = byField("mobile", mobile);
        if (u == null || !u.activated) throw new ApiError(404, "User not found.");
        sendCode(resetCodes, mobile);
        return ok("A reset code was sent to " + mobile + ".", null);
    }

    private Map<String, Object> resetPassword(Req r) {
        String mobile = required(r, "mobile"), code = required(r, "token");
        User u = byField("mobile", mobile);
        if (u == null || !u.activated) throw new ApiError(404, "User not found.");
        if (!code.equals(resetCodes.get(mobile.toLowerCase(Locale.ROOT)))) throw new ApiError(422, "The code is wrong.");
        String password = checkedPassword(r);
        resetCodes.remove(mobile.toLowerCase(Locale.ROOT));
        u.passwordHash = hash(u, password);
        return ok("Your password was changed.", null);
    }

    private static String checkedPassword(Req r) {
        String password = required(r, "password");
        if (!password.equals(r.f("password_confirmation") == null ? null : r.f("password_confirmation").trim()))
            throw new ApiError(422, "The password confirmation does not match.");
        return password;
    }

    // ---- own account ----

    private static void text(Req r, String key, Consumer<String> set) {
        if (r.f(key) != null) set.accept(r.f(key).trim());
    }

    private static void number(Req r, String key, Consumer<Integer> set) {
        int v = r.num(key, Integer.MIN_VALUE);
        if (r.f(key) != null && v != Integer.MIN_VALUE) set.accept(v);
    }

    private Map<String, Object> updateUser(Req r) throws IOException {
        User u = r.me;
        boolean completing = !u.activated;
        if (completing) {
            required(r, "username");
            required(r, "password");
        }
        if (r.f("username") != null) {
            User other = byField("username", required(r, "username"));
            if (other != null && other != u) throw new ApiError(422, "The username has already been taken.");
        }
        for (String field : new String[]{"email", "mobile"}) {
            User other = byField(field, r.f(field));
            if (other != null && other != u) throw new ApiError(422, "The " + field + " has already been taken.");
        }
        String password = r.f("password") != null ? checkedPassword(r) : null;

        text(r, "username", v -> u.username = v);
        text(r, "name", v -> u.name = v);
        text(r, "website", v -> u.website = v);
        text(r, "bio", v -> u.bio = v);
        text(r, "gender", v -> u.gender = v);
        text(r, "birth_date", v -> u.birthDate = v);
        text(r, "breeds", v -> u.breeds = v);
        text(r, "account_type", v -> u.accountType = v);
        text(r, "phone", v -> u.phone = v);
        text(r, "address", v -> u.address = v);
        text(r, "email", v -> {
            if (!v.equalsIgnoreCase(u.email)) u.emailConfirmed = 0;
            u.email = v;
        });
        text(r, "mobile", v -> {
            if (!v.equalsIgnoreCase(u.mobile)) u.mobileConfirmed = 0;
            u.mobile = v;
        });
        number(r, "pet_type", v -> u.petType = v);
        number(r, "sterilized", v -> u.sterilized = v);
        number(r, "county_id", v -> u.countyId = v);
        if (r.f("lat") != null) u.lat = r.dbl("lat", u.lat);
        if (r.f("long") != null) u.lng = r.dbl("long", u.lng);
        number(r, "is_private", v -> {
            u.isPrivate = v != 0 ? 1 : 0;
            if (u.isPrivate == 0) {
                for (Map.Entry<Integer, Long> e : requestsTo(u).entrySet())
                    if (users.containsKey(e.getKey())) following(users.get(e.getKey())).put(u.id, now());
                requestsTo(u).clear();
            }
        });
        if (r.files.get("profile_photo") != null) u.profilePhoto = store(r.files.get("profile_photo"), "uploads/avatars");
        if (password != null) u.passwordHash = hash(u, password);
        u.activated = true;
        return ok(completing ? "Welcome, " + u.username + "." : password != null && r.form.size() == 2
                ? "Your password was changed." : "Your profile was updated.", me(u));
    }

    private Map<String, Object> businessAccount(Req r) {
        String type = required(r, "account_type");
        r.me.accountType = type;
        text(r, "phone", v -> r.me.phone = v);
        text(r, "address", v -> r.me.address = v);
        r.me.isBusiness = 1;
        return ok("Your account is a business account now.", me(r.me));
    }

    private Map<String, Object> activity(User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.userId != me.id) continue;
            for (Map.Entry<Integer, Long> e : p.likes.entrySet())
                note(list, me, "like", e.getKey(), p, "liked your post.", e.getValue());
            for (Comment c : comments.values())
                if (c.postId == p.id) note(list, me, "comment", c.userId, p, "commented: " + c.text, c.createdAt);
        }
        for (int id : followersOf(me)) note(list, me, "follow", id, null, "started following you.", follows.get(id).get(me.id));
        for (Map.Entry<Integer, Long> e : requestsTo(me).entrySet())
            note(list, me, "follow_request", e.getKey(), null, "asked to follow you.", e.getValue());
        list.sort(Comparator.comparingLong(m -> -((Long) m.get("created_at"))));
        return ok("", obj("id", me.id, "username", me.username, "name", me.name, "gender", me.gender,
                "birth_date", me.birthDate, "mobile", me.mobile, "website", me.website, "phone", me.phone,
                "address", me.address, "bio", me.bio, "is_private", me.isPrivate, "profile_photo", me.profilePhoto,
                "is_activated", 1, "notifications", list));
    }

    private void note(List<Map<String, Object>> list, User me, String type, int from, Post p, String text, long at) {
        User u = users.get(from);
        if (u == null || from == me.id || blocked(me.id, from)) return;
        list.add(obj("type", type, "created_at", at, "updated_at", at, "data", obj("creator_uid", u.id,
                "creator_profile_photo", u.profilePhoto, "creator_username", u.username,
                "post_thumbnail", p == null ? "" : p.thumbnail, "post_id", p == null ? 0 : p.id, "message", text)));
    }

    // ---- people ----

    private Map<String, Object> profile(User me, User u) {
        if (blocks(u.id).contains(me.id)) throw new ApiError(404, "User not found.");
        boolean open = canSee(me, u);
        Map<String, Object> m = obj("id", u.id, "username", u.username, "name", u.name, "profile_photo", u.profilePhoto,
                "bio", u.bio, "website", u.website, "phone", u.phone, "address", u.address, "is_private", u.isPrivate,
                "is_bussiness_account", u.isBusiness, "is_blocked", blocks(me.id).contains(u.id),
                "follow_status", followStatus(me, u), "can_edit_profile", me.id == u.id ? 1 : 0,
                "can_see_private_info", open ? 1 : 0, "is_promoted", promoted(u.promotedUntil));
        m.putAll(counts(u));
        List<Post> own = open ? postsWhere(p -> p.userId == u.id) : List.of();
        m.put("posts", postList(slice(own, 1, PAGE), me));
        return ok("", m);
    }

    private Map<String, Object> stats(User me, User target) {
        return obj("user", counts(me), "follow_status", followStatus(me, target));
    }

    private Map<String, Object> follow(User me, User t) {
        if (t.id == me.id) throw new ApiError(422, "You can't follow yourself.");
        if (blocked(me.id, t.id)) throw new ApiError(403, "You can't follow this user.");
        String message;
        if (following(me).containsKey(t.id)) {
            message = "You already follow " + t.username + ".";
        } else if (t.isPrivate == 1) {
            requestsTo(t).putIfAbsent(me.id, now());
            message = "Your follow request was sent to " + t.username + ".";
        } else {
            following(me).put(t.id, now());
            message = "You now follow " + t.username + ".";
        }
        return ok(message, stats(me, t));
    }

    private Map<String, Object> answerRequest(User me, int from, boolean accept) {
        if (requestsTo(me).remove(from) == null) throw new ApiError(404, "There is no follow request from this user.");
        if (accept && users.containsKey(from)) following(users.get(from)).put(me.id, now());
        return ok(accept ? "Request accepted." : "Request rejected.", null);
    }

    private Map<String, Object> suggestions(User me) {
        List<User> list = new ArrayList<>();
        for (User u : users.values())
            if (u.activated && u.id != me.id && !blocked(me.id, u.id) && followStatus(me, u) == 0) list.add(u);
        Map<Integer, Integer> popularity = new HashMap<>();
        for (User u : list) popularity.put(u.id, followersOf(u).size());
        list.sort(Comparator.comparingInt((User u) -> u.petType == me.petType && me.petType != 0 ? 0 : 1)
                .thenComparingInt(u -> -popularity.get(u.id)).thenComparingInt(u -> u.id));
        List<Integer> ids = new ArrayList<>();
        for (User u : slice(list, 1, 20)) ids.add(u.id);
        return ok("", summaries(ids, me));
    }

    private Map<String, Object> block(User me, int id, boolean block) {
        User t = user(id);
        if (t.id == me.id) throw new ApiError(422, "You can't block yourself.");
        if (block) {
            blocks(me.id).add(t.id);
            following(me).remove(t.id);
            following(t).remove(me.id);
            requestsTo(me).remove(t.id);
            requestsTo(t).remove(me.id);
        } else {
            blocks(me.id).remove(t.id);
        }
        return ok(block ? t.username + " is blocked." : t.username + " is unblocked.", null);
    }

    private Map<String, Object> searchUsers(User me, String term) {
        String q = term.trim().replaceFirst("^@", "");
        List<User> found = new ArrayList<>();
        if (!q.isEmpty())
            for (User u : users.values())
                if (u.activated && !blocked(me.id, u.id) && contains(u.username, q)) found.add(u);
        String lq = q.toLowerCase(Locale.ROOT);
        found.sort(Comparator.comparingInt((User u) -> u.username.toLowerCase(Locale.ROOT).startsWith(lq) ? 0 : 1)
                .thenComparing(u -> u.username.toLowerCase(Locale.ROOT)));
        List<Object> list = new ArrayList<>();
        for (User u : slice(found, 1, 30)) list.add(basic(u));
        return ok("", list);
    }

    /** Breed ids named in text: numbers are ids, words are matched against breed titles. */
    private static Set<Integer> breedIds(String text) {
        Set<Integer> ids = new HashSet<>();
        if (text == null) return ids;
        for (String part : text.split("[,\\[\\]\"]+")) {
            String t = part.trim();
            if (t.isEmpty()) continue;
            if (t.matches("\\d+")) ids.add(Integer.parseInt(t));
            else for (Seed.Breed b : Seed.BREEDS) if (b.title().equalsIgnoreCase(t)) ids.add(b.id());
        }
        return ids;
    }

    private static boolean breedsMatch(User u, String wanted) {
        Set<Integer> want = breedIds(wanted);
        if (want.isEmpty()) return wanted == null || wanted.isBlank();
        want.retainAll(breedIds(u.breeds));
        return !want.isEmpty();
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> mapUser(User u, double distance) {
        int age = 0;
        try {
            age = Period.between(LocalDate.parse(u.birthDate), LocalDate.now()).getYears();
        } catch (RuntimeException ignored) {
            // no or unreadable birth date: age stays 0
        }
        Seed.PetType type = Seed.petType(u.petType);
        return obj("id", u.id, "username", u.username, "name", u.name, "bio", u.bio, "lat", u.lat, "long", u.lng,
                "distance", Math.round(distance * 100) / 100.0, "profile_photo", u.profilePhoto, "pet_type", u.petType,
                "breeds", u.breeds, "gender", u.gender, "sterilized", u.sterilized, "is_private", u.isPrivate,
                "age", age, "marker", type == null ? "" : type.icon(), "is_bussiness_account", u.isBusiness,
                "account_type", u.accountType);
    }

    /** account_type: "1" any business account, "0" none, else that kind of business. */
    private static boolean accountMatches(User u, String type) {
        if (type == null || type.isBlank()) return true;
        if (type.trim().equals("1")) return u.isBusiness == 1;
        if (type.trim().equals("0")) return u.isBusiness == 0;
        return u.isBusiness == 1 && u.accountType.equalsIgnoreCase(type.trim());
    }

    /** Another active user, not blocked either way, with this pet type (any when 0) and one of these breeds. */
    private boolean candidate(User me, User u, int pet, String breeds) {
        return u.activated && u.id != me.id && !blocked(me.id, u.id) && (pet <= 0 || u.petType == pet) && breedsMatch(u, breeds);
    }

    private Map<String, Object> usersAround(Req r) {
        double lat = r.dbl("lat", 0), lng = r.dbl("long", 0), max = r.dbl("distance", 0);
        int pet = r.num("pet_type", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : users.values()) {
            if (!candidate(r.me, u, pet, r.f("breeds")) || (u.lat == 0 && u.lng == 0) || !accountMatches(u, r.f("account_type")))
                continue;
            double d = km(lat, lng, u.lat, u.lng);
            if (max <= 0 || d <= max) list.add(mapUser(u, d));
        }
        list.sort(Comparator.comparingDouble(m -> (Double) m.get("distance")));
        return ok("", list);
    }

    private Map<String, Object> usersByBreed(Req r) {
        int pet = r.num("pet_type", 0);
        User me = r.me;
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : users.values()) {
            if (!candidate(me, u, pet, r.f("breeds"))) continue;
            boolean located = (me.lat != 0 || me.lng != 0) && (u.lat != 0 || u.lng != 0);
            list.add(mapUser(u, located ? km(me.lat, me.lng, u.lat, u.lng) : 0));
        }
        list.sort(Comparator.comparingDouble(m -> (Double) m.get("distance")));
        return ok("", list);
    }

    // ---- posts ----

    private void applyPostFields(Post p, Req r) {
        if (r.f("caption") != null) p.caption = r.f("caption");
        if (r.f("tags") != null) p.tags = r.f("tags");
        p.commentEnable = r.num("is_comment_enable", p.commentEnable) != 0 ? 1 : 0;
        p.countyId = r.num("county_id", p.countyId);
        if (r.f("peoples") != null) {
            p.peoples = new ArrayList<>();
            for (int id : ints(r.f("peoples")))
                if (users.containsKey(id) && !p.peoples.contains(id)) p.peoples.add(id);
        }
    }

    private Map<String, Object> createPost(Req r) throws IOException {
        Upload media = r.files.get("contents");
        if (media == null || media.data().length == 0) throw new ApiError(422, "The contents field is required.");
        String type = r.f("post_type") == null ? "image" : r.f("post_type").trim();
        if (!type.equals("image") && !type.equals("video"))
            throw new ApiError(422, "The post type must be image or video.");
        Post p = new Post();
        p.userId = r.me.id;
        p.type = type;
        p.contents = store(media, "uploads/posts");
        Upload thumb = r.files.get("thumbnail");
        p.thumbnail = thumb != null && thumb.data().length > 0 ? store(thumb, "uploads/posts")
                : type.equals("image") ? p.contents : "";
        if (r.f("width") != null) p.width = r.f("width").trim();
        if (r.f("height") != null) p.height = r.f("height").trim();
        p.lat = r.dbl("lat", 0);
        p.lng = r.dbl("lng", 0);
        applyPostFields(p, r);
        p.id = ++postSeq;
        p.createdAt = p.updatedAt = now();
        posts.put(p.id, p);
        return ok("Your post was shared.", postJson(p, r.me));
    }

    private Map<String, Object> deletePost(Post p) {
        posts.remove(p.id);
        comments.values().removeIf(c -> c.postId == p.id);
        for (Set<Integer> b : bookmarks.values()) b.remove(p.id);
        return ok("Your post was deleted.", null);
    }

    private List<Post> feed(User me) {
        return postsWhere(p -> p.userId == me.id || (following(me).containsKey(p.userId) && !blocked(me.id, p.userId)));
    }

    private List<Post> bookmarked(User me) {
        List<Post> list = new ArrayList<>();
        for (int id : bookmarksOf(me)) {
            Post p = posts.get(id);
            if (p != null && canSee(me, p)) list.add(0, p);
        }
        return list;
    }

    private Map<String, Object> userPosts(Req r, boolean tagged) {
        User u = user(r.id(0));
        List<Post> list = tagged
                ? postsWhere(p -> p.peoples.contains(u.id) && canSee(r.me, p))
                : canSee(r.me, u) ? postsWhere(p -> p.userId == u.id) : List.of();
        return ok("", page(list, r.num("page", 1), r.me));
    }

    private static Set<String> hashtags(String caption) {
        Set<String> tags = new HashSet<>();
        Matcher m = HASHTAG.matcher(caption == null ? "" : caption);
        while (m.find()) tags.add(m.group(1).toLowerCase(Locale.ROOT));
        return tags;
    }

    private Map<String, Object> searchPosts(Req r) {
        String tag = required(r, "search_params").replaceFirst("^#+", "").toLowerCase(Locale.ROOT);
        List<Post> list = postsWhere(p -> hashtags(p.caption).contains(tag) && canSee(r.me, p));
        return ok("", page(list, r.num("page", 1), r.me));
    }

    private Map<String, Object> addComment(Req r) {
        Post p = visiblePost(r.me, r.id(0));
        String text = required(r, "comment");
        if (p.commentEnable == 0 && p.userId != r.me.id)
            throw new ApiError(403, "Comments are turned off for this post.");
        Comment c = new Comment();
        c.id = ++commentSeq;
        c.postId = p.id;
        c.userId = r.me.id;
        c.text = text;
        Comment to = comments.get(r.num("reply_to", 0));
        c.replyTo = to != null && to.postId == p.id ? to.id : 0;
        c.createdAt = now();
        comments.put(c.id, c);
        return ok("Your comment was added.", commentJson(c, p, r.me));
    }

    /** The reports sent so far: reporter id, post id, reason id, text, time. */
    synchronized List<Object[]> reports() {
        return new ArrayList<>(reports);
    }

    private Map<String, Object> report(Req r) {
        int type = r.num("type_id", 0);
        boolean known = false;
        for (Seed.ReportType t : Seed.REPORT_TYPES) known |= t.id() == type;
        if (!known) throw new ApiError(422, "Choose what is wrong with this post.");
        Post p = visiblePost(r.me, r.num("post_id", 0));
        reports.add(new Object[]{r.me.id, p.id, type, r.f("description") == null ? "" : r.f("description"), now()});
        return ok("Thank you, your report was sent.", null);
    }

    private Map<String, Object> wall(User me, int category) {
        List<Post> list = postsWhere(p -> {
            User o = users.get(p.userId);
            boolean promotedHere = promoted(p.promotedUntil) && (p.promotedPetType == 0 || p.promotedPetType == category);
            return canSee(me, o) && (category == 0 || o.petType == category || promotedHere);
        });
        list.sort(Comparator.comparingInt((Post p) -> promoted(p.promotedUntil) ? 0 : 1).thenComparingInt(p -> -p.id));
        List<Object> groups = new ArrayList<>();
        for (int i = 0; i < Math.min(list.size(), 60); i += 6)
            groups.add(obj("items", postList(list.subList(i, Math.min(i + 6, list.size())), me)));
        List<Object> profiles = new ArrayList<>();
        for (User u : users.values())
            if (u.activated && promoted(u.promotedUntil) && !blocked(me.id, u.id) && (category == 0 || u.petType == category)) {
                Map<String, Object> m = basic(u);
                m.put("pet_type", u.petType);
                m.put("follow_status", followStatus(me, u));
                profiles.add(m);
            }
        return ok("", obj("posts", groups, "profiles", profiles));
    }

    // ---- chat ----

    private Map<String, Object> sendMessage(Req r) {
        User to = user(r.id(0));
        if (to.id == r.me.id) throw new ApiError(422, "You can't send a message to yourself.");
        if (blocked(r.me.id, to.id)) throw new ApiError(403, "You can't send messages to this user.");
        String text = r.f("message") == null ? "" : r.f("message").trim();
        int postId = r.num("post_id", 0);
        if (postId > 0) visiblePost(r.me, postId);
        else if (text.isEmpty()) throw new ApiError(422, "The message field is required.");
        Msg m = new Msg();
        m.id = ++msgSeq;
        m.from = r.me.id;
        m.to = to.id;
        m.text = text;
        m.postId = Math.max(postId, 0);
        m.date = now();
        messages.add(m);
        return ok("Message sent.", messageJson(m, r.me));
    }

    private Map<String, Object> conversations(User me, int page) {
        Map<Integer, Msg> last = new HashMap<>();
        for (Msg m : messages)
            if (m.from == me.id || m.to == me.id) last.put(m.from == me.id ? m.to : m.from, m);
        List<Msg> list = new ArrayList<>(last.values());
        list.sort(Comparator.comparingInt((Msg m) -> -m.id));
        List<Object> out = new ArrayList<>();
        for (Msg m : slice(list, page, 20)) {
            User u = users.get(m.from == me.id ? m.to : m.from);
            out.add(obj("message", m.text.isEmpty() && m.postId > 0 ? "Shared a post" : m.text, "is_seen", m.seen ? 1 : 0,
                    "date", m.date, "last_message_by_me", m.from == me.id ? 1 : 0, "is_promoted", promoted(u.promotedUntil),
                    "user", obj("id", u.id, "username", u.username, "profile_photo", u.profilePhoto,
                            "follow_status", followStatus(me, u), "is_promoted", promoted(u.promotedUntil))));
        }
        return ok("", obj("current_page", Math.max(page, 1), "data", out));
    }

    /** Page 1 holds the latest messages, higher pages older ones; each page reads oldest first, as the chat shows it. */
    private Map<String, Object> conversation(User me, User other, int page) {
        List<Msg> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            if ((m.from == me.id && m.to == other.id) || (m.from == other.id && m.to == me.id)) list.add(m);
        }
        List<Object> out = new ArrayList<>();
        for (Msg m : slice(list, page, 20)) {
            if (m.to == me.id) m.seen = true;
            out.add(0, messageJson(m, me));
        }
        return ok("", obj("current_page", Math.max(page, 1), "data", out));
    }

    // ---- lists ----

    private Map<String, Object> breeds(Req r) {
        int cat = r.num("cat_id", 0);
        String title = r.query.get("title");
        List<Object> list = new ArrayList<>();
        for (Seed.Breed b : Seed.BREEDS)
            if ((cat <= 0 || b.catId() == cat) && (title == null || title.isBlank() || contains(b.title(), title.trim())))
                list.add(obj("id", b.id(), "cat_id", b.catId(), "title", b.title(), "description", ""));
        return ok("", list);
    }

    private Map<String, Object> cities(Req r) {
        String key = r.f("search_key") == null ? "" : r.f("search_key").trim();
        List<Object> list = new ArrayList<>();
        for (Seed.City c : Seed.CITIES)
            if (contains(c.name(), key) || contains(c.enName(), key))
                list.add(obj("id", c.id(), "province_id", c.provinceId(), "name", c.name(), "en_name", c.enName(),
                        "pre_code", c.preCode()));
        return ok("", obj("current_page", 1, "data", list));
    }

    // ---- promotion: this server stands in for billing, and nothing it is asked pays ----

    private String newOrder(boolean forPost, int target, Seed.Plan plan, int petType) {
        Order o = new Order();
        o.id = ++orderSeq;
        o.forPost = forPost;
        o.targetId = target;
        o.planId = plan.id();
        o.petType = petType;
        orders.put(o.id, o);
        return baseUrl + "pay/" + o.id;
    }

    private Seed.Plan plan(int id, boolean forPost) {
        Seed.Plan plan = Seed.plan(id);
        if (plan == null || plan.forPost() != forPost) throw new ApiError(422, "Choose a promotion plan.");
        if (full(plan)) throw new ApiError(422, "This plan is full right now.");
        return plan;
    }

    private Map<String, Object> promotePost(Req r) {
        Post p = ownPost(r.me, r.num("post_id", 0));
        if (promoted(p.promotedUntil)) return ok("This post is already promoted.", null);
        String url = newOrder(true, p.id, plan(r.num("type_id", 0), true), r.num("pet_type", 0));
        return ok("Complete the payment to promote your post.", obj("url", url));
    }

    private Map<String, Object> promoteProfile(Req r) {
        if (promoted(r.me.promotedUntil)) return ok("Your profile is promoted.", null);
        String url = newOrder(false, r.me.id, plan(r.num("type_id", 0), false), 0);
        return envelope(true, "Payment is required to promote your profile.", 402, obj("url", url));
    }

    /** The stand-in payment page: shows the order; no payment can be made here. */
    synchronized String paymentPage(int orderId) {
        Order o = orders.get(orderId);
        if (o == null) return null;
        Seed.Plan plan = Seed.plan(o.planId);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>"
                + "<h1>Order " + o.id + "</h1><p>" + plan.title() + ": " + String.format(Locale.ROOT, "%.2f", plan.price())
                + "</p><p>" + (o.paid ? "Paid." : "Not paid. Online payment is not available on this server.")
                + "</p></body></html>";
    }

    // ---- calls made by tests on the server object ----

    synchronized String sentCode(String to) {
        return outbox.get(to.trim().toLowerCase(Locale.ROOT));
    }

    synchronized int createUser(String username, String password, String mobile, String email) {
        for (String[] f : new String[][]{{"username", username}, {"mobile", mobile}, {"email", email}})
            if (byField(f[0], f[1]) != null) throw new IllegalArgumentException(f[0] + " already taken: " + f[1]);
        User u = new User();
        u.id = ++userSeq;
        u.username = username;
        u.name = username;
        u.mobile = mobile == null ? "" : mobile;
        u.email = email == null ? "" : email;
        u.mobileConfirmed = u.mobile.isEmpty() ? 0 : 1;
        u.emailConfirmed = u.email.isEmpty() ? 0 : 1;
        u.passwordHash = hash(u, password);
        u.activated = true;
        users.put(u.id, u);
        return u.id;
    }

    private Order unpaid(boolean forPost, int target) {
        Order found = null;
        for (Order o : orders.values()) if (o.forPost == forPost && o.targetId == target && !o.paid) found = o;
        if (found == null) throw new IllegalStateException("no unpaid promotion order for " + (forPost ? "post " : "user ") + target);
        found.paid = true;
        return found;
    }

    synchronized void clearAnimalCategories() {
        noAnimals = true;
    }

    synchronized void markPostPromotionPaid(int postId) {
        Order o = unpaid(true, postId);
        Post p = posts.get(postId);
        if (p == null) throw new IllegalStateException("no post " + postId);
        p.promotedUntil = now() + Seed.plan(o.planId).duration() * 86400L;
        p.promotedPlan = o.planId;
        p.promotedPetType = o.petType;
    }

    synchronized void markProfilePromotionPaid(int userId) {
        Order o = unpaid(false, userId);
        users.get(userId).promotedUntil = now() + Seed.plan(o.planId).duration() * 86400L;
    }
}
