package stubserver;

import static stubserver.StubServer.a;
import static stubserver.StubServer.err;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.op;
import static stubserver.StubServer.path;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local stand-in for the app's remote services: accounts. A plain stand-in for sign-in (the SMS
 * code is issued here and accepted for its phone only), role
 * choice, user and teacher info, sign-in days, messages, feedback and profile changes. WeChat
 * sign-in: WeChat's token refresh and user info, and the service's sign-in with a code from the WeChat app. VIP
 * purchase, vouchers and WeChat pay answer unpaid; activation codes are always refused.
 */
final class Accounts {
    static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    /** The notice board's item. */
    private static final JsonObject BOARD = o("id", "board-1", "title", "欢迎", "content", "欢迎使用本应用。", "createTime", iso(new Date(0)));
    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register() {
        // ---- sign-in ----
        alias(new String[] {"POST sendsms", "POST oauth/sms"}, r -> {
            String phone = r.arg("phoneNumber", r.arg("phone", ""));
            if (!phone.matches("1\\d{10}")) {
                return o("code", 400, "errorCode", 400, "errorMessage", "手机号格式不正确");
            }
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
            SMS_CODES.put(phone, code);
            System.out.println("[stub sms] code for " + phone + ": " + code);
            return o("code", 200, "errorCode", 0, "errorMessage", "");
        });
        path("POST verifycaptcha", r -> {
            String phone = r.arg("phoneNumber", r.arg("phone", ""));
            String code = r.arg("captcha", r.arg("code", ""));
            if (code.isEmpty() || !code.equals(SMS_CODES.get(phone))) {
                return o("userId", null, "errorCode", 400, "errorMessage", "验证码错误");
            }
            SMS_CODES.remove(phone);
            JsonObject u = Store.findUser(phone);
            if (u == null) {
                u = Store.newUser(phone, null, null);
            }
            return o("userId", str(u, "id", ""), "errorCode", 0, "errorMessage", "");
        });
        path("POST oauth/login", Accounts::login);
        alias(new String[] {"POST GetUserId", "POST charity/login"}, r -> {
            // user name + password of a charity account (issued by the charity, not opened here)
            String name = r.arg("Username", r.arg("userName", ""));
            String pw = r.arg("Password", r.arg("password", ""));
            JsonObject u = Store.first("users", x -> name.equals(str(x, "userName", null)));
            if (name.isEmpty() || pw.isEmpty() || u == null || !pw.equals(str(u, "password", ""))) {
                return o("userId", null, "errorCode", "401", "errorMessage", "用户名或密码错误");
            }
            return o("userId", str(u, "id", ""), "phoneNumber", str(u, "phone", ""), "errorCode", "0",
                    "errorMessage", "", "firstLoginTime", str(u, "firstLoginTime", "0001-01-01T00:00:00"),
                    "initialVipDuration", 0);
        });
        path("POST charity/change-first-login-time", r -> {
            JsonObject u = Store.first("users", x -> r.arg("userName", "").equals(str(x, "userName", null))
                    && r.arg("password", "").equals(str(x, "password", null)));
            boolean first = u != null && !u.has("firstLoginTime");
            if (first) {
                u.addProperty("firstLoginTime", iso(new Date()));
            }
            return o("errorCode", first ? "0" : "408");
        });
        path("POST charity/check-phone-number", r -> o("invalid", String.valueOf(Store.findUser(r.arg("phoneNumber", "")) != null)));
        path("POST charity/check-user-name", r -> o("invalid", String.valueOf(Store.findUser(r.arg("userName", "")) != null)));
        path("POST charity/bind-phone-number", r -> {
            JsonObject u = Store.first("users", x -> r.arg("userName", "").equals(str(x, "userName", null)));
            String phone = r.arg("phoneNumber", "");
            if (u == null || Store.findUser(phone) != null) {
                return o("errorCode", "400", "errorMessage", u == null ? "账号不存在" : "newPhoneNumber conflict");
            }
            u.addProperty("phone", phone);
            return o("errorCode", "0", "errorMessage", "");
        });
        path("POST charity/change-phone-number", r -> {
            JsonObject u = Store.findUser(r.arg("oldPhoneNumber", r.arg("userName", "")));
            if (u == null) {
                u = r.user();
            }
            String phone = r.arg("phoneNumber", r.arg("newPhoneNumber", ""));
            JsonObject taken = Store.findUser(phone);
            if (taken != null && !taken.has("token") && num(taken, "role", -1) < 0) {
                // an account that only the code check of the new phone opened, never signed in
                Store.remove("users", str(taken, "id", ""));
                taken = null;
            }
            if (u == null || phone.isEmpty() || taken != null) {
                return o("errorCode", "400", "errorMessage", "手机号不可用");
            }
            u.addProperty("phone", phone);
            return o("errorCode", "0", "errorMessage", "");
        });
        path("POST charity/change-password", r -> {
            JsonObject u = Store.findUser(r.arg("phoneNumber", r.arg("userName", "")));
            if (u == null) {
                return o("errorCode", "404", "errorMessage", "账号不存在");
            }
            String captcha = r.arg("captcha", null);
            if (captcha != null && !captcha.equals(SMS_CODES.remove(r.arg("phoneNumber", "")))) {
                return o("errorCode", "400", "errorMessage", "验证码错误");
            }
            u.addProperty("password", r.arg("password", r.arg("newPassword", "")));
            return o("errorCode", "0", "errorMessage", "", "isChanged", "true");
        });
        path("POST charity/has-phone-number-bind", r -> {
            // the code is checked here and used up by the password change that follows
            String phone = r.arg("phoneNumber", "");
            JsonObject u = Store.findUser(phone);
            boolean bound = u != null && !str(u, "userName", "").isEmpty();
            boolean codeOk = !phone.isEmpty() && r.arg("captcha", "").equals(SMS_CODES.get(phone));
            return o("errorCode", bound ? "0" : "404", "errorMessage", bound ? "" : "该手机号未绑定账号",
                    "isOk", String.valueOf(codeOk), "isBindCharityUser", String.valueOf(bound));
        });

        // ---- WeChat's own sign-in endpoints ----
        path("GET sns/oauth2/refresh_token", r -> {
            // Only refresh_token is read here; appid and grant_type are ignored, unlike WeChat's
            // refresh call, which checks them. A matching refresh token is honoured for as long as
            // the record exists, whereas WeChat's refresh tokens lapse after 30 days.
            JsonObject t = Store.first("wx", x -> r.arg("refresh_token", "").equals(str(x, "refresh_token", null)));
            if (t == null) {
                return o("errcode", 40030, "errmsg", "invalid refresh_token");
            }
            t.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            // expires_in says 7200 seconds, as WeChat does, but no access token issued in this
            // stub ever expires; it stops working only when a later refresh replaces it.
            return o("access_token", str(t, "access_token", ""), "expires_in", 7200, "refresh_token", str(t, "refresh_token", ""),
                    "openid", str(t, "openid", ""), "scope", "snsapi_userinfo");
        });
        // The WeChat user is found by access token alone; the openid and lang arguments that
        // WeChat's userinfo call takes are ignored here.
        path("GET sns/userinfo", r -> wxUser(r.arg("access_token", "")));

        // ---- role and user info ----
        path("POST get-user-role", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return err(401, "unauthorized");
            }
            int role = num(u, "role", -1);
            return role < 0 ? err(404, "role not set") : ok(o("role", role, "userId", str(u, "id", "")));
        });
        path("POST set-student", r -> setRole(r, 0));
        path("POST set-teacher", r -> setRole(r, 1));
        op(r -> setRole(r, 0), "set-student");
        op(r -> setRole(r, 1), "set-teacher");
        path("POST withdraw-set-student", r -> {
            JsonObject u = r.user();
            if (u != null) {
                u.addProperty("role", -1);
            }
            return ok(o());
        });
        op(r -> {
            // the student's fields, also under "entry", where the user-info and profile replies read them
            JsonObject st = student(r.user());
            st.add("entry", st.deepCopy());
            return ok(st);
        }, "get-student");
        op(r -> {
            // the teacher's fields, also under "entry", where the teacher screens read them
            JsonObject t = teacher(r.user());
            t.add("entry", t.deepCopy());
            return ok(t);
        }, "get-teacher");
        path("GET api/Account/UserInfo/UniqueID", r -> {
            JsonObject u = r.user();
            return u == null ? err(401, "unauthorized") : ok(str(u, "id", ""));
        });
        path("GET api/account/userinfo", r -> ok(student(r.user())));
        path("PUT api/account/userinfo", r -> {
            JsonObject u = r.user();
            String name = r.arg("name", r.arg("nickName", r.arg("userName", "")));
            if (u == null || name.trim().isEmpty()) {
                return err(400, "name required");
            }
            u.addProperty("name", name.trim());
            return ok(student(u));
        });
        op(r -> {
            JsonObject u = r.user();
            // the picture comes as base64 image data; it is kept at the avatar's path, which changes with each upload
            String picture = r.arg("picture", "");
            if (u == null || picture.isEmpty()) {
                return err(400, "avatar required");
            }
            u.addProperty("avatar", "avatar/" + str(u, "id", "") + "-" + StubServer.nextId("") + ".jpg");
            Store.add("files", o("path", str(u, "avatar", ""), "type", "image/jpeg", "data", picture));
            return ok(o("avatar", str(u, "avatar", "")));
        }, "upload-avatar");
        path("GET avatar", StubServer::uploaded);
        path("GET api/Account/UserInfo/Ticket", r -> ok(str(r.user(), "token", "")));
        path("POST api/Account/UserInfo/Cancel", r -> {
            JsonObject u = r.user();
            if (u != null) {
                u.addProperty("cancelApplied", true);
            }
            return ok(o("applied", u != null));
        });
        // the app names this one from the root ("/api/notification/…"), which leaves the host out of the path
        path("POST notification/register", r -> {
            JsonObject u = r.user();
            if (u != null) {
                u.addProperty("pushId", r.arg("registrationId", r.arg("jpushId", r.body)));
            }
            return ok(o());
        });
        path("POST SaveFeedback", r -> {
            String text = r.arg("Content", "");
            if (text.trim().isEmpty()) {
                return err(400, "empty feedback");
            }
            Store.add("feedback", o("userId", str(r.user(), "id", ""), "content", text, "contact", r.arg("ContactMethod", ""),
                    "type", r.arg("Type", "")));
            return ok(o("saved", true));
        });

        // ---- sign-in days ----
        op(r -> {
            JsonObject rec = Store.mine("signins", r.user(), "kind", "daily");
            String today = LocalDate.now().toString();
            JsonArray days = rec.has("days") ? rec.getAsJsonArray("days") : new JsonArray();
            boolean fresh = !days.contains(new com.google.gson.JsonPrimitive(today));
            if (fresh) {
                days.add(today);
            }
            rec.add("days", days);
            return ok(o("succeed", fresh, "signedCount", days.size()));
        }, "sign-in-daily");
        op(r -> {
            JsonObject rec = Store.mine("signins", r.user(), "kind", "daily");
            JsonArray days = rec.has("days") ? rec.getAsJsonArray("days") : new JsonArray();
            return ok(o("signedToday", days.contains(new com.google.gson.JsonPrimitive(LocalDate.now().toString())),
                    "signedCount", days.size()));
        }, "get-sign-in-summary", "get-student-sign-in-summary");

        // ---- VIP (billing: unpaid unless a test set it) ----
        // the VIP calls name the user by the id made from the student's sid (Store.sidPathId), in the path or the body
        path("GET vipinfo", r -> {
            JsonObject u = Store.findUser(r.tail);
            return vip(u != null ? u : r.user());
        });
        path("POST vipinfo", r -> {
            JsonObject u = Store.findUser(r.arg("userid", null));
            if (u != null && !u.has("vipType")) {
                u.addProperty("vipType", "0");
            }
            return vip(u);
        });
        path("POST userBookVip/GetUserBookVip", r -> bookVip(Store.findUser(r.arg("userId", null))));
        path("POST api/VerifyActivateCodeAndUpdateVIP", r -> o("errcode", 403, "errmsg", "激活码无效", "errorCode", "403",
                "errorMessage", "激活码无效"));
        path("POST api/vip/wxpay/app", r -> err(402, "微信支付不可用"));
        path("GET api/vip/notices", r -> {
            // the latest VIP purchases, a plain list: the users that a test set paid (billing sells none)
            JsonArray notices = new JsonArray();
            Store.where("users", Accounts::paid).forEach(u -> notices.add(o("userName", str(u, "name", ""))));
            return notices;
        });
        path("GET api/distribution/coupon", r -> ok(new JsonArray())); // the user's vouchers: none
        path("POST api/distribution/redeem", r -> err(402, "优惠券不可用"));

        // ---- messages ----
        path("POST messageboard/GetMessageBoard", r -> ok(a(BOARD)));
        path("POST messageboard/IsMessageBoardRead", r -> o("errorCode", 0, "isRead",
                Store.mine("boardread", r.user(), "board", "board-1").has("readAt")));
        path("POST messageboard/SetMessageBoardisRead", r -> {
            Store.mine("boardread", r.user(), "board", "board-1").addProperty("readAt", iso(new Date()));
            return o("errorCode", 0, "isRead", true);
        });
        path("POST GetUnRead", r -> {
            String uid = r.arg("UserId", str(r.user(), "id", ""));
            List<JsonObject> mail = Store.where("mail", m -> uid.equals(str(m, "to", null)) && !m.has("readAt")
                    && (r.arg("ChatType", "").isEmpty() || r.arg("ChatType", "").equals(str(m, "type", ""))));
            JsonArray senders = new JsonArray();
            mail.forEach(m -> senders.add(str(m, "from", "")));
            return o("errorCode", 0, "count", mail.size(), "senderIdList", senders);
        });
        op(r -> {
            String uid = str(r.user(), "id", "");
            String app = r.arg("app", "");
            if (!uid.isEmpty() && Store.first("mail", m -> uid.equals(str(m, "to", null)) && m.has("board")) == null) {
                // the platform sends its notice-board item to each user as a system message
                Store.add("mail", o("from", "", "to", uid, "type", "app-me", "title", "平台活动", "board", str(BOARD, "id", ""),
                        "content", o("text", str(BOARD, "content", ""), "timestamp", System.currentTimeMillis()).toString()));
            }
            JsonArray entries = new JsonArray();
            for (JsonObject m : Store.where("mail", m -> uid.equals(str(m, "to", null))
                    && (app.isEmpty() || app.equals(str(m, "type", ""))))) {
                entries.add(o("mailid", str(m, "id", ""), "sid", str(m, "from", ""), "rid", uid, "app", str(m, "type", ""),
                        "title", str(m, "title", ""), "content", str(m, "content", ""), "extra", str(m, "extra", null),
                        "mtype", m.has("readAt") ? "R" : "N"));
            }
            return ok(o("entries", entries));
        }, "get-mail-list");
        op(r -> {
            JsonObject m = Store.add("mail", o("from", str(r.user(), "id", ""), "to", r.arg("to", r.arg("receiver", r.arg("rid", ""))),
                    "type", r.arg("type", r.arg("app", "")), "title", r.arg("title", ""), "content", r.arg("content", r.data().toString()), "time", iso(new Date())));
            return ok(o("mailId", str(m, "id", "")));
        }, "send-mail");
        op(r -> {
            JsonObject m = Store.get("mail", r.arg("mailid", r.arg("mailId", r.arg("id", ""))));
            if (m != null) {
                m.addProperty("readAt", iso(new Date()));
            }
            return ok(o());
        }, "set-mail-readed");
        op(r -> {
            // a mail marked as dealt with
            JsonObject m = Store.get("mail", r.arg("mailid", ""));
            if (m == null) {
                return err(404, "no such mail");
            }
            m.addProperty("extra", r.arg("extra", ""));
            return ok(o());
        }, "set-extra-info");
    }

    /** oauth/login: grant_type thirdparty (id = the user id a sign-in step gave) or password. */
    private static Object login(StubServer.Req r) {
        String grant = r.arg("grant_type", "");
        JsonObject u = null;
        JsonObject wx = null;
        if ("password".equals(grant)) {
            u = Store.first("users", x -> r.arg("username", "").equals(str(x, "userName", null)));
            if (u != null && !str(u, "password", "").equals(r.arg("password", r.arg("secret", "")))) {
                u = null;
            }
        } else if ("thirdparty".equals(grant)) {
            // the user id that a sign-in step gave, in whichever field the client puts it
            for (String k : new String[] {"id", "username", "password"}) {
                u = u != null ? u : Store.findUser(r.arg(k, null));
            }
        } else if ("wechat".equals(grant)) {
            // as the service does: the code is exchanged with WeChat, whose user is then found or opened here
            wx = wxToken(r.arg("code", ""));
            if (wx != null) {
                String openid = str(wx, "openid", "");
                u = Store.first("users", x -> openid.equals(str(x, "openid", null)));
                if (u == null) {
                    u = Store.newUser(null, null, null);
                    u.addProperty("openid", openid);
                    u.addProperty("name", str(wxUser(str(wx, "access_token", "")), "nickname", ""));
                }
            }
        } else if ("phoneNumber".equals(grant)) {
            String phone = r.arg("phoneNumber", "");
            if (!phone.isEmpty() && r.arg("captcha", "").equals(SMS_CODES.remove(phone))) {
                u = Store.findUser(phone) != null ? Store.findUser(phone) : Store.newUser(phone, null, null);
            }
        } else if (r.form.isEmpty()) {
            // the chat service signs in the user whose unique id the app sends (as the writing service does)
            u = Store.findUser(r.arg("uniqueId", null));
            if (u != null) {
                return ok(o("accessToken", str(u, "token", ""), "userId", str(u, "id", "")));
            }
        }
        if (u == null) {
            return new StubServer.Reply(400, "application/json", o("error", "invalid_grant", "error_description",
                    "phoneNumber".equals(grant) ? "invalid phoneNum or vcode" : "sign-in refused").toString());
        }
        String token = Store.signIn(u);
        Date expires = new Date(System.currentTimeMillis() + 14L * 24 * 3600 * 1000);
        JsonObject answer = o("access_token", token, "token_type", "bearer", "expires_in", 14 * 24 * 3600,
                "userName", str(u, "id", ""), "userId", str(u, "id", ""),
                ".issued", http(new Date()), ".expires", http(expires));
        if (wx != null) {
            for (String k : new String[] {"access_token", "refresh_token", "openid"}) {
                answer.addProperty("wechat_" + k, str(wx, k, ""));
            }
            answer.addProperty("wechat_expires_in", "7200");
            answer.addProperty("wechat_scope", "snsapi_userinfo");
            answer.addProperty("wechat_unionid", str(wx, "openid", ""));
        }
        return answer;
    }

    /** WeChat's sign-in stand-in: a code from the WeChat app names its user (openid); each code is exchanged once. */
    private static JsonObject wxToken(String code) {
        // A code that was already exchanged is refused, as WeChat does. Any other non-empty code
        // is accepted with no time limit, though WeChat codes expire within minutes.
        if (code.isEmpty() || Store.first("wx", x -> code.equals(str(x, "code", null))) != null) {
            return null;
        }
        // The openid is derived from the code's hash, so two different codes name two different
        // users here unless their hashes clash. WeChat gives the same openid for every code that
        // one user authorizes in the same app. The access and refresh tokens made here never
        // expire, unlike WeChat's two-hour access tokens.
        return Store.add("wx", o("code", code, "openid", "o" + Integer.toHexString(code.hashCode()),
                "access_token", UUID.randomUUID().toString().replace("-", ""), "refresh_token", UUID.randomUUID().toString().replace("-", "")));
    }

    /** The WeChat user a WeChat access token was issued for, or an error. */
    private static JsonObject wxUser(String accessToken) {
        JsonObject t = Store.first("wx", x -> accessToken.equals(str(x, "access_token", null)));
        if (t == null) {
            return o("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
        }
        String openid = str(t, "openid", "");
        // The profile is made up from the openid: a fixed name prefix plus the openid's last four
        // characters, no picture, no region and a unionid equal to the openid. WeChat instead
        // returns the account's own profile and a unionid that differs from the openid.
        return o("openid", openid, "nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)), "sex", 0,
                "language", "zh_CN", "province", "", "city", "", "country", "CN", "headimgurl", "", "privilege", a(), "unionid", openid);
    }

    private static void alias(String[] paths, StubServer.Handler h) {
        for (String p : paths) {
            path(p, h);
        }
    }

    private static Object setRole(StubServer.Req r, int role) {
        JsonObject u = r.user();
        if (u == null) {
            return err(401, "unauthorized");
        }
        u.addProperty("role", role);
        // the name comes on its own or inside the teacher/student record, as the profile screens send it
        JsonObject who = r.data().get(role == 0 ? "student" : "teacher") instanceof JsonObject
                ? r.data().getAsJsonObject(role == 0 ? "student" : "teacher") : null;
        String name = who != null ? str(who, "name", "") : r.arg("name", "");
        if (!name.isEmpty()) {
            u.addProperty("name", name);
        }
        for (String k : new String[] {"grade", "school", "gender"}) {
            if (r.data().has(k)) {
                u.add(k, r.data().get(k));
            }
        }
        return ok(role == 0 ? student(u) : teacher(u));
    }

    static JsonObject student(JsonObject u) {
        if (u == null) {
            return o();
        }
        JsonObject cls = Teaching.classOf(u);
        return o("sid", str(u, "id", ""), "userId", str(u, "id", ""), "name", str(u, "name", ""),
                "phone", str(u, "phone", ""), "avatar", str(u, "avatar", ""), "role", num(u, "role", -1),
                "classId", cls == null ? null : str(cls, "id", null), "course", Courses.currentCourse(u),
                "vipType", vipType(u), "vipDays", vipDays(u));
    }

    static JsonObject teacher(JsonObject u) {
        if (u == null) {
            return o();
        }
        return o("tid", str(u, "id", ""), "userId", str(u, "id", ""), "name", str(u, "name", ""),
                "phone", str(u, "phone", ""), "avatar", str(u, "avatar", ""), "createdTime", iso(new Date(u.get("created").getAsLong())),
                "classCount", Teaching.classesOf(u).size());
    }

    static boolean paid(JsonObject u) {
        return u != null && Store.truthy(u.get("paid"));
    }

    static String vipType(JsonObject u) {
        return paid(u) ? "1" : "0";
    }

    static String vipDays(JsonObject u) {
        return paid(u) ? "365" : "0";
    }

    static JsonObject vip(JsonObject u) {
        if (u == null) {
            return err(401, "unauthorized");
        }
        boolean isNew = System.currentTimeMillis() - u.get("created").getAsLong() < 24L * 3600 * 1000;
        return o("userId", str(u, "id", ""), "vipType", vipType(u), "days", vipDays(u), "isNewUser", isNew);
    }

    static JsonObject bookVip(JsonObject u) {
        JsonArray books = new JsonArray();
        if (paid(u)) {
            String end = iso(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
            for (JsonObject b : Courses.books()) {
                books.add(o("bookId", str(b, "id", ""), "vipBookName", str(b, "name", ""),
                        "backgroundImage", str(b, "backgroundImage", ""), "endDate", end));
            }
        }
        return o("errcode", 0, "userBookVips", books);
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        return f.format(d);
    }

    static String http(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(d);
    }
}
