package com.evvalio.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.activity.ApprovalOrderListActivity;
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.adapter.FormViewListAdapter;
import com.evvalio.oa.adapter.MyApprovalAdapter;
import com.evvalio.oa.fragment.HomeApprovalFragment;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * What the approval tests share: finding rows and fields on screen, answering the pickers the app
 * starts, opening a template or an approval as a person does, and acting as another employee
 * from another device (the stand-in server's HTTP API) to put approvals in the state a test needs.
 */
public abstract class ApprovalBaseTest extends AppTestBase {

    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The page of ApprovalOrderListActivity for this deal_type (1 我发起的, 2 待处理, 3 已审批, 4 抄送我的). */
    static Fragment page(FragmentActivity a, String dealType) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && dealType.equals(f.getArguments().getString("type"))) {
                return f;
            }
        }
        throw new AssertionError("no page " + dealType);
    }

    /** The approvals a list holds (empty while it shows its nothing-row). */
    static List<ApprovalListResult.ListBean> rows(RecyclerView list) {
        List<ApprovalListResult.ListBean> l = ((MyApprovalAdapter) list.getAdapter()).dataBeanList;
        return l == null ? new ArrayList<>() : l;
    }

    /** The ids a list holds. */
    static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (ApprovalListResult.ListBean b : rows(list)) {
            ids.add(b.getId());
        }
        return ids;
    }

    /** Goes back (closing the screens on top) until a screen of this class is on top. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T backTo(Class<T> cls) {
        while (!cls.isInstance(top())) {
            assertNotNull("no " + cls.getSimpleName() + " below", back());
        }
        return (T) top();
    }

    /** The number in 分页客户#NN号 of a listed outing. */
    static int number(ApprovalListResult.ListBean row) {
        for (ShowDetailResult.FieldBean b : row.getForm_content().getFields()) {
            String v = b.get__config__().getDefaultValue();
            if (v != null && v.contains("分页客户#")) {
                return Integer.parseInt(v.replaceAll(".*#(\\d+)号.*", "$1"));
            }
        }
        return -1;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View row(Activity a, String label) {
        return row(root(a), label);
    }

    /** The row (a child of a list) under root that shows this text (a form field's label, a flow node's title). */
    static View row(View root, String label) {
        View v = withText(root, label);
        assertNotNull("no field " + label, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** v, or its first descendant, that takes clicks. */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The text of the first TextView at or under v. */
    static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static EditText input(Activity a, String label) {
        return row(a, label).findViewById(R.id.et_input);
    }

    /** Employee emp deals (agrees, status 1) with the current step of approval id at this level, from another device. */
    static void deal(int emp, int id, int level, String comment) throws Exception {
        String r = post("user/approval/deal", "id=" + node(id, level).get("id").getAsInt() + "&status=1&comment=" + enc(comment), token(emp));
        assertTrue(r, r.contains("\"code\":1"));
    }

    /** The flow node of an approval at this level. */
    static JsonObject node(int id, int level) {
        for (JsonElement n : approval(id).getAsJsonArray("nodes")) {
            if (n.getAsJsonObject().get("level").getAsInt() == level) {
                return n.getAsJsonObject();
            }
        }
        throw new AssertionError("no level " + level);
    }

    /** The last history row of an approval. */
    static JsonObject row(int id) {
        JsonArray h = approval(id).getAsJsonArray("history");
        return h.get(h.size() - 1).getAsJsonObject();
    }

    /** The approval messages the server made for this employee about this approval. */
    static List<JsonObject> messages(int emp, int approvalId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : server().store().messages) {
            if (m.get("receiver_id").getAsInt() == emp && m.get("approval_id").getAsInt() == approvalId) {
                l.add(m);
            }
        }
        return l;
    }

    /**
     * From the main screen: the approval tab, a header entry of its counts (ll_send 我发起的, ll_wait
     * 待处理 ...), the list page of that deal_type, and the row of this approval; returns its detail.
     */
    EmployeeApprovalDetailActivity openFromList(MainActivity main, int header, String dealType, int id) {
        click(main, R.id.rl_tab_approval);
        View home = fragment(main, HomeApprovalFragment.class).getView();
        waitUntil("the approval tab", () -> withText(home, "假勤") != null);
        click(home.findViewById(header));
        ApprovalOrderListActivity lists = follow(ApprovalOrderListActivity.class);
        RecyclerView list = page(lists, dealType).getView().findViewById(R.id.recyclerView_employee);
        int[] at = {-1};
        waitUntil("approval " + id + " listed", () -> {
            List<ApprovalListResult.ListBean> rows = rows(list);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getId() == id) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        list.scrollToPosition(at[0]);
        waitUntil("its row shown", () -> list.getLayoutManager().findViewByPosition(at[0]) != null);
        click(list.getLayoutManager().findViewByPosition(at[0]).findViewById(R.id.ll_root));
        EmployeeApprovalDetailActivity d = follow(EmployeeApprovalDetailActivity.class);
        assertEquals(id, d.getIntent().getIntExtra("id", 0));
        waitUntil("the detail", () -> text(d, R.id.tv_time).endsWith(approval(id).get("approval_no").getAsString()));
        return d;
    }

    /** Logs in as emp, opens the approval tab and the template with this name; waits for its field. */
    CreateFormActivity openTemplate(int emp, String template, String field) {
        MainActivity main = loginAs(emp);
        click(main, R.id.rl_tab_approval);
        waitUntil("the templates", () -> withText(root(main), "假勤") != null);
        if (withText(root(main), template) == null) {
            RecyclerView categories = fragment(main, HomeApprovalFragment.class).getView().findViewById(R.id.recyclerview);
            categories.smoothScrollToPosition(categories.getAdapter().getItemCount() - 1);
            waitUntil("the template " + template, () -> withText(root(main), template) != null);
        }
        clickText(root(main), template);
        CreateFormActivity f = follow(CreateFormActivity.class);
        waitUntil("the form", () -> withText(root(f), field) != null);
        return f;
    }

    /** Answers the file picker the screen started with a file of this name. */
    static void pickFile(Activity a, String name) throws Exception {
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File doc = new File(app().getCacheDir(), name);
        Files.write(doc.toPath(), ("%PDF-1.4 " + name).getBytes(StandardCharsets.UTF_8));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
    }

    /** Answers the picture picker the screen started (PictureSelector) with a picture of this name. */
    static void pickPicture(Activity a, String name) throws Exception {
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = new File(app().getCacheDir(), name);
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        m.setCompressPath(png.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** The current value (JSON text) of a field of the form on screen. */
    static String value(CreateFormActivity f, String vModel) {
        for (ShowDetailResult.FieldBean b : ((FormViewListAdapter) ((RecyclerView) f.findViewById(R.id.recyclerView)).getAdapter()).list) {
            if (vModel.equals(b.get__vModel__())) {
                return String.valueOf(b.get__config__().getDefaultValue());
            }
        }
        throw new AssertionError("no field " + vModel);
    }

    static JsonObject lastApproval() {
        List<JsonObject> all = server().store().approvals;
        return all.get(all.size() - 1);
    }

    static JsonObject approval(int id) {
        return server().store().approval(id);
    }

    /** The stored value (JSON text) of a field of an approval. */
    static String value(JsonObject a, String vModel) {
        for (JsonElement e : a.getAsJsonObject("form_content").getAsJsonArray("fields")) {
            if (vModel.equals(e.getAsJsonObject().get("__vModel__").getAsString())) {
                JsonElement v = e.getAsJsonObject().getAsJsonObject("__config__").get("defaultValue");
                return v == null || v.isJsonNull() ? null : v.getAsString();
            }
        }
        throw new AssertionError("no field " + vModel);
    }

    /** Ids of the approvals whose current level waits for this employee (as the server holds them). */
    static List<Integer> waitingFor(int emp) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject a : server().store().approvals) {
            if (a.get("status").getAsInt() != 1) {
                continue;
            }
            for (JsonElement n : a.getAsJsonArray("nodes")) {
                JsonObject node = n.getAsJsonObject();
                if (node.get("state").getAsInt() == 1 && node.getAsJsonArray("employees").toString().matches(".*\\b" + emp + "\\b.*")
                        && !node.getAsJsonObject("processed").has("" + emp)) {
                    ids.add(a.get("id").getAsInt());
                }
            }
        }
        return ids;
    }

    /** Logs in to the stand-in server over HTTP as a seeded employee (another device); its token. */
    static String token(int emp) throws Exception {
        String r = post("user/login/login", "phone=" + seedEmployee(emp).get("phone").getAsString() + "&password=123456", null);
        return JsonParser.parseString(r).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    static String post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /**
     * Employee emp submits template t from another device with these field values (vModel, then
     * the value as JSON text); returns the new approval's id.
     */
    static int submit(int emp, int t, String... kv) throws Exception {
        JsonObject form = null;
        for (JsonElement x : server().store().seed.getAsJsonArray("approvals")) {
            if (x.getAsJsonObject().get("id").getAsInt() == t) {
                form = x.getAsJsonObject().getAsJsonObject("form_config").deepCopy();
            }
        }
        for (int i = 0; i < kv.length; i += 2) {
            for (JsonElement f : form.getAsJsonArray("fields")) {
                if (f.getAsJsonObject().get("__vModel__").getAsString().equals(kv[i])) {
                    f.getAsJsonObject().getAsJsonObject("__config__").addProperty("defaultValue", kv[i + 1]);
                }
            }
        }
        String r = post("user/approval/create", "approval_id=" + t + "&form_content=" + enc(form.toString()), token(emp));
        assertTrue(r, r.contains("\"code\":1"));
        return lastApproval().get("id").getAsInt();
    }

    /** Template 4 (通用审批) from employee 3 with its required fields: 申请事项 = item. */
    static int submitGeneral(String item) throws Exception {
        return submit(3, 4, "field401", "\"" + item + "\"", "field404", "\"2026-12-20\"",
                "field405", "{\"label\":\"一般\",\"value\":\"1\",\"bind\":[]}");
    }
}
