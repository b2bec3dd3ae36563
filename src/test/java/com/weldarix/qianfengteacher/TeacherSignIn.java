package com.weldarix.qianfengteacher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Test helper: signs a teacher (or a student) in on the welcome page (SignedIn: SMS code, role choice,
 * the home page) and calls the service stand-in as a user.
 */
public final class TeacherSignIn {
    static final String SERVICES = "/x/services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC?";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private TeacherSignIn() {
    }

    /** Signs the phone in as a user of the given role, named as given in the profile; returns the token. */
    public static String signIn(String phone, String name, boolean teacher) throws Exception {
        SignedIn.home(phone, teacher);
        // the name that the user gave in the profile
        call(teacher ? "set-teacher" : "set-student", "{\"name\":\"" + name + "\"}", LoginManager.getCurrentToken());
        return LoginManager.getCurrentToken();
    }

    /**
     * A teacher (signed in on the device) with the class 一班 on book L1-G1-s-q, which the student 李雷
     * (phone 13900000002) has joined; returns the class id.
     */
    public static String classWithAStudent() throws Exception {
        String teacher = signIn("13800000002", "张老师", true);
        String cid = json(call("set-class", "{\"cid\":\"\",\"name\":\"一班\"}", teacher))
                .getAsJsonObject("data").getAsJsonObject("entry").get("cid").getAsString();
        call("set-course", "{\"pk\":\"" + cid + "\",\"entry\":{\"id\":\"L1-G1-s-q\"}}", teacher);
        String student = signIn("13900000002", "李雷", false);
        call("add-member", "{\"classId\":\"" + cid + "\"}", student);
        signIn("13800000002", "张老师", true);
        return cid;
    }

    /** A teacher with a new class of the given name; returns the teacher's id as a student types it (32 characters). */
    public static String teacherWithClass(String phone, String name, String className) throws Exception {
        String token = signIn(phone, name, true);
        String cid = json(call("set-class", "{\"cid\":\"\",\"name\":\"" + className + "\"}", token))
                .getAsJsonObject("data").getAsJsonObject("entry").get("cid").getAsString();
        return json(call("get-class", "{\"cid\":\"" + cid + "\"}", token)).getAsJsonObject("data")
                .getAsJsonObject("teacher").get("tid").getAsString().replace("-", "");
    }

    /** What the class list of the teacher home hands the class detail for the signed-in teacher's class, as its row does on a click. */
    public static android.content.Intent classDetail(String cid) throws Exception {
        TeacherGroupActivity home = Robolectric.buildActivity(TeacherGroupActivity.class).setup().get();
        RecyclerView classes = home.findViewById(R.id.class_list_info_recycler);
        await(() -> classes.getAdapter().getItemCount() > 0);
        for (int i = 0; i < classes.getAdapter().getItemCount(); i++) {
            TestSession.row(classes, i).performClick();
            android.content.Intent open = TestSession.nextStarted();
            if (cid.equals(open.getStringExtra("cid"))) {
                return open;
            }
        }
        throw new AssertionError("no row for the class " + cid);
    }

    /** The names of the classes of a teacher, as the stand-in lists them, e.g. ["一班"]. */
    public static String classesOf(String token) {
        try {
            com.google.gson.JsonArray names = new com.google.gson.JsonArray();
            json(call("list-teacher-classes", "{}", token)).getAsJsonObject("data").getAsJsonArray("entries")
                    .forEach(e -> names.add(e.getAsJsonObject().getAsJsonObject("class").get("name")));
            return names.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a services operation of the stand-in as the given user; returns the reply text. */
    public static String call(String op, String data, String token) throws Exception {
        return post(SERVICES + op, RequestBody.create(MediaType.parse("application/json"), "{\"data\":" + data + "}"), token);
    }

    public static com.google.gson.JsonObject json(String s) {
        return com.google.gson.JsonParser.parseString(s).getAsJsonObject();
    }

    private static String post(String path, RequestBody body, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(System.getProperty(StubServer.PROPERTY) + path).post(body);
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        return HTTP.newCall(b.build()).execute().body().string();
    }

    /** Runs the main looper until the condition holds, for at most fifteen seconds. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return done.getAsBoolean();
            }
            Thread.sleep(20);
        }
    }
}
